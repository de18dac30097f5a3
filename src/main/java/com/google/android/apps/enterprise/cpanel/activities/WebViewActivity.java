/*
 * Shows a single web page on its own screen. A WebViewManager builds the view with a top margin in
 * dp taken from the intent and loads the URL from the intent, under a flat action bar whose up
 * button closes the activity.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.util.WebViewManager;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;

/**
 * Responsible for launching a web view in a separate activity.
 */
public class WebViewActivity extends AppCompatActivity {
    /**
     * Intent extra keys read in onCreate; the margin defaults to 0 dp when the extra is absent.
     */
    public static final String WEB_VIEW_TOP_MARGIN_DP_KEY = "top_margin";
    public static final String URL_KEY = "url";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartupMeasure.get().onActivityInit();
        WebViewManager webViewManager = createWebViewManager();
        int webViewTopMarginDp = getIntent().getIntExtra(WEB_VIEW_TOP_MARGIN_DP_KEY, 0);
        // Built without a parent view, then set as the whole content.
        View webView = webViewManager.createView(getLayoutInflater(), null, webViewTopMarginDp);

        // Activity layout uses the action bar widget.
        ActionBar actionBar = getSupportActionBar();
        Drawable actionBarBackgroundDrawable =
                getResources().getDrawable(R.drawable.edit_actionbar_bg);
        actionBar.setBackgroundDrawable(actionBarBackgroundDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(0f);

        setContentView(webView);
        webViewManager.loadWebView(getIntent().getStringExtra(URL_KEY));
    }

    /**
     * Factory hook so a subclass can supply its own WebViewManager.
     */
    protected WebViewManager createWebViewManager() {
        return new WebViewManager(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The up button only finishes this activity rather than navigating to a parent.
        case android.R.id.home:
            finish();
            return true;

        default:
            return super.onOptionsItemSelected(item);
        }
    }
}
