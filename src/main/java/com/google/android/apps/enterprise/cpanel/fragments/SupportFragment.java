/*
 * Builds a support screen with online-support help texts, a list of support phone numbers for the
 * domain's country and a customer PIN that is fetched on request. On resume the fragment either
 * uses the cached country code from Preference or hides itself and runs domainPropertyFetcher,
 * whose onPropertyReceived caches edition and country and then calls setupUi(countryCode). Phone
 * rows come from the raw "phone" properties resource, and each row keeps its number in its view
 * tag. Tapping a row stores that number and asks PermissionsUtil for CALL_PHONE. onRequestAccepted
 * then dials and posts the shown PIN text as a notification.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.DrawerToggleHandler;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyFetcher;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyFetcherCallback;
import com.google.android.apps.enterprise.cpanel.domain.DomainPropertyName;
import com.google.android.apps.enterprise.cpanel.util.AccessibilityUtil;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.android.apps.enterprise.cpanel.util.PermissionsUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.common.base.Strings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

/**
 * Acts as the callback for two fetchers: itself for country code and edition, and an anonymous
 * callback for the customer PIN. It is also the PermissionsUtil callback for the call permission.
 */
public class SupportFragment extends BaseFragment
    implements DomainPropertyFetcherCallback, ToolbarProvider,
        ActivityCompat.OnRequestPermissionsResultCallback, PermissionsUtil.CallBack {

  /**
   * Used together with the class name as the notification tag, so each new PIN notification
   * replaces the earlier one rather than stacking.
   */
  private static final int NOTIFICATION_ID = 10;
  private static final String US_CODE = "us";
  private static final String CANADA_CODE = "ca";
  /**
   * Key prefixes end with a dot and get the lowercase country code appended, e.g.
   * "support.phone.local." + "ca".
   */
  private static final String SUPPORT_PHONE_LOCAL = "support.phone.local.";
  private static final String SUPPORT_PHONE_DIRECT = "support.phone.direct.";
  private static final String SUPPORT_PHONE_DIRECT_BACKUP = "support.phone.direct.backup";
  private static final String SUPPORT_PHONE_DIRECT_GLOBAL = "support.phone.direct.global";
  /**
   * Passed to PermissionsUtil and matched again in onRequestPermissionsResult so only this request
   * is routed back to it.
   */
  private static final int REQUEST_CALL_PHONE = 1;
  private static final String BUNDLE_KEY_SHOWING_PIN = "showing_pin";

  View supportView;
  private DomainPropertyFetcher domainPropertyFetcher;
  private DomainPropertyFetcher supportPinFetcher;
  private String phoneNumberToCall;

  private boolean isStandardEdition = false;
  /**
   * Set when a PIN arrives, kept across recreation through the saved bundle and cleared in onStop,
   * so coming back after the fragment stopped hides the PIN until it is fetched again.
   */
  private boolean showingPin;

  private Toolbar toolbar;
  LinearLayout listPhoneNumbers;
  private PermissionsUtil permissionsUtil;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without a parent; every later findViewById in this class goes through supportView,
    // so it must be set before any other method runs.
    supportView = inflater.inflate(R.layout.support_fragment, null);
    toolbar = (Toolbar) supportView.findViewById(R.id.toolbar);
    toolbar.setTitle(getTitle());
    listPhoneNumbers = (LinearLayout) supportView.findViewById(R.id.list_numbers);
    domainPropertyFetcher = CpanelInjector.getInstance()
        .getDomainPropertyFetcher(getActivity(), this, true);
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.SUPPORT.getCategory(),
        AnalyticsUtil.Actions.GET.getAction(), AnalyticsUtil.Labels.ATTEMPT.getLabel(), null);

    TextView textView = (TextView) supportView.findViewById(R.id.get_pin);
    // supportPinFetcher is assigned a few lines below, still inside onCreateView, so it exists
    // before any click can reach this listener.
    textView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            supportPinFetcher.execute();
          }
        });

    // The PIN button and its description stay hidden until setupUi(countryCode) finds a
    // non-standard edition.
    setVisibilityForSupportContents(View.GONE);

    setSupportPinFetcher();

    if (savedInstanceState != null) {
      showingPin = savedInstanceState.getBoolean(BUNDLE_KEY_SHOWING_PIN);
    }

    permissionsUtil = new PermissionsUtil(this, REQUEST_CALL_PHONE, this);

    return supportView;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(BUNDLE_KEY_SHOWING_PIN, showingPin);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    super.onStop();
    showingPin = false;
  }

  private void setSupportPinFetcher() {
    setHtmlText(R.id.txt_support_pin_description, getText(R.string.support_pin_description)
        .toString());
    supportPinFetcher = CpanelInjector.getInstance()
        .getDomainPropertyFetcher(getActivity(), new DomainPropertyFetcherCallback() {

          @Override
          public DomainPropertyName[] getPropertiesToFetch() {
            DomainPropertyName[] properties = new DomainPropertyName[] {
                DomainPropertyName.DOMAIN_CUSTOMER_PIN
            };
            return properties;
          }

          @Override
          public void onPropertyReceived(HashMap<DomainPropertyName, Object> result) {
            // The PIN is cached in Preference before the isAdded check, so a reply that arrives
            // after the user left is still kept.
            Preference.CUSTOMER_PIN.set(DomainPropertyName.DOMAIN_CUSTOMER_PIN.extractValue(result));
            if (!isAdded()) {
              return;
            }
            setPin(R.id.txt_customer_pin, R.string.domain_customer_pin,
                (String) Preference.CUSTOMER_PIN.get());
            supportView.findViewById(R.id.txt_customer_pin).setVisibility(View.VISIBLE);
            // Marks the PIN as shown so setupUi shows it again on the next resume and
            // onSaveInstanceState can store the state.
            showingPin = true;
          }
        }, true);
  }

  @Override
  public void onCheckedResume() {
    super.onCheckedResume();
    String countryCode = (String) Preference.COUNTRY_CODE.get();

    // Standard edition needs no domain query. Otherwise the domain is queried only while the
    // country code is not cached yet.
    if (isStandardEdition) {
      setupUi();
    } else if (Strings.isNullOrEmpty(countryCode)) {
      supportView.setVisibility(View.GONE);
      domainPropertyFetcher.execute();
    } else {
      setupUi(countryCode);
    }
  }

  @Override
  public String getTitle() {
    return getString(R.string.title_support);
  }

  @Override
  protected boolean isTopLevelFragment() {
    return true;
  }

  @Override
  public DomainPropertyName[] getPropertiesToFetch() {
    String domainEdition = (String) Preference.DOMAIN_EDITION.get();

    // Edition is requested only while it is not cached; the country code is always requested.
    if (Strings.isNullOrEmpty(domainEdition)) {
      DomainPropertyName[] properties =
          new DomainPropertyName[] {
              DomainPropertyName.DOMAIN_COUNTRY_CODE,
              DomainPropertyName.DOMAIN_EDITION
          };
      return properties;
    } else {
      DomainPropertyName[] properties =
          new DomainPropertyName[] { DomainPropertyName.DOMAIN_COUNTRY_CODE };

      return properties;

    }
  }

  @Override
  public void onPropertyReceived(HashMap<DomainPropertyName, Object> result) {
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.SUPPORT.getCategory(),
        AnalyticsUtil.Actions.GET.getAction(), AnalyticsUtil.Labels.SUCCESS.getLabel(), null);

    // An edition that is already cached is never overwritten, but the country code is replaced on
    // every reply and then read back from Preference for setupUi.
    if (Strings.isNullOrEmpty((String) Preference.DOMAIN_EDITION.get())) {
      Preference.DOMAIN_EDITION.set(DomainPropertyName.DOMAIN_EDITION.extractValue(result));
    }
    Preference.COUNTRY_CODE.set(DomainPropertyName.DOMAIN_COUNTRY_CODE.extractValue(result));
    setupUi((String) Preference.COUNTRY_CODE.get());
  }

  void setupUi(String countryCode) {
    // In case this FetcherCallback is triggered after user navigated away. Not necessary to proceed
    // with setting up ui.
    if (!isAdded()) {
      return;
    }
    // The no-argument setupUi resets everything to the standard layout first; the phone list and
    // PIN controls are shown on top of it only for a non-standard edition.
    setupUi();
    // Reads the edition from Preference, not the field of the same name, so a cached "standard"
    // edition hides the phone numbers.
    if (!isStandardEdition()) {
      listPhoneNumbers.setVisibility(View.VISIBLE);

      // Show description and button for get support pin.
      setVisibilityForSupportContents(View.VISIBLE);
      setPhoneNumber(countryCode);
    }
  }

  private void setupUi() {
    supportView.setVisibility(View.VISIBLE);
    listPhoneNumbers.setVisibility(View.GONE);

    // Hide description and button for get support pin by default.
    setVisibilityForSupportContents(View.GONE);
    // Shows the cached PIN again after a resume only if one was received and onStop has not
    // cleared the flag since.
    supportView.findViewById(R.id.txt_customer_pin).setVisibility(
        showingPin ? View.VISIBLE : View.GONE);

    if (showingPin) {
      setPin(R.id.txt_customer_pin, R.string.domain_customer_pin,
          (String) Preference.CUSTOMER_PIN.get());
    }

    setHtmlText(R.id.txt_apps_online_support, getString(R.string.apps_support_description));
    setHtmlText(R.id.txt_chrome_online_support, getString(R.string.chrome_support_description));
    setHtmlText(R.id.txt_other_apps_online_support,
        getString(R.string.other_apps_support_description));
  }

  private void setVisibilityForSupportContents(int visibility) {
    supportView.findViewById(R.id.get_pin).setVisibility(visibility);
    supportView.findViewById(R.id.txt_support_pin_description).setVisibility(visibility);
  }

  @SuppressWarnings("null")
  private void setPhoneNumber(String country) {
    // Lowercasing makes "CA" and "ca" match the same keys and the same check against US_CODE and
    // CANADA_CODE.
    country = country.toLowerCase();

    Properties properties = new Properties();
    // Rows from an earlier resume are removed first, so repeated setup does not duplicate numbers.
    listPhoneNumbers.removeAllViews();
    try {
      InputStream rawResource = getResources().openRawResource(R.raw.phone);
      properties.load(rawResource);

      if (properties.containsKey(SUPPORT_PHONE_LOCAL + country)) {
        String displayCountry = getDisplayCountry(country, properties.getProperty(country));
        addPhone(R.string.support_phone_type_local, displayCountry,
            properties.getProperty(SUPPORT_PHONE_LOCAL + country));
      }
      // Every country gets one global row: its own direct number if the resource has one, or else
      // the backup number labelled with the UK's display name.
      if (properties.containsKey(SUPPORT_PHONE_DIRECT + country)) {
        String displayCountry = getDisplayCountry(country, properties.getProperty(country));
        addPhone(R.string.support_phone_type_global, displayCountry,
            properties.getProperty(SUPPORT_PHONE_DIRECT + country));
      } else {
        addPhone(R.string.support_phone_type_global, Locale.UK.getDisplayCountry(),
            properties.getProperty(SUPPORT_PHONE_DIRECT_BACKUP));
      }
      // Countries other than the US and Canada also get the US global number. For "ca" with only a
      // local key present, the rows are local, then backup; for "de" a US row is added last.
      if (!country.equals(US_CODE) && !country.equals(CANADA_CODE)) {
        addPhone(R.string.support_phone_type_global, Locale.US.getDisplayCountry(),
            properties.getProperty(SUPPORT_PHONE_DIRECT_GLOBAL));
      }
    } catch (IOException e) {
      // A read failure is only logged, so rows added before the failure stay in the list.
      CpanelLogger.loge(e.toString());
    }
  }

  /** Returns country name from country code. */
  String getDisplayCountry(String countryCode, String unlocalisedCountryCode) {
    Locale[] availableLocales = Locale.getAvailableLocales();

    for (Locale locale : availableLocales) {
      if (locale.getCountry().toLowerCase().equals(countryCode)) {
        return locale.getDisplayCountry();
      }
    }
    return unlocalisedCountryCode;
  }

  private void addPhone(int titleRes, String country, String phoneNumber) {
    View view = getActivity().getLayoutInflater().inflate(R.layout.support_phone_link, null);
    view.setVisibility(View.VISIBLE);

    // The title string is a format resource, and the country name fills its placeholder.
    String title = getResources().getString(titleRes, country);

    ((TextView) view.findViewById(R.id.txt_support_region)).setText(title);
    ((TextView) view.findViewById(R.id.txt_support_number)).setText(phoneNumber);
    // The tag carries the number to onPhoneLinkClicked, which reads it back from the clicked view.
    view.setTag(phoneNumber);

    listPhoneNumbers.addView(view);

    view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.SUPPORT.getCategory(),
                AnalyticsUtil.Actions.CALL.getAction(), AnalyticsUtil.Labels.ATTEMPT.getLabel(),
                null);

            onPhoneLinkClicked(v);
          }
        });
  }

  private void setPin(int viewId, int msgId, String value) {
    String msg = getText(msgId).toString();
    // The message resource holds a format placeholder for the PIN; the resulting view is then
    // focused and announced for accessibility users.
    setHtmlText(viewId, String.format(msg, value));
    AccessibilityUtil.requestFocusAndMakeAnnouncementDelayed(supportView.findViewById(viewId));
  }

  private void setHtmlText(int viewId, String html) {
    TextView text = (TextView) supportView.findViewById(viewId);
    // The text is unescaped and then parsed as HTML. LinkMovementMethod makes any links in it
    // clickable.
    text.setText(Html.fromHtml(FrameworkUtil.unescapeHtml(html)));
    text.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void onPhoneLinkClicked(View v) {
    // The number is kept in a field because the permission answer arrives later, through
    // onRequestAccepted.
    phoneNumberToCall = (String) v.getTag();
    permissionsUtil.requestPermissions(
        Arrays.asList(Manifest.permission.CALL_PHONE),
        Arrays.asList(Integer.valueOf(R.string.call_phone)));
  }

  private boolean isStandardEdition() {
    String domainEdition = (String) Preference.DOMAIN_EDITION.get();
    return "standard".equals(domainEdition);
  }

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public void setupToolbar(boolean isActionBar) {
    ((DrawerToggleHandler) getActivity()).showDrawerToggle(true);
    toolbar.setNavigationContentDescription(R.string.open_drawer);
  }

  @Override
  public void onRequestAccepted() {
    // Dials the number saved by the last phone-row tap.
    startActivity(IntentUtil.getIntentToDial(phoneNumberToCall));

    // Reads the formatted PIN message shown on screen, not the raw Preference value; nothing is
    // posted while that view is empty.
    String customerPin = ((TextView) supportView.findViewById(R.id.txt_customer_pin)).getText().toString();
    if (!Strings.isNullOrEmpty(customerPin)) {
      @SuppressWarnings("deprecation")
      Intent notificationIntent = new Intent(getActivity(), HomeActivity.class);
      @SuppressWarnings("deprecation")
      PendingIntent contentIntent = PendingIntent.getActivity(getActivity(), 0, notificationIntent,
          PendingIntent.FLAG_UPDATE_CURRENT);
      @SuppressWarnings("deprecation")
      Notification pinNotification = new NotificationCompat.Builder(getActivity())
          .setSmallIcon(R.drawable.quantum_ic_headset_mic_white_24)
          .setContentTitle(customerPin)
          .setTicker(customerPin)
          .setContentText(customerPin)
          .setContentIntent(contentIntent)
          .setAutoCancel(true).build();
      NotificationManager mNotificationManager =
          (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
      mNotificationManager.notify(SupportFragment.class.getName(), NOTIFICATION_ID,
          pinNotification);
      Toast.makeText(getActivity(), R.string.pin_in_notification, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onRequestDeclined() {
    // nothing to do
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    // Only results for this fragment's call request go to PermissionsUtil; any other request code
    // is left to the base class.
    if (requestCode == REQUEST_CALL_PHONE) {
      permissionsUtil.checkPermissionStatus(permissions, grantResults);
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}
