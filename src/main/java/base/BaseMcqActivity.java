/*
 * An AppCompat activity base that gives subclasses the shared AnalyticsTracker singleton.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

import letest.ncertbooks.AnalyticsTracker;

public class BaseMcqActivity extends AppCompatActivity {

  public AnalyticsTracker getAnalytics() {
    return AnalyticsTracker.getInstance();
  }
}
