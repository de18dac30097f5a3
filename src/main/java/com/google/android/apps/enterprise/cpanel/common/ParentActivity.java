package com.google.android.apps.enterprise.cpanel.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;

import javax.annotation.Nullable;

/** An interface to define common methods between Activities in a parent-child relationship. */
public interface ParentActivity {

  /** Shows a fragment of the given class. */
  public void showFragment(Class<? extends Fragment> fragmentClass, @Nullable Bundle bundle);

  /** Clears the right pane if in two-pane view. Otherwise does nothing. */
  public void hideRightFrame();

  /** Returns whether the layout has two panes. */
  public boolean isTwoPaneLayout();

  /** Returns whether the layout contains two panes and both are visible. */
  public boolean isShowingBothPanes();

  /** Update the status bar color to the color passed into the method. */
  public void setStatusBarColor(int colorId);

  /** Update the current color of the navigation icon with the new passed in color. */
  public void applyNavigationIconTint(int colorId);

  /** Used in handset mode to go back to the existing activity. */
  public void goBack(Fragment fragmentInstance);

  /** Used to make a call using the phone application. */
  public void makePhoneCall(String phoneNumber);

  /**
   * Return true if the title of the activity should be retrieved from the fragment. Returns false
   * otherwise (i.e. phone layout mode)
   */
  public boolean shouldGetTitleFromFragment();

  /** Returns the snackbar to be used in the activity. */
  public AutoHideSnackbar getSnackbar();

  /** Highlights a selected item in the nav menu. */
  public void highlightItem(String deviceId);
}
