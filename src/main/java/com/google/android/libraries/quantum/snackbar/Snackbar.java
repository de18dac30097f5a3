/*
 * A horizontal bar that shows a message and an optional action text, inflated from a layout and
 * colored from theme attributes. show and hide build fade-and-slide animators with the static
 * enter and depart factories and pass them to the choreographer bound to this view. enter makes
 * the view VISIBLE when its animation starts, and depart sets it GONE when its animation ends;
 * isHidden reads that visibility. On API 21 and up, the live region mode is applied to the message
 * view. Below API 21, enter's end listener sends an accessibility event instead, unless the mode
 * is NONE.
 */
package com.google.android.libraries.quantum.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.quantum.animation.Hidable;
import com.google.android.libraries.quantum.animation.HidableChoreographer;

import javax.annotation.Nullable;

@Deprecated
public class Snackbar extends LinearLayout implements Hidable {

  /**
   * Bound to this view; show and hide hand it the animators built by enter and depart.
   */
  protected final HidableChoreographer choreographer = new HidableChoreographer(this);

  private final TextView message;
  private final TextView action;

  /**
   * The POLITE default is only stored here and is read by enter below API 21; it reaches the
   * message view only through the setter.
   */
  private int accessibilityLiveRegionMode = ACCESSIBILITY_LIVE_REGION_POLITE;

  public Snackbar(Context context) {
    this(context, null);
  }

  public Snackbar(Context context, AttributeSet attrs) {
    // Takes the default style from the theme's snackbarStyle attribute; R.style.Snackbar is the
    // fallback in the three-argument constructor.
    this(context, attrs, R.attr.snackbarStyle);
  }

  public Snackbar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Inflates the children into this view as their root, so the findViewById lookups below must
    // come after this call.
    LayoutInflater.from(context).inflate(R.layout.snackbar, this);

    message = (TextView) findViewById(R.id.message);
    action = (TextView) findViewById(R.id.action);

    // Values come from the XML attrs first, then from the defStyle theme attribute, then from
    // R.style.Snackbar; recycle is called only after all three reads.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Snackbar, defStyle, R.style.Snackbar);
    Drawable background = a.getDrawable(R.styleable.Snackbar_android_background);
    ColorStateList messageTextColors = a.getColorStateList(R.styleable.Snackbar_messageTextColor);
    ColorStateList actionTextColors = a.getColorStateList(R.styleable.Snackbar_actionTextColor);
    a.recycle();

