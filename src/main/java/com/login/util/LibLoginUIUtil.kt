package com.login.util

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.config.R
import com.login.LoginSdk

class LibLoginUIUtil(private val activity: Activity) {
    // Shows the home screen's profile-status card when the stored metadata asks for it and the user is logged in.
    fun bindCardStickyHomePageStatus() {
        val card = activity.findViewById<View>(R.id.cv_sticky_profile_status) ?: return
        val show = LoginSharedPrefUtil.getLibLoginProfileMetadata(activity)?.is_sticky_home_page_profile_status == true
                && LoginSdk.getInstance()?.isUserLoginComplete == true
        card.visibility = if (show) View.VISIBLE else View.GONE
        if (show) card.findViewById<TextView>(R.id.tv_sticky_profile_progress)?.text =
            "Profile ${LibLoginUtil.getProfileProgress(activity).toInt()}% complete"
    }
}
