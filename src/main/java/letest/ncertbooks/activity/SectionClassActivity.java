/*
 * A TitleActivity subclass in the activity package, with no members.
 */
package letest.ncertbooks.activity;

public class SectionClassActivity extends TitleActivity {
}
