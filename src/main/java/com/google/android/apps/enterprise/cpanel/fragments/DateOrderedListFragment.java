/*
 * Adds a month header pinned above a list of date-ordered items. The header shows the month of the
 * item just above the first visible row and hides whenever the list is at its top, is empty, or is
 * refreshing or in error. Scroll events from the list drive the header text, and fill events
 * trigger `updateOverlayHeader`, which nudges the list by a padding offset after its next layout.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.DateOrderedObject;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;

public abstract class DateOrderedListFragment<T extends DateOrderedObject> extends BaseListFragment<T>
    implements AbsListView.OnScrollListener {
  private View fixedHeaderView;
  TextView fixedHeaderText;
  /**
   * Read and reset in `onResume` to reload the adapter once.
   */
  private boolean isRefresh = false;

  @Override
  public void notifyFilled() {
    super.notifyFilled();
    updateOverlayHeader();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isRefresh) {
      isRefresh = false;
      adapter.refresh();
    }
    // The header is only placed once the adapter has data.
    if (adapter.isLoaded()) {
      updateOverlayHeader();
    }
  }

  @Override
  public void notifyEmpty() {
    super.notifyEmpty();
    setVisibilityOfFixedHeader(View.GONE);
  }

  @Override
  public void notifyRefresh() {
    super.notifyRefresh();
    setVisibilityOfFixedHeader(View.GONE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    fixedHeaderView = v.findViewById(R.id.entity_list_fixed_header);
    fixedHeaderText = (TextView) v.findViewById(R.id.entity_list_fixed_header_text);

    // Scroll callbacks come to this fragment, which keeps the pinned header in step with the list.
    listView.setOnScrollListener(this);
    return v;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clears the toolbar's existing items before the base class builds the menu.
    toolbar.getMenu().clear();
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void notifyInitialError(String msg, ErrorCode errorCode) {
    super.notifyInitialError(msg, errorCode);
    setVisibilityOfFixedHeader(View.GONE);
  }

  @Override
  public void notifyContinuousError(String msg, ErrorCode errorCode) {
    super.notifyContinuousError(msg, errorCode);
    setVisibilityOfFixedHeader(View.GONE);
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Nothing is updated until the list has rows laid out.
    if (visibleItemCount == 0 || totalItemCount == 0) {
      return;
    }

    // At the top of the list the header is hidden but keeps its space. Otherwise, with
    // `firstVisibleItem` 5, the text comes from the item at position 4.
    if (firstVisibleItem == 0) {
      fixedHeaderView.setVisibility(View.INVISIBLE);
    } else {
      Object obj = view.getItemAtPosition(firstVisibleItem - 1);
      if (obj != null && fixedHeaderText != null) {

        // Unchecked cast; any non-null row must be a `T` for `getMonthAsString` to work.
        T headerItem = (T) obj;
        fixedHeaderText.setText(headerItem.getMonthAsString(getActivity()));
        fixedHeaderView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected int getDefaultItemPosition() {
    // The list's default position is 1 rather than 0.
    return 1;
  }

  private void setVisibilityOfFixedHeader(int visibility) {
    // Null-safe, because the error and refresh callbacks may run before `onCreateView` has set the
    // header.
    if (fixedHeaderView != null) {
      fixedHeaderView.setVisibility(visibility);
    }
  }

  /**
   * Scrolls the list by a padding offset after its next layout and hides the fixed header when
   * the list is at its top.
   */
  private void updateOverlayHeader() {
    listView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View view, int l, int t, int r, int b, int olfLeft, int oldTop,
          int oldRight, int oldBottom) {
        // The listener removes itself at once, so each call to this method scrolls only once, on
        // the next layout.
        listView.removeOnLayoutChangeListener(this);
        int offset = getActivity().getResources().getDimensionPixelSize(R.dimen.padding_large);

        // Scrolls by `padding_large` pixels with a duration of 0.
        listView.smoothScrollBy(offset, 0);
      }
    });

    if (listView.getFirstVisiblePosition() == 0) {
      setVisibilityOfFixedHeader(View.INVISIBLE);
    }
  }
}
