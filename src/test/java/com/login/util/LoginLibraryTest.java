/*
 * Robolectric tests for the login library's profile helpers, its network helper and the
 * dashboard's sticky profile card, run inside a HomeDashboard built fresh for each test after
 * TestSupport.startBackend. Helpers write profile metadata and a selected class into
 * LoginSharedPrefUtil, sign in by running the page the SDK launches, and collect asynchronous
 * results through Cb. Most checks read state these helpers leave behind, so the order of calls
 * inside a test matters: metadata and a class must be stored before the util methods that read
 * them. The one test that goes offline does so as its last step.
 */
package com.login.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.helper.callback.Response;
import com.login.LoginPageActivity;
import com.login.LoginSdk;
import com.login.model.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

import letest.ncertbooks.HomeDashboard;
import letest.ncertbooks.R;
import letest.ncertbooks.TestSupport;
import letest.ncertbooks.utils.AppConstant;

@RunWith(RobolectricTestRunner.class)
public class LoginLibraryTest {
  /**
   * Preference key under which the selected class is stored; it is also the key of the first user
   * field, so saveClass and the stored metadata refer to the same field.
   */
  private static final String CLASS = "lib_login_metadata_data_class";
  private ActivityController<HomeDashboard> home;
  private Activity act;

  /**
   * Serves as both callback types the helpers take. got ends up holding either the success value
   * or the exception, so each test casts await's result to whichever it expects.
   */
  static class Cb<T> implements LoginNetworkCallback<T>, Response.Callback<T> {
    Object got;
    public void onSuccess(T r) { got = r; }
    public void onError(Exception e) { got = e; }
    public void onFailure(Exception e) { got = e; }
    /**
     * Polls until one of the callbacks has fired and returns whatever it stored.
     */
    Object await() { TestSupport.waitFor(() -> got != null); return got; }
  }

  @Before
  public void setUp() {
    TestSupport.startBackend();
    home = Robolectric.buildActivity(HomeDashboard.class).setup();
    act = home.get();
  }

  // Stored metadata: class 20 + name 30 + mobile 10 filled, stream 30 not; verify classes 7 and 9.
  private LIBLoginProfileMetadata meta(boolean sticky, boolean mobileVerify, boolean streamOff) {
    // The JSON is written with single quotes and turned into double quotes before the three %b
    // flags are filled in. Reading it back returns the parsed model, whose user_fields keep this
    // order: class, stream, name, mobile, so index 1 is the stream.
    LoginSharedPrefUtil.setLibLoginProfileMetadata(act, String.format(("{'is_sticky_home_page_profile_status':%b,"
        + "'is_mobile_verify':%b,'is_class_stream_disable':%b,'mobile_verify_class_ids':'7, 9',"
        + "'user_field_def_mobile':{'key':'mobile','weight':10},'user_fields':["
        + "{'key':'" + CLASS + "','isFilled':true,'weight':20},"
        + "{'key':'lib_login_metadata_data_stream','isFilled':false,'weight':30},"
        + "{'key':'name','isFilled':true,'weight':30},{'key':'mobile','isFilled':true,'weight':10}]}").replace('\'', '"'), sticky, mobileVerify, streamOff));
    return LoginSharedPrefUtil.getLibLoginProfileMetadata(act);
  }

  private LoginUserDataSelectModel saveClass(int id) {
    LoginUserDataSelectModel m = new LoginUserDataSelectModel(id, 0, "Class " + id);
    // The stored model is what LibLoginUtil reads as the user's class; returning it lets
    // updateVerifyPhoneButtonVisibility receive the same object.
    LoginSharedPrefUtil.setLoginUserDataSelectModel(act, CLASS, m);
    return m;
  }

  // As the app does: open the SDK's login page, then run the page it launched.
  private void signIn() {
    // openLoginPageCallBack only starts LoginPageActivity for a result. Building that activity
    // from the captured intent is what completes sign-in, after which LoginSdk has a non-empty
    // user id.
    LoginSdk.getInstance().openLoginPageCallBack(act, false, 1000);
    Intent page = shadowOf(act).getNextStartedActivityForResult().intent;
    Robolectric.buildActivity(LoginPageActivity.class, page).setup();
  }

