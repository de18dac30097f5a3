/*
 * A settings screen for notification options (alerts, vibrate, ringtone) and a switch that mirrors
 * a remote cloud-PIN preference, where the server's neverAsk flag is the inverse of the switch. On
 * create it loads one of two preference XML files, moves a legacy vibrate list value into the
 * vibrate switch and wires up listeners. Each resume hides the account section and fetches the
 * remote value. Both that fetch and any later save first go through a GET_ACCOUNTS permission
 * prompt, and the action field records which call to resume afterwards. The shared-preference
 * listener is registered only after a fetch succeeds and is removed on pause, so local changes
 * reach the server only while the remote value is known.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.RingtonePreference;
import android.preference.SwitchPreference;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import android.support.v4.app.ActivityCompat;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.PreferenceSettingsActivity;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelCategory;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.JsonModel;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.BoqCallback;
import com.google.android.apps.enterprise.cpanel.util.BoqFetchCallback;
import com.google.android.apps.enterprise.cpanel.util.BoqMutateCallback;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.PermissionsUtil;
import com.google.android.apps.enterprise.cpanel.util.PreferenceUtil;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreferenceRequest;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreferenceResponse;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreferenceRequest;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreferenceResponse;

import java.util.Arrays;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

/**
 * Settings screen fragment.
 *
 */
