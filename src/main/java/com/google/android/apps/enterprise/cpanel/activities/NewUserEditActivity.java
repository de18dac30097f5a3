/*
 * Edits an existing user. onCreate reads the user JSON from the intent, fills the inherited
 * add-user form (names, username and domain, avatar, entry lists, aliases, group rows), hides the
 * password section, then reloads the user so the group rows follow the latest server data.
 * fillAliases and fillGroups record what was shown in aliasSet and groupRoles. On save,
 * getAliasChanges and getGroupChanges compare the edited rows with those records to build add,
 * remove and update changes. createRequest sends the edited account as a PUT, and finishWithResult
 * hands the user's email and any error back to the caller.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiAction;
import unnamed.ApiAction.Operation;
import unnamed.AppContext;
import unnamed.ChangeList.Change;
import unnamed.ErrorCode;
import unnamed.FilteredEntry;
import unnamed.Group;
import unnamed.GroupMember;
import unnamed.GroupMembership;
import unnamed.IconDrawable;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.LoaderRegistry;
import unnamed.Log;
import unnamed.ModelParser.ParseException;
import unnamed.ResourceIds.ArrayRes;
import unnamed.ResourceIds.Dimension;
import unnamed.ResourceIds.Id;
import unnamed.ResourceIds.Text;
import unnamed.ResourceType;
import unnamed.RequestUtils;
import unnamed.SecondListEntry;
import unnamed.SetUtils;
import unnamed.TextUtils;
import unnamed.TopEntry;
import unnamed.User;

public class NewUserEditActivity extends UserAddActivity {

  /**
   * Aliases shown when the form was filled, as full alias@domain strings; getAliasChanges compares
   * the edited rows against this set.
   */
  private Set<String> aliasSet;
  /**
   * Group id to role name as last loaded; rebuilt on every fillGroups call, including after
   * reloadUser, so group diffs compare against the latest load.
   */
  private Map<String, String> groupRoles;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // The launching intent must carry the user's JSON under this extra key.
    String userJson = getIntent().getExtras().getString("param_user_json");

    User editUser = User.fromJson(userJson);

    firstNameField.setText(editUser.getName().getGivenName());
    firstNameField.setSelection(firstNameField.getText().length());
    lastNameField.setText(editUser.getName().getFamilyName());

    // A value with one "@" splits into username and domain. Without "@", only the username is set
    // and the domain spinner keeps its current selection.
    String[] username = editUser.getEmail().split("@");
    usernameField.setText(username[0]);
    if (username.length > 1) {
      // The loop does not stop at a match, so if several spinner items are equal the last one is
      // selected.
      for (int i = 0; i < domainSpinner.getAdapter().getCount(); i++) {
        if (domainSpinner.getAdapter().getItem(i).equals(username[1])) {
          domainSpinner.setSelection(i);
        }
      }
    }

    ImageLoader.Callback callback = new ImageLoader.Callback() {

      @Override
      public void onLoaded(Bitmap image) {
        // The tag records that the avatar no longer shows the default image.
        avatarView.setTag(Id.showing_default_image, false);
        IconDrawable icon =
            new IconDrawable(image, getResources().getDimensionPixelSize(
                Dimension.entity_list_icon_size) / 2);

        imageManager.setImage(icon, ImageTarget.Slot.ICON);

        subtitleView.setText(Text.user_edit_short);
      }
    };

    // Loads the photo from the user's URL with User.defaultPhoto() as the fallback; the callback
    // above swaps in the loaded image and the edit subtitle.
    AppContext.getInstance().getLoader(LoaderRegistry.Type.USER).load(
        editUser.getPhotoUrl(),
        User.defaultPhoto(),
        callback);

    // Hide the password rows.
    View pwdSection = findViewById(Id.pwd_section);
    // Setting GONE removes the password rows from the layout so they take no space; this screen
    // does not change passwords.
    pwdSection.setVisibility(View.GONE);

    applyTopEntries(editUser);

    applySecondList(editUser);

    applyFilteredList(editUser);

    fillAliases(editUser);
    // First fill uses the memberships from the intent's JSON; reloadUser below replaces them once
    // the fresh user arrives.
    fillGroups(editUser, false);

    reloadUser();

    setTitle(Text.title_user_edit);

    // Posted with a 100 ms delay, so focus is requested on the UI thread after onCreate has
    // returned.
    firstNameField.postDelayed(new Runnable() {
      @Override
      public void run() {
        firstNameField.requestFocus();
      }
    }, 100);

  }

  @Override
  public void refresh() {
    super.refresh();
    // A refresh also re-fetches the user, so group rows and groupRoles are rebuilt from the server
    // copy.
    reloadUser();
  }

  private void reloadUser() {
    // Looks up the user by the email of the inherited user field. The callback replaces that field
    // and rebuilds the group rows, which also resets groupRoles.
    AppContext.getInstance().loadUser(user.getEmail(), new User.Callback() {
      @Override
      public void onLoaded(User newUser, boolean error) {
        NewUserEditActivity.this.user = newUser;
        fillGroups(newUser, error);
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    AppContext.getInstance().cancelPending();
  }

  @Override
  protected void handleResult(JSONObject userJson) throws JSONException {

  }

  @Override
  protected void finishWithResult(String error) {
    // The result is always RESULT_OK, even when error is set, so the caller must read the error
    // extra to tell success from failure.
    Intent intent = new Intent();

    intent.putExtra("updated_entity_key", user.getEmail());
    intent.putExtra("error_message_key", error);

    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public HttpRequestBase createRequest() {
    // A null body means there is nothing to send, and the null request is passed back to the
    // caller.
    JSONObject json = buildRequestBody();
    if (json == null) {
      return null;
    }
    // The PUT targets users/<id> using the loaded user's id, not the edited username.
    String url = RequestUtils.buildUrl("users", new String[] {user.getId()});

    HttpPut updatedAccount = new HttpPut(url);
    RequestUtils.setBody(updatedAccount, json);
    return updatedAccount;
  }

  @Override
  public ApiAction.Operation getRequestType() {
    return ApiAction.Operation.UPDATE;
  }

  @Override
  protected List<Change<String>> getAliasChanges() {
    Set<String> newAliases = new HashSet<String>();

    final List<Change<String>> changes = new ArrayList<Change<String>>();
    final LinearLayout group = (LinearLayout) formView.findViewById(Id.alias_list);
    // The last child row of the alias list is not read. For example, with three rows only indices
    // 0 and 1 become aliases, each rebuilt as text@selected domain.
    for (int i = 0; i < group.getChildCount() - 1; i++) {
      LinearLayout element = (LinearLayout) group.getChildAt(i);
      EditText text = (EditText) element.findViewById(Id.main_text);
      Spinner spinner = (Spinner) element.findViewById(Id.text_spinner);

      String alias = text.getText().toString();
      alias += "@" + spinner.getSelectedItem().toString();
      newAliases.add(alias);
    }

    // New minus old gives the aliases to add; each becomes its own UPDATE change whose response is
    // kept as the raw string.
    Set<String> addedAliases = SetUtils.difference(newAliases, aliasSet);
    for (String alias : addedAliases) {
      changes.add(new Change<String>(ResourceType.Type.USER, Operation.UPDATE, user
          .addAliasRequest(alias)) {

        @Override
        public Object parseResponse(String response) throws ParseException {
          return parseEntity(response);
        }

        public String parseEntity(String response) throws ParseException {
          return response;
        }
      });
    }

    // Old minus new gives the aliases to remove. An alias present in both sets produces no change.
    Set<String> removedAliases = SetUtils.difference(aliasSet, newAliases);
    for (String alias : removedAliases) {
      changes.add(new Change<String>(ResourceType.Type.USER, Operation.UPDATE, user
          .removeAliasRequest(alias)) {

        @Override
        public Object parseResponse(String response) throws ParseException {
          return parseEntity(response);
        }

        public String parseEntity(String response) throws ParseException {
          return response;
        }
      });
    }

    // Update the user object with the new aliases.
    for (String alias : user.getAliases()) {
      user.removeAlias(alias);
    }
    for (String alias : newAliases) {
      user.addAlias(alias);
    }

    return changes;
  }

  @Override
  protected List<Change<GroupMember>> getGroupChanges() {
    // Every row of the group list is read, and rows with empty text are skipped. If two rows name
    // the same group, the later row's role wins.
    Map<String, String> newRoles = new HashMap<String, String>();
    List<Change<GroupMember>> changes = new ArrayList<Change<GroupMember>>();

    final LinearLayout group = (LinearLayout) formView.findViewById(Id.group_list);
    for (int i = 0; i < group.getChildCount(); i++) {
      LinearLayout element = (LinearLayout) group.getChildAt(i);
      EditText text = (EditText) element.findViewById(Id.main_text);
      Spinner spinner = (Spinner) element.findViewById(Id.text_spinner);

      if (!TextUtils.isEmpty(text.getText().toString())) {
        newRoles.put(text.getText().toString(), RequestUtils.getSelectedRole(spinner).name());
      }
    }

    // added groups
    for (String groupId : SetUtils.difference(newRoles.keySet(), groupRoles.keySet())) {
      String url = Group.createMemberUrl(groupId);
      HttpPost request = new HttpPost(url);
      RequestUtils.setBody(request, RequestUtils.buildMember(user.getEmail(), GroupMember.Role
          .fromValue(newRoles.get(groupId))));

      final GroupMember addedMember =
          GroupMember.fromJson(RequestUtils.buildMember(groupId, GroupMember.Role.fromValue(newRoles
              .get(groupId))).toString());
      changes.add(new Change<GroupMember>(ResourceType.Type.MEMBER, Operation.CREATE, request,
          addedMember) {

        @Override
        public Object parseResponse(String response) throws ParseException {
          return parseEntity(response);
        }

        public GroupMember parseEntity(String response) throws ParseException {
          return GroupMember.fromJson(response);
        }
      });
    }

    // removed groups
    for (String groupId : SetUtils.difference(groupRoles.keySet(), newRoles.keySet())) {
      final GroupMember deletedMember =
          GroupMember.fromJson(RequestUtils.buildMember(groupId, GroupMember.Role.fromValue(groupRoles
              .get(groupId))).toString());
      changes.add(new Change<GroupMember>(ResourceType.Type.MEMBER, Operation.DELETE, new HttpDelete(
          Group.deleteMemberUrl(user.getEmail(), groupId)), deletedMember) {

        @Override
        public Object parseResponse(String response) throws ParseException {
          return parseEntity(response);
        }

        public GroupMember parseEntity(String response) throws ParseException {
          return GroupMember.fromJson(response);
        }
      });
    }

    // changed roles
    for (String groupId : SetUtils.intersection(newRoles.keySet(), groupRoles.keySet())) {
      if (!newRoles.get(groupId).equals(groupRoles.get(groupId))) {
        GroupMember.Role newRole = GroupMember.Role.fromValue(newRoles.get(groupId));
        final GroupMember modifiedMember =
            GroupMember.fromJson(RequestUtils.buildMember(groupId, newRole).toString());
        HttpPut updatedMember = new HttpPut(Group.updateMemberUrl(user.getEmail(), groupId));
        JSONObject updatedRole;
        try {
          updatedRole = RequestUtils.roleToJson(newRole);
          RequestUtils.setBody(updatedMember, updatedRole);
          changes.add(new Change<GroupMember>(ResourceType.Type.MEMBER, Operation.UPDATE,
              updatedMember, null) {

            @Override
            public Object parseResponse(String response) throws ParseException {
              return parseEntity(response);
            }

            public GroupMember parseEntity(String response) throws ParseException {
              return GroupMember.fromJson(response);
            }
          });
        } catch (JSONException e) {
          // If the role cannot be turned into JSON, only this group's change is dropped after
          // logging; the other changes are still returned.
          Log.error("Failed to get the update member object", e);
        }
      }
    }
    return changes;
  }

  private void applyTopEntries(User user) {
    List<TopEntry> entries = user.getTopEntries();

    // The top entries are added only when the user has at least one.
    if (entries.size() > 0) {
      // Add top entries of user.
      addTopEntries(entries);
    }
  }

  private void applySecondList(User user) {
    List<SecondListEntry> entries = user.getSecondEntries();

    // The second entries are added only when the list is non-empty.
    if (entries.size() > 0) {
      addSecondEntries(entries);
    }
  }

  /**
   * Drops filtered entries whose key matches one of the user's aliases, then counts hidden ones.
   * The list is added only if a visible entry remains: 3 entries with 1 alias match and 1 hidden
   * leave 1 visible, so the list is added.
   */
  private void applyFilteredList(User user) {
    List<FilteredEntry> entries = user.getFilteredEntries();
    List<String> existingAliases = user.getAliases();
    // Remove those for which we don't want to show.
    for (FilteredEntry entry : user.getFilteredEntries()) {
      if (existingAliases.contains(entry.getKey())) {
        entries.remove(entry);
      }
    }

    int hidden = 0;
    for (FilteredEntry entry : entries) {
      if (entry.isHidden()) {
        hidden++;
      }
    }
    if (entries.size() - hidden > 0) {
      addFilteredEntries(entries);
    }
  }

  // Fill existing aliases.
  // Show aliases section.
  private void fillAliases(User user) {
    // The set is reset on every call, so it holds only this user's aliases even if no alias rows
    // are shown.
    aliasSet = new HashSet<String>();
    List<String> aliases = user.getAliases();
    if (aliases.size() > 0) {
      // Only when aliases exist is the alias section set up. Each alias is written into the list's
      // current last child row, split into name text and domain spinner as for the username.
      LinearLayout list =
          setupSection(contentView, Id.add_alias, Id.alias_section, Id.alias_list);
      for (String alias : aliases) {
        aliasSet.add(alias);
        LinearLayout lastChild = (LinearLayout) list.getChildAt(list.getChildCount() - 1);
        EditText aliasText = (EditText) lastChild.findViewById(Id.main_text);
        String[] aliasSplit = alias.split("@");
        aliasText.setText(aliasSplit[0]);
        if (aliasSplit.length > 1) {

          Spinner aliasSpinner = (Spinner) lastChild.findViewById(Id.text_spinner);
          for (int i = 0; i < aliasSpinner.getAdapter().getCount(); i++) {
            if (aliasSpinner.getAdapter().getItem(i).equals(aliasSplit[1])) {
              aliasSpinner.setSelection(i);
            }
          }
        }
      }
    }
  }

  private void fillGroups(User user, boolean error) {
    // With no memberships, groupRoles becomes empty but the existing group rows are left as they
    // are.
    groupRoles = new HashMap<String, String>();
    List<GroupMembership> groups = user.getGroups();
    if (groups.size() > 0) {
      LinearLayout addLayout = (LinearLayout) contentView.findViewById(Id.add_group);
      LinearLayout groupSection = (LinearLayout) formView.findViewById(Id.group_section);
      // Rows are reset only while the group section is not yet visible.
      if (groupSection.getVisibility() != View.VISIBLE) {
        resetRows(addLayout);
      }

      LinearLayout list = (LinearLayout) groupSection.findViewById(Id.group_list);
      // The list is cleared before refilling, so repeated calls after reloadUser do not duplicate
      // rows.
      list.removeAllViews();
      for (GroupMembership group : groups) {
        addRow(getString(Text.title_groups), list, 1, false, ArrayRes.member_roles, false, true);
        groupRoles.put(group.getGroupId(), group.getRole());
        addRowWithValue(list, group.getGroupId());
        LinearLayout lastChild = (LinearLayout) list.getChildAt(list.getChildCount() - 1);

        Spinner spinner = (Spinner) lastChild.findViewById(Id.text_spinner);
        // Each row's spinner is set to the position given by the loaded role's index.
        spinner.setSelection(GroupMember.Role.fromValue(group.getRole()).index);
      }
    }
  }

  @Override
  protected boolean handleError(String message) {
    boolean handled = false;
    // the user no longer exists
    if (ErrorCode.ENTITY_NOT_FOUND.getValue().equals(message)) {
      Toast toast = Toast.makeText(this, getResources().getText(Text.user_not_found), Toast.LENGTH_SHORT);
      toast.show();
      handled = true;
    } else {
      handled = super.handleError(message);
    }
    return handled;
  }
}
