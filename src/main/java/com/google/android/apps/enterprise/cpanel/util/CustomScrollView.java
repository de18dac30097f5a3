/*
 * Adds one optional listener to ScrollView and forwards the new top offset from every
 * onScrollChanged call. The horizontal offsets and the previous values are not passed on.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll position to a listener, so that details screens
 * can collapse their header while the content scrolls.
 */
public class CustomScrollView extends ScrollView {

  /**
   * Receives the scroll position after every scroll change.
   */
  public interface ScrollListener {
    /**
     * @param currentY the new vertical scroll offset in pixels, 0 at the top
     */
    void onScroll(int currentY);
  }

  private ScrollListener scrollListener;

  public CustomScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Replaces any previous listener; null stops the reports.
   */
  public void setScrollListener(ScrollListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollListener != null) {
      // Called for every scroll change, so during a fling the listener runs many times and should
      // stay cheap.
      scrollListener.onScroll(t);
    }
  }
}
