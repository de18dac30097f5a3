/*
 * Loads the whole device list with a single JamboardAdminApi list call instead of the base
 * adapter's URL and parser paging. Each fetch creates a fresh callback and stores it as the
 * current one. Every callback method first checks that it is still current, so when a newer fetch
 * has started, an older one's pre, post, success and error events are dropped. On success the
 * results are added and the list is marked as having no further page.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.jamboardapi.JamboardAdminApi;
import com.google.android.apps.enterprise.cpanel.model.JamboardObj;
import com.google.android.apps.enterprise.cpanel.model.JsonListParser;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;

import java.util.List;

/** Adapter for the Jamboard list. */
public class JamboardListAdapter extends BaseListAdapter<JamboardObj> {

  /**
   * Written by performFetchCall and read by isCurrentFetchCallback, both synchronized on the
   * adapter, so the swap and the check see the same value.
   */
  private JamboardAdminApi.Callback<List<JamboardObj>> currentFetchCallback = null;

  public JamboardListAdapter(Context context, DataProvider<JamboardObj> dataProvider) {
    super(context, dataProvider);
  }

  @Override
  protected JsonListParser<JamboardObj> getListParser() {
    // We don't use Jamboard list parser since Jamboard list is not paged.
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  protected final String getFetchUrl() {
    // We are using Jamboard API.
    throw new UnsupportedOperationException("Not implemented");
  }

  @Override
  protected void clearcutLogging(long timeTakenInMillis, int entityCount) { }

  @Override
  protected synchronized void performFetchCall() {
    // The new callback replaces the previous one before list() is issued, so from this point any
    // callback from an earlier fetch fails the identity check.
    currentFetchCallback = new JamboardAdminApi.Callback<List<JamboardObj>>() {
      @Override
      public void onPreExecute() {
        if (!isCurrentFetchCallback(this)) {
          return; // Stale fetch call: ignore its callbacks.
        }
        handlePreFetch();
      }

      @Override
      public void onPostExecute() {
        if (!isCurrentFetchCallback(this)) {
          return; // Stale fetch call: ignore its callbacks.
        }
        handlePostFetch();
      }

      @Override
      public void onSuccess(List<JamboardObj> result) {
        if (!isCurrentFetchCallback(this)) {
          return; // Stale fetch call: ignore its callbacks.
        }
        // A null token records that no further page exists, since the single response holds the
        // full list.
        dataProvider.setNextPageToken(null);
        addAll(result);
        // Reports the provider's size after adding, not result.size(). For example, five results
        // added to an empty provider report 5.
        handleFetchSuccess(dataProvider.size());
      }

      @Override
      public void onError(ErrorCode error, String errorMessage) {
        if (!isCurrentFetchCallback(this)) {
          return; // Stale fetch call: ignore its callbacks.
        }
        handleFetchError(error);
      }
    };
    CpanelInjector.getInstance().getJamboardAdminApi().list(currentFetchCallback);
  }

  /**
   * Identity comparison: if fetch A starts and then fetch B, A's callback no longer equals the
   * field, so this returns false for it.
   */
  protected synchronized boolean isCurrentFetchCallback(JamboardAdminApi.Callback fetchCallback) {
    return fetchCallback == currentFetchCallback;
  }
}
