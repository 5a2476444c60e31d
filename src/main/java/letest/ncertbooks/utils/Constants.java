/*
 * getSubjects returns a new fixed-size list of two ints on each call.
 */
package letest.ncertbooks.utils;

import java.util.Arrays;
import java.util.List;

public class Constants {
    public static List<Integer> getSubjects() {
        return Arrays.asList(3838, 6110);
    }
}
