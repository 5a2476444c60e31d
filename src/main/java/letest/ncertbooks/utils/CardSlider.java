/*
 * Looks up slider_container once in the constructor and rebuilds it on each updateSlider call,
 * with one padded, coloured TextView per item.
 */
package letest.ncertbooks.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import letest.ncertbooks.R;
import letest.ncertbooks.model.HomeBeanData;

/** Shows the slider items' titles in a horizontal strip (slider_container). */
public class CardSlider {
    private final LinearLayout container;

    public CardSlider(View root) {
        container = root.findViewById(R.id.slider_container);
    }

    public void updateSlider(List<HomeBeanData> items) {
        // Old views are removed first so repeated calls don't pile up; a null list leaves the
        // strip empty.
        container.removeAllViews();
        if (items == null) {
            return;
        }
        for (HomeBeanData item : items) {
            TextView view = new TextView(container.getContext());
            view.setText(item.getTitle());
            view.setPadding(32, 24, 32, 24);
            view.setBackgroundColor(0xFFE3F2FD);
            view.setTextColor(0xFF0D47A1);
            // -2 is LayoutParams.WRAP_CONTENT for both width and height; the padding and margins
            // are in pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMargins(8, 8, 8, 8);
            container.addView(view, params);
        }
    }
}
