/*
 * A TitleActivity screen under its own class name, adding nothing.
 */
package letest.ncertbooks;

import letest.ncertbooks.activity.TitleActivity;

public class NewSubjectsActivity extends TitleActivity {
}
