/*
 * Drives the reset-password dialog for a selected user. One test lets the dialog generate a
 * password and follows the shared change-password link to the page the server serves. The other
 * types passwords and checks the dialog's error text. Both read the user back from the server,
 * where the changePasswordAtNextLogin flag shows whether a reset took place. The tests rely on the
 * dialog staying open until the typed passwords pass its checks.
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reset a user's password and share the change-password link; the password checks. */
@RunWith(RobolectricTestRunner.class)
public class UserPasswordTest {

  /**
   * Supplies the app each test signs in to and the server that serves the change-password page.
   */
  @Rule
  public final AppHarness harness = new AppHarness();

  /** A generated password is set, and Notify shares a link where the user picks a new one. */
  @Test
  public void resetPasswordAndShareLink() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    UserScreens.select(home, "Ann Lee");
    UserScreens.menu(home, R.id.menu_reset_password);
    // Generation is on when the dialog opens, since the other test must click the checkbox to type
    // passwords; so nothing is filled here.
    UserScreens.press(home.getString(R.string.reset_password_short));

    assertTrue(UserScreens.serverGet(harness, "/admin/directory/v1/users/ann@example.com")
        .getBoolean("changePasswordAtNextLogin"));
    // The Notify action appears after the reset; tap returns whether it found the label.
    assertTrue(AppHarness.tap(AppHarness.root(home), home.getString(R.string.notify)));
    AppHarness.settle();
    Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Sharing goes through a chooser, so the mail intent is read from its EXTRA_INTENT.
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    // \S+ stops at whitespace, so the link ends where the mail text moves on.
    Matcher link = Pattern.compile("https://\\S+/changepassword/\\S+")
        .matcher(mail.getStringExtra(Intent.EXTRA_TEXT));
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), link.find());
    // Fetching the page the server serves for the link shows that the link leads to Ann's
    // change-password page.
    try (InputStream page = new URL(link.group()).openStream()) {
      String text = new String(page.readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(text, text.contains("Choose a new password for ann@example.com"));
    }
  }

  /** Typed passwords must match and must not be empty; the dialog stays open with the reason. */
  @Test
  public void typedPasswordChecks() throws Exception {
    Activity home = harness.signIn("admin@example.com");
    UserScreens.select(home, "Ann Lee");
    UserScreens.menu(home, R.id.menu_reset_password);
    Dialog dialog = UserScreens.dialog();
    // Clicking the checkbox turns generation off, so the two typed fields are used.
    dialog.findViewById(R.id.chkAutoPopulatePassword).performClick();
    EditText first = (EditText) dialog.findViewById(R.id.editText_pass1);
    EditText second = (EditText) dialog.findViewById(R.id.editText_pass2);
    TextView error = (TextView) dialog.findViewById(R.id.password_error);

    // Different texts in the two fields fail the match check first.
    first.setText("Secret-pass-1");
    second.setText("Secret-pass-2");
    UserScreens.press(home.getString(R.string.reset_password_short));
    assertEquals(home.getString(R.string.user_reset_password_err_match),
        error.getText().toString());

    first.setText("");
    second.setText("");
    UserScreens.press(home.getString(R.string.reset_password_short));
    // Both fields are empty and therefore equal, so only the empty check can fail here.
    assertEquals(home.getString(R.string.user_reset_empty_password), error.getText().toString());
    assertTrue(dialog.isShowing());
    // optBoolean gives false when the flag is absent, so neither press reached the server.
    assertFalse(UserScreens.serverGet(harness, "/admin/directory/v1/users/ann@example.com")
        .optBoolean("changePasswordAtNextLogin"));
  }
}
