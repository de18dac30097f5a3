package com.google.android.apps.enterprise.cpanel.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.Notifiable;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.util.PreferenceUtil;

/**
 * Base class for all cPanel activities. It enforces the app wide
 * configurations for all the cPanel activities.
 */
public abstract class BaseActivity extends AppCompatActivity implements
    Notifiable {

  private static final String APP_LAST_USED_TIMESTAMP_PREF_KEY = "AppLastUsedTime";
  /**
   * 30 * 60 * 1000 = 1,800,000 ms of inactivity before the cloud PIN is asked for again.
   */
  private static final long CLOUD_PIN_EXPIRATION_TIME = 30 * 60 * 1000L; // 30
  // minutes
  // in
  // millisecs

  protected CPanelApplication cpanelApplication;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cpanelApplication = (CPanelApplication) this.getApplicationContext();

  }

  /**
   * True only when the cloud PIN is enabled and over 30 minutes have passed since the time stored
   * by onPause. With no stored time the default is the current time, so a first run never counts
   * as expired. Example: stored 10:00:00, now 10:30:01, so it has expired.
   */
  protected boolean hasPinExpired() {
    long currentTime = System.currentTimeMillis();
    SharedPreferences prefs = PreferenceUtil.getPrefs();
    return CPanelApplication.getEnvironment().isCloudPinEnabled()
        && currentTime > (prefs.getLong(APP_LAST_USED_TIMESTAMP_PREF_KEY,
        currentTime) + CLOUD_PIN_EXPIRATION_TIME);
  }

  @Override
  protected void onResume() {
    super.onResume();
    cpanelApplication.setCurrentActivity(this);
    if (hasPinExpired()) {
      Intent i = new Intent(this, EntryPointActivity.class);
      // The screens opened before the expiry are cleared, so that Back reaches none of them.
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(i);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    cpanelApplication.setCurrentActivity(this);

  }

  @Override
  public void onPause() {
    clearReferences();
    // Records when this activity left the foreground. hasPinExpired measures from this value.
    PreferenceUtil.getPrefs().edit()
        .putLong(APP_LAST_USED_TIMESTAMP_PREF_KEY, System.currentTimeMillis())
        .apply();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    clearReferences();
    super.onDestroy();
  }

  /**
   * Shows an alert message to the User
   *
   * @param errorCode error code payload
   */
  @Override
  public void onError(ErrorCode errorCode) {
    Toast.makeText(this, errorCode.getErrorMessage(), Toast.LENGTH_LONG).show();
  }

  /**
   * Clears references to current Activity, if any.
   */
  private void clearReferences() {
    Activity currActivity = cpanelApplication.getCurrentActivity();
    // Clears only when this activity is the registered one. A late pause of an older activity then
    // leaves a newer registration in place.
    if (currActivity != null && currActivity.equals(this)) {
      cpanelApplication.setCurrentActivity(null);
    }
  }
}
