/*
 * A final class with no members; it declares nothing to use.
 */
package letest.ncertbooks;

public final class ReservedHolder {
}
