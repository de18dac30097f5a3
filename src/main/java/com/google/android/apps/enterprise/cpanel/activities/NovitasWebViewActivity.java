package com.google.android.apps.enterprise.cpanel.activities;

import android.os.Bundle;

import com.google.android.apps.enterprise.cpanel.util.NovitasWebViewManager;
import com.google.android.apps.enterprise.cpanel.util.WebViewManager;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;

/**
 * An Activity that displays a {@link android.webkit.WebView widget} for displaying a given URL.
 */
public class NovitasWebViewActivity extends WebViewActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Measure delay to activity initialization
    StartupMeasure.get().onActivityInit();
  }

  /**
   * Overridden so this screen uses NovitasWebViewManager instead of the base manager.
   */
  @Override
  protected WebViewManager createWebViewManager() {
    return new NovitasWebViewManager(this);
  }
}
