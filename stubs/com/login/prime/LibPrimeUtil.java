// Stand-in for the maker's login SDK prime-membership helper: the app only constructs it.
package com.login.prime;

import android.content.Context;

public class LibPrimeUtil {
    public LibPrimeUtil(Context context) {
    }
}
