/*
 * Shows the given message as a short toast in the activity's context.
 */
package com.login.util

import android.app.Activity
import android.widget.Toast

object LoginToast {
    fun failure(activity: Activity, message: String) =
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}
