package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Callable;

import letest.ncertbooks.utils.Logger;

/** Notifications that arrived, with a read flag (SQLite "count.db"). */
public class CountStore extends SQLiteOpenHelper {

  public CountStore(Context context) {
    super(context, "count.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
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
    getWritableDatabase().insert("notifications", null, values);
  }

  public int getUnreadCount() {
    return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "notifications",
        "is_read = ?", new String[]{"0"});
  }
}