  @Test
  public void profileProgressSumsFilledWeightsAfterLogin() {
    // Signed out, the progress is 0 even though fields are marked filled. After sign-in it is
    // class 20 + name 30 + mobile 10 = 60, with the unfilled stream's 30 left out.
    meta(true, false, false);
    assertEquals(0.0, LibLoginUtil.Companion.getProfileProgress(act), 0);
    signIn();
    assertEquals(60.0, LibLoginUtil.Companion.getProfileProgress(act), 0);
  }

  @Test
  public void profileProgressTakesOffMobileWeightWhenVerificationNeeded() {
    signIn();
    saveClass(7);
    // Class 7 is in the '7, 9' list and the profile-wide flag is off, so verification is needed
    // and mobile's 10 drops out: 20 + 30 = 50. With the flag on, no verification is reported and
    // progress is back to 60.
    assertTrue(LibLoginUtil.Companion.isMobileVerificationNeeded(act, meta(true, false, false)));
    assertEquals(50.0, LibLoginUtil.Companion.getProfileProgress(act), 0);
    assertFalse(LibLoginUtil.Companion.isMobileVerificationNeeded(act, meta(true, true, false)));
    assertEquals(60.0, LibLoginUtil.Companion.getProfileProgress(act), 0);
  }

  @Test
  public void fetchUserSelectionDataDrivesStreamRules() {
    LIBLoginProfileMetadata m = meta(true, false, false);
    saveClass(10);
    // Before fetchUserSelectionData has run, class 10 is treated as having streams, so handling it
    // leaves the stream field unfilled.
    assertTrue(LibLoginUtil.Companion.isStreamValidForClass(10)); // no server data yet
    LibLoginUtil.Companion.handleStreamCaseForValidClass(m, act);
    // handleStreamCaseForValidClass changes the model passed in, which is why the test reads the
    // result back from m.
    assertFalse(m.getUser_fields().get(1).isFilled());
    Cb<LoginUserDataSelectModelServer> cb = new Cb<>();
    LoginNetworkHelper.getInstance().fetchUserSelectionData(cb);
    // The fetch brings the class and stream data; from then on class 11 counts as having streams
    // and class 10 does not.
    LoginUserDataSelectModelServer server = (LoginUserDataSelectModelServer) cb.await();
    assertEquals(2, server.getBoards().size());
    assertEquals(6, server.getClass_exams().size());
    assertTrue(LibLoginUtil.Companion.isStreamValidForClass(11));
    assertFalse(LibLoginUtil.Companion.isStreamValidForClass(10));
    LibLoginUtil.Companion.handleStreamCaseForValidClass(m, act); // class 10 has no stream: counts as filled
    assertTrue(m.getUser_fields().get(1).isFilled());
    saveClass(11);
    // meta is called again to get a model whose stream field is unfilled, since the earlier call
    // flipped it on the old m. With class 11 the field stays unfilled.
    m = meta(true, false, false);
    LibLoginUtil.Companion.handleStreamCaseForValidClass(m, act);
    assertFalse(m.getUser_fields().get(1).isFilled());
  }

  @Test
  public void classStreamEnabledUnlessMetadataDisablesIt() {
    // With no stored metadata the class and stream choice counts as enabled;
    // is_class_stream_disable set to true turns it off.
    assertTrue(LibLoginUtil.Companion.isClassStreamEnable(act));
    meta(true, false, true);
    assertFalse(LibLoginUtil.Companion.isClassStreamEnable(act));
  }

