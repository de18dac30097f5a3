/*
 * Shared helpers for the sign-in tests: reading and tapping the dialog on screen, and sending raw
 * HTTP requests from outside the app so that a test can act as a browser or as another admin's
 * device.
 */
package com.google.android.apps.enterprise.cpanel.signin;

import android.app.Dialog;
import android.widget.TextView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Steps the sign-in tests share: the message and buttons of the dialog on screen, and requests a
 * person makes outside the app (a browser page, another admin).
 */
final class SignInSteps {

  /**
   * Not instantiable, because every member is static.
   */
  private SignInSteps() {}

  /** The message of the dialog on screen, or null when none shows. */
  static String dialogMessage() {
    Dialog dialog = AppHarness.dialog();
    // Reads android.R.id.message, so this works for dialogs that show their text in the platform's
    // message view.
    return dialog == null ? null
        : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  /** Taps a button of the dialog on screen. */
  static void tapDialog(String label) {
    // Throws NullPointerException when no dialog shows. The label is searched for in the dialog's
    // whole decor view.
    AppHarness.tap(AppHarness.dialog().getWindow().getDecorView(), label);
  }

  /**
   * Sends a request to the stand-in server outside the app, as a browser (token null) or as
   * another admin's device; returns the status and, after a newline, the Location or the body.
   */
  static String request(String method, String url, String token, String type, String body)
      throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    // Redirects are not followed, so the caller sees the 3xx status and its Location.
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod(method);
    if (token != null) {
      connection.setRequestProperty("Authorization", "Bearer " + token);
    }
    if (body != null) {
      // Output is opened only when there is a body, so a call with a null body sends none.
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", type);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    int status = connection.getResponseCode();
    String location = connection.getHeaderField("Location");
    // For status 400 and above the body is on the error stream, because getInputStream throws for
    // such a status.
    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
    String text = "";
    if (in != null) {
      // The \A delimiter makes next() return the whole stream as one token, and an empty stream
      // gives an empty string.
      try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
        text = scanner.hasNext() ? scanner.next() : "";
      }
    }
    // Location takes priority over the body. For example, a 302 with a Location returns "302", a
    // newline, then that address.
    return status + "\n" + (location != null ? location : text);
  }
}
