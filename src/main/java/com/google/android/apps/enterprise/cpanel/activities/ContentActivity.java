/*
 * Hosts one content fragment in the Id.content container, created by class name from the launching
 * intent's "FragmentToLoad" extra with "FragmentBundle" as its arguments. showFragment swaps in
 * further fragments on the back stack, and removeFragment pops back and finishes once the
 * container is empty. Menu creation, preparation and item selection are passed to whatever
 * fragment is in the container at the time. Whether the layout was two-pane is recorded at
 * creation so that a configuration change flipping it can finish the activity when the intent
 * asked for that.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;

import javax.annotation.Nullable;

import unnamed.ContentHost;
import unnamed.Log;
import unnamed.OptionsItemHandler;
import unnamed.ResourceIds.Id;
import unnamed.ResourceIds.Layout;

/**
 * Provides a place to display content that works when it is within a two-pane
 * layout or not (full screen). Supports pushing new content onto
 * the back stack and popping it.
 */
public class ContentActivity extends AuthenticatedBaseActivity
    implements ContentHost {

  private boolean twoPaneAtCreate;
  private boolean closeOnConfigChange;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(Layout.content_activity);

    // Captured once here and compared against the live value in onConfigurationChanged.
    twoPaneAtCreate = isTwoPaneLayout();

    Bundle intentBundle = getIntent().getExtras();
    // Without extras nothing is added and the container stays empty.
    if (intentBundle != null) {
      Fragment contentFragment = Fragment.instantiate(this,
          intentBundle.getString("FragmentToLoad"),
          intentBundle.getBundle("FragmentBundle"));
      closeOnConfigChange = intentBundle.getBoolean("CloseOnConfigChange", false);
      // The first fragment is not added to the back stack, so pressing back from it leaves the
      // activity.
      getSupportFragmentManager().beginTransaction()
          .replace(Id.content, contentFragment).commit();
    }
  }

  @Override
  public AutoHideSnackbar getSnackbar() {
    return null;
  }

  @Override
  public void navigateBack() {
    onBackPressed();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    Fragment fragment = getContentFragment();
    if (fragment != null) {
      fragment.onCreateOptionsMenu(menu, getMenuInflater());
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    Fragment fragment = getContentFragment();
    if (fragment != null) {
      fragment.onPrepareOptionsMenu(menu);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Both conditions must hold: the pane mode changed since creation and the intent set
    // "CloseOnConfigChange"; the original intent is handed back with RESULT_OK.
    if (twoPaneAtCreate != isTwoPaneLayout() && closeOnConfigChange) {
      setResult(Activity.RESULT_OK, getIntent());
      finish();
    }
  }

  @Override
  public void showFragment(Class<? extends Fragment> fragmentClass,
      @Nullable Bundle bundle) {
    Fragment contentFragment = Fragment.instantiate(this,
        fragmentClass.getName(), bundle);
    // addToBackStack lets a back press or popBackStackImmediate undo this replacement.
    getSupportFragmentManager().beginTransaction()
        .replace(Id.content, contentFragment).addToBackStack(null).commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;
    // Up closes the whole activity instead of popping one fragment off the back stack.
    if (item.getItemId() == android.R.id.home) {
      Log.info("Home clicked");
      finish();
      handled = true;
    } else {
      Fragment fragment = getContentFragment();
      // The fragment gets the first chance at the item, and the activity's default handling runs
      // only if it returns false.
      if (fragment != null && fragment instanceof OptionsItemHandler) {
        handled = ((OptionsItemHandler) fragment).handleOptionsItem(item);
      }

      if (!handled) {
        handled = super.onOptionsItemSelected(item);
      }
    }
    return handled;
  }

  @Override
  public boolean supportsTwoPane() {
    return false;
  }

  @Override
  public boolean isTwoPaneLayout() {
    return TwoPaneActivity.useTwoPane(this);
  }

  @Override
  public boolean showsHomeAsUp() {
    return true;
  }

  @Override
  public void removeFragment(Fragment fragment) {
    FragmentManager fm = getSupportFragmentManager();
    fm.beginTransaction().remove(fragment).commit();
    // popBackStackImmediate first runs the pending remove, so the lookup below sees the result of
    // both; an empty container then finishes the activity.
    fm.popBackStackImmediate();
    if (fm.findFragmentById(Id.content) == null) {
      finish();
    }
  }

  @Override
  public void pushBackStackEntry(int backStackName) {
  }

  @Override
  public void popBackStackEntry(int backStackName) {
  }

  @Override
  public void onStatusMessage(String message) {
  }

  private Fragment getContentFragment() {
    return getSupportFragmentManager().findFragmentById(Id.content);
  }
}
