/*
 * An empty TitleActivity subclass, launched as its own activity.
 */
package letest.ncertbooks;

import letest.ncertbooks.activity.TitleActivity;

public class SubjectsActivity extends TitleActivity {
}
