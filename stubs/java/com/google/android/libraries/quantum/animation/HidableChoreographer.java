// Stand-in for the quantum animation library's HidableChoreographer: runs the show and hide
// animations of a Hidable one at a time.
package com.google.android.libraries.quantum.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import javax.annotation.Nullable;

/**
 * Runs show and hide animations so that at most one runs at a time. A request for the state the
 * hidable is in, or already moving to, is ignored; a request for the other state cancels the
 * running animation first.
 */
public class HidableChoreographer {

  private final Hidable hidable;
  /**
   * Whether the choreographer calls the hidable's show and hide around the animations; false when
   * the hidable's own show and hide start them.
   */
  private final boolean changesVisibility;
  @Nullable private Animator running;
  /** Whether {@link #running} shows the hidable; meaningless while nothing runs. */
  private boolean runningShows;

  public HidableChoreographer(Hidable hidable) {
    this(hidable, false);
  }

  private HidableChoreographer(Hidable hidable, boolean changesVisibility) {
    this.hidable = hidable;
    this.changesVisibility = changesVisibility;
  }

  /**
   * For a plain view, hidden while not {@link View#VISIBLE}: a show makes it visible as its
   * animation starts, a hide makes it {@link View#INVISIBLE} when its animation ends.
   */
  public static HidableChoreographer createOnVisibilityChange(final View view) {
    Hidable hidable =
        new Hidable() {
          @Override
          public boolean isHidden() {
            return view.getVisibility() != View.VISIBLE;
          }

          @Override
          public void show() {
            view.setVisibility(View.VISIBLE);
          }

          @Override
          public void hide() {
            view.setVisibility(View.INVISIBLE);
          }
        };
    return new HidableChoreographer(hidable, true);
  }

  public void show(Animator animator) {
    run(animator, true);
  }

  public void hide(Animator animator) {
    run(animator, false);
  }

  private void run(Animator animator, final boolean show) {
    boolean shown = (running != null) ? runningShows : !hidable.isHidden();
    if (shown == show) {
      return;
    }
    if (running != null) {
      running.cancel();
    }
    running = animator;
    runningShows = show;
    animator.addListener(
        new AnimatorListenerAdapter() {
          private boolean cancelled;

          @Override
          public void onAnimationStart(Animator animation) {
            if (show && changesVisibility) {
              hidable.show();
            }
          }

          @Override
          public void onAnimationCancel(Animator animation) {
            cancelled = true;
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            if (running == animation) {
              running = null;
            }
            if (!show && !cancelled && changesVisibility) {
              hidable.hide();
            }
          }
        });
    animator.start();
  }
}
