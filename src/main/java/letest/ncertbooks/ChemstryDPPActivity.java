/*
 * Adds nothing to TitleActivity; it exists as a separate activity class.
 */
package letest.ncertbooks;

import letest.ncertbooks.activity.TitleActivity;

public class ChemstryDPPActivity extends TitleActivity {
}
