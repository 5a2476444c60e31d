/*
 * One shared instance holds only a weak reference to the last registered activity, so registering
 * never keeps an activity alive.
 */
package monitor

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the last registered activity while it lives. */
class ActivityMonitor {
    private var activity = WeakReference<Activity>(null)

    fun register(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    companion object {
        private val instance = ActivityMonitor()

        fun getInstance(): ActivityMonitor = instance
    }
}
