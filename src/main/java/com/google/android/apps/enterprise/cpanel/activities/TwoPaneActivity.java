/*
 * Hosts a master/detail screen: a list or main fragment in a left frame and a details fragment in
 * a right frame, laid out side by side on two-pane layouts and one at a time otherwise. Fragment
 * classes and arguments come from intent extras, or from defaults, in onCreate and onNewIntent.
 * Navigation and menu callbacks route to the nested TwoPaneActivityController, which swaps
 * fragments and then sets frame visibility and animations in showViews. The
 * switchedFromTwoPaneToSingle flag carries state from onCreate to the first showViews call and
 * suppresses the opening animation after a rotation into single-pane layout.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import android.support.v4.widget.DrawerLayout;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.MenuProvider;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.fragments.BaseFragment;
import com.google.android.apps.enterprise.cpanel.fragments.BaseListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.DashboardFragment;
import com.google.android.apps.enterprise.cpanel.fragments.DeviceListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.EnterPinFragment;
import com.google.android.apps.enterprise.cpanel.fragments.GroupListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.MemberListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.RightPlaceHolderFragment;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;
import com.google.common.base.Strings;

import javax.annotation.Nullable;

/**
 * Allows two fragments to be displayed side by side.
 */
public class TwoPaneActivity extends AuthenticatedBaseActivity implements ParentActivity {

  /**
   * Intent extra keys. The two MAIN keys give the left fragment's class name and argument bundle,
   * and the two SUB keys give the same for the right fragment.
   */
  public static final String MAIN_FRAGMENT_BUNDLE_KEY = "main_fragment_bundle_key";
  public static final String SUB_FRAGMENT_BUNDLE_KEY = "sub_fragment_bundle_key";
  public static final String MAIN_FRAGMENT_NAME_KEY = "main_fragment_name_key";
  public static final String SUB_FRAGMENT_NAME_KEY = "sub_fragment_name_key";

  // The frame holding the main (list) fragment.
  protected View leftFrame;
  /**
   * The frame holding the details fragment, filled through TwoPaneActivityController.
   */
  protected View rightFrame;

  private AutoHideSnackbar snackbar;

  // For tests ONLY. Used to force the two-pane layout on small devices
  // that only support 1 pane.
  static boolean isTwoPaneLayoutForTest = false;
  // True when the activity is recreated from two-pane to single-pane layout. At this point,
  // we already have a right frame selected, so no reason to run that logic again.
  private boolean switchedFromTwoPaneToSingle;

  // Read from the manifest meta-data; when true, left frame transactions are committed
  // asynchronously instead of immediately.
  static boolean enableForTesting = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StartupMeasure.get().onActivityInit();

    // The content view must be set before any findViewById call below, including those inside
    // updateUiBasedOnPrivileges.
    setContentView(R.layout.drawer_layout);

    // Sync privileges in case they've changed since start of the process.
    PrivilegesManager.getInstance().sync();
    // Runs before leftFrame is assigned, so getFragmentInFrame(null) returns null here and only
    // the sidebar views are updated, not the list fragment.
    updateUiBasedOnPrivileges();

    DrawerLayout settingsDrawerLayout = findViewById(R.id.drawer_layout);
    // Keep the drawer from being opened.
    settingsDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    leftFrame = findViewById(R.id.main_container);
    rightFrame = findViewById(R.id.details_container);

    snackbar = findViewById(R.id.snackbar);

    // Null when the activity was started without extras; both branches below check for that.
    Bundle parameters = getIntent().getExtras();
    String mainFragmentClassName = null;
    Bundle arguments = null;

    // Read the commit mode flag from the manifest meta-data.
    try {
      ApplicationInfo ai = getPackageManager().getApplicationInfo(
          getPackageName(), PackageManager.GET_META_DATA);
      // Stored in a static field, so the value is shared by all instances and is read later by
      // TwoPaneActivityController.replaceLeftFrame to pick the commit mode.
      enableForTesting = ai.metaData.getBoolean("enable_commit_allowing_state_loss");
    } catch (PackageManager.NameNotFoundException e) { }

