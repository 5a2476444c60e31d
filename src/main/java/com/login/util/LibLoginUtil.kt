/*
 * Computes profile completion and mobile-verification needs from the login profile metadata and
 * the user selections kept in LoginSharedPrefUtil. It also turns terms-and-policy text into
 * clickable links on views. Most methods read stored state instead of taking it as arguments, so
 * their results depend on what the login flow and LoginNetworkHelper have already saved.
 * isStreamValidForClass needs the saved profile basic data, and getProfileProgress calls
 * isMobileVerificationNeeded on the same stored metadata. The link helpers build a
 * SpannableString, attach a ClickableSpan from a fixed character offset to the end, and set
 * LinkMovementMethod so that taps reach the span.
 */
package com.login.util

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.config.R
import com.config.util.BaseExtension.Companion.toIntList
import com.helper.util.BaseUtil
import com.login.LoginSdk
import com.login.model.LIBLoginProfileMetadata
import com.login.model.LoginUserDataSelectModel

class LibLoginUtil {

    companion object {
        /**
         * Sums the weights of filled fields, and returns 0.0 when login is incomplete or no
         * metadata is stored. For example, filled fields weighted 20 and 30 plus a filled mobile
         * field weighted 10 give 60. If verification is needed for the saved class and the SDK
         * reports the mobile as unverified, the result is 50.
         */
        fun getProfileProgress(context: Context): Double {
            if (!LoginSdk.getInstance().isUserLoginComplete)
                return 0.0
            var totalProgress = 0.0
            val libLoginProfileMetadata = LoginSharedPrefUtil.getLibLoginProfileMetadata(
                context
            )
            libLoginProfileMetadata?.let {
                val mobileVerificationNeeded = isMobileVerificationNeeded(context, it)
                totalProgress = it.user_fields
                    .filter { it.isFilled }
                    .sumOf { it.weight }
                // The mobile weight comes off only when the mobile field was counted as filled.
                if (mobileVerificationNeeded && LoginSdk.getInstance().isMobileVerify.not()
                    && it.user_fields.any { f -> f.isFilled && f.key == it.user_field_def_mobile?.key })
                    totalProgress -= it.user_field_def_mobile?.weight ?: 0.0
            }
            return totalProgress
        }


        /**
         * Acts only when a stream field exists and is unfilled. If a class selection is saved, it
         * sets isFilled to true when that class has no matching streams, so such a class does not
         * count against completion. It changes the passed metadata in place and saves nothing.
         */
        fun handleStreamCaseForValidClass(
            metadata: LIBLoginProfileMetadata,
            context: Context
        ) {
            val streamField =
                metadata.user_fields.firstOrNull { it.key == "lib_login_metadata_data_stream" }
            if (streamField?.isFilled == false) {
                LoginSharedPrefUtil.getLoginUserDataSelectModel(
                    context,
                    "lib_login_metadata_data_class"
                )?.let {
                    streamField?.isFilled = !isStreamValidForClass(it.id)
                }
            }
        }

        /**
         * Returns true when no profile basic data is saved. Otherwise it returns true only if some
         * class_exams entry has parent_id equal to classId, which handleStreamCaseForValidClass
         * treats as the class having streams.
         */
        fun isStreamValidForClass(classId: Int): Boolean {
            val loginUserDataSelectModelServer =
                LoginSharedPrefUtil.getDataProfileMetadataSelectModels()
            return if (loginUserDataSelectModelServer == null) true
            else loginUserDataSelectModelServer.class_exams.any {
                it.parent_id == classId
            }
        }

        /**
         * Shows the view when the stored metadata sets is_mobile_verify, or when the selected
         * model's id is in the passed metadata's mobile_verify_class_ids, and hides it otherwise.
         * The first check reads the stored metadata, while the class list comes from the argument.
         */
        fun updateVerifyPhoneButtonVisibility(
            activity: Activity,
            libLoginProfileMetadata: LIBLoginProfileMetadata,
            model: LoginUserDataSelectModel?,
            cvVerifyPhoneNumber: View
        ) {
            val mobileVerifyClassIds: List<Int> =
                libLoginProfileMetadata.mobile_verify_class_ids?.toIntList() ?: listOf()
            if (LoginSharedPrefUtil.getLibLoginProfileMetadata(
                    activity
                ).is_mobile_verify
            ) {
                cvVerifyPhoneNumber.visibility = View.VISIBLE
            } else if (mobileVerifyClassIds.isNotEmpty() && model != null && mobileVerifyClassIds.contains(
                    model.id
                )
            ) {
                cvVerifyPhoneNumber.visibility = View.VISIBLE
            } else {
                cvVerifyPhoneNumber.visibility = View.GONE
            }
        }

        /**
         * Returns true only when the metadata does not already set is_mobile_verify, its class id
         * text is non-empty, and the saved class id is non-zero and appears in the list that
         * toIntList derives. A saved id of 0 never matches.
         */
        fun isMobileVerificationNeeded(
            context: Context,
            metadata: LIBLoginProfileMetadata
        ): Boolean {

            if (metadata.is_mobile_verify.not() && !TextUtils.isEmpty(metadata.mobile_verify_class_ids)
            ) {
                val mobileVerifyClassIds: List<Int> =
                    metadata.mobile_verify_class_ids?.toIntList() ?: listOf()
                if (LoginSharedPrefUtil.getLoginUserDataSelectModelId(
                        context,
                        "lib_login_metadata_data_class"
                    ) != 0 && mobileVerifyClassIds.contains(
                        LoginSharedPrefUtil.getLoginUserDataSelectModelId(
                            context,
                            "lib_login_metadata_data_class"
                        )
                    )
                ) return true
            }
            return false
        }

        /**
         * True once a fast-result login record is stored, whatever it contains.
         */
        fun checkIfUserDataExist(): Boolean {
            return LoginSharedPrefUtil.getRawModelLoginUserFastResult() != null
        }

        /**
         * True only when a stored record exists and its app user has a non-empty
         * studentRollNumber.
         */
        fun checkIfUserDataPreSet(): Boolean {
            val rawModelLoginUserFastResult =
                LoginSharedPrefUtil.getRawModelLoginUserFastResult()
            rawModelLoginUserFastResult?.let {
                return it.appUser.studentRollNumber.isNullOrEmpty().not()
            } ?: return false
        }

        /**
         * Prefers the uid from the stored fast-result record and falls back to the SDK's Firebase
         * id when there is no record or no uid. LoginNetworkHelper.deleteUser sends this value.
         */
        fun getUserUuid(context: Context): String {
            val rawModelLoginUserFastResult =
                LoginSharedPrefUtil.getRawModelLoginUserFastResult()
            return rawModelLoginUserFastResult?.appUser?.uid
                ?: LoginSdk.getUserFirebaseId(context)
        }


        /**
         * The span covers character 13 to the end of the string resource, so the resource text
         * must be at least 13 characters long or setSpan throws. LinkMovementMethod is what lets
         * taps reach TermsSpan.
         */
        fun setTermPolicyMessage(cbAccept: CheckBox, activity: Activity) {
            val spannableString =
                SpannableString(activity.getString(R.string.lib_accept_term_policy))

            spannableString.setSpan(
                TermsSpan(activity, cbAccept),
                13,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            cbAccept.text = spannableString
            cbAccept.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Counts as enabled unless the stored metadata sets is_class_stream_disable. Missing
         * metadata and a null flag both count as enabled.
         */
        fun isClassStreamEnable(context: Context): Boolean {
            return (LoginSharedPrefUtil.getLibLoginProfileMetadata(context)?.is_class_stream_disable
                ?: false).not()
        }

        @JvmOverloads
        fun setTermPolicyMessageResult(
            tvPolicy: TextView,
            activity: Activity,
            policyUrl: String,
            color: Int = R.color.login_text_color
        ) {
            setTermPolicyMessageResult(
                tvPolicy,
                activity,
                activity.getString(R.string.lib_accept_term_policy_result_login),
                policyUrl,
                color
            )
        }

        /**
         * The span starts at character 36 of policyTitle, so any title passed here must be at
         * least 36 characters long or setSpan throws an IndexOutOfBoundsException.
         */
        fun setTermPolicyMessageResult(
            tvPolicy: TextView,
            activity: Activity,
            policyTitle: String,
            policyUrl: String,
            color: Int = R.color.login_text_color
        ) {
            val spannableString =
                SpannableString(policyTitle)

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        // Tapping opens policyUrl through openLink, which hands the URL to
                        // BaseUtil.
                        LibLoginUtil.openLink(
                            activity,
                            "Terms",
                            policyUrl
                        )
                    }

                    // Resolves the color resource on each draw and draws the link underlined and
                    // fake-bold, so it stands out from the rest of the title.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(activity, color)
                        ds.isUnderlineText = true
                        ds.isFakeBoldText = true
                    }
                },
                36,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            tvPolicy.text = spannableString
            tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        }

        fun openLink(context: Context, title: String, webUrl: String) {
            BaseUtil.openLinkInBrowserChrome(context, webUrl)
        }

        /**
         * Shows message as a failure toast on the given activity.
         */
        fun showErrorMessage(message: String, activity: Activity) {
            LoginToast.failure(activity, message)
        }
    }
}
