package com.google.android.apps.enterprise.cpanel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Extension of FrameLayout that includes an OnTouchListener added to the onInterceptTouchEvent
 * method. This allows this layout to be used for a single TouchListener. 
 */
public class FrameLayoutWithTouchIntercept extends FrameLayout {
  private OnTouchListener interceptTouchListener;

  public FrameLayoutWithTouchIntercept(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
    
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (interceptTouchListener != null) {
      // The listener's return value is ignored. It only observes events, including those bound for
      // children, and interception stays FrameLayout's default.
      interceptTouchListener.onTouch(this, ev);
    }
    return super.onInterceptTouchEvent(ev);
  }

  /**
   * Passing null stops forwarding.
   */
  public void setInterceptTouchListener(OnTouchListener interceptTouchListener) {
    this.interceptTouchListener = interceptTouchListener;
  }
}