    setOrientation(HORIZONTAL);
    setBackgroundDrawable(background);
    // A null list leaves the text color set by the layout.
    if (messageTextColors != null) {
      setMessageTextColor(messageTextColors);
    }
    if (actionTextColors != null) {
      setActionTextColor(actionTextColors);
    }
  }

  @Override
  public boolean isHidden() {
    // INVISIBLE and GONE both count as hidden.
    return (getVisibility() != View.VISIBLE);
  }

  public void setMessageTextColor(int color) {
    message.setTextColor(color);
  }

  public void setMessageTextColor(ColorStateList colors) {
    message.setTextColor(colors);
  }

  public void setActionTextColor(int color) {
    action.setTextColor(color);
  }

  public void setActionTextColor(ColorStateList colors) {
    action.setTextColor(colors);
  }

  public void setMessage(CharSequence text) {
    setMessage(text, null, null);
  }

  public void setMessage(
      CharSequence text,
      @Nullable String actionText,
      @Nullable OnClickListener onClickListener) {
    // Replaces both texts and the listener, so a one-argument setMessage clears any earlier action
    // and its listener.
    message.setText(text);
    action.setText(actionText);
    action.setOnClickListener(onClickListener);
    // A null or empty action text makes the action GONE so that it takes no room in the row.
    action.setVisibility(TextUtils.isEmpty(actionText) ? View.GONE : View.VISIBLE);

    message.requestLayout();
  }

  /**
   * Set the snackbar's accessibility live region mode.
   *
   * @param mode {@link View#ACCESSIBILITY_LIVE_REGION_POLITE} to inform the accessibility service
   *     that the snackbar's content has changed, {@link View#ACCESSIBILITY_LIVE_REGION_ASSERTIVE}
   *     to interrupt an ongoing accessibility service announcement, {@link
   *     View#ACCESSIBILITY_LIVE_REGION_NONE} to suppress an accessibility service announcement.
   */
  public void setSnackbarAccessibilityLiveRegion(int mode) {
    accessibilityLiveRegionMode = mode;
    // setAccessibilityLiveRegion exists only from LOLLIPOP; on older versions the mode is just
    // stored for enter's manual announcement.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      setAccessibilityLiveRegionPrivate(accessibilityLiveRegionMode);
    }
  }

  private void setAccessibilityLiveRegionPrivate(int mode) {
    message.setAccessibilityLiveRegion(mode);
  }

  /** Returns the snackbar's accessibility live region mode. */
  public int getSnackbarAccessibilityLiveRegion() {
    return accessibilityLiveRegionMode;
  }

  @Override
  public void show() {
    choreographer.show(enter(this));
  }

  @Override
  public void hide() {
    choreographer.hide(depart(this));
  }

  public static Animator enter(final Snackbar snackbar) {
    // The view fades in while rising from one own height below its place. For example, at 48 px
    // tall translationY runs from 48 to 0; an unmeasured view has height 0, so only the fade runs.
    PropertyValuesHolder fade = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
    PropertyValuesHolder slide =
        PropertyValuesHolder.ofFloat("translationY", snackbar.getHeight(), 0f);

    ObjectAnimator enterAnimator = ObjectAnimator.ofPropertyValuesHolder(snackbar, fade, slide);
    enterAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            // Set at start rather than when the animator is built, so the view stays hidden until
            // the animation actually runs.
            snackbar.setVisibility(View.VISIBLE);
          }

          /**
           * Send out a snackbar text change notification on SDK < 21, unless the live region
           * mode is {@link android.view.View#ACCESSIBILITY_LIVE_REGION_NONE}.
           */
          @Override
          public void onAnimationEnd(Animator animator) {
            // From API 21 the live region on the message announces changes, so a manual event is
            // sent only on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                && snackbar.getSnackbarAccessibilityLiveRegion()
                    != ACCESSIBILITY_LIVE_REGION_NONE) {
              createAndSendAccessibilityEvent(snackbar);
            }
          }
        });
    return enterAnimator;
  }

  /**
   * Create an accessibility event carrying the snackbar's message and action text and send it to
   * the accessibility services.
   */
  protected static void createAndSendAccessibilityEvent(final Snackbar snackbar) {
    // Trimming makes a whitespace-only message count as empty, and then no event is sent.
    String snackbarText = snackbar.message.getText().toString().trim();
    if (!TextUtils.isEmpty(snackbarText)) {
      Context context = snackbar.getContext();
      AccessibilityManager accessibilityManager =
          (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
      // The event is built and sent only while accessibility is enabled.
      if (accessibilityManager.isEnabled()) {
        AccessibilityEvent event =
            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setClassName(Snackbar.class.getName());
        event.setPackageName(context.getPackageName());
        event.getText().add(snackbarText);
        event.setEnabled(true);
        // The action text is added as a second entry only when it is non-empty, which matches when
        // setMessage shows the action.
        String actionText = snackbar.action.getText().toString().trim();
        if (!TextUtils.isEmpty(actionText)) {
          event.getText().add(actionText);
        }
        accessibilityManager.sendAccessibilityEvent(event);
      }
    }
  }

  public static Animator depart(final View view) {
    // The reverse of enter: it fades out and slides down by the view's current height. It accepts
    // any View.
    PropertyValuesHolder fade = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
    PropertyValuesHolder slide =
        PropertyValuesHolder.ofFloat("translationY", 0f, view.getHeight());
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, fade, slide);
    animator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // Setting GONE at the end makes isHidden true and frees the view's layout space.
            view.setVisibility(View.GONE);
          }
        });
    return animator;
  }
}
