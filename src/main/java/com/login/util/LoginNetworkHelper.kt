/*
 * Sends login-related requests through ConfigManager and turns each string response into a stored
 * preference, a parsed model or an error passed to a callback. Each request builds a TreeMap or
 * HashMap of parameters and names a host key and an endpoint. It handles the reply in a lambda
 * that checks the success flag and a non-empty body before using the result. A JsonSyntaxException
 * or a null parse is reported through onError or onFailure instead of being thrown. Callers share
 * one instance obtained through getInstance, and the class keeps no per-request state.
 */
package com.login.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.config.R
import com.config.config.ConfigManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.helper.callback.Response
import com.helper.util.BaseUtil
import com.login.LoginSdk
import com.login.model.LIBLoginMetadataResultLogin
import com.login.model.LIBLoginUserDelete
import com.login.model.LibLoginSignUpResponseFastResult
import com.login.model.LoginRequestStatus
import com.login.model.LoginUserDataSelectModelServer
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.TreeMap

class LoginNetworkHelper {

    private val gson: Gson = ConfigManager.getGson()

    companion object {
        // @Volatile, together with the second null check inside synchronized, makes sure only one
        // instance is created and that other threads see it fully constructed.
        @Volatile
        private var instance: LoginNetworkHelper? = null

        @JvmStatic
        fun getInstance(): LoginNetworkHelper {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = LoginNetworkHelper()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Sends an empty body and saves the raw response string to preferences before reporting true.
     * The response is not parsed here.
     */
    fun fetchPrimeUsers(
        context: Context,
        callback: LoginNetworkCallback<Boolean>
    ) {
        val body = TreeMap<String, String>()
        ConfigManager.getInstance().getData(
            0,
            "login_host",
            "get-prime-member-list-and-count",
            body
        ) { success: Boolean, response: String? ->
            Log.e("Login", response!!)
            if (success && !TextUtils.isEmpty(response)) {
                LoginSharedPrefUtil.setLibPrimeActivatedUsers(response)
                callback.onSuccess(true)
            } else {
                callback.onError(Exception("Response Error : $response"))
            }
        }
    }

    /**
     * Saves the raw response before parsing, so isStreamValidForClass can read it even if the
     * parse below fails. The callback receives either the parsed model or an error.
     */
    fun fetchUserSelectionData(callback: LoginNetworkCallback<LoginUserDataSelectModelServer>) {
        val body = TreeMap<String, String>()
        ConfigManager.getInstance().getData(
            0,
            "login_host",
            "get-profile-basic-data",
            body
        ) { success: Boolean, response: String? ->
            Log.e("Login", response!!)
            if (success && !TextUtils.isEmpty(response)) {
                LoginSharedPrefUtil.setDataProfileMetadataSelectModels(response)
                val loginUserDataSelectModelServer: LoginUserDataSelectModelServer? = try {
                    ConfigManager.getGson().fromJson(response, object : TypeToken<LoginUserDataSelectModelServer>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
                loginUserDataSelectModelServer?.let {
                    callback.onSuccess(response = it)
                } ?: callback.onError(Exception("LoginUserDataSelectModelServer is Null"))
            } else {
                callback.onError(Exception("Response Error : $response"))
            }
        }
    }

    /**
     * The json argument is sent as the student_roll_no value next to the uuid. A reply that parses
     * to a model goes to onSuccess, and anything else goes to onError.
     */
    fun addUserData(
        uuid: String,
        json: String,
        callback: LoginNetworkCallback<LibLoginSignUpResponseFastResult>
    ) {
        val body: MutableMap<String, String> = TreeMap()
        body["uuid"] = uuid
        body["student_roll_no"] = json
        ConfigManager.getInstance().getData(
            1,
            "host_login_fast_result",
            "add-student-roll-no-data",
            body
        ) { success: Boolean, response: String? ->
            Log.e("Login", response!!)
            if (success && !TextUtils.isEmpty(response)) {

                val libLoginSignUpResponseFastResult: LibLoginSignUpResponseFastResult? = try {
                    ConfigManager.getGson().fromJson(response, object : TypeToken<LibLoginSignUpResponseFastResult>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
                libLoginSignUpResponseFastResult?.let {
                    callback.onSuccess(response = it)
                } ?: callback.onError(Exception("LibLoginSignUpResponseFastResult is Null"))
            } else {
                callback.onError(Exception("Response Error : $response"))
            }
        }
    }

    /**
     * Identifies the user by getUserUuid, which may be the stored uid or the Firebase id, together
     * with this app's package name.
     */
    fun deleteUser(context: Context, callback: LoginNetworkCallback<LIBLoginUserDelete>) {
        val body: MutableMap<String, String> = TreeMap()
        body["uuid"] = LibLoginUtil.getUserUuid(context)
        body["application_id"] = context.packageName
        ConfigManager.getInstance().getData(
            1,
            "login_host",
            "delete-user",
            body
        ) { success: Boolean, response: String? ->
            Log.e("Login", response!!)
            if (success && !TextUtils.isEmpty(response)) {
                val libLoginUserDelete: LIBLoginUserDelete? = try {
                    ConfigManager.getGson().fromJson(response, object : TypeToken<LIBLoginUserDelete>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
                libLoginUserDelete?.let {
                    callback.onSuccess(response = it)
                } ?: callback.onError(Exception("LIBLoginUserDelete is Null"))
            } else {
                callback.onError(Exception("Response Error : $response"))
            }
        }
    }

    fun getLoginRequestStatus(
        activity: Activity,
        aid: String?,
        callback: Response.Callback<LoginRequestStatus>
    ) {
        val params = HashMap<String, String>()
        params["version"] = activity.getString(R.string.version_metadata_login)
        params["data_type"] = "1"
    }

    /**
     * The application_id is built from the stored class id, so class id 12 gives result_login_12,
     * and each class reads its own data-store entry.
     */
    fun getMetadataLoginResult(
        activity: Activity,
        callback: Response.Callback<LIBLoginMetadataResultLogin>
    ) {
        val params = HashMap<String, String>()
        params["version"] = activity.getString(R.string.version_metadata_login_result)
        params["data_type"] = "1"
        params["application_id"] =
            "result_login_" + LoginSharedPrefUtil.getClassId()

        getDataFromJsonDataStore(
            activity,
            "host_login_fast_result",
            params,
            object : TypeToken<LIBLoginMetadataResultLogin>() {},
            callback,
        )
    }

    /**
     * Fails at once with a no-connection error before any request is made, and with a try-later
     * error when the SDK or its configManager is absent. The reply must be a JSON object whose
     * json_data field holds text that Gson maps to T. Every parse problem ends in onFailure rather
     * than an exception reaching the caller.
     */
    private fun <T> getDataFromJsonDataStore(
        activity: Activity,
        host: String,
        params: Map<String, String>,
        typeToken: TypeToken<T>,
        listener: Response.Callback<T>
    ) {
        if (!BaseUtil.isConnected(activity)) {
            listener.onFailure(Exception("No Internet Connection"))
            return
        }
        if (LoginSdk.getInstance() != null && LoginSdk.getInstance().configManager != null) {
            LoginSdk.getInstance().configManager.getData(
                0,
                host, "get-data-from-json-data-store", params
            ) { success: Boolean, response: String? ->
                try {
                    if (success && !LoginUtil.isEmptyOrNull(response)) {
                        // Throws a JSONException when the body is not a JSON object, which the
                        // catch below turns into onFailure.
                        val jsonObject = JSONObject(response)
                        // A missing or empty json_data parses to null and is reported below.
                        val metadata = LoginSdk.getGson()
                            .fromJson<T>(jsonObject.optString("json_data"), typeToken.type)
                        if (metadata != null) {
                            listener.onSuccess(metadata)
                        } else listener.onFailure(Exception("Error, Data not found"))
                    } else listener.onFailure(Exception("Error, Data not found"))
                } catch (e: JsonSyntaxException) {
                    // Malformed json_data content lands here, so the caller sees the same message
                    // as for missing data.
                    e.printStackTrace()
                    listener.onFailure(Exception("Error, Data not found"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    listener.onFailure(Exception("Error, Data not found"))
                }
            }
        } else {
            listener.onFailure(Exception("Error, please try later."))
        }
    }
}
