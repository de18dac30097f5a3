package com.google.android.apps.enterprise.cpanel.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.apps.enterprise.cpanel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every entry of the section in viewList. The container attaches either a prefix of them or
 * all of them to mainLayout.
 */
public class CollapsibleSectionLayout extends FrameLayout {
  private List<LinearLayout> viewList = new ArrayList<>();
  private LinearLayout mainLayout;

  public CollapsibleSectionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    mainLayout = (LinearLayout) findViewById(R.id.main_layout);
  }

  /**
   * Adds the View to the current list.
   * @param child LinearLayout to be added to the list of views.
   */
  public void addEntry(LinearLayout child) {
    viewList.add(child);
  }

  /**
   * Gets the total size of the current viewList.
   * @return size of viewList.
   */
  public int getCount() {
    // Number of registered entries, not the number currently shown.
    return viewList.size();
  }

  /**
   * Adds an element to the main layout.
   * @param start index of the element to start adding from the list.
   * @param end index of the element to stop reading from the list.
   */
  public void showViews(int start, int end) {
    // end is exclusive and must not exceed getCount(). An entry already attached to a parent
    // cannot be added again.
    for (int i = start; i < end; i++) {
      mainLayout.addView(viewList.get(i));
    }
  }

  /**
   * Overrides ViewGroup.removeViews but takes an end index instead of a count, and acts on
   * mainLayout's children. Positions match viewList indices only while mainLayout holds a prefix
   * of viewList in order. For example, (2, 5) removes three children.
   */
  @Override
  public void removeViews(int start, int end) {
    // Boundary check. If end is greater than the size of viewList, remove every remaining element.
    if (end > getCount()) {
      end = getCount();
    }
    // Has to be (end - start) because you cannot use just the end index, it must be the length.
    mainLayout.removeViews(start, (end - start));
  }
}
