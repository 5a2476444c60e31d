/*
 * Opens AppConstant.PRIVACY_POLICY_URL through LibLoginUtil.openLink under the label Terms, and
 * draws its text in login_text_color.
 */
package com.login.util

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.config.R
import letest.ncertbooks.utils.AppConstant

// The clickable "Terms & Privacy Policy" part of the accept check box's text.
class TermsSpan(private val activity: Activity, private val checkBox: CheckBox) : ClickableSpan() {
    override fun onClick(widget: View) =
        LibLoginUtil.openLink(activity, "Terms", AppConstant.PRIVACY_POLICY_URL)

    override fun updateDrawState(ds: TextPaint) {
        // The super call keeps the platform's link styling, such as the underline. Only the color
        // is replaced afterwards.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(checkBox.context, R.color.login_text_color)
    }
}
