/*
 * Shows the bundled license text from the raw licenses resource in a monospace text view, with web
 * URLs turned into links, under the edit-style action bar background.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.util.Linkify;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

/**
 * Activity which displays the open source licenses used in Admin console mobile app.
 */
public class OpenSourceLicenseActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Measure delay to activity initialization
    StartupMeasure.get().onActivityInit();
    setContentView(R.layout.open_source_license_activity);
    TextView licenseNoticeTextView = (TextView) findViewById(R.id.license_notice_text);
    try {
      // The whole resource is read into memory and decoded with the platform's default charset. On
      // IOException the failure is only logged, the text view keeps its layout text, and the
      // action bar is still styled.
      InputStream ins = getResources().openRawResource(R.raw.licenses);
      byte[] buffer = ByteStreams.toByteArray(ins);
      licenseNoticeTextView.setText(new String(buffer));
      // Linkify runs after the text is set because it scans the view's current text.
      Linkify.addLinks(licenseNoticeTextView, Linkify.WEB_URLS);
      licenseNoticeTextView.setTypeface(Typeface.MONOSPACE);
    } catch (IOException e) {
      CpanelLogger.logw(e.toString());
    }

    // Set custom background of the action bar.
    ActionBar actionBar = getSupportActionBar();
    actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_actionbar_bg));
  }
}
