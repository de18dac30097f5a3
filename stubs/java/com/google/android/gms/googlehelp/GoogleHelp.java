// Stand-in for Google Play services' GoogleHelp: describes a help request, which
// GoogleHelpLauncher shows as a small list of help links.
package com.google.android.gms.googlehelp;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.ThemeSettings;

import java.io.File;
import java.util.ArrayList;

/**
 * A help request: the extra menu items, the help-centre address, the account and the colours.
 * {@link #buildHelpIntent} packs it into an intent for {@link GoogleHelpLauncher#launch}.
 */
public final class GoogleHelp {
  static final String ACTION_HELP = "com.google.android.gms.googlehelp.HELP";
  static final String EXTRA_ACCOUNT_NAME = "account_name";
  static final String EXTRA_PRIMARY_COLOR = "primary_color";
  static final String EXTRA_FALLBACK_URI = "fallback_uri";
  static final String EXTRA_MENU_TITLES = "menu_titles";
  static final String EXTRA_MENU_INTENTS = "menu_intents";

  private ThemeSettings themeSettings;
  private Uri fallbackSupportUri;
  private Account googleAccount;
  /**
   * The ids are used only to find an item to replace and are never put into the intent.
   */
  private final ArrayList<Integer> menuIds = new ArrayList<>();
  private final ArrayList<String> menuTitles = new ArrayList<>();
  private final ArrayList<Intent> menuIntents = new ArrayList<>();

  /**
   * {@code helpContext} names the place in the app that help is asked from; the help list has no
   * articles to pick by it, so it is not used.
   */
  public GoogleHelp(String helpContext) {}

  public GoogleHelp setThemeSettings(ThemeSettings themeSettings) {
    this.themeSettings = themeSettings;
    return this;
  }

  /** The help centre, opened in the browser from the help list. */
  public GoogleHelp setFallbackSupportUri(Uri fallbackSupportUri) {
    this.fallbackSupportUri = fallbackSupportUri;
    return this;
  }

  /** The help list has no feedback form, so the options and cache directory are not used. */
  public GoogleHelp setFeedbackOptions(FeedbackOptions options, File cacheDir) {
    return this;
  }

  /** The account help is asked for; the help list names it in its title. */
  public GoogleHelp setGoogleAccount(Account googleAccount) {
    this.googleAccount = googleAccount;
    return this;
  }

  /**
   * Adds a help-list item that starts {@code intent}. Items are listed in the order added; an item
   * with the id of an earlier one replaces it.
   */
  public GoogleHelp addAdditionalOverflowMenuItem(int id, String title, Intent intent) {
    int index = menuIds.indexOf(id);
    if (index >= 0) {
      menuTitles.set(index, title);
      menuIntents.set(index, intent);
    } else {
      menuIds.add(id);
      menuTitles.add(title);
      menuIntents.add(intent);
    }
    return this;
  }

  public Intent buildHelpIntent() {
    Intent intent = new Intent(ACTION_HELP)
        .putStringArrayListExtra(EXTRA_MENU_TITLES, menuTitles)
        .putParcelableArrayListExtra(EXTRA_MENU_INTENTS, menuIntents);
    if (googleAccount != null) {
      intent.putExtra(EXTRA_ACCOUNT_NAME, googleAccount.name);
    }
    if (themeSettings != null) {
      intent.putExtra(EXTRA_PRIMARY_COLOR, themeSettings.getPrimaryColor());
    }
    if (fallbackSupportUri != null) {
      intent.putExtra(EXTRA_FALLBACK_URI, fallbackSupportUri);
    }
    return intent;
  }

  /** The activity's window as drawn now, or null if it has not been laid out. */
  public static Bitmap getScreenshot(Activity activity) {
    View root = activity.getWindow().getDecorView().getRootView();
    if (root.getWidth() <= 0 || root.getHeight() <= 0) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    return bitmap;
  }
}
