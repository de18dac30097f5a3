package com.google.android.apps.enterprise.cpanel.domain;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.apps.enterprise.cpanel.net.AbstractHttpRequestExecutor;

/**
 * This className wait for an authToken and then starts and async task which fetches properties
 * from server.
 */
public class DomainPropertyFetcher extends AbstractHttpRequestExecutor {

  private final Activity activity;
  private final DomainPropertyFetcherCallback callback;
  private final boolean enableProgressDialog;

  /**
   * Constructor for the fetcher class
   * @param activity
   * @param callback will be called as soon as we have all the properties
   * @param enableProgressDialog
   */
  public DomainPropertyFetcher(Activity activity,
      DomainPropertyFetcherCallback callback, boolean enableProgressDialog) {
    super(activity);
    this.activity = activity;
    this.callback = callback;
    this.enableProgressDialog = enableProgressDialog;
  }

  /**
   * After we have the token, we can start an AsyncTask to fetch the properties we need
   * @param authToken received authToken
   */
  @Override
  public void onTokenReceived(String authToken) {
    super.onTokenReceived(authToken);
    // A new task is built for every token, so a retry after a 401 fetches again with the fresh
    // token.
    DomainPropertyFetcherAsyncTask asyncTask =
        new DomainPropertyFetcherAsyncTask(activity, callback, enableProgressDialog, authToken);
    // The task needs this executor to call retry() when it sees a 401.
    asyncTask.setRequestExecutor(this);
    // The thread pool lets this fetch run beside other AsyncTasks instead of waiting on the serial
    // default.
    asyncTask.executeOnExecutor(
        AsyncTask.THREAD_POOL_EXECUTOR, callback.getPropertiesToFetch());
  }
}
