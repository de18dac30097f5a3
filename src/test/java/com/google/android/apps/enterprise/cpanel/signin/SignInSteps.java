package com.google.android.apps.enterprise.cpanel.signin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.accounts.AccountSwitchHelper;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.net.AuthTokenFactory;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.util.PreferenceUtil;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Steps the sign-in tests share: a fresh start of the app, the PIN screen and its keypad, the
 * dialog on screen, and requests a person makes outside the app (a browser page, another admin).
 */
final class SignInSteps {

  private SignInSteps() {}

  /**
   * Starts the server and drops what the app keeps for its whole process (the preferences it
   * cached, the token, the singletons), so each test is a new start of the app.
   */
  static AppHarness start() throws IOException {
    ReflectionHelpers.setStaticField(PreferenceUtil.class, "sharedPreferences", null);
    AccountSwitchHelper.reset();
    PrivilegesManager.setInstance(null);
    CpanelInjector.resetInstance();
    AuthTokenFactory.reset();
    AuthTokenFactory.setOauthToken("");
    AuthTokenFactory.resetRefreshTokenAttempts();
    return AppHarness.start();
  }

  /** Starts the app with the account on the device and active, as after an earlier sign-in. */
  static Activity launchSignedIn(AppHarness harness, String email) {
    harness.addAccount(email);
    Preference.ACTIVE_ACCOUNT.set(email);
    return AppHarness.launch();
  }

  /** Taps the keys of the PIN on the keypad; returns the activity on top afterwards. */
  static Activity enterPin(Activity activity, String pin) {
    for (char key : pin.toCharArray()) {
      AppHarness.tap(root(activity), String.valueOf(key));
      activity = AppHarness.follow(activity);
    }
    return activity;
  }

  static View root(Activity activity) {
    return activity.getWindow().getDecorView();
  }

  static String text(Activity activity) {
    return AppHarness.screenText(root(activity));
  }

  /** The dialog on screen, or null. */
  static Dialog dialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  /** The message of the dialog on screen, or null when none shows. */
  static String dialogMessage() {
    Dialog dialog = dialog();
    return dialog == null ? null
        : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  /** Taps a button of the dialog on screen. */
  static void tapDialog(String label) {
    AppHarness.tap(dialog().getWindow().getDecorView(), label);
  }

  /**
   * Sends a request to the stand-in server outside the app, as a browser (token null) or as
   * another admin's device; returns the status and, after a newline, the Location or the body.
   */
  static String request(String method, String url, String token, String type, String body)
      throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod(method);
    if (token != null) {
      connection.setRequestProperty("Authorization", "Bearer " + token);
    }
    if (body != null) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", type);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    int status = connection.getResponseCode();
    String location = connection.getHeaderField("Location");
    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
    String text = "";
    if (in != null) {
      try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
        text = scanner.hasNext() ? scanner.next() : "";
      }
    }
    return status + "\n" + (location != null ? location : text);
  }
}
