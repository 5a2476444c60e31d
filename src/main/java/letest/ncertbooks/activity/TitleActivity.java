package letest.ncertbooks.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import letest.ncertbooks.R;

/**
 * A plain screen that shows the title it was handed ("title", else "subjectName", else its label).
 */
public class TitleActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String title = getIntent().getStringExtra("title");
    if (title == null) {
      title = getIntent().getStringExtra("subjectName");
    }
    if (title != null) {
      setTitle(title);
    }
    TextView view = new TextView(this);
    view.setId(R.id.tv_title);
    view.setPadding(32, 32, 32, 32);
    view.setText(getTitle());
    setContentView(view);
  }
}
