/*
 * Opens the updates list full-screen: it sets the title, makes a FrameLayout the whole content,
 * and on first creation places an UpdatesFragment in it, with the intent's values copied into the
 * fragment's arguments.
 */
package letest.ncertbooks.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import letest.ncertbooks.R;
import updates.UpdatesFragment;

/** Holds UpdatesFragment with "isbookmark" and "cat_id" from the intent, titled by "title". */
public class UpdatesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        FrameLayout container = new FrameLayout(this);
        // The replace transaction below finds the container by this id.
        container.setId(R.id.main_container);
        setContentView(container);
        // On recreation the fragment manager restores the fragment with its arguments, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            UpdatesFragment fragment = new UpdatesFragment();
            Bundle args = new Bundle();
            args.putInt("isbookmark", getIntent().getIntExtra("isbookmark", 0));
            args.putString("cat_id", getIntent().getStringExtra("cat_id"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
        }
    }
}
