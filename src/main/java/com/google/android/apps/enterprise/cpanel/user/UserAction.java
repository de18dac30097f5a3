/*
 * Runs one user-related HTTP request for an activity and reports how it ended. performAction
 * records an attempt event, then sends the request through the injector's authenticated client
 * with a callback that parses the body into a UserObj. The callback records success or failure and
 * hands the result to the base class through actionSuccessful or actionFailed. Successful
 * non-delete actions whose user has an email are also pushed into the shared user list adapters.
 * getActionMessageResId picks the message resource from the action type held by the base class.
 */
package com.google.android.apps.enterprise.cpanel.user;

import android.app.Activity;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AbstractAction;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.net.UiHttpCallback;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.common.base.Strings;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Executes requested user action and updates adapter with results.
 *
 */
public class UserAction extends AbstractAction<UserObj> {
    private Activity activity;
    private boolean showDialog;

    public UserAction(Activity activity, HttpRequestBase request,
                      Action.ActionType actionType, boolean showDialog) {
        super(activity, request, actionType);
        this.activity = activity;
        this.showDialog = showDialog;
    }

    /**
     * Defaults showDialog to true, so callers that omit it get the same callback setup as passing
     * true explicitly.
     */
    public UserAction(Activity activity, HttpRequestBase request, Action.ActionType actionType) {
        this(activity, request, actionType, true);
    }

    @Override
    public void performAction() {
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
                actionString, AnalyticsUtil.Labels.ATTEMPT.getLabel(), null);

        // showDialog is passed on as the callback's last argument, and the message resource comes
        // from getActionMessageResId.
        HttpCallback<UserObj> cb = new UiHttpCallback<UserObj>(activity, getActionMessageResId(),
                                                               false,showDialog) {
            @Override
            public UserObj parseResponse(String httpResponse) {
                return UserObj.parse(httpResponse);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                // Failures are tracked with a value of 1, and only the error message string
                // reaches actionFailed, not the ErrorCode itself.
                AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
                        actionString, AnalyticsUtil.Labels.FAILURE.getLabel(errorCode),
                        Long.valueOf(1));
                actionFailed(errorCode.getErrorMessage());
            }

            @Override
            public void onSuccess() {
                AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
                        actionString, AnalyticsUtil.Labels.SUCCESS.getLabel(), null);
                // A delete needs no parsed user, so it completes through the no-argument
                // actionSuccessful.
                if(actionType == Action.ActionType.DELETE) {
                    actionSuccessful();
                } else {
                    final UserObj user = getResponse();
                    // Skips the adapter update when parsing gave no user or a user without an
                    // email, yet actionSuccessful below still receives that user, even when it is
                    // null.
                    if (user != null && !Strings.isNullOrEmpty(user.getEmail())) {
                        // update the main list adapter with this user object
                        CpanelInjector.getInstance()
                                        .getUserListAdapterUtil()
                                        .updateAdapters(user);
                    }
                    actionSuccessful(user);
                }
            }
        };
      CpanelInjector.getInstance().getAuthenticatedHttpClient(request, cb, context).execute();
      // The request URI is logged only in the test environment, and only after execute has been
      // called.
      if (CPanelApplication.getEnvironment().isTestEnvironment()) {
        CpanelLogger.logd(request.getURI().toString());
      }
    }

    @Override
    protected int getActionMessageResId() {
        switch (actionType) {
            case CREATE:
                return R.string.pd_creating_user;
            case DELETE:
                return R.string.pd_deleting_user;
            case UPDATE:
            // RESET_PASSWORD falls through to the update message, so a reset shows the same text
            // as an edit.
            case RESET_PASSWORD:
                return R.string.pd_updating_user;
            case SEARCH:
                return R.string.pd_searching;
            case FETCH:
                return R.string.pd_fetching_data;
            default:
                // Action types not listed above get -1 instead of a string resource ID.
                return -1;
        }
    }
}
