/*
 * Loads every stored notification and marks them read in one callDBFunction unit handed to
 * TaskRunner, then lists their titles in activity_list through SupportUtil. Tapping a row passes
 * that notification's type, item id and title to SupportUtil.openNotification.
 */
package letest.ncertbooks.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.helper.task.TaskRunner;

import java.util.ArrayList;
import java.util.List;

import database.CountStore;
import letest.ncertbooks.AnalyticsTracker;
import letest.ncertbooks.R;
import letest.ncertbooks.utils.SupportUtil;

/** The stored notifications, newest first; opening the screen marks them read, a tap opens its target. */
public class NotificationActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list);
    CountStore store = AnalyticsTracker.getInstance().getCountStore();
    // Both steps run inside one callDBFunction, so other calls on this store that go through it
    // cannot run between the read and the marking.
    TaskRunner.getInstance().executeAsync(() -> store.callDBFunction(() -> {
      List<CountStore.Notification> list = store.getNotifications();
      store.markAllRead();
      return list;
    }), this::show);
  }

  private void show(List<CountStore.Notification> result) {
    // callDBFunction gives null when the work fails, and that is shown as an empty list.
    List<CountStore.Notification> list = result != null ? result : new ArrayList<>();
    List<String> titles = new ArrayList<>();
    for (CountStore.Notification n : list) {
      titles.add(n.title != null ? n.title : "");
    }
    SupportUtil.showList(this, titles, (parent, row, position, id) -> SupportUtil.openNotification(
        this, list.get(position).type, list.get(position).itemId, list.get(position).title));
  }
}
