/*
 * Builds its layout in code: a FrameLayout given the main_container id hosts a ClassListFragment.
 */
package letest.ncertbooks;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import letest.ncertbooks.fragments.ClassListFragment;

/** Shows ClassListFragment, titled by the "title" extra. */
public class NcertMcqActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        FrameLayout container = new FrameLayout(this);
        // The id lets the fragment transaction find this container.
        container.setId(R.id.main_container);
        setContentView(container);
        // After recreation the fragment manager restores the fragment itself; replacing it again
        // would throw away the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, ClassListFragment.newInstance()).commit();
        }
    }
}