    // The left fragment is created only on a fresh start; on recreation the fragment manager has
    // already restored whichever fragment was in the frame.
    if (savedInstanceState == null) {
      if (parameters != null) {
        mainFragmentClassName = getMainFragment(parameters);
        arguments = parameters.getBundle(MAIN_FRAGMENT_BUNDLE_KEY);
      }

      // An empty class name is treated like a missing one and falls through to the default below.
      if (!Strings.isNullOrEmpty(mainFragmentClassName)) {
        Fragment mainFragment =
            Fragment.instantiate(this, mainFragmentClassName, arguments);
        replaceLeftFrame(mainFragment);
      } else {
        // Fall back to default if fragment is not specified
        Fragment mainFragment =
            Fragment.instantiate(this, getDefaultMainFragment().getName());
        // The default fragment gets no arguments.
        replaceLeftFrame(mainFragment);
      }
    }
    // If there was no savedInstanceState
    // OR
    // we are in two pane layout and there is no actual fragment in the right frame, we then
    // show the sub fragment given in the intent, if any.
    if ((savedInstanceState == null
        || (isTwoPaneLayout()
            && getSupportFragmentManager().findFragmentById(rightFrame.getId()) == null))
            && parameters != null
            && parameters.containsKey(SUB_FRAGMENT_NAME_KEY)) {
      // Example: after rotating into two-pane layout with no details fragment restored,
      // savedInstanceState is non-null but the right frame is empty, so the SUB fragment from the
      // intent is created again.
      Fragment rightFragment = Fragment.instantiate(this,
          parameters.getString(SUB_FRAGMENT_NAME_KEY),
          parameters.getBundle(SUB_FRAGMENT_BUNDLE_KEY));
      TwoPaneActivityController.replaceRightFrame(this, rightFrame, rightFragment);
    }