  @Test
  public void verifyPhoneButtonFollowsFlagAndClassList() {
    View button = new View(act);
    LIBLoginProfileMetadata m = meta(true, false, false);
    // Class 8 is not in '7, 9', so the button is hidden. Class 9 shows it, and a null class hides
    // it. With is_mobile_verify on, class 8 also shows it.
    LibLoginUtil.Companion.updateVerifyPhoneButtonVisibility(act, m, saveClass(8), button);
    assertEquals(View.GONE, button.getVisibility());
    LibLoginUtil.Companion.updateVerifyPhoneButtonVisibility(act, m, saveClass(9), button);
    assertEquals(View.VISIBLE, button.getVisibility());
    LibLoginUtil.Companion.updateVerifyPhoneButtonVisibility(act, m, null, button);
    assertEquals(View.GONE, button.getVisibility());
    m = meta(true, true, false); // profile-wide flag: any class
    LibLoginUtil.Companion.updateVerifyPhoneButtonVisibility(act, m, saveClass(8), button);
    assertEquals(View.VISIBLE, button.getVisibility());
  }

  @Test
  public void storedUserPresetAndUuidFallBackToLoginSdkId() {
    signIn();
    // After sign-in alone no fast-result record is stored, so both checks are false and the uuid
    // falls back to LoginSdk's user id.
    assertFalse(LibLoginUtil.Companion.checkIfUserDataExist());
    assertFalse(LibLoginUtil.Companion.checkIfUserDataPreSet());
    assertEquals(LoginSdk.getInstance().getUserId(), LibLoginUtil.Companion.getUserUuid(act));
    assertFalse(LoginSdk.getInstance().getUserId().isEmpty());
    // Storing a record for user "u1" makes the data count as existing and supplies the uuid. Built
    // with an empty second argument, it still does not count as preset, unlike the roll number 42
    // in addUserDataThenDeleteUser.
    LoginSharedPrefUtil.setRawModelLoginUserFastResult(
        new LibLoginSignUpResponseFastResult(true, "saved", new LibLoginAppUser("u1", "")));
    assertTrue(LibLoginUtil.Companion.checkIfUserDataExist());
    assertFalse(LibLoginUtil.Companion.checkIfUserDataPreSet());
    assertEquals("u1", LibLoginUtil.Companion.getUserUuid(act));
  }

  @Test
  public void addUserDataThenDeleteUser() {
    // A random uuid keeps each run's user distinct on the backend.
    String uuid = UUID.randomUUID().toString();
    Cb<LibLoginSignUpResponseFastResult> add = new Cb<>();
    LoginNetworkHelper.getInstance().addUserData(uuid, "42", add);
    LibLoginSignUpResponseFastResult user = (LibLoginSignUpResponseFastResult) add.await();
    assertEquals("42", user.getAppUser().getStudentRollNumber());
    LoginSharedPrefUtil.setRawModelLoginUserFastResult(user);
    // A stored record with roll number 42 counts as preset, and its uuid replaces the LoginSdk id.
    assertTrue(LibLoginUtil.Companion.checkIfUserDataPreSet());
    assertEquals(uuid, LibLoginUtil.Companion.getUserUuid(act));
    Cb<LIBLoginUserDelete> del = new Cb<>();
    // deleteUser works on the stored record's user. The second call fails with "user not found"
    // because the first removed it.
    LoginNetworkHelper.getInstance().deleteUser(act, del);
    assertEquals("deleted", ((LIBLoginUserDelete) del.await()).getMessage());
    Cb<LIBLoginUserDelete> again = new Cb<>();
    LoginNetworkHelper.getInstance().deleteUser(act, again);
    assertTrue(((Exception) again.await()).getMessage().contains("user not found"));
  }

  @Test
  public void addUserDataWithoutUuidFails() {
    Cb<LibLoginSignUpResponseFastResult> add = new Cb<>();
    // An empty uuid makes addUserData report an exception through the callback instead of a
    // result.
    LoginNetworkHelper.getInstance().addUserData("", "42", add);
    assertTrue(((Exception) add.await()).getMessage().contains("uuid required"));
  }

  @Test
  public void fetchPrimeUsersKeepsList() {
    Cb<Boolean> cb = new Cb<>();
    LoginNetworkHelper.getInstance().fetchPrimeUsers(act, cb);
    // Success is reported as true, and the list is kept in the "login_lib" preferences under
    // "prime_users".
    assertEquals(true, cb.await());
    assertTrue(act.getSharedPreferences("login_lib", 0).getString("prime_users", "").contains("prime-1"));
  }

