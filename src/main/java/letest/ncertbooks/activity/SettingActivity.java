/*
 * Binds the dark-mode switch and the two font-size buttons to AppPreferences, and close_dialog
 * finishes the screen. The switch is checked when day mode is off. Changing it saves the inverse
 * choice and reapplies the theme.
 */
package letest.ncertbooks.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import letest.ncertbooks.McqApplication;
import letest.ncertbooks.R;
import letest.ncertbooks.utils.pref.AppPreferences;

/** The app's two settings: dark mode (as the drawer switch sets it) and the article font size. */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
  private TextView fontSize;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    Switch darkMode = findViewById(R.id.switch_dark_mode);
    darkMode.setChecked(!AppPreferences.isDayMode(this));
    darkMode.setOnCheckedChangeListener((button, isChecked) -> {
      // refreshTheme(false) only posts the change, so the setDayMode on the next line is stored
      // before the posted work runs and reads it.
      McqApplication.getInstance().refreshTheme(false);
      AppPreferences.setDayMode(this, !isChecked);
    });
    fontSize = findViewById(R.id.tv_font_size);
    fontSize.setText("Article font size: " + AppPreferences.getWebFontSize(this) + "%");
    findViewById(R.id.fontDecrease).setOnClickListener(this);
    findViewById(R.id.fontIncrease).setOnClickListener(this);
    findViewById(R.id.close_dialog).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.close_dialog) {
      finish();
      return;
    }
    // Only the two font buttons reach this line. Each tap moves the stored percentage by 10, so
    // 100 becomes 110 or 90.
    int size = AppPreferences.getWebFontSize(this) + (view.getId() == R.id.fontIncrease ? 10 : -10);
    AppPreferences.setWebFontSize(this, size);
    fontSize.setText("Article font size: " + size + "%");
  }
}
