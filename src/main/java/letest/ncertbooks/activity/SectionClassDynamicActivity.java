/*
 * A same-package TitleActivity subclass that adds no code of its own.
 */
package letest.ncertbooks.activity;

public class SectionClassDynamicActivity extends TitleActivity {
}
