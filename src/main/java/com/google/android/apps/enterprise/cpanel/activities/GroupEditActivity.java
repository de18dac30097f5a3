package com.google.android.apps.enterprise.cpanel.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.adapters.SpinnerDomainListAdapter;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.EmailUtil;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;
import com.google.common.base.Strings;

import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for editing an existing group.
 */
public class GroupEditActivity extends GroupAddActivity {

  /**
   * String for group obj to be edited.
   */
  public static final String PARAM_GROUP_JSON = "param_group_json";

  private GroupObj group;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The superclass runs the caller check and builds the form fields that setupUi fills.
    super.onCreate(savedInstanceState);
    // Measure delay to activity initialization
    StartupMeasure.get().onActivityInit();
    Bundle bundle = getIntent().getExtras();
    // group is set only when the JSON extra is present.
    if (bundle != null && (bundle.getString(GroupEditActivity.PARAM_GROUP_JSON) != null)) {
      group = GroupObj.parse(bundle.getString(GroupEditActivity.PARAM_GROUP_JSON));
    }
    setupUi();
    setTitle(R.string.title_group_edit);
  }

  // Fill the form with the values of the group being edited.
  private void setupUi() {
    String email = group.getEmail();
    int index = email.indexOf("@");
    String groupId = email.substring(0, index);
    String hostName = email.substring(index + 1);

    editTextName.setText(group.getName());
    editTextDescription.setText(group.getDescription());
    editTextEmail.setText(groupId);
    if (!Strings.isNullOrEmpty(hostName)) {
      // A host the list lacks (a secondary domain) is added before the last item, as the add-domain
      // entry does, so that saving keeps the group's address. Then the matching host is selected.
      SpinnerDomainListAdapter hosts = (SpinnerDomainListAdapter) spinnerHostNames.getAdapter();
      if (hosts.getPosition(hostName) < 0) {
        hosts.insert(hostName, hosts.getCount() - 1);
      }
      for (int i = 0; i < spinnerHostNames.getAdapter().getCount(); i++) {
        if (spinnerHostNames.getAdapter().getItem(i).equals(hostName)) {
          spinnerHostNames.setSelection(i);
        }
      }
    }

  }

  /**
   * Left empty so the edit form opens without the keyboard.
   */
  @Override
  protected void showKeyboard(TextView view) {
    // user keyboard does not pop up for group edit.
  }

  @Override
  public HttpRequestBase getHttpRequest() {
    // Check if there is no change in group content then don't
    // return any HttpRequest
    JSONObject json = getGroupAsJson();
    // A null payload means no field changed, so no request is returned.
    if (json == null) {
      return null;
    }
    // A PUT to this group's own id updates it in place.
    String url = FrameworkUtil.makeCloudDirectoryUrl("groups", group.getId());

    HttpPut put = new HttpPut(url);
    FrameworkUtil.addJsonPayload(put, json);

    return put;
  }

  @Override
  public Action.ActionType getActionType() {
    return Action.ActionType.UPDATE;
  }

  @Override
  protected JSONObject getGroupAsJson() {

    String groupId = EmailUtil.getUserName(editTextEmail);
    String domainName =
        Strings.nullToEmpty(spinnerHostNames.getSelectedItem().toString());

    String groupName =
        Strings.nullToEmpty(editTextName.getText().toString());
    String groupDescription =
        Strings.nullToEmpty(editTextDescription.getText().toString());

    String newEmail = groupId + "@" + domainName;
    JSONObject newGroup = new JSONObject();

    boolean isUpdated = false;
    try {
      // Only changed fields are sent. Renaming alone gives {"name": ...}.
      if (!groupName.equals(group.getName())) {
        newGroup.put("name", groupName);
        isUpdated = true;
      }

      if (!groupDescription.equals(group.getDescription())) {
        newGroup.put("description", groupDescription);
        isUpdated = true;
      }

      if (!newEmail.equals(group.getEmail())) {
        newGroup.put("email", newEmail);
        isUpdated = true;
      }
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
      // A JSON error is treated the same as "no change".
      return null;
    }

    if (isUpdated) {
      return newGroup;
    }

    return null;
  }
}