public class PreferenceSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener,
    ActivityCompat.OnRequestPermissionsResultCallback, PermissionsUtil.CallBack {

  /**
   * Request code given to PermissionsUtil and matched in onRequestPermissionsResult, so that only
   * the accounts permission result is routed back to the helper.
   */
  private static final int REQUEST_GET_ACCOUNTS = 1;
  /**
   * Records which remote call is waiting on the shared permission prompt; it is set just before
   * each request and read by onRequestAccepted.
   */
  private static enum Action {GET_PIN, SET_PIN}

  /**
   * Removed from the screen on every resume and added back only after the PIN status loads, so the
   * account section stays hidden if the fetch fails.
   */
  private PreferenceCategory accountsCategory;
  SwitchPreference enableAlerts;
  SwitchPreference enableVibrate;
  RingtonePreference ringtonePreference;
  Preference changePin;
  SwitchPreference requirePin;
  /**
   * Callback of the most recent fetch or save; onPause calls its afterCall hook.
   */
  private BoqCallback<?> boqCallback;
  private ProgressBar progressBar;
  private PermissionsUtil permissionsUtil;
  private Action action;

  /**
   * Static and non-final, so another class in this package can replace it with a subclass;
   * updateRingtoneSummary resolves titles through it rather than through RingtoneManager directly.
   */
  static RingtoneManagerWrapper ringtoneManager = new RingtoneManagerWrapper();
  /**
   * Holds the id given to the help item in onCreateOptionsMenu and is compared in
   * onOptionsItemSelected.
   */
  private int helpItemId;

  /**
   * Updates the account category and requests the pin status.
   *
   * {@inheritDoc}
   */
  @Override
  public void onResume() {
    super.onResume();
    PreferenceScreen screen = getPreferenceScreen();
    screen.removePreference(accountsCategory);
    // The active account's name fills the placeholder in the category title string.
    accountsCategory.setTitle(getString(R.string.preferences_account_settings,
        com.google.android.apps.enterprise.cpanel.util.Preference.ACTIVE_ACCOUNT.get()));
    // Kept in a field for onPause, which clears the application's current activity only if it
    // still points at this one.
    cpanelApplication = (CPanelApplication) getActivity().getApplicationContext();
    cpanelApplication.setCurrentActivity(getActivity());

    //fetch pin requirement
    getPinStatus();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The superclass builds the list view; the logo is inserted at index 0 so it sits above the
    // list, and the progress bar is appended after it.
    ViewGroup v = (ViewGroup)super.onCreateView(inflater, container, savedInstanceState);
    LinearLayout domainLogo = (LinearLayout) inflater.inflate(R.layout.domain_logo, v, false);
    ImageView logo = (ImageView) domainLogo.findViewById(R.id.icon_dashboard_logo);
    FrameworkUtil.loadDomainLogo(getActivity(), logo);
    v.addView(domainLogo, 0);

    // Stays visible from creation until the PIN fetch succeeds or fails, since both outcomes set
    // it to GONE.
    progressBar = (ProgressBar) inflater.inflate(R.layout.fetching_progressbar, v, false);
    v.addView(progressBar);

    return v;
  }

  /**
   * Unregister listener to prevent memory leak.
   *
   * {@inheritDoc}
   */
  @Override
  public void onPause() {
    super.onPause();
    // Pairs with the registration in continueGetPin's onSuccess, so after a resume the listener
    // stays off until a fetch succeeds again.
    getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);

    if(boqCallback != null) {
      boqCallback.afterCall();
    }

    Activity thisActivity = getActivity();
    Activity currActivity = cpanelApplication.getCurrentActivity();

    // Clearing only when the current activity is still this one leaves another activity's
    // registration untouched.
    if(thisActivity != null && thisActivity.equals(currActivity)) {
      cpanelApplication.setCurrentActivity(null);
    }
  }

  private CPanelApplication cpanelApplication;
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        getActivity().onBackPressed();
        return true;
      default:
        // The help item was added without a fixed id, so it is recognised by the id saved in
        // onCreateOptionsMenu; the superclass still receives the item afterwards.
        if(item.getItemId() == helpItemId) {
          CpanelCategory.HELP.getClickHandler().onClick(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }
  }
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Drops items added by the host, leaving help as the only entry.
    menu.clear();

    MenuItem helpFeedbackItem = menu.add(getString(R.string.menu_help));
    helpItemId = helpFeedbackItem.getItemId();
  }

  /**
   * Loads the preference screen and sets up its listeners.
   * 
   * {@inheritDoc}
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The GET and SET flows share this helper and request code; the outcome arrives through
    // onRequestAccepted or onRequestDeclined.
    permissionsUtil = new PermissionsUtil(this, REQUEST_GET_ACCOUNTS, this);

    setHasOptionsMenu(true);

    // The cast requires the host to be PreferenceSettingsActivity; any other host throws
    // ClassCastException here.
    ActionBar actionBar = ((PreferenceSettingsActivity) getActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(R.string.title_settings);
      actionBar.setHomeAsUpIndicator(R.drawable.quantum_ic_close_white_24);
      actionBar.setDisplayUseLogoEnabled(false);
      actionBar.setHomeActionContentDescription(R.string.cd_close);
    }

    // Password mode loads the alternate XML, and the change-pin item is looked up only when that
    // mode is off, so changePin stays null in password mode.
    addPreferencesFromResource(CPanelApplication.getEnvironment().usePasswordInsteadOfPin()
        ? R.xml.preferences_temp : R.xml.preferences);

    accountsCategory = (PreferenceCategory) getPreferenceScreen().findPreference(
        getString(R.string.preferences_account_settings_title));

    enableAlerts = (SwitchPreference) getPreferenceScreen().findPreference(getString(R.string.pref_settings_notification_alerts));
    enableVibrate = (SwitchPreference) getPreferenceScreen().findPreference(getString(R.string.pref_settings_notification_vibrate_switch));
    ringtonePreference = (RingtonePreference) getPreferenceScreen().findPreference(getString(R.string.pref_settings_notification_ringtone));

    if (!CPanelApplication.getEnvironment().usePasswordInsteadOfPin()) {
      changePin = getPreferenceScreen().findPreference(getString(R.string.pref_settings_change_pin));
      changePin.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
          // The click sends an authenticated GET to the reauth settings URL with the
          // accounts.reauth scope. On success the JSON reply supplies the setup URL used to open
          // the reset PIN activity; errors are ignored.
          HttpCallback<JSONObject> callback = new HttpCallback<JSONObject>() {
            @Override
            protected JSONObject parseResponse(String httpResponse) throws ParseException {
              return JsonModel.parseSafe(httpResponse);
            }

            @Override
            public void onSuccess() {
              JSONObject object = getResponse();
              String completeUrl = EnterPinFragment.getSetupUrl(object);
              BasePinFragment.launchResetPinActivity(
                  PreferenceSettingsFragment.this.getActivity(), completeUrl);
            }

            @Override
            public void onError(ErrorCode code) {
              return;
            }
          };

          final String url = FrameworkUtil.makeReauthApiUrl("settings");
          final HttpGet req = new HttpGet(url);
          CpanelInjector.getInstance().getAuthenticatedHttpClient(
              req, callback,
              PreferenceSettingsFragment.this.getActivity(),
              "https://www.googleapis.com/auth/accounts.reauth").execute();

          return true;
        }
      });
    }

    /*
     * Upgrade pre-existing install by mapping the old vibrate list preference
     * onto the switch preference
     */
    ListPreference oldEnableVibrate =
        (ListPreference) getPreferenceScreen().findPreference(
            getString(R.string.pref_settings_notification_vibrate_value));
    // Legacy upgrade: if the old list preference still has a chosen entry, the vibrate switch is
    // turned on only when that entry's text equals vibrate_on_key, and turned off otherwise.
    if (oldEnableVibrate != null && oldEnableVibrate.getEntry() != null) {
      enableVibrate.setChecked(oldEnableVibrate
          .getEntry().toString()
          .contentEquals(getString(R.string.vibrate_on_key)));
    }
    // The legacy key is removed with a synchronous commit on every create, so its value does not
    // linger in shared preferences.
    getPreferenceScreen().getSharedPreferences().edit()
        .remove(getString(R.string.pref_settings_notification_vibrate_value))
        .commit();

    // The change listener runs before the new value is saved, so the summary is built from
    // newValue rather than from stored preferences; returning true lets the save go ahead.
    ringtonePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
      @Override
      public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference == ringtonePreference) {
          updateRingtoneSummary((String) newValue);
        }
        return true;
      }
    });

    requirePin = (SwitchPreference) getPreferenceScreen().findPreference(getString(R.string.pref_settings_require_pin));

    // Applies the alerts-off rule and the ringtone summary to the state just loaded.
    updateChildPreferences();
  }

  private void getPinStatus() {
    action = Action.GET_PIN;

    // The fetch waits for the permission outcome; continueGetPin then runs from either
    // onRequestAccepted or onRequestDeclined.
    permissionsUtil.requestPermissions(
        Arrays.asList(Manifest.permission.GET_ACCOUNTS), Arrays.asList(R.string.get_accounts));
  }

  private void continueGetPin() {
    BoqFetchCallback<CloudPinPreferenceResponse> callback =
        new BoqFetchCallback<CloudPinPreferenceResponse>(
            getActivity(), CloudPinPreferenceResponse.cloudPinPreferenceResponse) {
          @Override
          protected boolean showProgressDialog() {
            return false;
          }

          @Override
          public void onSuccess() {
            progressBar.setVisibility(View.GONE);
            // For example, neverAsk true leaves the switch off, and neverAsk false turns it on.
            boolean neverAsk = getResponse().getNeverAsk();
            requirePin.setChecked(!neverAsk);
            // The listener is registered after setChecked, so loading the server value does not
            // fire onSharedPreferenceChanged and send the value straight back as a save.
            getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(PreferenceSettingsFragment.this);
            PreferenceScreen screen = getPreferenceScreen();
            screen.addPreference(accountsCategory);
          }

          @Override
          public void onError(ErrorCode code) {
            // The reply can arrive after the activity is gone or finishing; in that case the bar
            // and toast are left alone.
            if ((PreferenceSettingsFragment.this.getActivity() == null)
                || PreferenceSettingsFragment.this.getActivity().isFinishing()) {
              return;
            }

            progressBar.setVisibility(View.GONE);
            Toast.makeText(PreferenceSettingsFragment.this.getActivity(),
                CPanelApplication.getEnvironment().usePasswordInsteadOfPin()
                ? R.string.password_get_failure : R.string.pin_get_failure, Toast.LENGTH_LONG)
                .show();
          }
        };

    boqCallback = callback;
    CpanelInjector.getInstance().getBoqApiaryUtil().fetch(
        CloudPinPreferenceRequest.cloudPinPreferenceRequest,
        CloudPinPreferenceRequest.getDefaultInstance(),
        callback);
  }

  @Override
  public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
    // The backup service is told about every change, even while the fragment is detached.
    BackupManager.dataChanged(CPanelApplication.getCPanelApplicationContext().getPackageName());

    if(!isAdded()) {
      return;
    }

    // Turning alerts off also forces vibrate off. That setChecked re-enters this method with the
    // vibrate key, which matches neither branch.
    if(key.equals(getString(R.string.pref_settings_notification_alerts))) {
      updateChildPreferences();
      return;
    }

    // The switch value is already saved locally at this point; the server save runs only after the
    // permission outcome.
    if(key.equals(getString(R.string.pref_settings_require_pin))) {
      action = Action.SET_PIN;

      permissionsUtil.requestPermissions(
          Arrays.asList(Manifest.permission.GET_ACCOUNTS), Arrays.asList(R.string.get_accounts));
    }
  }

  private void continueSetPin() {
    // The analytics action names the neverAsk value being sent: switch on gives neverAsk false,
    // which gives SETFALSE. This local shadows the field that holds the pending Action.
    final AnalyticsUtil.Actions action = requirePin.isChecked() ?
        AnalyticsUtil.Actions.SETFALSE : AnalyticsUtil.Actions.SETTRUE;

    BoqMutateCallback<SetCloudPinPreferenceResponse> callback =
        new BoqMutateCallback<SetCloudPinPreferenceResponse>(
            getActivity(), SetCloudPinPreferenceResponse.setCloudPinPreferenceResponse) {
          @Override
          protected int getProgressDialogTextId() {
            // Unlike the fetch, the save shows a progress dialog with this text.
            return R.string.pd_saving;
          }

          @Override
          public void onSuccess() {
            AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.CLOUDPIN_SETTINGS.getCategory(),
                action.getAction(), AnalyticsUtil.Labels.SUCCESS.getLabel());
          }

          @Override
          public void onError(ErrorCode code) {
            if ((PreferenceSettingsFragment.this.getActivity() == null)
                || PreferenceSettingsFragment.this.getActivity().isFinishing()) {
              return;
            }

            AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.CLOUDPIN_SETTINGS.getCategory(),
                action.getAction(), AnalyticsUtil.Labels.FAILURE.getLabel());

            Toast.makeText(PreferenceSettingsFragment.this.getActivity(),
                CPanelApplication.getEnvironment().usePasswordInsteadOfPin()
                ? R.string.password_set_failure : R.string.pin_set_failure, Toast.LENGTH_LONG).show();
            // The switch is flipped back with the listener detached, so the revert is not sent as
            // a new save. For example, if the user turns the switch on and the save fails, it
            // returns to off and the server keeps neverAsk true.
            getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(PreferenceSettingsFragment.this);
            requirePin.setChecked(!requirePin.isChecked());
            getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(PreferenceSettingsFragment.this);
          }
        };

    boqCallback = callback;
    // neverAsk is built from the switch state at the moment the permission outcome arrives.
    SetCloudPinPreferenceRequest request = SetCloudPinPreferenceRequest.newBuilder()
        .setNeverAsk(!requirePin.isChecked())
        .build();
    CpanelInjector.getInstance().getBoqApiaryUtil().mutate(
        SetCloudPinPreferenceRequest.setCloudPinPreferenceRequest, request, callback);
  }

  private void updateChildPreferences() {
    // With alerts off, the ringtone summary is cleared; otherwise it is rebuilt from the stored
    // ringtone.
    if (!enableAlerts.isChecked()){
      enableVibrate.setChecked(false);
      ringtonePreference.setSummary(null);
    } else {
      updateRingtoneSummary(getNotificationRingtone());
    }
  }

  private void updateRingtoneSummary(String ringtonePref) {
    // An empty stored value stands for the silent choice, so it gets the silent label instead of a
    // lookup.
    if (ringtonePref.isEmpty()) {
      ringtonePreference.setSummary(getString(R.string.preferences_alerts_ringtone_silent));
    } else {
      Ringtone ringtone = ringtoneManager.getRingtone(getActivity(), ringtonePref);
      // If no ringtone can be resolved from the URI, the previous summary is kept.
      if (ringtone != null) {
        ringtonePreference.setSummary(ringtone.getTitle(getActivity()));
      }
    }
  }

  /**
   * Returns true when the key has never been written, so alerts default to on.
   */
  public static boolean isNotificationAlertsOn()
  {
    Context context = CPanelApplication.getCPanelApplicationContext();
    return PreferenceUtil.getPrefs().getBoolean(context
      .getString(R.string.pref_settings_notification_alerts),
        true);
  }

  /**
   * Vibrate also defaults to on when the key is absent.
   */
  public static boolean isNotificationVibrateOn() {
    Context context = CPanelApplication.getCPanelApplicationContext();

    return PreferenceUtil.getPrefs()
        .getBoolean(context.getString(R.string.pref_settings_notification_vibrate_switch), true);
  }

  public static String getNotificationRingtone() {
    // When no ringtone is stored, the system's default notification sound URI is returned, so a
    // fresh install shows that sound rather than silent.
    String defaultNotificationSound =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();

    Context context = CPanelApplication.getCPanelApplicationContext();

    return PreferenceUtil.getPrefs()
        .getString(context.getString(R.string.pref_settings_notification_ringtone),
            defaultNotificationSound);
  }

  @Override
  public void onRequestAccepted() {
    // Dispatches on the action recorded just before the permission request.
    switch (action) {
      case GET_PIN:
        continueGetPin();
        break;
      case SET_PIN:
        continueSetPin();
        break;
    }
  }

  @Override
  public void onRequestDeclined() {
    // A declined permission runs the same pending call, so the fetch or save goes ahead either
    // way.
    onRequestAccepted();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only the accounts request code is handed to PermissionsUtil; other codes go to the
    // superclass.
    if(requestCode == REQUEST_GET_ACCOUNTS) {
      permissionsUtil.checkPermissionStatus(permissions, grantResults);
      return;
    }

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Wrapper class for the RingtoneManager; can be injected.
   */
  public static class RingtoneManagerWrapper {
    protected Ringtone getRingtone(Context context, String ringtonePref) {
      // The stored preference string is parsed as a URI and resolved to a Ringtone.
      return RingtoneManager.getRingtone(context, Uri.parse(ringtonePref));
    }
  }
}
