/*
 * Target of McqApplication.openCategory; all its behavior comes from TitleActivity.
 */
package letest.ncertbooks;

import letest.ncertbooks.activity.TitleActivity;

public class SubCatActivity extends TitleActivity {
}
