/*
 * Holds a primary floating action button, a vertical list of option views and a backdrop view:
 * clicking the primary button shows the options, and clicking an option or the backdrop hides
 * them. Showing and hiding either toggle visibilities directly when animations are disabled, or
 * build an AnimatorSet of fades and child slides and hand it to a HidableChoreographer created for
 * the menu. The menu's visibility is the shared state: isMenuOptionsShowing reads it, and the
 * non-animated paths act only when it is in the opposite state. A StateChangeListener, if set,
 * hears about each open and close once it completes.
 */
package com.google.android.libraries.quantum.fabmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.libraries.quantum.animation.Animations;
import com.google.android.libraries.quantum.animation.HidableChoreographer;
import com.google.android.libraries.quantum.fab.FloatingActionButton;

import javax.annotation.Nullable;

/**
 * A Quantum floating action menu (FAM).
 */
public class FloatingActionButtonMenu extends FrameLayout {
  private final FloatingActionButton primaryButton;
  private final LinearLayout menu;
  /**
   * Never null after construction, since setMenuBackdrop substitutes a plain View for null; show,
   * hide and performMenuBackdropClick rely on that.
   */
  private View menuBackdrop;

  /**
   * Created for the menu; the animated show and hide paths pass their animator sets to it rather
   * than starting them directly.
   */
  private final HidableChoreographer choreographer;
  private StateChangeListener stateChangeListener;

  /**
   * Read at the start of each show or hide call, so a change takes effect on the next call.
   */
  private boolean animationsEnabled = true;

  public FloatingActionButtonMenu(Context context) {
    this(context, null);
  }

