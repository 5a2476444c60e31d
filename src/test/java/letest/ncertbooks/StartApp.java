/*
 * The decor view is measured and laid out by hand at 720×1280 pixels, so the printed texts and the
 * bitmap come from one layout of that size. Native graphics mode makes the draw call produce real
 * pixels in the bitmap. print walks the view tree depth first and writes only what is visible.
 */
package letest.ncertbooks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the host's part. Starts the backend replacement, launches
 * HomeDashboard in Robolectric, prints the texts on screen and writes a screenshot.
 * Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    TestSupport.startBackend();
    HomeDashboard activity = Robolectric.buildActivity(HomeDashboard.class).setup().get();
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    // The adapter may not be set yet when polling starts, so it is checked for null before its
    // count is read.
    TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    View root = activity.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
    print(root);
    Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The relative path resolves against the JVM's working directory, and mkdirs creates the
    // folder when it is missing.
    File file = new File("target/screenshots/home.png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value 100 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screenshot: " + file.getAbsolutePath());
  }

  private static void print(View view) {
    // Returning here skips the whole subtree of a hidden view, so its children never print even
    // when they are visible themselves.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
