package letest.ncertbooks.utils;

import android.view.View;
import android.view.animation.TranslateAnimation;

/** Slides a bottom bar out of view and back (the animation still plays on the hidden view). */
public class AnimationUtil {

  public static TranslateAnimation slideDown(View view) {
    TranslateAnimation animation = start(view, 0, view.getHeight());
    view.setVisibility(View.GONE);
    return animation;
  }

  public static TranslateAnimation slideUp(View view) {
    view.setVisibility(View.VISIBLE);
    return start(view, view.getHeight(), 0);
  }

  private static TranslateAnimation start(View view, float fromY, float toY) {
    TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
    animation.setDuration(300);
    view.startAnimation(animation);
    return animation;
  }
}
