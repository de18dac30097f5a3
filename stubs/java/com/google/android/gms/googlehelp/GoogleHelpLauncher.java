// Stand-in for Google Play services' GoogleHelpLauncher: shows the help request as a dialog
// listing its links.
package com.google.android.gms.googlehelp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a help intent from {@link GoogleHelp#buildHelpIntent} as a list dialog on the activity:
 * the added menu items, then "Help Center" for the fallback address. Tapping an item starts its
 * intent.
 */
public class GoogleHelpLauncher {
  private static final String TAG = "GoogleHelp";

  private final Activity activity;

  public GoogleHelpLauncher(Activity activity) {
    this.activity = activity;
  }

  public void launch(Intent helpIntent) {
    final List<String> titles = new ArrayList<>();
    final List<Intent> intents = new ArrayList<>();
    ArrayList<String> menuTitles =
        helpIntent.getStringArrayListExtra(GoogleHelp.EXTRA_MENU_TITLES);
    ArrayList<Intent> menuIntents =
        helpIntent.getParcelableArrayListExtra(GoogleHelp.EXTRA_MENU_INTENTS);
    // The two lists are filled in step by addAdditionalOverflowMenuItem, so index i of one matches
    // index i of the other. If either list is missing, no menu items are shown.
    if (menuTitles != null && menuIntents != null) {
      titles.addAll(menuTitles);
      intents.addAll(menuIntents);
    }
    Uri fallback = helpIntent.getParcelableExtra(GoogleHelp.EXTRA_FALLBACK_URI);
    if (fallback != null) {
      titles.add("Help Center");
      intents.add(new Intent(Intent.ACTION_VIEW, fallback));
    }

    TextView title = new TextView(activity);
    String accountName = helpIntent.getStringExtra(GoogleHelp.EXTRA_ACCOUNT_NAME);
    title.setText(accountName == null ? "Help" : "Help\n" + accountName);
    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
        activity.getResources().getDisplayMetrics());
    title.setPadding(padding, padding, padding, padding);
    if (helpIntent.hasExtra(GoogleHelp.EXTRA_PRIMARY_COLOR)) {
      title.setBackgroundColor(helpIntent.getIntExtra(GoogleHelp.EXTRA_PRIMARY_COLOR, 0));
      title.setTextColor(Color.WHITE);
    }

    new AlertDialog.Builder(activity)
        .setCustomTitle(title)
        .setItems(titles.toArray(new CharSequence[0]), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            try {
              // The item index is also an index into intents, because titles and intents are
              // filled in the same order. An intent with no handler is only logged.
              activity.startActivity(intents.get(which));
            } catch (ActivityNotFoundException e) {
              Log.w(TAG, "No activity for " + intents.get(which), e);
            }
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }
}
