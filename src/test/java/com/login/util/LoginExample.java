/*
 * Starts the local backend from TestSupport, builds HomeDashboard under Robolectric and seeds
 * profile metadata. It then runs LibLoginUtil and LoginNetworkHelper calls in a fixed order and
 * prints each result. The order matters: sign-in happens before the signed-in progress line,
 * fetchUserSelectionData comes between two stream checks, and the added user is stored before the
 * stored-user checks. await turns each callback-based call into a blocking one through the shared
 * field got.
 */
package com.login.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.login.LoginPageActivity;
import com.login.LoginSdk;
import com.login.model.LibLoginSignUpResponseFastResult;
import com.login.model.LoginUserDataSelectModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import letest.ncertbooks.HomeDashboard;
import letest.ncertbooks.TestSupport;

/** README's login-library example: calls the public functions and prints the results (not part of the test run). */
@RunWith(RobolectricTestRunner.class)
public class LoginExample {
  private Object got;

  /**
   * got is reset first and then polled until it is non-null, so a callback that delivers null
   * would keep this waiting.
   */
  private Object await(Runnable call) {
    got = null;
    call.run();
    TestSupport.waitFor(() -> got != null);
    return got;
  }

  private static void p(String line) {
    System.out.println(line);
  }

  /**
   * Both outcomes set got, either to the result or to the error message, so await returns in
   * either case.
   */
  private <T> LoginNetworkCallback<T> cb() {
    return new LoginNetworkCallback<T>() {
      public void onSuccess(T r) { got = r; }
      public void onError(Exception e) { got = e.getMessage(); }
    };
  }

  @Test
  public void run() {
    TestSupport.startBackend();
    Activity act = Robolectric.buildActivity(HomeDashboard.class).setup().get();
    // Single quotes are swapped for double quotes to make the string valid JSON; each user field
    // has a weight and an isFilled flag.
    LoginSharedPrefUtil.setLibLoginProfileMetadata(act, ("{'is_sticky_home_page_profile_status':true,"
        + "'is_mobile_verify':false,'is_class_stream_disable':false,'mobile_verify_class_ids':'7',"
        + "'user_field_def_mobile':{'key':'mobile','weight':10},'user_fields':["
        + "{'key':'lib_login_metadata_data_class','isFilled':true,'weight':20},"
        + "{'key':'lib_login_metadata_data_stream','isFilled':false,'weight':30},"
        + "{'key':'name','isFilled':true,'weight':30},{'key':'mobile','isFilled':true,'weight':10}]}").replace('\'', '"'));
    LibLoginUtil.Companion u = LibLoginUtil.Companion;
    LoginNetworkHelper net = LoginNetworkHelper.getInstance();
    p("progress signed out: " + u.getProfileProgress(act));
    LoginSharedPrefUtil.setLoginUserDataSelectModel(act, "lib_login_metadata_data_class",
        new LoginUserDataSelectModel(7, 0, "Class 7"));
    LoginSdk.getInstance().openLoginPageCallBack(act, false, 1000);
    // Robolectric records the started intent instead of launching it, so the login page is built
    // from that intent and taken through its lifecycle here.
    Robolectric.buildActivity(LoginPageActivity.class, shadowOf(act).getNextStartedActivity()).setup();
    p("progress signed in, class 7 (mobile weight off): " + u.getProfileProgress(act));
    p("stream valid for class 10, no server data: " + u.isStreamValidForClass(10));
    p("fetchUserSelectionData: " + await(() -> net.fetchUserSelectionData(cb())));
    p("stream valid for class 11 / 10: " + u.isStreamValidForClass(11) + " / " + u.isStreamValidForClass(10));
    p("uuid (LoginSdk id): " + u.getUserUuid(act));
    String uuid = UUID.randomUUID().toString();
    Object user = await(() -> net.addUserData(uuid, "42", cb()));
    p("addUserData: " + user);
    // The cast holds only when addUserData succeeded; an error message string would fail here.
    LoginSharedPrefUtil.setRawModelLoginUserFastResult((LibLoginSignUpResponseFastResult) user);
    p("stored user / preset / uuid: " + u.checkIfUserDataExist() + " / " + u.checkIfUserDataPreSet() + " / " + u.getUserUuid(act));
    p("deleteUser: " + await(() -> net.deleteUser(act, cb())));
    // The repeated call shows the answer for the same user a second time.
    p("deleteUser again: " + await(() -> net.deleteUser(act, cb())));
    CheckBox box = new CheckBox(act);
    u.setTermPolicyMessage(box, act);
    p("terms: " + box.getText());
    u.setTermPolicyMessageResult(box, act, "http://127.0.0.1:8765/policy");
    p("result terms: " + box.getText());
  }
}
