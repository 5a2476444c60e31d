/*
 * Each broadcast writes one notification row through the CountStore held by AnalyticsTracker.
 * Then, if a NotificationBaseActivity instance is current, it calls that instance's
 * onNotificationReceived so the screen can refresh.
 */
package letest.ncertbooks.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import database.CountStore;
import letest.ncertbooks.AnalyticsTracker;
import letest.ncertbooks.NotificationBaseActivity;

/** Stores an arriving notification (extras title, type, id) and tells the live screen. */
public class NotificationReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    CountStore store = AnalyticsTracker.getInstance().getCountStore();
    store.callDBFunction(() -> {
      // Missing extras store a null title and 0 for both type and id.
      store.insertNotification(intent.getStringExtra("title"), intent.getIntExtra("type", 0),
          intent.getIntExtra("id", 0));
      return null;
    });
    if (NotificationBaseActivity.getInstance() != null) {
      NotificationBaseActivity.getInstance().onNotificationReceived();
    }
  }
}