  public FloatingActionButtonMenu(Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);
    // Inflating with this as root attaches the layout's children here; the lookups below depend on
    // it providing primary_button and menu ids.
    LayoutInflater.from(context).inflate(R.layout.floating_action_button_menu, this);
    primaryButton = (FloatingActionButton) findViewById(R.id.primary_button);
    menu = (LinearLayout) findViewById(R.id.menu);
    choreographer = HidableChoreographer.createOnVisibilityChange(menu);
    // Installs the default handler so the primary button opens the menu even before any listener
    // is supplied.
    setPrimaryButtonOnClickListener(null);
    setMenuBackdrop(null);
    // Lets children draw outside this frame's bounds instead of being clipped.
    setClipChildren(false);
  }

  /**
   * By default, animations are enabled. Call this method to re-enable them.
   */
  public void enableAnimations() {
    this.animationsEnabled = true;
  }

  /**
   * Disable any animations occurring in the FAM.
   */
  public void disableAnimations() {
    this.animationsEnabled = false;
  }

  public int getMenuOptionsCount() {
    return menu.getChildCount();
  }

  // Options are inserted at the top of the menu, so child order is reversed.
  private View getMenuOption(int index) {
    // Example: with three options, index 0 maps to child 2, which is the first option added,
    // because addMenuOption inserts each new option at position 0.
    return menu.getChildAt(getMenuOptionsCount() - index - 1);
  }

  public void performPrimaryButtonClick() {
    primaryButton.performClick();
  }

  public void performMenuBackdropClick() {
    menuBackdrop.performClick();
  }

  public void performMenuOptionClick(int index) {
    getMenuOption(index).performClick();
  }

  public void setMenuBackdrop(@Nullable View menuBackdrop) {
    this.menuBackdrop = menuBackdrop == null ? new View(getContext()) : menuBackdrop;
    // Matches the backdrop to the menu's current state, so a backdrop swapped in while the menu is
    // open is shown at once.
    this.menuBackdrop.setVisibility(isMenuOptionsShowing() ? View.VISIBLE : View.INVISIBLE);
    // Replaces any click listener the supplied view already had.
    this.menuBackdrop.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        hideMenuOptions();
      }
    });
  }

  public void setPrimaryButtonIcon(Drawable icon) {
    primaryButton.setImageDrawable(icon);
  }

  public void setPrimaryButtonIcon(int iconResId) {
    primaryButton.setImageResource(iconResId);
  }

  public void setPrimaryButtonColor(int color) {
    primaryButton.setColor(color);
  }

  public void setPrimaryButtonColorResource(int colorResId) {
    primaryButton.setColor(getResources().getColor(colorResId));
  }

  public void setPrimaryButtonOnClickListener(@Nullable final OnClickListener listener) {
    // Wraps the caller's listener so the menu is shown first; passing null restores show-only
    // behavior.
    primaryButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View clickedPrimaryButton) {
        showMenuOptions();
        if (listener != null) {
          listener.onClick(clickedPrimaryButton);
        }
      }
    });
  }

  public void setMenuStateChangeListener(@Nullable StateChangeListener stateChangeListener) {
    this.stateChangeListener = stateChangeListener;
  }

  private void notifyMenuOpened() {
    if (stateChangeListener != null) {
      stateChangeListener.onMenuOpened();
    }
  }

  private void notifyMenuClosed() {
    if (stateChangeListener != null) {
      stateChangeListener.onMenuClosed();
    }
  }

  public void setPrimaryButtonContentDescription(CharSequence description) {
    primaryButton.setContentDescription(description);
  }

  public void addMenuOption(View menuOption, @Nullable final OnClickListener listener) {
    // Replaces the option's own click listener: the menu hides before the caller's listener runs.
    menuOption.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View clicked) {
        hideMenuOptions();
        if (listener != null) {
          listener.onClick(clicked);
        }
      }
    });
    // Position 0 puts the newest option at the top, the reason getMenuOption reverses indices.
    menu.addView(menuOption, 0);
  }

  public void showMenuOptions() {
    if (!animationsEnabled) {
      // Acting only when the menu is invisible keeps repeated calls from notifying again.
      if (menu.getVisibility() == View.INVISIBLE) {
        // The primary button is hidden while the options show and is restored in hideMenuOptions.
        primaryButton.setVisibility(View.INVISIBLE);
        menu.setVisibility(View.VISIBLE);
        menuBackdrop.setVisibility(View.VISIBLE);
        menu.requestFocus();
        notifyMenuOpened();
      }
      return;
    }

    // All four animations run together; the hide set below uses the same animations with the
    // opposite second argument on each.
    AnimatorSet animator = new AnimatorSet();
    animator
        .play(Animations.fade(menu, 0))
        .with(Animations.fade(menuBackdrop, 0))
        .with(Animations.fade(primaryButton, 1))
        .with(Animations.slideChildrenRelativeParentBottom(menu, 0));

    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        // Focus and the open notification wait for the animation to end; this path makes no
        // visibility check of its own.
        menu.requestFocus();
        notifyMenuOpened();
      }
    });
    choreographer.show(animator);
  }

  public void hideMenuOptions() {
    if (!animationsEnabled) {
      // Mirrors the show path: only an open menu is closed and notified, so repeated calls are
      // harmless.
      if (menu.getVisibility() == View.VISIBLE) {
        menu.setVisibility(View.INVISIBLE);
        menuBackdrop.setVisibility(View.INVISIBLE);
        primaryButton.setVisibility(View.VISIBLE);
        notifyMenuClosed();
      }
      return;
    }

    AnimatorSet animator = new AnimatorSet();
    animator
        .play(Animations.fade(primaryButton, 0))
        .with(Animations.fade(menu, 1))
        .with(Animations.fade(menuBackdrop, 1))
        .with(Animations.slideChildrenRelativeParentBottom(menu, 1));
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        // The close notification likewise fires only when the hide animation ends.
        notifyMenuClosed();
      }
    });
    choreographer.hide(animator);
  }

  public boolean isMenuOptionsShowing() {
    // Reads the same visibility the non-animated paths test, so any state other than VISIBLE
    // counts as closed.
    return menu.getVisibility() == View.VISIBLE;
  }

  public void setMenuContentDescription(CharSequence contentDescription) {
    menu.setContentDescription(contentDescription);
  }

  /**
   * Notified when the menu options have been opened or closed.
   */
  public interface StateChangeListener {
    /**
     * Called once showing completes: immediately in the non-animated path, or at the end of the
     * show animation.
     */
    void onMenuOpened();
    /**
     * Called once hiding completes, following the same timing as onMenuOpened.
     */
    void onMenuClosed();
  }
}
