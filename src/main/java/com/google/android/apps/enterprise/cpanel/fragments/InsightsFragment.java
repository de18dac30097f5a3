/*
 * Hosts the Insights web page in a NovitasWebViewManager view and overlays the app toolbar on it.
 * onCreateView builds the web view, starts loading the insights path, then inflates the toolbar
 * into the same container and titles it, so getToolbar returns null before that.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.util.NovitasWebViewManager;

public class InsightsFragment extends BaseFragment implements ToolbarProvider {
  private static final String INSIGHTS_PATH = "ac/insights";
  private Toolbar toolbar;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    NovitasWebViewManager novitasWebViewManager = new NovitasWebViewManager(getActivity());
    ViewGroup novitasView = (ViewGroup) novitasWebViewManager.createView(inflater, container, -64);
    novitasWebViewManager.loadWebView(INSIGHTS_PATH);

    // setup toolbar
    inflater.inflate(R.layout.toolbar, novitasView);
    toolbar = (Toolbar) novitasView.findViewById(R.id.toolbar);
    toolbar.setTitle(getTitle());

    return novitasView;
  }

  @Override
  public String getTitle() {
    return getString(R.string.title_insights);
  }

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }
  @Override
  public void setupToolbar(boolean isTopLevel) {
  }
}
