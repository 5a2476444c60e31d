// Stand-in for the maker's login page: signs in a local user (random UUID, name "Student") on opening.
package com.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.UUID;

public class LoginPageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = LoginSdk.prefs(this);
        if (!prefs.contains("user_id")) {
            prefs.edit().putString("user_id", UUID.randomUUID().toString()).putString("name", "Student")
                    .putString("image", "").apply();
        }
        setTitle("Login");
        TextView view = new TextView(this);
        view.setText("Signed in as " + prefs.getString("name", ""));
        setContentView(view);
        setResult(RESULT_OK);
    }
}
