/*
 * Declares nothing beyond TitleActivity, which supplies all of its behavior.
 */
package letest.ncertbooks;

import letest.ncertbooks.activity.TitleActivity;

public class VideoListActivity extends TitleActivity {
}
