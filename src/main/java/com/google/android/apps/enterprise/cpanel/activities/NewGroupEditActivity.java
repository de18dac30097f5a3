/*
 * Reuses the add-group form from GroupAddActivity to edit an existing group passed as JSON in
 * "param_group_json". onCreate decodes it and prefills the inherited name, description, email and
 * host fields. buildRequest turns only the fields that differ from the loaded group into a PUT to
 * the groups URL for that group's id, and getSyncAction marks it as an update. buildGroupJson
 * relies on the group set in onCreate, since every comparison reads it.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.os.Bundle;
import android.widget.TextView;

import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiAction;
import unnamed.Group;
import unnamed.Log;
import unnamed.RequestUtils;
import unnamed.ResourceIds.Text;
import unnamed.StringUtils;
import unnamed.TextUtils;

/**
 * Provides the user interface to edit a new group.
 */
public class NewGroupEditActivity extends GroupAddActivity {
  private Group group;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getIntent().getExtras();
    if (extras != null && extras.getString("param_group_json") != null) {
      group = Group.fromJson(extras.getString("param_group_json"));
    }
    populateFields();
    setTitle(Text.title_group_edit);
  }

  private void populateFields() {
    String groupEmail = group.getEmail();
    int atSymbol = groupEmail.indexOf("@");
    String userName = groupEmail.substring(0, atSymbol);
    String host = groupEmail.substring(atSymbol + 1);

    nameInput.setText(group.getName());
    descriptionInput.setText(group.getDescription());
    emailInput.setText(userName);
    if (!TextUtils.isEmpty(host)) {
      // Selects the spinner entry equal to the host; with no match the spinner keeps its default,
      // and the loop does not stop early, so the last equal entry wins.
      for (int i = 0; i < hostSpinner.getAdapter().getCount(); i++) {
        Object item = hostSpinner.getAdapter().getItem(i);
        if (item.equals(host)) {
          hostSpinner.setSelection(i);
        }
      }
    }
  }

  @Override
  protected void bindNamePlaceholder(TextView namePlaceholder) {
  }

  @Override
  public HttpRequestBase buildRequest() {
    JSONObject groupJson = buildGroupJson();
    // No changes or a JSON error give a null body, and then no request is built at all.
    if (groupJson == null) {
      return null;
    } else {
      HttpPut request = new HttpPut(
          RequestUtils.buildUrl("groups", new String[]{group.getId()}));
      RequestUtils.setJsonEntity(request, groupJson);
      return request;
    }
  }

  @Override
  public ApiAction.Operation getSyncAction() {
    return ApiAction.Operation.UPDATE;
  }

  @Override
  protected JSONObject buildGroupJson() {
    String emailLocalPart = StringUtils.getText(emailInput);
    String host = TextUtils.normalize(hostSpinner.getSelectedItem().toString());
    String groupName = TextUtils.normalize(nameInput.getText().toString());
    String groupDescription = TextUtils.normalize(descriptionInput.getText().toString());
    String email =
        new StringBuilder(String.valueOf(emailLocalPart).length() + 1 + String.valueOf(host)
            .length()).append(emailLocalPart).append("@").append(host).toString();
    // Only fields that differ from the loaded group go into the body, so editing just the
    // description sends only "description".
    boolean hasUpdates = false;

    JSONObject requestJson = new JSONObject();
    try {
      if (!groupName.equals(group.getName())) {
        requestJson.put("name", groupName);
        hasUpdates = true;
      }
      if (!groupDescription.equals(group.getDescription())) {
        requestJson.put("description", groupDescription);
        hasUpdates = true;
      }
      if (!email.equals(group.getEmail())) {
        requestJson.put("email", email);
        hasUpdates = true;
      }
      if (!hasUpdates) {
        requestJson = null;
      }
    } catch (JSONException e) {
      Log.warn(e.toString());
      requestJson = null;
    }
    return requestJson;
  }
}
