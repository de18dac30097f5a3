// Stand-in for the quantum animation library's Animations: the fade, grouping and lift animators
// that the app and the first commit's quantum widgets use.
package com.google.android.libraries.quantum.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.util.TypedValue;
import android.view.View;

import java.util.Collection;

/**
 * Factory of common view animators.
 */
public final class Animations {

  /** How far a pressed view rises, in dp. */
  private static final float LIFT_DP = 6;

  private Animations() {}

  /**
   * Fades the view in (direction 0) or out (direction 1) from its current alpha, over the
   * platform's short animation time. Visibility is left to the caller.
   */
  public static Animator fade(View view, int direction) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, direction == 0 ? 1f : 0f);
    animator.setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
    return animator;
  }

  /** Plays the animators at the same time. */
  public static Animator together(Collection<Animator> animators) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(animators);
    return set;
  }

  /** Raises the view while it is pressed, and lowers it again on release. */
  public static StateListAnimator liftOnTouch(View view) {
    float lift =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, LIFT_DP, view.getResources().getDisplayMetrics());
    StateListAnimator animator = new StateListAnimator();
    animator.addState(
        new int[] {android.R.attr.state_pressed},
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, lift));
    animator.addState(new int[0], ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f));
    return animator;
  }
}
