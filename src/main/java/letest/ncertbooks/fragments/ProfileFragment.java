/*
 * Inflates fragment_profile once and repeats the sign-in check on every resume, so coming back
 * from a login elsewhere switches between the name and the button without rebuilding the view.
 */
package letest.ncertbooks.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.login.LoginSdk;

import letest.ncertbooks.R;

/** The signed-in user's name, else a Login button bound to HomeDashboard.handleLogin(View). */
public class ProfileFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginSdk sdk = LoginSdk.getInstance();
        // A missing LoginSdk instance counts as signed out.
        boolean signedIn = sdk != null && sdk.isRegComplete();
        TextView name = requireView().findViewById(R.id.tv_user_name);
        // The name is cleared when signed out, so a previous user's name never stays in the hidden
        // view.
        name.setText(signedIn ? sdk.getUserName() : "");
        name.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        requireView().findViewById(R.id.btn_login).setVisibility(signedIn ? View.GONE : View.VISIBLE);
    }
}
