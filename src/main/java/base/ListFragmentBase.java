/*
 * After the view is built, adds a scroll listener to its recycler_view if the layout has one. A
 * positive dy calls the host's onSlideDown, a negative one calls onSlideUp, and zero calls
 * neither. getTracker hands subclasses the shared AnalyticsTracker.
 */
package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.helper.callback.Response;

import letest.ncertbooks.AnalyticsTracker;
import letest.ncertbooks.R;

/** A list fragment whose scrolling slides the activity's bars (Response.SlideListener). */
public class ListFragmentBase extends Fragment {

  public AnalyticsTracker getTracker() {
    return AnalyticsTracker.getInstance();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView list = view.findViewById(R.id.recycler_view);
    if (list != null) {
      list.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
          // The host is checked on each event, so scrolling while detached, when getActivity() is
          // null, does nothing.
          if (getActivity() instanceof Response.SlideListener) {
            Response.SlideListener listener = (Response.SlideListener) getActivity();
            if (dy > 0) {
              listener.onSlideDown();
            } else if (dy < 0) {
              listener.onSlideUp();
            }
          }
        }
      });
    }
  }
}
