/*
 * Inherits everything from TitleActivity and declares no behavior itself.
 */
package letest.ncertbooks;

import letest.ncertbooks.activity.TitleActivity;

public class MCQSubjectActivity extends TitleActivity {
}
