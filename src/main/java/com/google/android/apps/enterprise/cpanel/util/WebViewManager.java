/*
 * Inflates a layout holding a progress bar and a WebView, turns on JavaScript, attaches the two
 * clients and sets the WebView's top margin from a dp value. createView must run before
 * loadWebView, because it assigns the webView and progressBar fields that the load call and the
 * progress callback use.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.apps.enterprise.cpanel.R;

/**
 * Help managing the webview, and perform some basic settings, 
 * like overriding to stay in the webview 
 * or setting up progress bar
 */
public class WebViewManager {

  protected final Activity activity;
  private ProgressBar progressBar;
  private WebView webView;
  /**
   * Returning false lets the WebView load each navigated link itself instead of passing it to
   * another app.
   */
  private WebViewClient webViewClient = new WebViewClient() {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      return false;
    }
  };

  private WebChromeClient webChromeClient = new WebChromeClient() {
    @Override
    public void onProgressChanged(WebView view, int progress) {
      // Only a full 100 hides the bar; smaller progress values leave it as it is.
      if (progress == 100) {
        progressBar.setVisibility(View.GONE);
      }
    }
  };

  public WebViewManager(Activity activity) {
    this.activity = activity;
  }

  @SuppressLint("SetJavaScriptEnabled")
  public View createView(LayoutInflater inflater, ViewGroup container, int webViewTopMarginDp) {
    View view = inflater.inflate(R.layout.web_view, container, false);
    progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    webView = (WebView) view.findViewById(R.id.web_view);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(webViewClient);
    webView.setWebChromeClient(webChromeClient);
    ViewGroup.MarginLayoutParams webViewLayoutParams =
        (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
    // The dp value is converted to pixels and truncated to int.
    webViewLayoutParams.topMargin = (int) UiUtil.convertDpToPixels(webViewTopMarginDp, activity);
    return view;
  }

  /**
   * The webView field is null until createView has run.
   */
  public void loadWebView(String url) {
    webView.loadUrl(url);
    webView.requestFocus();
  }
}
