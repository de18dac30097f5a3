/*
 * Base for group create/edit screens. When Done is tapped, it validates input and gets the
 * subclass's HTTP request and action type. It then runs them through a GroupAction whose success
 * callbacks pass the parsed group, or null, to onActionPerformed.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import com.google.android.apps.enterprise.cpanel.common.ActionFragment;
import com.google.android.apps.enterprise.cpanel.group.GroupAction;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import org.apache.http.client.methods.HttpRequestBase;

public abstract class AbstractGroupEditActivity extends BaseEditActivity implements ActionFragment<GroupObj> {

  @Override
  protected void onDoneClicked() {
    if (!validateInput()) {
      return;
    }
    HttpRequestBase request = getHttpRequest();
    // A null request means there is nothing to send, so completion is reported right away with no
    // group.
    if (request == null) {
      onActionPerformed(null);
    } else {
      getGroupAction(request).performAction();
    }
  }

  GroupAction getGroupAction(HttpRequestBase request) {
    return new GroupAction(this, request, getActionType()) {
      @Override
      public void actionSuccessful(GroupObj json) {
        CpanelLogger.logv(json.getJsonString());
        AbstractGroupEditActivity.this.onActionPerformed(json);
      }

      @Override
      public void actionSuccessful() {
        AbstractGroupEditActivity.this.onActionPerformed(null);
      }
    };
  }

  @Override
  public boolean validateInput() {
    return true;
  }
}
