/*
 * Runs a delete or update request for a notification over the authenticated HTTP client and
 * reports the result. performAction picks one of two callbacks: a plain HttpCallback when the
 * progress dialog is to be hidden, otherwise a UiHttpCallback built with the activity and the
 * message from getActionMessageResId. Both callbacks parse the response into a GansNotification
 * and record a success or failure analytics event under the notification category. They then call
 * onPostSuccess or actionFailed, and onPostSuccess updates the shared notification adapter for
 * anything other than DELETE.
 */
package com.google.android.apps.enterprise.cpanel.gcm;

import android.app.Activity;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AbstractAction;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.GansNotification;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.net.UiHttpCallback;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Action to either delete or update a notification.
 */
public class NotificationAction extends AbstractAction<GansNotification> {
  private Activity activity;
  /**
   * When true, the plain HttpCallback is used, so getActionMessageResId is never consulted and
   * errors go straight to actionFailed without UiHttpCallback's own error handling.
   */
  private boolean hideProgressDialog;

  public NotificationAction(Activity activity, HttpRequestBase request, Action.ActionType actionType) {
    // Defaults to false, so the UiHttpCallback carrying the action message is used.
    this(activity, request, actionType, false);
  }

  public NotificationAction(Activity activity, HttpRequestBase request, Action.ActionType actionType,
      boolean hideProgressDialog) {
    super(activity, request, actionType);
    this.activity = activity;
    this.hideProgressDialog = hideProgressDialog;
  }

  @Override
  public void performAction() {
    HttpCallback<GansNotification> callback;
    if (hideProgressDialog) {
      callback = new HttpCallback<GansNotification>() {

        @Override
        protected GansNotification parseResponse(String httpResponse) {
          return GansNotification.parse(httpResponse);
        }

        @Override
        public void onSuccess() {
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.NOTIFICATION.getCategory(), actionString,
              AnalyticsUtil.Labels.SUCCESS.getLabel());
          onPostSuccess(getResponse());
        }

        @Override
        public void onError(ErrorCode code) {
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.NOTIFICATION.getCategory(), actionString,
              AnalyticsUtil.Labels.FAILURE.getLabel(code));
          actionFailed(code.getErrorMessage());
        }
      };
    } else {
      callback = new UiHttpCallback<GansNotification>(activity, getActionMessageResId(), true) {

        @Override
        public GansNotification parseResponse(String response) {
          return GansNotification.parse(response);
        }

        @Override
        public void onSuccess() {
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.NOTIFICATION.getCategory(), actionString,
              AnalyticsUtil.Labels.SUCCESS.getLabel());
          onPostSuccess(getResponse());
        }

        @Override
        public void onError(ErrorCode code) {
          // UiHttpCallback's own error handling runs first; only then is the failure tracked and
          // reported through actionFailed.
          super.onError(code);
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.NOTIFICATION.getCategory(), actionString,
              AnalyticsUtil.Labels.FAILURE.getLabel(code));
          actionFailed(code.getErrorMessage());
        }
      };
    }
    // The request is sent only after a callback is chosen; onSuccess later reads the parsed
    // notification back through getResponse.
    CpanelInjector.getInstance().getAuthenticatedHttpClient(request, callback, context).execute();
  }

  @Override
  protected int getActionMessageResId() {
    switch (actionType) {
      case DELETE:
        return R.string.pd_deleting_notification;
      case UPDATE:
        return R.string.pd_updating_notification;
      default:
        // Any type other than DELETE or UPDATE yields -1, which is handed as-is to UiHttpCallback.
        return -1;
    }
  }

  /**
   * Performs post success updates.
   */
  @SuppressWarnings("unchecked")
  private void onPostSuccess(GansNotification obj) {
    // A delete leaves no notification to keep, so success is reported with no object; any other
    // type writes the parsed notification into the adapter before actionSuccessful(obj) is called.
    if (actionType == Action.ActionType.DELETE) {
      actionSuccessful();
    } else {
      injector.getGansNotificationAdapter(context).update(obj);
      actionSuccessful(obj);
    }
  }
}
