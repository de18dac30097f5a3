/*
 * Drives the admin dashboard screen: organisation name and domain, user count, unread notification
 * count, domain logo, and buttons to add a user or group. Each resume starts a domain-property
 * fetch and a notification request, then draws at once from cached `Preference` values. When the
 * property fetch returns, `onPropertyReceived` stores the values in `Preference` and calls
 * `setupUi` again. The notification callback does the same with its count, so the screen fills in
 * as results arrive.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.GroupAddActivity;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.activities.UserAddActivity;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyFetcher;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyFetcherCallback;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyName;
import com.google.android.apps.enterprise.cpanel.model.JsonGansNotificationListParser;
import com.google.android.apps.enterprise.cpanel.model.JsonModel;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.common.base.Strings;

import java.util.HashMap;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class DashboardFragment extends BaseFragment implements DomainPropertyFetcherCallback {

  /**
   * Query suffix appended to the notifications URL.
   */
  private static final String NOTIFICATION_FIELDS = "maxResults=1";

  private ImageView domainLogo;
  private DomainPropertyFetcher domainPropertyFetcher;
  private String notificationsUrl;
  private HttpCallback<JSONObject> notificationCountCallback;

  @Override
  public String getTitle() {
    return getString(R.string.title_dashboard);
  }

  @Override
  protected boolean isTopLevelFragment() {
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
    domainLogo = (ImageView) view.findViewById(R.id.icon_dashboard_logo);

    Button addUserButton = (Button) view.findViewById(R.id.btn_add_user);
    addUserButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DASHBOARD.getCategory(),
            AnalyticsUtil.Actions.ADD_USER.getAction(), AnalyticsUtil.Labels.ATTEMPT.getLabel());
        Intent addUserIntent = new Intent(getActivity(), UserAddActivity.class);
        // Tags the intent with this class's hash code under "param_caller".
        addUserIntent.putExtra("param_caller", DashboardFragment.class.hashCode());
        startActivity(addUserIntent);
      }
    });

    Button addGroupButton = (Button) view.findViewById(R.id.btn_add_group);
    addGroupButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DASHBOARD.getCategory(),
            AnalyticsUtil.Actions.ADD_GROUP.getAction(), AnalyticsUtil.Labels.ATTEMPT.getLabel());
        Intent addGroupIntent = new Intent(getActivity(), GroupAddActivity.class);
        addGroupIntent.putExtra("param_caller", DashboardFragment.class.hashCode());

        // With no-history, the add-group activity is dropped from the back stack once the user
        // leaves it.
        addGroupIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(addGroupIntent);
      }
    });

    // Passes this fragment as the callback, so fetched properties arrive in `onPropertyReceived`.
    domainPropertyFetcher = CpanelInjector.getInstance().getDomainPropertyFetcher(getActivity(), this,
        false);

    // Built once from the customer ID stored at view creation; a later change to that preference
    // does not reach this URL until the view is rebuilt.
    notificationsUrl = FrameworkUtil
        .makeCloudDirectoryUrl("customer", (String) Preference.CUSTOMER_ID.get(),
            "notifications", NOTIFICATION_FIELDS);

    notificationCountCallback = new HttpCallback<JSONObject>() {

      @Override
      protected JSONObject parseResponse(String result) throws ParseException {
        return JsonModel.parseSafe(result);
      }

      @Override
      public void onSuccess() {
        // The count is saved before the lifecycle check, so even a result that arrives after the
        // activity is finishing updates the cache for the next `setupUi`.
        Preference.UNREAD_NOTIFICATION_COUNT.set(Integer.toString(
            JsonGansNotificationListParser.INSTANCE.getUnreadNotificationsCount(getResponse())));

        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        setupUi();
      }

      @Override
      public void onError(ErrorCode errorCode) {}
    };

    return view;
  }

  @Override
  public void onCheckedResume() {
    super.onCheckedResume();

    // Query requests
    domainPropertyFetcher.execute();
    // Both requests run asynchronously, and the `setupUi` below draws cached values first; each
    // result triggers another `setupUi` when it lands.
    CpanelInjector.getInstance()
        .getAuthenticatedHttpClient(new HttpGet(notificationsUrl), notificationCountCallback,
            getActivity()).execute();

    setupUi();
  }

  /**
   * Builds an intent that opens the home activity with the given fragment class name under
   * "main_fragment_name_key".
   */
  private Intent getHomeActivityIntent(String fragmentName) {
    Intent homeActivityIntent = new Intent(getActivity(), HomeActivity.class);
    Bundle parameters = new Bundle();
    parameters.putString("main_fragment_name_key", fragmentName);
    homeActivityIntent.putExtras(parameters);

    // The home activity is started in a new task.
    homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return homeActivityIntent;
  }

  /**
   * Redraws every dashboard field from cached `Preference` values, so it can be called repeatedly,
   * from resume and from each fetch result. It looks views up through the host activity, so it
   * must only run while the fragment is attached.
   */
  private void setupUi() {
    String domain = (String) Preference.DOMAIN.get();
    String orgName = (String) Preference.ORG_NAME.get();
    String numOfUsers = (String) Preference.CURRENT_USER_COUNT.get();
    String unreadNotificationCount = (String) Preference.UNREAD_NOTIFICATION_COUNT.get();

    // With no organisation name yet, the domain is shown in its place.
    if (orgName.isEmpty()) {
      orgName = domain;
    }

    // Update organisation name and domain
    TextView orgNameTextView = (TextView) getActivity().findViewById(R.id.txt_dashboard_org_name);
    orgNameTextView.setText(orgName);

    TextView domainNameTextView =
        (TextView) getActivity().findViewById(R.id.txt_dashboard_domain_name);
    domainNameTextView.setText(domain);

    // Update the number of users
    if (!Strings.isNullOrEmpty(numOfUsers)) {
      String numOfUsersMessage;
      int numOfUsersCount = Integer.parseInt(numOfUsers);
      // A count of exactly 1 picks the singular string; any other count, 0 included, uses the
      // plural one. For "5", the plural template is formatted with "5".
      int resId =
          (numOfUsersCount == 1) ? R.string.dashboard_num_users_1 : R.string.dashboard_num_users;

      numOfUsersMessage =
          String.format(FrameworkUtil.unescapeHtml(getResources().getString(resId)), numOfUsers);

      TextView numOfUsersTextView =
          (TextView) getActivity().findViewById(R.id.txt_current_num_of_users);
      numOfUsersTextView.setText(Html.fromHtml(numOfUsersMessage));

      // Click listener that launches the corresponding activity
      LinearLayout numOfUsersTextViewLayout =
          (LinearLayout) getActivity().findViewById(R.id.txt_current_num_of_users_layout);
      numOfUsersTextViewLayout.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          AnalyticsUtil
              .trackEvent(AnalyticsUtil.Categories.DASHBOARD.getCategory(),
                  AnalyticsUtil.Actions.LIST.getAction(), AnalyticsUtil.Labels.ATTEMPT.getLabel());
          Intent homeActivityIntent = getHomeActivityIntent(UserListFragment.class.getName());
          startActivity(homeActivityIntent);
        }
      });
    }

    // Update the number of notifications
    if (!Strings.isNullOrEmpty(unreadNotificationCount)) {
      String unreadNotificationsCountMessage;
      int countOfNotifications = Integer.parseInt(unreadNotificationCount);

      // Positive counts use the plural resource with the count, so 3 gives the "3 notifications"
      // form; 0 or a negative count shows the "no unread notifications" string.
      if (countOfNotifications > 0) {
        unreadNotificationsCountMessage = FrameworkUtil.unescapeHtml(getResources()
            .getQuantityString(R.plurals.dashboard_unread_notifications, countOfNotifications,
                countOfNotifications));
      } else {
        unreadNotificationsCountMessage =
            getResources().getString(R.string.no_dashboard_unread_notification);
      }

      TextView unreadNotificationsCountView =
          (TextView) getActivity().findViewById(R.id.txt_unread_notification_count);
      unreadNotificationsCountView.setText(Html.fromHtml(unreadNotificationsCountMessage));

      // Click listener that launches the corresponding activity
      LinearLayout unreadNotificationsCountViewLayout =
          (LinearLayout) getActivity().findViewById(R.id.txt_unread_notification_count_layout);
      unreadNotificationsCountViewLayout.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DASHBOARD.getCategory(),
              AnalyticsUtil.Actions.READ_NOTIFICATIONS.getAction(),
              AnalyticsUtil.Labels.ATTEMPT.getLabel());
          Intent homeActivityIntent = getHomeActivityIntent(GansNotificationFragment.class.getName());
          // Clear the notifications cache
          CpanelInjector
              .getInstance().getGansNotificationAdapter(getActivity().getApplicationContext())
              .clear();
          startActivity(homeActivityIntent);
        }
      });
    }

    // Load the domain logo
    domainLogo
        .setTag(R.id.image_view_width, getResources().getDimensionPixelSize(R.dimen.dashboard_icon_width));
    FrameworkUtil.loadDomainLogo(getActivity(), domainLogo);
  }

  @Override
  public DomainPropertyName[] getPropertiesToFetch() {
    // These three properties are the ones read back out in `onPropertyReceived`.
    DomainPropertyName[] properties = {
        DomainPropertyName.ORG_NAME,
        DomainPropertyName.CURRENT_COUNT_OF_USERS,
        DomainPropertyName.DOMAIN_EDITION
    };
    return properties;
  }

  @Override
  public void onPropertyReceived(HashMap<DomainPropertyName, Object> nameValuePairs) {
    // Results that arrive while the fragment is hidden, detached or being removed are dropped
    // entirely, not even cached.
    if (isAdded() && isVisible() && !isRemoving()) {
      Preference.ORG_NAME.set(DomainPropertyName.ORG_NAME.extractValue(nameValuePairs));
      Preference.CURRENT_USER_COUNT.set(DomainPropertyName.CURRENT_COUNT_OF_USERS
          .extractValue(nameValuePairs));
      Preference.DOMAIN_EDITION.set(DomainPropertyName.DOMAIN_EDITION.extractValue(nameValuePairs));

      setupUi();
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_dashboard, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    // Only the user-search item is handled here; returning false leaves other items to other
    // handlers.
    if (item.getItemId() == R.id.menu_user_search) {
      AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DASHBOARD.getCategory(),
          AnalyticsUtil.Actions.SEARCH.getAction(), AnalyticsUtil.Labels.ATTEMPT.getLabel());
      IntentUtil.startUserSearchFilterActivity(getActivity(), false);
      return true;
    }
    return false;
  }
}
