/*
 * Another TitleActivity subclass, with no members of its own.
 */
package letest.ncertbooks;

import letest.ncertbooks.activity.TitleActivity;

public class ClassesDynamicActivity extends TitleActivity {
}
