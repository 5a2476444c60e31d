/*
 * Keeps received notifications in SQLite with a read flag, so the app can show an unread count and
 * a newest-first list. Rows are inserted unread, getUnreadCount counts the rows still at 0, and
 * markAllRead sets every unread row to 1. callDBFunction can wrap several of these calls so they
 * run as one unit under this instance's lock.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import letest.ncertbooks.utils.Logger;

/** Notifications that arrived, with a read flag (SQLite "count.db"). */
public class CountStore extends SQLiteOpenHelper {

  /** A stored notification: its title and the target it opens (type, item id). */
  public static class Notification {
    public String title;
    public int type, itemId;
  }

  public CountStore(Context context) {
    super(context, "count.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // The AUTOINCREMENT id grows with each insert, which is what getNotifications orders by to put
    // the newest first.
    db.execSQL("CREATE TABLE notifications (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
        + " type INTEGER, item_id INTEGER, is_read INTEGER DEFAULT 0)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /** Runs one unit of database work at a time; failures are logged and give null. */
  public synchronized <T> T callDBFunction(Callable<T> function) {
    try {
      return function.call();
    } catch (Exception e) {
      Logger.e("CountStore", String.valueOf(e));
      return null;
    }
  }

  public void insertNotification(String title, int type, int itemId) {
    ContentValues values = new ContentValues();
    values.put("title", title);
    values.put("type", type);
    values.put("item_id", itemId);
    // is_read is left out, so the column default of 0 marks the new row unread.
    getWritableDatabase().insert("notifications", null, values);
  }

  public int getUnreadCount() {
    // Counts the rows whose is_read is 0, so an empty table gives 0.
    return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "notifications",
        "is_read = ?", new String[]{"0"});
  }

  /** All notifications, newest first. */
  public List<Notification> getNotifications() {
    List<Notification> list = new ArrayList<>();
    try (Cursor c = getReadableDatabase().rawQuery(
        "SELECT title, type, item_id FROM notifications ORDER BY id DESC", null)) {
      while (c.moveToNext()) {
        Notification n = new Notification();
        n.title = c.getString(0);
        n.type = c.getInt(1);
        n.itemId = c.getInt(2);
        list.add(n);
      }
    }
    return list;
  }

  public void markAllRead() {
    // Only rows still at 0 are touched; rows already read are left as they are.
    getWritableDatabase().execSQL("UPDATE notifications SET is_read = ? WHERE is_read = ?",
        new Object[]{1, 0});
  }
}