    switchedFromTwoPaneToSingle = false;
    // In single-pane layout the details pane would cover the list, so a placeholder (not real
    // content) or a stale details fragment, one whose object is already selected in the list, is
    // removed instead of being shown.
    if (savedInstanceState != null && !isTwoPaneLayout()) {
      // Recreated in single-pane layout.
      switchedFromTwoPaneToSingle = true;
      if (fragmentInFrameMatchesClass(rightFrame, RightPlaceHolderFragment.class)
          || isObjectSelectedInLeftFrame()) {
        TwoPaneActivityController.removeRightFrame(this, rightFrame);
      }
    }
  }

  /**
   * Each sidebar entry is shown or removed (GONE, not just hidden) according to the current
   * PrivilegesManager answers; the left list fragment then gets the same chance to adjust itself.
   */
  public void updateUiBasedOnPrivileges() {
    View sidebarUsersView = findViewById(R.id.sidebar_users);
    sidebarUsersView.setVisibility(
        PrivilegesManager.getInstance().canViewUsers() ? View.VISIBLE : View.GONE);

    View sidebarGroupsView = findViewById(R.id.sidebar_groups);
    sidebarGroupsView.setVisibility(
        PrivilegesManager.getInstance().canViewGroups() ? View.VISIBLE : View.GONE);

    View sidebarDmView = findViewById(R.id.sidebar_dm);
    sidebarDmView.setVisibility(
        PrivilegesManager.getInstance().canModifyDevices() ? View.VISIBLE : View.GONE);

    View sideBarAuditLogView = findViewById(R.id.sidebar_audit_logs);
    sideBarAuditLogView.setVisibility(
        PrivilegesManager.getInstance().canViewAuditLogs() ? View.VISIBLE : View.GONE);

    View sidebarSupportView = findViewById(R.id.sidebar_support);
    sidebarSupportView.setVisibility(
        !PrivilegesManager.getInstance().canContactSupport() ? View.GONE : View.VISIBLE);

    Fragment leftFragment = getFragmentInFrame(leftFrame);
    if (leftFragment instanceof BaseListFragment) {
      ((BaseListFragment) leftFragment).updateUiBasedOnPrivileges();
    }
  }

  /**
   * Returns the main fragment class name.
   */
  protected String getMainFragment(Bundle bundle) {
    // Returns null when the bundle has no such key; callers treat null and empty the same way.
    return bundle.getString(MAIN_FRAGMENT_NAME_KEY);
  }

  /**
   * Returns true if an object has been selected in the left frame, ie User editor open.
   */
  private boolean isObjectSelectedInLeftFrame() {
    // The left frame may hold a fragment that is not a BaseListFragment, so check the type
    // before calling isAnyObjectSelected.
    return getFragmentInFrame(leftFrame) instanceof BaseListFragment
        && ((BaseListFragment) getFragmentInFrame(leftFrame)).isAnyObjectSelected();
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Runs after onCreate has placed the fragments, so frame visibility reflects the restored or
    // newly added fragments.
    showViews();
  }

  @Override
  public AutoHideSnackbar getSnackbar() {
    return snackbar;
  }

  /**
   * Called if we land in a two pane activity that doesn't have the left frame set properly.
   *
   * @return The fragment that should always be displayed.  If CloudPIN is enabled,
   *     this will return the EnterPinFragment, otherwise the DashboardFragment.
   */
  protected Class<? extends Fragment> getDefaultMainFragment() {
    // The answer depends on the environment at call time, so it can differ between launches.
    return CPanelApplication.getEnvironment().isCloudPinEnabled()
        ? EnterPinFragment.class : DashboardFragment.class;
  }

  @Override
  public boolean shouldGetTitleFromFragment() {
    // Title is set by the fragment.
    return true;
  }

  /**
   * Returns true if the fragment in the given frame is exactly of the given class.
   */
  protected boolean fragmentInFrameMatchesClass(View frame, Class<?> classInstance) {
    // Uses exact class equality, so a subclass of classInstance does not match.
    Fragment fragment = getFragmentInFrame(frame);
    return fragment != null && fragment.getClass().equals(classInstance);
  }

  @Override
  public void onNewIntent(Intent intent) {
    // Storing the new intent for future use.
    super.onNewIntent(intent);
    // Replacing the stored intent makes later getIntent calls see these extras instead of the
    // launch extras.
    setIntent(intent);

    Bundle arguments = intent.getExtras();
    String mainFragmentClassName = null;
    Bundle subFragmentArguments = null;

    if (arguments != null) {
      mainFragmentClassName = getMainFragment(arguments);
      subFragmentArguments = arguments.getBundle(MAIN_FRAGMENT_BUNDLE_KEY);
    }

    // Without a main fragment name the left frame is kept; the right frame is never touched here,
    // and showViews only refreshes visibility.
    if (!Strings.isNullOrEmpty(mainFragmentClassName)) {
      Fragment mainFragment =
          Fragment.instantiate(this, mainFragmentClassName, subFragmentArguments);
      replaceLeftFrame(mainFragment);
    }
    showViews();
  }

  protected void showViews() {
    // Animation is skipped only for the first call after a recreation into single-pane layout; the
    // flag is cleared so later calls animate again.
    TwoPaneActivityController.showViews(this, leftFrame, rightFrame,
        !switchedFromTwoPaneToSingle);
    if (switchedFromTwoPaneToSingle) {
      this.switchedFromTwoPaneToSingle = false;
    }
  }

  protected void replaceLeftFrame(Fragment leftFrameFragment) {
    // Also clears the back stack; see TwoPaneActivityController.replaceLeftFrame.
    TwoPaneActivityController.replaceLeftFrame(this, leftFrame, leftFrameFragment);
  }

  @Override
  public void showFragment(Class<? extends Fragment> frag, @Nullable Bundle bundle) {
    // The right frame's transaction is applied before replaceRightFrame returns, which lets
    // showViews find the new fragment and make the frame visible.
    Fragment rightFragment = Fragment.instantiate(this, frag.getName(), bundle);
    TwoPaneActivityController.replaceRightFrame(this, rightFrame, rightFragment);
    showViews();
  }

  @Override
  public void highlightItem(String selectedObjectKey) {
    // A null or empty key is ignored; otherwise the request is forwarded only when the main
    // container holds a list fragment.
    if (!Strings.isNullOrEmpty(selectedObjectKey)) {
      FragmentManager manager = getSupportFragmentManager();
      Fragment fragment = manager.findFragmentById(R.id.main_container);
      if (fragment instanceof BaseListFragment) {
        ((BaseListFragment) fragment).highlightItem(selectedObjectKey);
      }
    }
  }

  @Override
  public void goBack(Fragment currentFragment) {
    // currentFragment is not used; going back always follows the activity's back handling.
    onBackPressed();
  }

  @Override
  public boolean isTwoPaneLayout() {
    return isTwoPaneLayout(this);
  }

  /**
   * Returns true if we should display two vertical panes (one with objects, one with details).
   */
  public static boolean isTwoPaneLayout(Context context) {
    // The test flag forces two-pane layout regardless of the resource, which otherwise varies with
    // device configuration.
    return isTwoPaneLayoutForTest || context.getResources().getBoolean(R.bool.dual_pane_layout);
  }

  @Override
  public void onBackPressed() {

    // If we're in two-pane mode or there is no details pane, we allow the activity to handle
    // back button presses as normal.
    FragmentManager fragmentManager = getSupportFragmentManager();

    // In single-pane layout with details open, back closes the details pane instead of leaving the
    // activity; a placeholder in the right frame counts as not open.
    if (isTwoPaneLayout() || !isRightFrameShowing()) {
      super.onBackPressed();
    } else {
      // If the right frame is showing, we intercept the back button and animate
      // back to the list.
      Fragment mainFragment =
          fragmentManager.findFragmentById(leftFrame.getId());
      // The closing animation runs only when the list is a BaseListFragment; otherwise the details
      // are dropped at once.
      if (rightFrame.getVisibility() == View.VISIBLE && mainFragment instanceof BaseListFragment) {
        Animator.AnimatorListener closingAnimationListener =
            new Animator.AnimatorListener() {
              @Override
              public void onAnimationStart(Animator animation) {
                // The list is made visible as the animation starts so it is already behind the
                // details as they slide and fade away.
                leftFrame.setVisibility(View.VISIBLE);
              }

              @Override
              public void onAnimationRepeat(Animator animation) {
              }

              @Override
              public void onAnimationEnd(Animator animation) {
                // The fragment is removed only after the animation finishes; removing it earlier
                // would hide the frame before it moved.
                hideRightFrame();
              }

              @Override
              public void onAnimationCancel(Animator animation) {
              }
            };
        animateListViewLayoutChanges(leftFrame, rightFrame, closingAnimationListener, false);
      } else {
        hideRightFrame();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    boolean handled = false;

    if (id == android.R.id.home) {
      CpanelLogger.logv("Home clicked.");
      // Home mirrors back: it finishes the activity unless single-pane layout is showing details,
      // in which case it returns to the list.
      if (isTwoPaneLayout() || !isRightFrameShowing()) {
        finish();
      } else {
        hideRightFrame();
      }
      return true;
    }

    // Let the fragments and then the activity itself consume this.
    Fragment mainFragment = getFragmentInFrame(leftFrame);
    // The left fragment gets the first chance, then the right fragment, then the activity; the
    // first one that reports true stops the chain.
    if (mainFragment != null && mainFragment instanceof MenuProvider) {
      handled = ((MenuProvider) mainFragment).onMenuItemSelected(item);
    }

    Fragment detailFrameFragment = getFragmentInFrame(rightFrame);

    // Check if the details fragment wants to consume this event
    if (!handled && detailFrameFragment != null && detailFrameFragment instanceof MenuProvider) {
      handled = ((MenuProvider) detailFrameFragment).onMenuItemSelected(item);
    }
    if (!handled) {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  /**
   * Returns true if both the left and the right frame are showing.
   */
  @Override
  public boolean isShowingBothPanes() {
    // Can be true in single-pane layout only while both frames are visible, such as during the
    // closing animation, where the list becomes visible at the start.
    return isRightFrameShowing() && isLeftFrameShowing();
  }

  /**
   * Removes the right frame fragment, clears the list selection and restores the left
   * fragment's title.
   */
  @Override
  public void hideRightFrame() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment leftFragment =
        fragmentManager.findFragmentById(R.id.main_container);

    // Removal hides the frame; showViews then makes the list visible again and refreshes the menu.
    TwoPaneActivityController.removeRightFrame(this, rightFrame);
    showViews();

    // leftFragment was looked up before the removal; the left frame is unaffected by it, so it is
    // the same fragment used below.
    unselectItemInList(leftFragment);

    // Restore the title from the fragment in the left frame.
    Fragment f = getFragmentInFrame(leftFrame);
    if (f instanceof BaseListFragment) {
      ((BaseListFragment)f).setTitle();
      ((BaseListFragment)f).clearSelection();
    } else if (f instanceof BaseFragment) {
      ((BaseFragment)f).setTitle();
    }
  }

  public void setRightFrameVisibility(int visibility) {
    // The fragment in the frame stays attached; only the view visibility changes.
    rightFrame.setVisibility(visibility);
  }

  /** Unselect the currently selected item in the list. */
  private void unselectItemInList(Fragment fragment) {
    if (fragment instanceof BaseListFragment) {
      ((BaseListFragment) fragment).clearSelection();
    }
  }

  protected void removeRightFrame() {
    TwoPaneActivityController.removeRightFrame(this, rightFrame);
  }

  protected boolean isRightFrameShowing() {
    Fragment fragmentInRightFrame = getFragmentInFrame(rightFrame);
    // A visible frame holding only a RightPlaceHolderFragment is treated as empty, so back, home
    // and menus act as if no details were open.
    return (rightFrame != null
        && rightFrame.getVisibility() == View.VISIBLE
        && fragmentInRightFrame != null
        && !(fragmentInRightFrame instanceof RightPlaceHolderFragment));
  }

  protected boolean isLeftFrameShowing() {
    return leftFrame != null && leftFrame.getVisibility() == View.VISIBLE;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Both frames typically want to put items in the action bar, so we go through them both.
    if (isRightFrameShowing()) {
      callFragmentOnCreateOptionsMenu(getFragmentInFrame(rightFrame), menu);
    }

    // The list/filter fragments in the main pane want to also respect the main
    // action bar menu, so let them fill in the action bar as well.
    if (isLeftFrameShowing() && (isTwoPaneLayout() || !isRightFrameShowing())) {
      callFragmentOnCreateOptionsMenu(getFragmentInFrame(leftFrame), menu);
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // The details frame is prepared first, then the left frame if it is showing.
    if (isRightFrameShowing()) {
      callFragmentOnPrepareMenu(menu, getFragmentInFrame(rightFrame));
    }
    // Uses the same rule as onCreateOptionsMenu, so each fragment prepares only the items it could
    // have added.
    if (isLeftFrameShowing() && (isTwoPaneLayout() || !isRightFrameShowing())) {
      callFragmentOnPrepareMenu(menu, getFragmentInFrame(leftFrame));
    }

    // Always returns true, so the menu is shown even when neither fragment prepared anything.
    return true;
  }

  private void callFragmentOnPrepareMenu(Menu menu, Fragment fragment) {
    if (fragment == null) {
      return;
    }

    fragment.onPrepareOptionsMenu(menu);
  }

  /**
  * Invalidates the options menu, first stopping the fragment in a hidden left frame from
  * providing menu items.
  */
  protected void customInvalidateOptionsMenu() {
    // Turning off the fragment's own menu flag keeps the hidden list from adding items through the
    // framework while the details are on screen.
    if (leftFrame.getVisibility() == View.GONE) {
      getFragmentInFrame(leftFrame).setHasOptionsMenu(false);
    }
    invalidateOptionsMenu();
  }

  /**
   * Animates the changes between {@code listView} and {@code detailsView}.
   *
   * @param listView The main list view.
   * @param detailsView The details view.
   */
  private static void animateListViewLayoutChanges(
      final View listView, final View detailsView, Animator.AnimatorListener listener,
      boolean forward) {
    // Example: a list 1000 px tall gives a 300 px travel; going forward the details rise from Y
    // 300 to 0, grow from 95% to full scale and fade from 0.3 to 1 alpha; going back they move to
    // 300, shrink to 95% and fade to 0.
    float distance = listView.getHeight() * 0.3f;
    AnimatorSet animatorSet = new AnimatorSet();

    animatorSet.playTogether(
        ObjectAnimator.ofFloat(detailsView, View.Y, forward ? distance : 0f, forward ? 0 : distance),
        ObjectAnimator.ofFloat(detailsView, View.SCALE_X, forward ? 0.95f : 1f, forward ? 1f : 0.95f),
        ObjectAnimator.ofFloat(detailsView, View.SCALE_Y, forward ? 0.95f : 1f, forward ? 1f : 0.95f),
        ObjectAnimator.ofFloat(detailsView, View.ALPHA, forward ? 0.3f : 1, forward ? 1f : 0.0f));

    // Alpha is zeroed before the start delay so the details do not flash at full opacity during
    // the 50 ms wait before the forward animation.
    detailsView.setAlpha(0f);
    animatorSet.setStartDelay(forward ? 50 : 0);
    // Every animation lasts 200 ms, with deceleration towards the end.
    animatorSet.setDuration(200);
    animatorSet.setInterpolator(new DecelerateInterpolator());
    animatorSet.addListener(listener);

    animatorSet.start();
  }

  /**
   * Helper class which knows how set animations for the transitions between different pane
   * layouts.
   */
  protected static class TwoPaneActivityController {

    /**
     * The layout that showViews settles on; RightFrameOnly occurs only in single-pane layout.
     */
    private static enum TwoPaneVisibility {
      LeftFrameOnly, /* DETAILS frame is hidden. */
      RightFrameOnly, /* MASTER frame is hidden. Not used in multi-pane environments. */
      TwoPanesVisible, /* Both frames are visible. */
    }

    /**
     * Helper function to replace the left frame with a given fragment. This also clears
     * the back stack.
     *
     * @param leftFragment The fragment to replace the left frame with.
     */
    public static void replaceLeftFrame(FragmentActivity activity,
        View leftFrame, Fragment leftFragment) {
      // Do nothing once the activity is finishing or destroyed.
      if (activity.isFinishing() || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
        // Fragment transactions on a finishing or destroyed activity are skipped; the SDK check
        // guards isDestroyed, which needs API 17.
        return;
      }


      // Hide the left frame, and replace it with the passed in fragment.
      leftFrame.setVisibility(View.GONE);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      // Clear any back stack
      while (fragmentManager.getBackStackEntryCount() > 0) {
        // Each entry is popped synchronously so the back stack is empty before the replace is
        // committed.
        fragmentManager.popBackStackImmediate();
      }

      FragmentTransaction transaction = fragmentManager.beginTransaction().replace(leftFrame.getId(),
          leftFragment);
      if (enableForTesting) {
        // With the meta-data flag set the replace is only scheduled; otherwise it is applied
        // before this method returns.
        transaction.commitAllowingStateLoss();
      } else {
        transaction.commitNowAllowingStateLoss();
      }

      // Tracks the fragment class shown, not the activity.
      AnalyticsUtil.trackShowFragment(leftFragment.getClass());
    }

    /**
     * Helper function to replace the right frame with a given fragment.
     *
     * @param rightFragment The fragment to replace the right frame with.
     */
    public static void replaceRightFrame(FragmentActivity activity, View rightFrame,
        Fragment rightFragment) {
      // Do nothing once the activity is finishing or destroyed.
      if (activity.isFinishing() || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
        return;
      }
      // Hide the right frame, and replace it with the passed in fragment.
      rightFrame.setVisibility(View.GONE);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction()
              .replace(rightFrame.getId(), rightFragment);
      // Both branches apply the replace before returning; below API 24 the commit is followed by
      // executePendingTransactions.
      if (Build.VERSION.SDK_INT < 24) {
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
      } else {
        transaction.commitNowAllowingStateLoss();
      }
      AnalyticsUtil.trackShowFragment(rightFragment.getClass());
    }

    /**
     * Helper function to remove a right frame fragment.
     */
    public static void removeRightFrame(FragmentActivity activity, View rightFrame) {
      // Do nothing once the activity is finishing or destroyed.
      if (activity.isFinishing() || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
        return;
      }

      // Hide the right frame and remove it.
      rightFrame.setVisibility(View.GONE);
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      // The frame is hidden even when it holds no fragment, in which case no transaction is made.
      Fragment rightFragment = fragmentManager.findFragmentById(rightFrame.getId());
      if (rightFragment != null) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().remove(rightFragment);
        if (Build.VERSION.SDK_INT < 24) {
          transaction.commitAllowingStateLoss();
          fragmentManager.executePendingTransactions();
        } else {
          transaction.commitNowAllowingStateLoss();
        }
      }
    }

    /**
     * Shows/hides the main frame and details frame based on whether or not the devices is in
     * one or two pane mode.
     */
    protected static TwoPaneVisibility showViews(final TwoPaneActivity activity,
        final View leftFrame, final View rightFrame,
        boolean animate) {
      // Returns LeftFrameOnly without changing any view when the activity is going away.
      if (activity.isFinishing() || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
        return TwoPaneVisibility.LeftFrameOnly;
      }
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      // Non-null when a details fragment is open.
      Fragment rightFragment = fragmentManager.findFragmentById(rightFrame.getId());

      TwoPaneVisibility panelToShow = TwoPaneVisibility.LeftFrameOnly;

      // The list is made visible first; in single-pane layout it is hidden again below once the
      // details cover it.
      leftFrame.setVisibility(View.VISIBLE);

      if (rightFragment != null) {
        rightFrame.setVisibility(View.VISIBLE);
      } else {
        rightFrame.setVisibility(View.GONE);
      }

      // In two-pane layout no animation runs; the details frame is simply visible beside the list
      // when it holds a fragment.
      if (TwoPaneActivity.isTwoPaneLayout(activity)) {
        panelToShow = rightFragment != null
            ? TwoPaneVisibility.TwoPanesVisible : TwoPaneVisibility.LeftFrameOnly;
      } else {
        // Only animate if there is a right fragment and animation is requested.
        if (rightFragment != null && animate) {
          Fragment mainFragment =
              fragmentManager.findFragmentById(leftFrame.getId());
          // Only list fragments get the opening animation; the list is hidden when the animation
          // ends so it stays visible underneath while the details slide in.
          if (leftFrame.getVisibility() == View.VISIBLE && mainFragment instanceof BaseListFragment) {
            // Navigate transition - going forwards
            Animator.AnimatorListener openingAnimationListener =
                new Animator.AnimatorListener() {
                  @Override
                  public void onAnimationStart(Animator animation) {
                  }

                  @Override
                  public void onAnimationRepeat(Animator animation) {
                  }

                  @Override
                  public void onAnimationEnd(Animator animation) {
                    leftFrame.setVisibility(View.GONE);
                  }

                  @Override
                  public void onAnimationCancel(Animator animation) {
                  }
                };
            animateListViewLayoutChanges(leftFrame, rightFrame, openingAnimationListener, true);
          }
          panelToShow = TwoPaneVisibility.RightFrameOnly;
        } else if (rightFragment != null) {
          // Without the animation the details cover the list at once.
          leftFrame.setVisibility(View.GONE);
          panelToShow = TwoPaneVisibility.RightFrameOnly;
        } else {
          panelToShow = TwoPaneVisibility.LeftFrameOnly;
        }
      }

      // The vertical pane divider is only shown when both panes are visible.
      View pageDivider = activity.findViewById(R.id.vertical_pane_divider);
      // The divider view may be absent from the layout, so it is set only when found.
      if (pageDivider != null) {
        pageDivider.setVisibility(panelToShow == TwoPaneVisibility.TwoPanesVisible
            ? View.VISIBLE : View.GONE);
      }

      // Menus depend on which frames are visible, so they are rebuilt after every visibility
      // change.
      activity.customInvalidateOptionsMenu();
      return panelToShow;
    }

  }

  protected boolean willLeftFragmentConsumeHome() {
    // True only for user, group and device list fragments, and only while the left frame is
    // visible.
    return isLeftFrameShowing()
        && (getFragmentInFrame(leftFrame) instanceof UserListFragment
        || getFragmentInFrame(leftFrame) instanceof GroupListFragment
        || getFragmentInFrame(leftFrame) instanceof DeviceListFragment);
  }

  protected boolean willRightFragmentConsumeHome() {
    // True only when a MemberListFragment is showing as real details, not a placeholder.
    return isRightFrameShowing()
        && getFragmentInFrame(rightFrame) instanceof MemberListFragment;
  }

  /**
   * Returns the fragment at the given frame. WARNING: This can return NULL if either there is no
   * fragment in the frame or the fragment manager could not be initialized.
   */
  @Nullable
  protected Fragment getFragmentInFrame(View frame) {
    Fragment possiblyNull = null;
    FragmentManager manager = getSupportFragmentManager();
    // A null frame, such as leftFrame before onCreate assigns it, yields null rather than a
    // lookup.
    if (manager != null && frame != null) {
      possiblyNull = manager.findFragmentById(frame.getId());
    }
    return possiblyNull;
  }

  private void callFragmentOnCreateOptionsMenu(Fragment fragment, Menu menu) {
    if (fragment == null) {
      return;
    }

    // The activity's own inflater is passed to the fragment, so fragment items go into the
    // activity's menu.
    MenuInflater inflater = getMenuInflater();
    fragment.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void applyNavigationIconTint(final int colorResourceId) {
    /* Intentionally empty. */
  }

  @Override
  public void setStatusBarColor(int colorResourceId) {
    /* Intentionally empty. */
  }

  @Override
  public void makePhoneCall(String phoneNumber) {
    /* Intentionally empty. */
  }
}
