/*
 * Sets activity_list once, then on each resume reads the items ListMaintainer holds, turns them
 * into titles in the same order and hands both to SupportUtil.showList.
 */
package letest.ncertbooks.history;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.helper.util.ListMaintainer;

import java.util.ArrayList;
import java.util.List;

import letest.ncertbooks.R;
import letest.ncertbooks.fragments.HomeFragment;
import letest.ncertbooks.model.HomeBeanData;
import letest.ncertbooks.utils.SupportUtil;

/** The home items tapped last (HomeFragment keeps them under key 3), newest first; a tap opens one again. */
public class HistoryActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list);
  }

  @Override
  protected void onResume() {
    super.onResume();
    List<HomeBeanData> items = ListMaintainer.getData(this, 3, HomeBeanData.class);
    List<String> titles = new ArrayList<>();
    for (HomeBeanData item : items) {
      titles.add(item.getTitle());
    }
    // Titles were built in the same order as items, so the tapped position indexes the matching
    // item; a new HomeFragment is created here only to run openItem.
    SupportUtil.showList(this, titles,
        (parent, row, position, id) -> new HomeFragment().openItem(this, row, items.get(position)));
  }
}
