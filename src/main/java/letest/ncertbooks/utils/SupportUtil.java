/*
 * Static helpers shared by the screens. Store links try the market scheme first, with a fallback
 * web page built on STORE_WEB. For notifications, handleNotification reads the launch intent's
 * extras and passes them to openNotification, which picks the target screen by type. Navigation
 * helpers put extras under the same keys the target screens read, and showList fills the
 * activity_list layout for HistoryActivity.
 */
package letest.ncertbooks.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.adssdk.AdsSDK;
import com.config.util.ConfigUtil;
import com.mcq.util.MCQClassUtil;
import com.payment.util.PMTUtil;
import com.pdfviewer.PDFViewer;

import java.util.ArrayList;
import java.util.List;

import letest.ncertbooks.ImportantInfoDesActivity;
import letest.ncertbooks.McqApplication;
import letest.ncertbooks.NcertMcqActivity;
import letest.ncertbooks.R;
import letest.ncertbooks.activity.NotificationActivity;
import letest.ncertbooks.activity.UpdatesActivity;
import letest.ncertbooks.model.CategoryProperty;
import letest.ncertbooks.model.ClassModel;

public class SupportUtil {

  private static final String STORE_WEB = "https://play.google.com/store/";

  public static void share(String text, Context context) {
    // The link is always added; blank text or the word null sends the link alone, otherwise the
    // text, a newline and then the link.
    String link = STORE_WEB + "apps/details?id=" + context.getPackageName();
    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, isEmptyOrNull(text) ? link : text + "\n" + link);
    context.startActivity(Intent.createChooser(intent, "Share via"));
  }

  public static void rateUs(Context context) {
    openStore(context, "details?id=" + context.getPackageName());
  }

  /** The store page listing the publisher's other apps. */
  public static void accountAppOpens(Context context) {
    // Uri.encode escapes spaces and symbols in the app name, so the pub: search query stays a
    // single parameter.
    openStore(context, "search?q=pub:" + Uri.encode(context.getString(R.string.app_name)));
  }

  // market:// page, else the same page on the store's web site
  private static void openStore(Context context, String page) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + page)));
    } catch (ActivityNotFoundException e) {
      context.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse(STORE_WEB + (page.startsWith("details") ? "apps/" : "") + page)));
    }
  }

  public static void showToastCentre(Context context, String message) {
    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  public static void showToastInternet(Context context) {
    Toast.makeText(context, AppConstant.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
  }

  public static boolean isNotConnected(Context context) {
    return !ConfigUtil.isConnected(context);
  }

  /** Category ids of the daily updates. */
  public static String getDailyUpdateIds() {
    return "101,102";
  }

  public static void initAds(RelativeLayout container, Activity activity, String page) {
    AdsSDK.getInstance().setBannerAd(container, activity);
  }

  public static ColorStateList getNavColor(Context context) {
    // States are matched in order and the empty set matches anything, so checked must come first
    // or every item would take navUnchecked.
    return new ColorStateList(
        new int[][]{{android.R.attr.state_checked}, {}},
        new int[]{ContextCompat.getColor(context, R.color.colorPrimary),
            ContextCompat.getColor(context, R.color.navUnchecked)});
  }

  /** An activity opened from a notification opens the notification's target, once. */
  public static void handleNotification(Activity activity) {
    Intent from = activity.getIntent();
    // A null intent or an absent flag means an ordinary launch, so nothing opens.
    if (from == null || !from.getBooleanExtra(AppConstant.FROM_NOTIFICATION, false)) {
      return;
    }
    // Absent extras fall back to NOTIFICATION_TYPE_DEFAULT, id 0 and a null title.
    openNotification(activity, from.getIntExtra("type", AppConstant.NOTIFICATION_TYPE_DEFAULT),
        from.getIntExtra("id", 0), from.getStringExtra("title"));
    // Removing the flag makes later calls with this same Intent object return early, so the target
    // opens only once.
    from.removeExtra(AppConstant.FROM_NOTIFICATION);
  }

  /** Opens a notification's target: an article, the MCQ classes, or the notifications list. */
  public static void openNotification(Activity activity, int type, int id, String title) {
    Intent intent;
    // Daily updates and user-selected articles both open the article screen by id; MCQ passes the
    // id as cat_id; every other type, the default included, opens the notifications list.
    if (type == AppConstant.NOTIFICATION_TYPE_DAILY_UPDATE
        || type == AppConstant.NOTIFICATION_TYPE_USER_SELECT_ARTICLE) {
      intent = new Intent(activity, ImportantInfoDesActivity.class).putExtra("id", id);
    } else if (type == AppConstant.NOTIFICATION_TYPE_MCQ) {
      intent = new Intent(activity, NcertMcqActivity.class).putExtra("cat_id", id);
    } else {
      intent = new Intent(activity, NotificationActivity.class);
    }
    activity.startActivity(intent.putExtra("title", title));
  }

  /** The code the config server knows this app by: its package name. */
  public static String getSecurityCode(Context context) {
    return context.getPackageName();
  }

  public static boolean isLoginNotSupported() {
    return false;
  }

  public static void openMockLeaderBoard(Context context) {
    MCQClassUtil.openLeaderBoardActivity(context);
  }

  public static void openPayActivity(boolean paid) {
    // Opens on whichever activity McqApplication reports as current; the paid flag only picks the
    // source tag passed along.
    PMTUtil.openPremiumListActivity(McqApplication.getInstance().getCurrentActivity(),
        paid ? "paid_home_page" : "home_page");
  }

  public static boolean isEmptyOrNull(String text) {
    // Only the untrimmed text is compared with null: " " and "NULL" give true, but " null " gives
    // false.
    return text == null || text.trim().isEmpty() || text.equalsIgnoreCase("null");
  }

  public static boolean isAppNCERTEnglish(Context context) {
    return AppConstant.PACKAGE_NCERT_BOOKS.equals(context.getPackageName());
  }

  public static void actionBarColor(Activity activity, ActionBar actionBar) {
    actionBar.setBackgroundDrawable(
        new ColorDrawable(ContextCompat.getColor(activity, R.color.colorPrimary)));
  }

  public static void openPdfDownloadActivity(Activity activity, int id, String title,
      String fileName, String url, String subTitle, boolean isDownload, boolean isBookmark,
      int type) {
    PDFViewer.openPdfDownloadActivity(activity, id, title, fileName, url, subTitle, isDownload,
        isBookmark, type);
  }

  public static ArrayList<ClassModel> getClassModels(String[] names, int[] ids) {
    ArrayList<ClassModel> list = new ArrayList<>();
    // ids must be at least as long as names, because each name takes the id at its own index; any
    // extra ids are ignored. Example: {"Class 6","Class 7"} with {6, 7} gives two models.
    for (int i = 0; i < names.length; i++) {
      list.add(new ClassModel(names[i], ids[i]));
    }
    return list;
  }

  public static void callMcqListActivity(Activity activity, CategoryProperty property) {
    // The whole property goes as data, and its title and id are also copied out as plain extras.
    activity.startActivity(new Intent(activity, NcertMcqActivity.class)
        .putExtra("data", property)
        .putExtra("title", property.getTitle())
        .putExtra("cat_id", property.getId()));
  }

  public static void openUpdatesActivity(Activity activity, String catIds, String title,
      int isBookmark) {
    // These keys and types match what UpdatesActivity reads: a String cat_id, an int isbookmark
    // and title.
    activity.startActivity(new Intent(activity, UpdatesActivity.class)
        .putExtra("cat_id", catIds)
        .putExtra("title", title)
        .putExtra("isbookmark", isBookmark));
  }

  /** Fills activity_list's list with these titles, or shows its no-data text when there are none. */
  public static void showList(Activity activity, List<String> titles,
      AdapterView.OnItemClickListener onClick) {
    ListView list = activity.findViewById(R.id.list_view);
    // The activity must already show activity_list; with no titles, the list hides and tv_no_data
    // shows.
    list.setEmptyView(activity.findViewById(R.id.tv_no_data));
    // The adapter wraps the given list, and the click listener receives positions in that list's
    // order.
    list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
    list.setOnItemClickListener(onClick);
  }
}
