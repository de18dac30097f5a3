/*
 * Lets the user change a group member's role or start removing the member. onCreate decodes the
 * group and member from JSON extras, fills the header, checks the radio button for the current
 * role and seeds selectedRole with it. Radio changes update selectedRole through onCheckedChanged.
 * save() compares it with the member's role and either finishes with no request or sends a PUT
 * with a body such as {"role":"MANAGER"} to the member's URL. On success the cached member list is
 * updated, a toast is shown and the activity finishes; the remove button instead opens
 * RemoveMemberDialog.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.apache.http.client.methods.HttpPut;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiAction;
import unnamed.GroupMember;
import unnamed.Group;
import unnamed.Log;
import unnamed.RemoveMemberDialog;
import unnamed.RequestUtils;
import unnamed.ResourceIds.Drawable;
import unnamed.ResourceIds.Id;
import unnamed.ResourceIds.Layout;
import unnamed.ResourceIds.Text;
import unnamed.UpdateMemberTask;
import unnamed.AppContext;

/**
 * Activity for changing the role of member and/or removing a member.
 */
public class MemberRoleEditActivity extends BaseEditActivity
    implements RadioGroup.OnCheckedChangeListener {
  private Group group;
  private GroupMember member;
  GroupMember.Role selectedRole;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.member_role_edit_activity);
    View rootView = findViewById(Id.member_role_edit_page);

    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    // The group is decoded first because the header title below reads its name and the remove
    // dialog and update request use it later.
    group = Group.fromJson(extras.getString("group_key"));

    ImageView imgHeaderPhoto = (ImageView) findViewById(Id.img_header_photo);
    imgHeaderPhoto.setImageResource(Drawable.ic_group);

    TextView headerTitle = (TextView) findViewById(Id.txt_header_title);
    headerTitle.setText(group.getName());

    TextView headerAction = (TextView) findViewById(Id.txt_header_action);
    headerAction.setText(Text.group_edit_membership);

    member = GroupMember.fromJson(extras.getString("member_key"));
    // Role buttons are set up before the remove button and email label, and the radio listener is
    // attached only at the end of setupRoleButtons, so checking the current role here does not
    // reach onCheckedChanged.
    setupRoleButtons(member, rootView);
    setupRemoveButton(rootView);
    TextView userEmail = (TextView) rootView.findViewById(Id.member_email);
    userEmail.setText(String.format(getString(Text.member_edit_header), member.getEmail()));
  }

  private void setupRoleButtons(GroupMember member, View rootView) {
    RadioButton memberRadio = (RadioButton) rootView.findViewById(Id.member_role_member);
    RadioButton ownerRadio = (RadioButton) rootView.findViewById(Id.member_role_owner);
    RadioButton managerRadio = (RadioButton) rootView.findViewById(Id.member_role_manager);

    memberRadio.setText(GroupMember.Role.MEMBER.getLabel());
    ownerRadio.setText(GroupMember.Role.OWNER.getLabel());
    managerRadio.setText(GroupMember.Role.MANAGER.getLabel());

    switch (member.getRole()) {
      case MEMBER:
        memberRadio.setChecked(true);
        break;
      case OWNER:
        ownerRadio.setChecked(true);
        break;
      case MANAGER:
        managerRadio.setChecked(true);
        break;

      // Default should never happen, but in case it does.
      default:
        break;
    }
    // Seeding selectedRole with the current role makes save() simply finish when the user changes
    // nothing.
    selectedRole = member.getRole();
    RadioGroup rolesRadioGroup = (RadioGroup) rootView.findViewById(Id.member_change_role);
    rolesRadioGroup.setOnCheckedChangeListener(this);
  }

  private void setupRemoveButton(View rootView) {
    Button removeButton = (Button) rootView.findViewById(Id.btn_group_remove_member);
    removeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The dialog receives the same group and member objects this screen loaded.
        RemoveMemberDialog dialog = new RemoveMemberDialog(view.getContext(), group, member);
        dialog.create().show();
      }
    });
  }

  @Override
  protected void save() {
    // Roles are enum values, so != compares them exactly; an unchanged role sends no request.
    if (member.getRole() != selectedRole) {
      updateRole(selectedRole);
    } else {
      finish();
    }
  }

  private void updateRole(GroupMember.Role newRole) {
    // The member URL comes from the group and the member's id; the body is set before the task is
    // created so the request is complete when sent.
    HttpPut request = new HttpPut(group.getMemberUrl(member.getId()));
    try {
      RequestUtils.setJsonEntity(request, buildRoleJson(newRole));
      UpdateMemberTask task = new UpdateMemberTask(this, request,
          ApiAction.Operation.UPDATE, group) {
        @Override
        public void onMemberUpdated(GroupMember newMember) {
          // The local member list is updated only in the success callback, using the member the
          // server returned rather than the chosen role.
          AppContext.getInstance().getGroupMembers(MemberRoleEditActivity.this, group)
              .updateMember(newMember);
          MemberRoleEditActivity.this.showToast(Text.member_role_changed, null);
          MemberRoleEditActivity.this.finish();
        }
      };
      task.send();
    } catch (JSONException e) {
      // If the JSON body cannot be built, nothing is sent and the activity stays open.
      Log.error("Failed to get the update member object", e);
    }
  }

  private JSONObject buildRoleJson(GroupMember.Role role) throws JSONException {
    JSONObject data = new JSONObject();
    data.put("role", role.name());
    return data;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
    // An id matching none of the three buttons, such as the -1 a cleared group reports, leaves
    // selectedRole unchanged.
    if (checkId == Id.member_role_manager) {
      selectedRole = GroupMember.Role.MANAGER;
    } else if (checkId == Id.member_role_member) {
      selectedRole = GroupMember.Role.MEMBER;
    } else if (checkId == Id.member_role_owner) {
      selectedRole = GroupMember.Role.OWNER;
    }
  }
}
