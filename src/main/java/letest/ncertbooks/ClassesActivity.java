/*
 * A distinct activity class whose behavior is all inherited from TitleActivity.
 */
package letest.ncertbooks;

import letest.ncertbooks.activity.TitleActivity;

public class ClassesActivity extends TitleActivity {
}
