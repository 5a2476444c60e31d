/*
 * A named screen whose behavior all comes from TitleActivity.
 */
package letest.ncertbooks;

import letest.ncertbooks.activity.TitleActivity;

public class BooksActivity extends TitleActivity {
}
