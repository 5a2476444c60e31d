/*
 * Click callback that passes the tapped view and the item it shows.
 */
package letest.ncertbooks.tasks;

import android.view.View;

public interface HomeDataCallback<T> {
    void onItemClicked(View view, T item);
}