  @Test
  public void metadataLoginResultOnlineAndOffline() {
    Cb<LIBLoginMetadataResultLogin> cb = new Cb<>();
    // With no class saved, the result comes back with its title and policy URL. Once class 7 is
    // saved, the same call ends with "Error, Data not found".
    LoginNetworkHelper.getInstance().getMetadataLoginResult(act, cb);
    LIBLoginMetadataResultLogin r = (LIBLoginMetadataResultLogin) cb.await();
    assertEquals("Result login", r.getTitle());
    assertEquals("http://127.0.0.1:8765/policy", r.getPolicy_url());
    saveClass(7);
    Cb<LIBLoginMetadataResultLogin> none = new Cb<>();
    LoginNetworkHelper.getInstance().getMetadataLoginResult(act, none);
    assertEquals("Error, Data not found", ((Exception) none.await()).getMessage());
    // Clearing the active network makes the call fail with "No Internet Connection". This comes
    // last because the network stays off for the rest of the test.
    shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    Cb<LIBLoginMetadataResultLogin> off = new Cb<>();
    LoginNetworkHelper.getInstance().getMetadataLoginResult(act, off);
    assertEquals("No Internet Connection", ((Exception) off.await()).getMessage());
  }

  @Test
  public void termsTextsLinkFromOffsetsAndOpenTheirLinks() {
    CheckBox box = new CheckBox(act);
    LibLoginUtil.Companion.setTermPolicyMessage(box, act);
    assertEquals("I accept the Terms & Privacy Policy", box.getText().toString());
    clickSpanAt(box, 13);
    assertEquals(AppConstant.PRIVACY_POLICY_URL, shadowOf(act).getNextStartedActivity().getDataString());
    TextView tv = new TextView(act);
    // "By viewing results you agree to our " is 36 characters, so the link covers "Privacy Policy"
    // from 36 to the end and opens the given URL with ACTION_VIEW.
    LibLoginUtil.Companion.setTermPolicyMessageResult(tv, act, "http://127.0.0.1:8765/policy");
    assertEquals("By viewing results you agree to our Privacy Policy", tv.getText().toString());
    clickSpanAt(tv, 36);
    Intent open = shadowOf(act).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertEquals("http://127.0.0.1:8765/policy", open.getDataString());
  }

  /**
   * Requires exactly one ClickableSpan, running from start to the end of the text, then clicks it
   * as the view would.
   */
  private static void clickSpanAt(TextView tv, int start) {
    Spanned text = (Spanned) tv.getText();
    ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
    assertEquals(1, spans.length);
    assertEquals(start, text.getSpanStart(spans[0]));
    assertEquals(text.length(), text.getSpanEnd(spans[0]));
    spans[0].onClick(tv);
  }

  @Test
  public void homeStickyCardShowsProgressOnlyWhenAskedAndSignedIn() {
    View card = act.findViewById(R.id.cv_sticky_profile_status);
    meta(true, false, false);
    saveClass(7);
    // The card is forced visible and the dashboard cycled from pause to resume, so its resume-time
    // check decides visibility afresh.
    card.setVisibility(View.VISIBLE);
    home.pause().stop().restart().resume();
    assertEquals(View.GONE, card.getVisibility()); // signed out
    signIn();
    home.pause().stop().restart().resume();
    assertEquals(View.VISIBLE, card.getVisibility());
    // Class 7 needs mobile verification, so the card shows 20 + 30 = 50 percent.
    assertEquals("Profile 50% complete",
        ((TextView) act.findViewById(R.id.tv_sticky_profile_progress)).getText().toString());
    // With is_sticky_home_page_profile_status false, the card is hidden even while signed in.
    meta(false, false, false);
    home.pause().stop().restart().resume();
    assertEquals(View.GONE, card.getVisibility());
  }
}
