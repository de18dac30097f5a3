package com.google.android.apps.enterprise.cpanel.fragments;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import com.google.android.apps.enterprise.cpanel.activities.AuthenticatedBaseActivity;
import com.google.android.apps.enterprise.cpanel.activities.TwoPaneActivity;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.MenuProvider;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.common.TitleProvider;
import com.google.common.base.Preconditions;

/**
 * Base fragment class for the cPanel application
 */
public abstract class BaseFragment extends Fragment implements MenuProvider, TitleProvider {

  // Used for dependency injection
  protected final CpanelInjector injector = CpanelInjector.getInstance();

  /**
   * Set in onAttach and null before the fragment is attached.
   */
  private ParentActivity parentActivity;

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  BaseFragment() {}

  /**
   * Notify actions when fragment is attached to the activity
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check the activity is the correct type of activity
    Preconditions.checkArgument(activity instanceof ParentActivity);
    parentActivity = (ParentActivity) activity;
  }

  protected ParentActivity getParentActivity() {
    return parentActivity;
  }

  protected boolean isTopLevelFragment() {
    return false;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // In an authenticated activity, only resume once its preconditions hold;
    // elsewhere resume directly.
    if (getActivity() instanceof AuthenticatedBaseActivity) {
      if (AuthenticatedBaseActivity.applyPreconditions()) {
        onCheckedResume();
      }
    } else {
      onCheckedResume();
    }
  }

  protected void onCheckedResume() {
    setTitle();
  }

  protected boolean contributeToTitle() {
    Activity activity = getActivity();
    // A fragment sets the title only while its activity is alive and allows it. In a two-pane
    // layout, only the top-level fragment does.
    return activity != null && !activity.isFinishing() && activityAllowsTitle(activity)
        && (isTopLevelFragment() || !TwoPaneActivity.isTwoPaneLayout(activity));
  }

  private boolean activityAllowsTitle(Activity activity) {
    // Activities that are not ParentActivity always allow the fragment's title.
    return !(activity instanceof ParentActivity)
        || ((ParentActivity) activity).shouldGetTitleFromFragment();
  }

  /**
   * Default action for setting the activity's title
   */
  public void setTitle() {
    // A null title leaves the activity title unchanged.
    if (contributeToTitle() && getTitle() != null) {
        getActivity().setTitle(getTitle());
    }
  }

  /**
   * {@inheritDoc} The default behavior is to intercept no menu item events,
   * so return false.
   */
  @Override
  public boolean onMenuItemSelected(MenuItem menuItem) {
    return false;
  }

  public void onUiClick(View view) {}
}
