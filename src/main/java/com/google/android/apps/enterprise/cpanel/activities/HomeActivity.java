/*
 * HomeActivity is the main screen of the console: it hosts a navigation drawer of categories, an
 * account switcher, a PIN gate, and the left and right frames inherited from TwoPaneActivity.
 * onCreate builds the drawer, its toggle and the notification-count callback, and marks the
 * account as not yet authenticated. When onAccountAuthenticated runs, it loads the admin's own
 * user record into Preference, then fetches the unread notification count, and shows a category
 * through switchViewCategory. switchViewCategory replaces the frames and calls showViews, which
 * runs initActionBar to decide whether the activity's toolbar or the shown fragment's toolbar
 * serves as the action bar. The accountAuthenticated flag, the toolbar field and stored Preference
 * values such as ACTIVE_ACCOUNT_ERROR are shared by these paths and decide which category appears
 * by default.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.accounts.AccountSwitchHelper;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelCategory;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.fragments.AccountErrorFragment;
import com.google.android.apps.enterprise.cpanel.fragments.BaseFragment;
import com.google.android.apps.enterprise.cpanel.fragments.BaseListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.EnterPinFragment;
import com.google.android.apps.enterprise.cpanel.fragments.GansNotificationFragment;
import com.google.android.apps.enterprise.cpanel.fragments.ToolbarProvider;
import com.google.android.apps.enterprise.cpanel.model.JsonGansNotificationListParser;
import com.google.android.apps.enterprise.cpanel.model.JsonModel;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.AuthTokenFactory;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.AccessibilityUtil;
import com.google.android.apps.enterprise.cpanel.util.AccountUtil;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.android.apps.enterprise.cpanel.util.PermissionsUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.view.AccountNavigationView;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;
import com.google.common.base.Strings;

import java.util.Arrays;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class HomeActivity extends TwoPaneActivity implements View.OnClickListener,
    DrawerToggleHandler, AccountSwitchHelper.OnAccountChangedListener,
    ActivityCompat.OnRequestPermissionsResultCallback, PermissionsUtil.CallBack {

  /**
   * Intent extra key. When it is true on a fresh start with no saved state, onCreate opens the
   * drawer and closes it again after 3000 ms.
   */
  public static final String FIRST_APP_LAUNCH = "FIRST_APP_LAUNCH";

  // Saved instance state key for whether the drawer is open.
  private static final String MENU_VISIBLE = "MENU_VISIBLE";

  /**
   * Request code handed to PermissionsUtil. onRequestPermissionsResult routes only this code back
   * to it and passes every other code to super.
   */
  private static final int REQUEST_CALL_PHONE = 1;

  /**
   * An anonymous subclass whose indicator is switched on and off depending on the layout, the
   * right frame and the drawer state.
   */
  private ActionBarDrawerToggle drawerToggle;
  DrawerLayout drawerLayout;
  View slidingMenu;
  private View scrim;

  /**
   * Created once, lazily, by createAccoutSwitcherIfNecessary. Both onCreate and getMainFragment
   * call that method, so whichever of them runs first creates it.
   */
  private AccountSwitchHelper accountHelper;
  /**
   * False after onCreate and after every account change, and set to true only in
   * onAccountAuthenticated. getMainFragment and getDefaultCategoryForAccount read it to decide
   * whether the PIN screen comes first.
   */
  protected boolean accountAuthenticated;

  private PermissionsUtil permissionsUtil;

  /**
   * Holds the number between makePhoneCall and onRequestAccepted, because the permission answer
   * arrives later through callbacks.
   */
  private String phoneNumberToCall;

  // The toolbar currently acting as the action bar: either the activity's
  // toolbar or the toolbar of a fragment being shown.
  private Toolbar toolbar;

  /**
   * Built once in onCreate and reused by every fetchUnreadNotificationCount request.
   */
  private HttpCallback<JSONObject> notificationCountCallback;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Runs before any other setup so that startup measurement begins at the start of activity
    // creation.
    StartupMeasure.get().onActivityInit();

    // Only when logging is enabled are main-thread violations detected, and they are logged rather
    // than made fatal.
    if (CPanelApplication.getEnvironment().isLoggingEnabled()) {
      StrictMode.setThreadPolicy(
          new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
    }
    // The theme has to be applied before super.onCreate inflates views. Two-pane layouts get the
    // white action bar style, and single-pane layouts get the teal one.
    setTheme(isTwoPaneLayout() ? R.style.AppTheme_WhiteActionBar	: R.style.AppTheme_TealActionBar);
    // switchViewCategory makes the same reset, so each screen starts from a fresh count of token
    // refresh attempts.
    AuthTokenFactory.resetRefreshTokenAttempts();
    // With readAgain set to false, the defaults from the XML are written only the first time, and
    // values the user has already changed are kept.
    PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
    
    // The activity is passed as both the context and the callback that receives onRequestAccepted
    // and onRequestDeclined.
    permissionsUtil = new PermissionsUtil(this, REQUEST_CALL_PHONE, this);
    super.onCreate(savedInstanceState);
    trackAccountAnalytics();

    scrim = findViewById(R.id.cpanel_scrim);
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    slidingMenu = findViewById(R.id.left_drawer);

    // Drawer entries for features the environment turns off are hidden rather than removed.
    if (!CPanelApplication.getEnvironment().isInsightsEnabled()) {
      drawerLayout.findViewById(R.id.sidebar_insights).setVisibility(View.GONE);
    }

    if (!CPanelApplication.getEnvironment().isAppsStatusDashboardEnabled()) {
      drawerLayout.findViewById(R.id.sidebar_status_dashboard).setVisibility(View.GONE);
    }

    // Only categories that are enabled and have a drawer view (a viewId other than -1) become
    // clickable. The category is stored as the view's tag so that onClick can read it back with
    // getTag.
    for (CpanelCategory category : CpanelCategory.values()) {
      if (category.isEnabled(CPanelApplication.getEnvironment()) && category.viewId != -1) {
        slidingMenu.findViewById(category.viewId).setTag(category);
        slidingMenu.findViewById(category.viewId).setOnClickListener(this);
      }
    }
    drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

    // No toolbar is passed here. initActionBar later installs a support action bar, and the toggle
    // draws its indicator on that.
    drawerToggle = new ActionBarDrawerToggle(
        this,                   /* host Activity */
        drawerLayout,           /* DrawerLayout object */
        null,                   /* Toolbar used to replace ActionBar */
        R.string.open_drawer,   /* "open drawer" description for accessibility */
        R.string.close_drawer   /* "close drawer" description for accessibility */) {

      @Override
      public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // While the drawer is open, the indicator always shows the drawer icon.
        drawerToggle.setDrawerIndicatorEnabled(true);
        customInvalidateOptionsMenu();
        // The notifications label is refreshed from the stored count each time the drawer opens.
        showUnreadNotificationCount();
        AccessibilityUtil.makeAnnouncement(drawerView,
            getResources().getString(R.string.cd_navigation_drawer_opened));
      }

      @Override
      public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // On a single-pane layout with the right frame showing, the indicator is turned off so
        // that home acts for the detail pane. For example, a phone showing a detail fragment gives
        // false, while a tablet always gives true.
        drawerToggle.setDrawerIndicatorEnabled(isTwoPaneLayout() || !isRightFrameShowing());
        customInvalidateOptionsMenu();
        AccessibilityUtil.makeAnnouncement(drawerView,
            getResources().getString(R.string.cd_navigation_drawer_closed));
      }
    };
    drawerToggle.setDrawerIndicatorEnabled(true);
    drawerLayout.setDrawerListener(drawerToggle);

    // On a fresh start, only the first-launch extra matters. On a restart, the drawer state saved
    // in onSaveInstanceState under MENU_VISIBLE is restored, and it defaults to closed.
    if (savedInstanceState == null) {
      Bundle bundle = getIntent().getExtras();
      if (bundle != null && bundle.containsKey(FIRST_APP_LAUNCH)
          && bundle.getBoolean(FIRST_APP_LAUNCH)) {
        drawerLayout.openDrawer(slidingMenu);
        // The Handler is created on the main thread, so the close runs there 3000 ms after the
        // drawer was opened.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            drawerLayout.closeDrawer(slidingMenu);
          }
        }, 3000);
      }
    } else {
      if (savedInstanceState.getBoolean(MENU_VISIBLE, /* default */ false)) {
        drawerLayout.openDrawer(slidingMenu);
      } else {
        drawerLayout.closeDrawer(slidingMenu);
      }
    }
    createAccoutSwitcherIfNecessary();

    // Create the notification count callback.
    this.notificationCountCallback = new HttpCallback<JSONObject>() {

      @Override
      protected JSONObject parseResponse(String httpResponse) throws ParseException {
        return JsonModel.parseSafe(httpResponse);
      }

      @Override
      public void onSuccess() {
        // A negative count means the response gave no usable number.
        int numUnread = JsonGansNotificationListParser.INSTANCE.getUnreadNotificationsCount(getResponse());
        // -1 (count unknown) is stored as "", like no count.
        String numUnreadString = numUnread < 0 ? "" : Integer.toString(numUnread);
        // The count is stored before the finishing check, so a later screen can still show it
        // through showUnreadNotificationCount.
        Preference.UNREAD_NOTIFICATION_COUNT.set(numUnreadString);

        // The view is not updated once the activity is finishing.
        if (HomeActivity.this.isFinishing()) {
          return;
        }
        showUnreadNotificationCount();
      }

      @Override
      public void onError(ErrorCode code) {
        // Errors are ignored.
      }
    };
    // Every new activity starts unauthenticated. Until onAccountAuthenticated runs, a PIN-enabled
    // environment therefore defaults to ENTER_PIN.
    this.accountAuthenticated = false;
  }

  /**
   * Only the first call creates the helper. Later calls keep the existing one and the drawer view
   * it is bound to.
   */
  private void createAccoutSwitcherIfNecessary() {
    if (this.accountHelper == null) {
      AccountNavigationView accountNavigationView = (AccountNavigationView) findViewById(R.id.sidebar_accounts);
      this.accountHelper = AccountSwitchHelper.getInstance(this, accountNavigationView);
    }
  }

  @Override
  protected String getMainFragment(Bundle parameters) {
    // Decide which fragment should be created on startup.
    createAccoutSwitcherIfNecessary();
    // With no requested fragment, null is returned, and the decision is left to the caller.
    String mainFragment = parameters.getString("main_fragment_name_key");
    if (mainFragment == null) {
      return null;
    }
    // Only a request for the notifications fragment is gated by the PIN. Every other class name is
    // returned unchanged.
    if (mainFragment.equals(GansNotificationFragment.class.getName())) {
      String currentAccount = null;
      String requestedAccount = null;
      if ((this.accountHelper != null) && (this.accountHelper.getSelectedAccount() != null)) {
        currentAccount = this.accountHelper.getSelectedAccount().getAccountName();
      }
      requestedAccount = (String) Preference.ACTIVE_ACCOUNT.get();
      // When the selected account differs from the stored active account, for example after a
      // notification for another account, authentication is dropped and the PIN screen is shown.
      // If either name is null, the flag is left as it was.
      if ((currentAccount != null) && (requestedAccount != null)
          && !currentAccount.equals(requestedAccount)) {
        this.accountAuthenticated = false;
      }
      // If the account hasn't been authenticated yet, then display the PIN entry
      // fragment first.
      return accountAuthenticated ? mainFragment : EnterPinFragment.class.getName();
    }
    return mainFragment;
  }

  /**
   * The stored count is read, not fetched. A null, empty or "0" value shows the plain title, and
   * any other value, such as "5", is formatted into the title with its count.
   */
  void showUnreadNotificationCount() {
    String unreadNotificationCount = (String) Preference.UNREAD_NOTIFICATION_COUNT.get();
    TextView notification =
        (TextView) drawerLayout.getRootView().findViewById(R.id.sidebar_text_notifications);
    if (!Strings.isNullOrEmpty(unreadNotificationCount)
        && (!unreadNotificationCount.equals("0"))) {
      String notificationsText = getResources()
          .getString(R.string.title_gans_notifications_with_unread_count, unreadNotificationCount);
      notification.setText(notificationsText);
    } else {
      notification.setText(R.string.title_gans_notifications);
    }
  }

  // Forward the click to the fragment in the left frame.
  public void onUiClick(final View v) {
    // The fragment in the left frame is cast to BaseFragment, so whatever occupies that frame must
    // extend it.
    if (getFragmentInFrame(leftFrame) != null) {
      ((BaseFragment) getFragmentInFrame(leftFrame)).onUiClick(v);
    }
  }

  @Override
  protected Class<? extends Fragment> getDefaultMainFragment() {
    // Because the default comes from getDefaultCategoryForAccount, the start screen can be the
    // error or PIN category instead of a normal one.
    return getDefaultCategoryForAccount().getFragmentClass();
  }

  @Override
  public void onAccountAuthenticated() {
    // The flag is set first so that the category chosen at the end of this method is no longer
    // ENTER_PIN.
    accountAuthenticated = true;
    final String accountName = (String) Preference.ACTIVE_ACCOUNT.get();
    String url = FrameworkUtil.makeCloudDirectoryUrl("users", accountName);
    // Both outcomes of the user request store account values and then fetch the notification
    // count. The count request therefore always uses the customer ID written here.
    HttpCallback<UserObj> callback = new HttpCallback<UserObj>() {
      @Override
      public UserObj parseResponse(String response) {
        return UserObj.parse(response);
      }
      @Override
      public void onSuccess() {
        UserObj user = getResponse();
        // The values from the admin's own user record are saved, and other screens read them back
        // from Preference.
        Preference.ACCOUNT_NAME.set(accountName);
        Preference.CUSTOMER_ID.set(user.getCustomer());
        Preference.ACTIVE_ACCOUNT_ID.set(user.getId());
        Preference.DOMAIN.set(user.getDomain());
        Preference.IS_SUPER_ADMIN.set(user.isSuperAdmin());
        // The privileges were synced in onCreate, before the flag was known on a first sign-in.
        PrivilegesManager.getInstance().sync();
        fetchUnreadNotificationCount();
      }
      @Override
      public void onError(ErrorCode errorCode) {
        // Fallbacks are used when the user record cannot be loaded. The domain is the text after
        // the first '@'. If the name has no '@', indexOf gives -1, so substring(0) keeps the whole
        // name.
        Preference.ACCOUNT_NAME.set(accountName);
        Preference.CUSTOMER_ID.set("my_customer");
        Preference.ACTIVE_ACCOUNT_ID.set("");
        Preference.DOMAIN.set(accountName.substring(accountName.indexOf('@') + 1));
        Preference.IS_SUPER_ADMIN.set(false);
        fetchUnreadNotificationCount();
      }
    };

    CpanelInjector.getInstance()
        .getAuthenticatedHttpClient(new HttpGet(url), callback, this)
        .execute(accountName, true);

    AccountUtil.registerForGans(this, accountName);

    // The category starts as the default for the account. Intent extras can override it, unless
    // they request the PIN fragment. A class name that matches no category leaves the default in
    // place.
    Bundle parameters = getIntent().getExtras();
    CpanelCategory category = getDefaultCategoryForAccount();
    if (parameters != null && !EnterPinFragment.class.getName().equals(
        parameters.getString("main_fragment_name_key"))) {
      CpanelCategory categoryFromBundle = CpanelCategory.getCategoryFromClassName(
          parameters.getString("main_fragment_name_key"));
      if (categoryFromBundle != null) {
        category = categoryFromBundle;
      }
      // Only on a two-pane layout with an empty right frame is the requested sub-fragment created,
      // using its bundle as its arguments.
      if (isTwoPaneLayout()
          && getFragmentManager().findFragmentById(rightFrame.getId()) == null
          && parameters.containsKey("sub_fragment_name_key")) {
        Fragment subFragment = Fragment.instantiate(
            this, parameters.getString("sub_fragment_name_key"),
            parameters.getBundle("sub_fragment_bundle_key"));
        TwoPaneActivityController.replaceRightFrame(this, rightFrame, subFragment);
      }
    }
    switchViewCategory(category);
  }

  /**
   * Asks for the unread notification count of the stored customer, which the admin's own user
   * record has just set (on the first sign-in there is none before it).
   */
  private void fetchUnreadNotificationCount() {
    // The request asks for at most one notification. The callback reads only the unread count from
    // the response.
    String url = FrameworkUtil.makeCloudDirectoryUrl("customer",
        (String) Preference.CUSTOMER_ID.get(), "notifications", "maxResults=1");
    CpanelInjector.getInstance()
        .getAuthenticatedHttpClient(new HttpGet(url), notificationCountCallback, this)
        .execute();
  }

  /**
   * Used after an account change. Depending on the flags, it can lead to the PIN or error screen.
   */
  public void showDefaultCategory() {
    switchViewCategory(getDefaultCategoryForAccount());
  }

  public void showCategory(CpanelCategory category) {
    switchViewCategory(category);
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // The indicator is synced once the restored drawer state is known. If the drawer was restored
    // open, the open callback is replayed so that the menu, the count and the announcement match a
    // user-opened drawer.
    drawerToggle.syncState();
    if (isDrawerOpen()) {
      drawerToggle.onDrawerOpened(slidingMenu);
    }
  }

  @Override
  public boolean shouldGetTitleFromFragment() {
    // While the drawer covers the screen, the title does not come from the fragment.
    return !isDrawerOpen();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The toggle must receive configuration changes to keep its indicator correct.
    drawerToggle.onConfigurationChanged(newConfig);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // This is read back in onCreate to reopen or close the drawer after recreation.
    outState.putBoolean(MENU_VISIBLE, drawerLayout.isDrawerOpen(slidingMenu));
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // The menu is kept for later use. With the drawer closed, every item is made visible. With it
    // open, the items are left as they are.
    this.menu = menu;
    int size = menu.size();
    if (!isDrawerOpen()) {
      for (int i = 0; i < size; i++) {
        menu.getItem(i).setVisible(true);
      }
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home toggles the drawer only when the drawer indicator is showing and no single-pane detail
    // view covers the screen. Opening the drawer also collapses the account list.
    if ((item.getItemId() == android.R.id.home) && drawerToggle.isDrawerIndicatorEnabled()
        && (isTwoPaneLayout() || !isRightFrameShowing())) {
      CpanelLogger.logv("Home clicked.");
      if (drawerLayout.isDrawerOpen(slidingMenu)) {
        drawerLayout.closeDrawer(slidingMenu);
      } else {
        drawerLayout.openDrawer(slidingMenu);
        accountHelper.collapseView();
      }
      return true;
    }
    // Otherwise home goes first to the left fragment, if it will consume it and the pane condition
    // holds, then to the right fragment, and finally to super.
    if ((item.getItemId() == android.R.id.home)) {
      if (willLeftFragmentConsumeHome() && (isTwoPaneLayout() || !isRightFrameShowing())) {
        return getFragmentInFrame(leftFrame).onOptionsItemSelected(item);
      } else if (willRightFragmentConsumeHome()) {
        return getFragmentInFrame(rightFrame).onOptionsItemSelected(item);
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onClick(View v) {
    // The tag was set in onCreate only on category views, and this activity is registered as the
    // listener only on those views.
    if (v != null) {
      switchViewCategory((CpanelCategory) v.getTag());
    }
  }

  /**
   * The admin categories in the drawer are hidden while the error or PIN screen is shown. A
   * category with a fragment class replaces the left frame and clears the right frame, so no stale
   * detail stays. A category without one runs its own click handler instead.
   */
  private void switchViewCategory(CpanelCategory category) {
    AuthTokenFactory.resetRefreshTokenAttempts();
    drawerLayout.closeDrawer(slidingMenu);
    boolean hideSidebarCategories = (category == CpanelCategory.ACCOUNT_ERROR)
        || (category == CpanelCategory.ENTER_PIN);
    findViewById(R.id.sidebar_admin_categories).setVisibility(
        hideSidebarCategories ? View.GONE : View.VISIBLE);
    highlightNavigationItem(category);

    if (category.getFragmentClass() != null) {
      Fragment mainFragment = Fragment.instantiate(this, category.getFragmentClass().getName(),
          /* args */ null);
      this.removeRightFrame();
      this.replaceLeftFrame(mainFragment);
      this.showViews();
    } else {
      category.getClickHandler().onClick(this);
    }
  }

  /**
   * Returns whether the activity's action bar should be replaced by the toolbar
   * of the shown fragment for the given category. This is the case:
   *
   * - for search filter and entity selection activities, unless both panes are
   *   shown;
   * - for categories that have their own toolbar, unless the category is shown
   *   in a two-pane layout or a test is running.
   *
   * @param category the category to test w.r.t. the condition
   * @return true if the action bar should be removed; false if it should *not* be
   * removed
   */
  boolean shouldRemoveActionBar(CpanelCategory category) {
    // For example, USERS with its own toolbar keeps the activity's action bar on a two-pane
    // tablet, where both panes show, but on a phone it uses the fragment's toolbar.
    return ((this instanceof BaseSearchFilterActivity
        || this instanceof EntitySelectionActivity) && !this.isShowingBothPanes())
        || (category.hasToolbar()
        && !(isTwoPaneLayout() && categoryHasTwoPanes(category))
        && !isTest);
  }

  /**
   * These are the categories that show both frames side by side on a two-pane layout.
   */
  private boolean categoryHasTwoPanes(CpanelCategory category) {
    return (category == CpanelCategory.USERS || category == CpanelCategory.GROUPS
        || category == CpanelCategory.AUDIT || category == CpanelCategory.NOTIFICATIONS
        || category == CpanelCategory.DEVICE_MANAGEMENT);
  }
  @Override
  public void onBackPressed() {
    // Back is offered, in order, to a list fragment in the left frame, then to one in the right
    // frame. After that it closes an open drawer when no detail view is showing, and otherwise
    // falls back to super.
    if ((getFragmentInFrame(leftFrame) instanceof BaseListFragment)
        && ((BaseListFragment) getFragmentInFrame(leftFrame)).handleBackPress()) {
      return;
    }
    if ((getFragmentInFrame(rightFrame) instanceof BaseListFragment)
        && ((BaseListFragment) getFragmentInFrame(rightFrame)).handleBackPress()) {
      return;
    }
    if (!isRightFrameShowing() && isDrawerOpen()) {
      drawerLayout.closeDrawer(slidingMenu);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected boolean hasPinExpired() {
    // While the PIN fragment is already in the left frame, the PIN is never reported as expired,
    // so the check does not fire again over the PIN screen.
    return (!(getFragmentInFrame(leftFrame) instanceof EnterPinFragment) && super.hasPinExpired());
  }

  @Override
  protected void onCheckedResume() {
    super.onCheckedResume();

    // On every resume, the action bar and the drawer highlight are rebuilt from the fragment
    // currently in the left frame. The admin categories are hidden for the same two screens as in
    // switchViewCategory.
    initActionBar();
    highlightNavigationItem(getCategory());
    boolean displayAdminCagetoriesMenu =
        !fragmentInFrameMatchesClass(leftFrame, AccountErrorFragment.class)
        && !fragmentInFrameMatchesClass(leftFrame, EnterPinFragment.class);
    findViewById(R.id.sidebar_admin_categories).setVisibility(
        displayAdminCagetoriesMenu ? View.VISIBLE : View.GONE);
  }

  /**
   * Exactly one toolbar ends up as the support action bar, and the toolbar field tracks it,
   * because applyNavigationIconTint and getToolbar read that field.
   */
  protected void initActionBar() {
    Toolbar uberToolbar = (Toolbar) findViewById(R.id.uber_toolbar);
    ToolbarProvider provider;
    if (shouldRemoveActionBar(getCategory())) {
      uberToolbar.setVisibility(View.GONE);
      // The toolbar comes from the right frame when it is showing, and from the left frame
      // otherwise. That fragment must implement ToolbarProvider.
      provider = (ToolbarProvider) getFragmentInFrame(isRightFrameShowing() ? rightFrame : leftFrame);
      toolbar = provider.getToolbar();
      // The fragment toolbar's navigation button opens the drawer and collapses the account list,
      // as the home item does.
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          drawerLayout.openDrawer(slidingMenu);
          accountHelper.collapseView();
        }
      });
      setSupportActionBar(toolbar);
      // This redraws the toggle indicator on the toolbar that has just become the action bar.
      drawerToggle.syncState();
      setStatusBarColor(R.color.app_primary_color);
      provider.setupToolbar(true);
      applyNavigationIconTint(R.color.quantum_white_100);
    } else {
      if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      }
      // Remove the nav icon from the previous fragment's toolbar before switching
      // to the activity's toolbar.
      Fragment leftFragment = getFragmentInFrame(leftFrame);
      if (leftFragment instanceof ToolbarProvider) {
        ((ToolbarProvider) leftFragment).getToolbar().setNavigationIcon(null);
      }
      uberToolbar.setVisibility(View.VISIBLE);
      setSupportActionBar(uberToolbar);
      toolbar = uberToolbar;
      // The title is cleared here, and the fragments are told that they are not providing the
      // action bar.
      uberToolbar.setTitle("");
      setStatusBarColor(R.color.quantum_white_100);
      if (isLeftFrameShowing() && getFragmentInFrame(leftFrame) instanceof ToolbarProvider) {
        provider = (ToolbarProvider) getFragmentInFrame(leftFrame);
        provider.setupToolbar(false);
      }
      if (isRightFrameShowing() && getFragmentInFrame(rightFrame) instanceof ToolbarProvider) {
        provider = (ToolbarProvider) getFragmentInFrame(rightFrame);
        provider.setupToolbar(false);
      }
      applyNavigationIconTint(R.color.quantum_grey600);
    }
    // From Lollipop on, the status bar is translucent. The scrim, sized to the top system inset,
    // is painted behind it, and setStatusBarColor colors the scrim.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setFlags(
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      scrim.setVisibility(View.VISIBLE);
      scrim.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
          scrim.getLayoutParams().height = windowInsets.getSystemWindowInsetTop();
          return windowInsets;
        }
      });
    }

    // Set the display options for whatever action bar is currently being
    // displayed.
    ActionBar actionBar = getSupportActionBar();
    // Whichever toolbar is now the action bar gets the home button that the drawer toggle uses.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
    }
  }

  @Override
  public void applyNavigationIconTint(final int colorResourceId) {
    if (toolbar == null) {
      return;
    }
    toolbar.post(new Runnable() {
      @Override
      public void run() {
        applyTint(toolbar, colorResourceId);
      }
    });
  }

  /**
   * Every direct ImageButton child is tinted, not only the navigation icon. SRC_ATOP keeps each
   * icon's shape and replaces its colour. Buttons nested deeper are not reached.
   */
  private void applyTint(ViewGroup toolbar, final int colorResourceId) {
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View v = toolbar.getChildAt(i);
      if (v instanceof ImageButton) {
        ((ImageButton) v).getDrawable().setColorFilter(getResources().getColor(colorResourceId),
            PorterDuff.Mode.SRC_ATOP);
        v.invalidate();
      }
    }
  }

  /**
   * Method to change the color of the status bar.
   *
   * @param color color of the status bar specified as a resource ID
   */
  @Override
  public void setStatusBarColor(int color) {
    // Before Lollipop this does nothing, because the scrim is only made visible from Lollipop on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      scrim.setBackgroundColor(getResources().getColor(color));
    }
  }
  
  protected CpanelCategory getCategory() {
    // The current category is inferred from whatever fragment occupies the left frame.
    return CpanelCategory.getCategoryForFragment(getFragmentInFrame(leftFrame));
  }

  @Override
  public void showDrawer(boolean show) {
    // Opening the drawer this way also collapses the account list, matching the home button.
    if (show) {
      drawerLayout.openDrawer(slidingMenu);
      accountHelper.collapseView();
    } else {
      drawerLayout.closeDrawer(slidingMenu);
    }
  }

  /**
   * Updates the toolbar and drawer toggle after the views are shown, unless the
   * activity is already finishing or destroyed.
   */
  @Override
  protected void showViews() {
    // On API 17 and above, a destroyed activity is skipped. On older levels only the finishing
    // check guards the toolbar work below.
    super.showViews();

    // isDestroyed() is only available from API level 17.
    if (Build.VERSION.SDK_INT >= 17) {
      if (this.isDestroyed()) {
        return;
      }
    }
    if (this.isFinishing()) {
      return;
    }
    // When a fragment toolbar is used, it is tinted at once, without waiting for the posted tint.
    if (shouldRemoveActionBar(getCategory())) {
      ToolbarProvider provider = (ToolbarProvider) getFragmentInFrame(leftFrame);
      applyTint(provider.getToolbar(), R.color.quantum_white_100);
    }
    // The indicator stays on while the drawer is open, on two-pane layouts, or when no detail view
    // is showing.
    drawerToggle.setDrawerIndicatorEnabled(
        (isDrawerOpen() || isTwoPaneLayout() || !isRightFrameShowing()));
    initActionBar();
  }

  @Override
  public void showDrawerToggle(boolean enabled) {
    // The state is synced right away so the indicator change appears without waiting for a drawer
    // event.
    drawerToggle.setDrawerIndicatorEnabled(enabled);
    drawerToggle.syncState();
  }

  public boolean isDrawerIndicatorEnabled() {
    return drawerToggle.isDrawerIndicatorEnabled();
  }

  private boolean isDrawerOpen() {
    // Returns false before onCreate has found the drawer layout.
    return drawerLayout != null && drawerLayout.isDrawerOpen(slidingMenu);
  }

  private CpanelCategory getDefaultCategoryForAccount() {
    // A stored account error always wins and gives ACCOUNT_ERROR. Otherwise an unauthenticated
    // account in a PIN-enabled environment gives ENTER_PIN, and any other case gives the first
    // category the admin is privileged to see.
    CpanelCategory defaultNoErrorCategory = !accountAuthenticated
        && CPanelApplication.getEnvironment().isCloudPinEnabled()
        ? CpanelCategory.ENTER_PIN
        : getDefaultNavCategory();

    String errorCodeStr = (String) Preference.ACTIVE_ACCOUNT_ERROR.get();
    return Strings.isNullOrEmpty(errorCodeStr) ? defaultNoErrorCategory
        : CpanelCategory.ACCOUNT_ERROR;
  }

  private void trackAccountAnalytics() {
    // Records success when no account error is stored, and failure otherwise. The stored string
    // must be the name of an ErrorCode constant, because Enum.valueOf throws on any other text.
    String errorCodeStr = (String) Preference.ACTIVE_ACCOUNT_ERROR.get();
    if (Strings.isNullOrEmpty(errorCodeStr)) {
      AnalyticsUtil.trackEvent(
          AnalyticsUtil.Categories.AUTH.getCategory(),
          AnalyticsUtil.Actions.CLICK.getAction(),
          AnalyticsUtil.Labels.SUCCESS.getLabel());
    } else {
      AnalyticsUtil.trackEvent(
          AnalyticsUtil.Categories.AUTH.getCategory(),
          AnalyticsUtil.Actions.CLICK.getAction(),
          AnalyticsUtil.Labels.FAILURE.getLabel(ErrorCode.valueOf(errorCodeStr)));
    }
  }
  private CpanelCategory getDefaultNavCategory() {
    // Privileges are checked in priority order. An admin with none of them lands on NOTIFICATIONS.
    if (PrivilegesManager.getInstance().canViewUsers()) {
      return CpanelCategory.USERS;
    } else if (PrivilegesManager.getInstance().canViewGroups()) {
      return CpanelCategory.GROUPS;
    } else if (PrivilegesManager.getInstance().canModifyDevices()) {
      return CpanelCategory.DEVICE_MANAGEMENT;
    } else if (PrivilegesManager.getInstance().canViewAuditLogs()) {
      return CpanelCategory.AUDIT;
    } else if (PrivilegesManager.getInstance().canContactSupport()) {
      return CpanelCategory.SUPPORT;
    } else {
      return CpanelCategory.NOTIFICATIONS;
    }
  }

  private void highlightNavigationItem(CpanelCategory category) {
    // Every drawer item is reset before the chosen one is highlighted. A null category, or one
    // without a drawer view, leaves nothing highlighted.
    for (CpanelCategory item : CpanelCategory.values()) {
      if (item.viewId != -1) {
        applyColorToNavItem(item, false);
      }
    }
    if (category != null && category.viewId != -1) {
      applyColorToNavItem(category, true);
    }
  }

  private void applyColorToNavItem(CpanelCategory item, boolean selected) {
    View rootView = findViewById(item.viewId);
    rootView.setBackgroundResource(
        selected ? R.color.sidebar_selected_background : android.R.color.transparent);
    // A title or logo ID of -1 means the item has no such view, so that part is skipped.
    if (item.titleViewId != -1) {
      int textColor = getResources()
          .getColor(selected ? R.color.sidebar_selected_foreground : R.color.sidebar_foreground);
      ((TextView) rootView.findViewById(item.titleViewId)).setTextColor(textColor);
    }
    if (item.logoViewId != -1) {
      ((ImageView) rootView.findViewById(item.logoViewId))
          .setImageResource(selected ? item.selectedLogoId : item.defaultLogoId);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The account helper connects only when the preconditions pass. In onStop it is disconnected
    // whenever the drawer exists. hasNavigationDrawer returns true here, and subclasses may
    // override it.
    if (hasNavigationDrawer() && applyPreconditions()) {
      this.accountHelper.connect(this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (hasNavigationDrawer()) {
      this.accountHelper.disconnect(this);
    }
  }

  protected boolean hasNavigationDrawer() {
    return true;
  }

  @Override
  public void onAccountChanged() {
    // Switching accounts drops authentication, so showDefaultCategory leads to the PIN screen when
    // the environment enables it.
    trackAccountAnalytics();
    this.accountAuthenticated = false;
    this.showDefaultCategory();
  }

  @Override
  public void onError(ErrorCode code) {
    getDefaultCategoryForAccount();
  }

  /**
   * Returns a pointer to the current Toolbar.
   */
  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public void makePhoneCall(String phone) {
    // The number is stored before the request because the dial happens in onRequestAccepted, which
    // checks the permission again before starting the dialer.
    this.phoneNumberToCall = phone;
    this.permissionsUtil.requestPermissions(Arrays.asList("android.permission.CALL_PHONE"),
        Arrays.asList(R.string.call_phone));
  }

  @Override
  public void onRequestAccepted() {
    if (PermissionsUtil.havePermissions(this, Arrays.asList("android.permission.CALL_PHONE"))) {
      startActivity(IntentUtil.getIntentToDial(this.phoneNumberToCall));
    }
  }

  @Override
  public void onRequestDeclined() {
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Only this activity's own request code is handed to PermissionsUtil, which then calls
    // onRequestAccepted or onRequestDeclined.
    if (requestCode == REQUEST_CALL_PHONE) {
      this.permissionsUtil.checkPermissionStatus(permissions, grantResults);
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}
