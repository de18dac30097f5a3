/*
 * Builds a popup window from an inflated layout, fills its inner container with caller-supplied
 * action views, and opens it beside an anchor view with a short scale-in animation. Callers add
 * items through addActionItem and then call show. show measures the content, picks a vertical side
 * with getYpos and a horizontal position with getXPos, and only then displays and animates the
 * popup. The package-private constructor leaves every member except the view null or zero, so
 * calls that touch the window, inflater or container cannot be made on such an instance.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Property;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.google.android.apps.enterprise.cpanel.R;

/**
 * A popup to show action items.
 */
public class QuickActionPopup {

  public enum Alignment { END, MID }

  private final PopupWindow popupWindow;
  private final View popupView;
  private final ViewGroup childGroupView;
  private final WindowManager windowManager;
  private final LayoutInflater layoutInflater;
  /**
   * Elevation dimension in pixels; getYpos uses it to overlap the popup onto the anchor
   * vertically, and getXPos uses it to push END-aligned popups right.
   */
  private final int offset;

  /**
   * Constructor.
   */
  public QuickActionPopup(Context context) {

    layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    popupView = layoutInflater.inflate(R.layout.quickaction_popup, null);
    popupView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    // child group view to which essential rows are to be added
    childGroupView = (ViewGroup) popupView.findViewById(R.id.tracks);

    popupWindow = new PopupWindow(context);

    setPopupWindowParameters(context);

    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    // getDimension returns a float pixel value, and the cast drops the fraction.
    offset = (int) context.getResources().getDimension(
      R.dimen.popup_window_elevation);
  }

  // Only the popup view is set; all other members stay empty.
  QuickActionPopup(ScrollView view) {
    popupView = view;
    windowManager = null;
    popupWindow = null;
    layoutInflater = null;
    childGroupView = null;
    offset = 0;
  }

  public void dismiss() {
    popupWindow.dismiss();
  }

  /**
   * Add any view as action item
   *
   * @param view Action view
   */
  public void addActionItem(View view) {
    childGroupView.addView(view);
  }

  /**
   * Clear all action items
   */
  public void removeAllActionItems() {
    childGroupView.removeAllViews();
  }

  /**
   * Show quick action popup. Popup is automatically positioned, on top or bottom of anchor view.
   */
  public void show(View anchor, final Alignment alignment) {
    int[] location = new int[2];

    anchor.getLocationOnScreen(location);

    Rect anchorRect =
        new Rect(location[0], location[1],
            location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

    // Measuring must come before reading the measured width and height, since a view that has not
    // been laid out reports zero for both.
    popupView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    int rootWidth = popupView.getMeasuredWidth();
    int rootHeight = popupView.getMeasuredHeight();

    int screenHeight = windowManager.getDefaultDisplay().getHeight();

    int yPos = getYpos(rootHeight, screenHeight, anchorRect);
    int xPos = getXPos(rootWidth, anchorRect, alignment);

    // The window is shown before the pivot is set and the animations start, so the scale-in runs
    // on visible content.
    popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);

    popupView.setPivotY(0);
    popupView.setPivotX(xPos);
    // Each axis gets its own AnimatorSet, and both start together, so the popup grows from zero in
    // both directions at once.
    animate(View.SCALE_Y);
    animate(View.SCALE_X);
  }

  private void animate(Property<View, Float> property) {
    AnimatorSet animatorSet = new AnimatorSet();

    ObjectAnimator scaleYAnimator =
        ObjectAnimator.ofFloat(popupView, property, 0.f, 1.f);

    animatorSet.play(scaleYAnimator);

    animatorSet.setDuration(180);
    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    animatorSet.start();
  }

  /**
   * Example: screenHeight 1000, anchor top 700 and bottom 760, rootHeight 300, offset 8. Space
   * above is 700 and below is 240, so the popup goes on top at 700 - 300 + 8 = 408. Equal space
   * places it below.
   */
  int getYpos(int rootHeight, int screenHeight, Rect anchorRect) {
    // show the popup-view on the side of the anchor that has more space,
    // shrinking it to fit if needed.
    int yPos = 0;
    int topDyLeft = anchorRect.top;
    int bottomDyLeft = screenHeight - anchorRect.bottom;

    boolean onTop = topDyLeft > bottomDyLeft;

    if (onTop) {
      if (rootHeight > topDyLeft) {
        yPos = 0;
        // Shrinking writes the height into the view's own layout params, so the reduced height
        // remains for later show calls.
        LayoutParams parameters = popupView.getLayoutParams();
        parameters.height = topDyLeft;
      } else {
        yPos = anchorRect.top - rootHeight + offset;
      }
    } else {
      yPos = anchorRect.bottom - offset;
      if (rootHeight > bottomDyLeft) {
        LayoutParams l = popupView.getLayoutParams();
        l.height = bottomDyLeft;
      }
    }

    return yPos;
  }

  /**
   * Example: anchor left 100 and right 300, rootWidth 120. MID gives 200 - 60 = 140, and END with
   * offset 8 gives 300 - 120 + 8 = 188. Negative results clamp to 0, but nothing clamps the right
   * edge.
   */
  int getXPos(int rootWidth, Rect anchorRect, Alignment alignment) {
    // anchor mid point
    int anchorMid = anchorRect.left + anchorRect.right;
    anchorMid /= 2;
    int xPos = 0;

    if (alignment == Alignment.MID) {
      xPos = anchorMid - rootWidth/2;
    } else if (alignment == Alignment.END) {
      xPos = anchorRect.right - rootWidth + offset;
    }

    if (xPos < 0) {
      xPos = 0;
    }
    return xPos;
  }

  private void setPopupWindowParameters(Context context) {
    popupWindow.setContentView(popupView);
    // no xml definition, we specify the width and height here
    popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
    popupWindow.setHeight(LayoutParams.WRAP_CONTENT);

    popupWindow.setTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);

    // A BitmapDrawable with no bitmap gives the window a background that draws nothing.
    popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));

    // dismiss the popup on touches outside of it
    popupWindow.setTouchInterceptor(new OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Outside touches arrive as ACTION_OUTSIDE because outside touch is enabled; other events
        // return false so the popup content handles them normally.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
          popupWindow.dismiss();
          return true;
        }

        return false;
      }
    });
  }

  public ViewGroup getChildGroupView() {
    return childGroupView;
  }
}
