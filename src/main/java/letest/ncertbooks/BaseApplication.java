/*
 * An application base that records itself as a static instance in onCreate and builds one
 * AppDatabase on the first getDbHelper call.
 */
package letest.ncertbooks;

import android.app.Application;

import database.AppDatabase;

public class BaseApplication extends Application {

  private static BaseApplication instance;
  private AppDatabase dbHelper;

  /**
   * Returns null until onCreate has run.
   */
  public static BaseApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }

  public synchronized AppDatabase getDbHelper() {
    if (dbHelper == null) {
      dbHelper = new AppDatabase(this);
    }
    return dbHelper;
  }
}
