/*
 * Sends a group request (create, delete, update, search or fetch) through the authenticated HTTP
 * client and reports the outcome. performAction records an attempt event, then builds one
 * UiHttpCallback that parses the response into a GroupObj. On success it records an event and, if
 * the screen is still alive, either reports a bare success for DELETE or pushes the group into the
 * group list adapter and passes it on. Failures record an event and go to actionFailed. The
 * Fragment constructors keep the fragment so the liveness check can also require it to be added.
 */
package com.google.android.apps.enterprise.cpanel.group;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AbstractAction;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.net.UiHttpCallback;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * Action related to a group.
 */
public class GroupAction extends AbstractAction<GroupObj> {
  private Activity activity;
  /**
   * Null when built from an Activity; then only the activity is checked before a response is acted
   * on.
   */
  private Fragment fragment;

  /**
   * Passed to UiHttpCallback; the Activity constructor always sets it to true.
   */
  private boolean showDialog;

  public GroupAction(Activity activity, HttpRequestBase request, Action.ActionType actionType) {
    this(activity, request, actionType, true);
  }

  /**
   * Every public constructor ends here; the Fragment variant assigns fragment only after this
   * returns.
   */
  private GroupAction(Activity activity, HttpRequestBase request, Action.ActionType actionType, boolean showDialog) {
    super(activity, request, actionType);
    this.activity = activity;
    this.showDialog = showDialog;
  }

  public GroupAction(Fragment fragment, HttpRequestBase request, Action.ActionType actionType) {
    this(fragment, request, actionType, true);
  }

  public GroupAction(Fragment fragment, HttpRequestBase request, Action.ActionType actionType, boolean showDialog) {
    // The fragment's activity is captured once, here, and used both for the callback and for the
    // liveness check.
    this(fragment.getActivity(), request, actionType, showDialog);
    this.fragment = fragment;
  }

  @Override
  public void performAction() {
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.GROUP.getCategory(), actionString,
        AnalyticsUtil.Labels.ATTEMPT.getLabel(), null);
    HttpCallback<GroupObj> callback = new UiHttpCallback<GroupObj>(activity, getActionMessageResId(), true,
        showDialog) {

      @Override
      public GroupObj parseResponse(String response) {
        return GroupObj.parse(response);
      }

      @Override
      public void onSuccess() {
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.GROUP.getCategory(), GroupAction.this.actionString,
            AnalyticsUtil.Labels.SUCCESS.getLabel(), null);

        // The activity or fragment may be gone by the time the response arrives.
        if (GroupAction.this.activity == null || GroupAction.this.activity.isFinishing()
            || GroupAction.this.fragment != null && !GroupAction.this.fragment.isAdded()) {
          // Returning here skips both the adapter update and actionSuccessful, so no listener
          // hears of the result, although the success event above is still recorded.
          return;
        }
        if (GroupAction.this.actionType == Action.ActionType.DELETE) {
          GroupAction.this.actionSuccessful();
        } else {
          GroupObj group = getResponse();
          // Every non-DELETE result, CREATE, SEARCH and FETCH included, is written into the group
          // list adapter with true as the second argument before it is passed to actionSuccessful.
          GroupAction.this.injector.getGroupListAdapter(GroupAction.this.context).update(group, true);
          GroupAction.this.actionSuccessful(group);
        }
      }

      @Override
      public void onError(ErrorCode code) {
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.GROUP.getCategory(), GroupAction.this.actionString,
            AnalyticsUtil.Labels.FAILURE.getLabel(code), 1L);
        // Unlike the success path, failures are reported without checking whether the activity or
        // fragment is still alive.
        GroupAction.this.actionFailed(code.getErrorMessage());
      }
    };
    CpanelInjector.getInstance().getAuthenticatedHttpClient(request, callback, context).execute();
    // The URI is logged only in a test environment, and only after the request has been handed to
    // the client.
    if (CPanelApplication.getEnvironment().isTestEnvironment()) {
      CpanelLogger.logd(request.getURI().toString());
    }
  }

  @Override
  protected int getActionMessageResId() {
    switch (actionType) {
      case CREATE:
        return R.string.pd_creating_group;
      case DELETE:
        return R.string.pd_deleting_group;
      case UPDATE:
        return R.string.pd_updating_group;
      case SEARCH:
        return R.string.pd_searching;
      case FETCH:
        return R.string.pd_fetching_data;
      default:
        // Any other action type yields -1.
        return -1;
    }
  }
}
