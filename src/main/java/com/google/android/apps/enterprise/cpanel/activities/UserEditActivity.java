/*
 * Edits an existing directory user by reusing the add-user form. The user JSON passed in the
 * launching intent fills the name, email, address, phone, alias and group rows, and the password
 * section is hidden. The aliases and group memberships read at load time are kept as a baseline.
 * On save, the form is compared with that baseline to build alias add and delete requests and
 * group member create, delete and update requests, alongside a PUT of the user itself. A
 * user-group listener is registered in onCreate and onCheckedResume and released in onPause, so
 * groups added elsewhere rebuild the group list and reset its baseline.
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

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.adapters.SpinnerDomainListAdapter;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CheckableDrawable;
import com.google.android.apps.enterprise.cpanel.common.CircularDrawable;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.image.AuthenticatedImageLoader;
import com.google.android.apps.enterprise.cpanel.image.ImageLoader;
import com.google.android.apps.enterprise.cpanel.model.Address;
import com.google.android.apps.enterprise.cpanel.model.Email;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.model.Phone;
import com.google.android.apps.enterprise.cpanel.model.UserGroupObj;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.BatchRequestProcessor;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;
import com.google.common.base.Strings;
import com.google.common.collect.Sets;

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

/**
 * Activity to edit a user
 */
public class UserEditActivity extends UserAddActivity {
    /**
     * Alias addresses present when the form was filled, which getAliasRequests compares against.
     * It is only created when addAliases runs, and onCreate runs that only when the admin can add
     * user aliases.
     */
    private Set<String> initialAliases;
    /**
     * Group email to role as last loaded by addGroups. It is replaced on every rebuild, so group
     * changes are always measured against the latest list shown.
     */
    private Map<String, String> initialGroupsMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller check of super.onCreate may have closed the screen.
        if (isFinishing()) {
            return;
        }
        StartupMeasure.get().onActivityInit();
        // Get the user attributes
        String userJson = getIntent().getExtras().getString("param_user_json");
        // Parsed from the JSON extra; this local shadows the inherited user field for the rest of
        // onCreate.
        final UserObj user = UserObj.parse(userJson);
        // Populate all the fields

        // First and last name
        editTextFirstName.setText(user.getName().getGivenName());
        // Puts the cursor after the existing first name.
        editTextFirstName.setSelection(editTextFirstName.getText().length());
        editTextLastName.setText(user.getName().getFamilyName());
        // Email id and host name
        String[] emailParts = user.getEmail().split("@");
        editTextUserName.setText(emailParts[0]);
        // If the email address contains the '@' sign
        if (emailParts.length > 1) {
            // Try to find the mail domain in our list
            boolean domainFound = false;
            // Every item is compared, so if the domain occurs more than once, the last match stays
            // selected.
            for (int i = 0; i < spinnerHostNames.getAdapter().getCount(); i++) {
                if (spinnerHostNames.getAdapter().getItem(i).equals(emailParts[1])) {
                    domainFound = true;
                    spinnerHostNames.setSelection(i);
                }
            }
            // If not found, update the ArrayAdapter with the mail domain
            if (!domainFound) {
                SpinnerDomainListAdapter adapter = (SpinnerDomainListAdapter) spinnerHostNames.getAdapter();
                // The domain is inserted just before the adapter's final item: with 3 items it
                // goes to index 2 and the old last item moves to index 3.
                int domainInsertIndex = adapter.getCount() - 1;
                adapter.insert(emailParts[1], domainInsertIndex);
                spinnerHostNames.setSelection(domainInsertIndex);
            }
        }
        // The user icon
        CpanelInjector.getInstance()
                .getAuthenticatedImageLoader(AuthenticatedImageLoader.ImageResourceType.USER)
                .asyncLoad(user.getImageUrl(), UserObj.getIconBitmap(), new ImageLoader.BitmapCallback() {
                    @Override
                    public void onImageLoaded(Bitmap bitmap) {
                        // Marks the icon as showing a loaded picture rather than the default;
                        // UserObj.getIconBitmap() is passed as the image to use until then.
                        userIcon.setTag(R.id.showing_default_image, false);
                        // The radius is half the list icon size, so the bitmap is drawn as a
                        // circle filling the icon.
                        CircularDrawable circularDrawable = new CircularDrawable(bitmap, getResources()
                                .getDimensionPixelSize(R.dimen.entity_list_icon_size) / 2);
                        checkableDrawable.setInnerDrawable(circularDrawable, CheckableDrawable.CheckableState.ICON);
                        // Once a real picture is shown, the icon action label switches to the edit
                        // text.
                        userIconAction.setText(R.string.user_edit_short);
                    }
                });
        // Hide the password section and add rest of the details
        findViewById(R.id.pwd_section).setVisibility(View.GONE);
        // Address, phone and email rows are only added when the user has entries; aliases and
        // groups also depend on the admin's privileges.
        addAddresses(user);
        addPhones(user);
        addEmails(user);
        if (PrivilegesManager.getInstance().canAddUserAliases()) {
            addAliases(user);
        }
        if (PrivilegesManager.getInstance().canViewGroups()) {
            // requestFocus is false so the initial group rows do not take focus from the first
            // name field.
            addGroups(user, false);
        }
        // Listen for newly added groups
        registerUserGroupListener();
        // Set the title of the activity
        setTitle(R.string.title_user_edit);
        // Give a slight delay for the keyboard to appear
        editTextFirstName.postDelayed(new Runnable() {
            public void run() {
                editTextFirstName.requestFocus();
            }
        }, 100);
    }

    @Override
    public void onCheckedResume() {
        super.onCheckedResume();
        // Re-registers because onPause releases the listener; for the first resume, onCreate has
        // already registered it.
        registerUserGroupListener();
    }

    private void registerUserGroupListener() {
        /**
         * Register for groups added to the user
         */
        CpanelInjector.getInstance().registerUserGroupListener(user.getEmail(), new UserObj.UserGroupListener() {
            @Override
            public void onUserGroupAdded(UserObj user, boolean requestFocus) {
                // Keeps the activity's user field in step with the updated object, so later
                // requests built from user use it.
                UserEditActivity.this.user = user;
                // A new group was added; rebuild the group list
                addGroups(user, requestFocus);
            }
        });
    }

    @Override
    public void onPause() {
        // The unregister call takes no key, so it releases whatever user-group listener is
        // currently registered.
        super.onPause();
        // Release the listener
        CpanelInjector.getInstance().unregisterUserGroupListener();
    }

    /**
     * The password section is hidden in edit mode, so nothing is written to the payload.
     */
    @Override
    protected void populatePassword(JSONObject user) throws JSONException {
        // Ignored. Do nothing.
    }

    /**
     * RESULT_OK is set whether or not errorMessage is null. The message and the user's email go
     * back as extras, and the activity then closes.
     */
    @Override
    protected void onCallsCompleted(String errorMessage) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("updated_entity_key", user.getEmail());
        returnIntent.putExtra("error_message_key", errorMessage);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * A null payload from getUserAsJson yields a null request. Otherwise the whole user JSON is
     * sent as a PUT to the users URL for this user's id.
     */
    @Override
    public HttpRequestBase getHttpRequest() {
        JSONObject payLoad = getUserAsJson();
        if (payLoad == null) {
            return null;
        }
        String url = FrameworkUtil.makeCloudDirectoryUrl("users", user.getId());
        HttpPut request = new HttpPut(url);
        FrameworkUtil.addJsonPayload(request, payLoad);
        return request;
    }

    @Override
    public Action.ActionType getActionType() {
        return Action.ActionType.UPDATE;
    }

    /**
     * Reads the alias rows back into full addresses and compares them with initialAliases.
     * Example: initial {a@x, b@x} and form {b@x, c@x} give one add request for c@x and one delete
     * request for a@x, and b@x needs none. Responses are passed through unparsed.
     */
    @Override
    protected List<BatchRequestProcessor.RequestWrapper<String>> getAliasRequests() {
        Set<String> finalAliases = new HashSet<String>();
        List<BatchRequestProcessor.RequestWrapper<String>> aliasRequests =
                new ArrayList<BatchRequestProcessor.RequestWrapper<String>>();
        LinearLayout aliasList = (LinearLayout) additionalDetailsSection.findViewById(R.id.alias_list);
        // The last child of the alias list is not read as an alias row.
        for (int i = 0; i < (aliasList.getChildCount() - 1); i++) {
            LinearLayout entry = (LinearLayout) aliasList.getChildAt(i);
            EditText mainText = (EditText) entry.findViewById(R.id.main_text);
            Spinner spinner = (Spinner) entry.findViewById(R.id.text_spinner);
            String s = mainText.getText().toString();
            String s1 = spinner.getSelectedItem().toString();
            // The capacity is exact: name length, plus 1 for "@", plus domain length.
            int i1 = String.valueOf(s).length() + 1 + String.valueOf(s1).length();
            String alias = new StringBuilder(i1).append(s).append("@").append(s1).toString();
            // Because this is a set, duplicate rows collapse into one alias and one request.
            finalAliases.add(alias);
        }
        // New aliases
        for (String addedAlias : Sets.difference(finalAliases, initialAliases)) {
            BatchRequestProcessor.RequestWrapper<String> wrapper = new BatchRequestProcessor.RequestWrapper<String>(
                    AnalyticsUtil.Categories.USER, Action.ActionType.UPDATE,
                    user.getAddAliasRequest(addedAlias)) {
                @Override
                public String parseResponse(String httpResponse) throws HttpCallback.ParseException {
                    return httpResponse;
                }
            };
            aliasRequests.add(wrapper);
        }
        // Removed aliases
        for (String removedAlias : Sets.difference(initialAliases, finalAliases)) {
            BatchRequestProcessor.RequestWrapper<String> wrapper = new BatchRequestProcessor.RequestWrapper<String>(
                    AnalyticsUtil.Categories.USER, Action.ActionType.UPDATE,
                    user.getDeleteAliasRequest(removedAlias)) {
                @Override
                public String parseResponse(String httpResponse) throws HttpCallback.ParseException {
                    return httpResponse;
                }
            };
            aliasRequests.add(wrapper);
        }
        // Add the aliases to the user object here itself
        for (String alias : user.getAliases()) {
            user.removeAlias(alias);
        }
        for (String alias : finalAliases) {
            user.addAlias(alias);
        }
        return aliasRequests;
    }

    /**
     * Reads group rows into a map from group email to role name, skipping rows with an empty name,
     * then compares it with initialGroupsMap. New keys become POSTs adding the user as a member,
     * missing keys become DELETEs, and shared keys whose role text differs become PUTs. Example:
     * initial {g1: role A} and form {g1: role B, g2: role A} give a create for g2 and an update
     * for g1.
     */
    @Override
    protected List<BatchRequestProcessor.RequestWrapper<MemberObj>> getGroupRequests() {
        Map<String, String> finalGroupMap = new HashMap<String, String>();
        List<BatchRequestProcessor.RequestWrapper<MemberObj>> groupRequests =
                new ArrayList<BatchRequestProcessor.RequestWrapper<MemberObj>>();
        // Find all the groups
        LinearLayout groupList = (LinearLayout) additionalDetailsSection.findViewById(R.id.group_list);
        for (int i = 0; i < groupList.getChildCount(); i++) {
            LinearLayout entry = (LinearLayout) groupList.getChildAt(i);
            EditText mainText = (EditText) entry.findViewById(R.id.main_text);
            Spinner spinner = (Spinner) entry.findViewById(R.id.text_spinner);
            if (!Strings.isNullOrEmpty(mainText.getText().toString())) {
                // Rows are keyed by group email, so two rows for the same group keep only the
                // later row's role.
                finalGroupMap.put(mainText.getText().toString(), FrameworkUtil.getRoleFromSpinner(spinner).name());
            }
        }
        // Added groups
        for (String addedGroup : Sets.difference(finalGroupMap.keySet(), initialGroupsMap.keySet())) {
            String url = GroupObj.getMemberAddUrl(addedGroup);
            HttpPost request = new HttpPost(url);
            // The request body names the user as the new member, with the role chosen in the row.
            FrameworkUtil.addJsonPayload(request, FrameworkUtil.getNewMemberAsJson(
                    user.getEmail(), MemberObj.Role.parseRole(finalGroupMap.get(addedGroup))));
            MemberObj.Role role = MemberObj.Role.parseRole(finalGroupMap.get(addedGroup));
            // A separate MemberObj built from the group email and role is attached to the wrapper
            // alongside the request.
            MemberObj obj = MemberObj.parse(FrameworkUtil.getNewMemberAsJson(addedGroup, role).toString());
            BatchRequestProcessor.RequestWrapper<MemberObj> wrapper =
                    new BatchRequestProcessor.RequestWrapper<MemberObj>(AnalyticsUtil.Categories.MEMBER,
                    Action.ActionType.CREATE, request, obj) {
                @Override
                public MemberObj parseResponse(String httpResponse) throws HttpCallback.ParseException {
                    return MemberObj.parse(httpResponse);
                }
            };
            groupRequests.add(wrapper);
        }
        // The removed groups
        for (String removedGroup : Sets.difference(initialGroupsMap.keySet(), finalGroupMap.keySet())) {
            // The role comes from the baseline, since the removed row no longer exists in the
            // form.
            MemberObj.Role role = MemberObj.Role.parseRole(initialGroupsMap.get(removedGroup));
            MemberObj obj = MemberObj.parse(FrameworkUtil.getNewMemberAsJson(removedGroup, role).toString());
            BatchRequestProcessor.RequestWrapper<MemberObj> wrapper =
                    new BatchRequestProcessor.RequestWrapper<MemberObj>(AnalyticsUtil.Categories.MEMBER,
                    Action.ActionType.DELETE,
                    new HttpDelete(GroupObj.getMemberRemoveUrl(user.getEmail(), removedGroup)), obj) {
                @Override
                public MemberObj parseResponse(String httpResponse) throws HttpCallback.ParseException {
                    return MemberObj.parse(httpResponse);
                }
            };
            groupRequests.add(wrapper);
        }
        // The user roles may have changed for the existing groups
        for (String sameGroup : Sets.intersection(finalGroupMap.keySet(), initialGroupsMap.keySet())) {
            // A PUT is added only when the role text in the form differs from the baseline text
            // for that group.
            if (!finalGroupMap.get(sameGroup).equals(initialGroupsMap.get(sameGroup))) {
                // The role has changed. Added a Put call for the updated member object.
                MemberObj.Role newRole = MemberObj.Role.parseRole(finalGroupMap.get(sameGroup));
                HttpPut request = new HttpPut(GroupObj.getMemberUpdateUrl(user.getEmail(), sameGroup));
                try {
                    FrameworkUtil.addJsonPayload(request, FrameworkUtil.getUpdatedMember(newRole));
                    // No member object is attached to the update wrapper.
                    BatchRequestProcessor.RequestWrapper<MemberObj> wrapper =
                            new BatchRequestProcessor.RequestWrapper<MemberObj>(AnalyticsUtil.Categories.MEMBER,
                            Action.ActionType.UPDATE, request, null) {
                        @Override
                        public MemberObj parseResponse(String httpResponse) throws HttpCallback.ParseException {
                            return MemberObj.parse(httpResponse);
                        }
                    };
                    groupRequests.add(wrapper);
                } catch (JSONException e) {
                    // If the payload cannot be built, that group's role change is logged and
                    // dropped; the other requests are still returned.
                    CpanelLogger.loge("Failed to get the update member object", e);
                }
            }
        }
        return groupRequests;
    }

    /**
     * Nothing is added for an empty list, so no empty section appears.
     */
    private void addAddresses(UserObj user) {
        List<Address> addressList = user.getAddresses();
        if (addressList.size() > 0) {
            addAddressesFromList(addressList);
        }
    }

    private void addPhones(UserObj user) {
        List<Phone> phoneList = user.getPhones();
        if (phoneList.size() > 0) {
            addPhonesFromList(phoneList);
        }
    }

    /**
     * Emails that are also aliases are dropped so they only show in the alias section. The list is
     * shown only if at least one remaining email is not primary. With 2 emails of which 1 is
     * primary, 2 - 1 = 1 > 0, so both rows are added, the primary one included. With only a
     * primary email, nothing is shown.
     */
    private void addEmails(UserObj user) {
        List<Email> emailList = user.getEmails();
        List<String> aliasList = user.getAliases();
        // Remove all the entries that are also present in the alias list
        for (Email email : user.getEmails()) {
            if (aliasList.contains(email.getAddress())) {
                emailList.remove(email);
            }
        }
        // Count the primary emails
        int primaryEmails = 0;
        for (Email email : emailList) {
            if (email.isPrimary()) {
                primaryEmails++;
            }
        }
        // Only list the emails if there are some that are not primary and not in the
        // aliases list
        if (emailList.size() - primaryEmails > 0) {
            addEmailsFromList(emailList);
        }
    }

    /**
     * Records each alias in initialAliases while filling its row. A domain not found in the row's
     * spinner is inserted just before the last item and selected, as in onCreate.
     */
    private void addAliases(UserObj user) {
        initialAliases = new HashSet<String>();
        List<String> aliasList = user.getAliases();
        if (aliasList.size() > 0) {
            LinearLayout section = addSectionToView(addMoreDialogView, R.id.add_alias, R.id.alias_section,
                    R.id.alias_list);
            for (String email : aliasList) {
                initialAliases.add(email);
                // The row filled is the section's current last child.
                LinearLayout entry = (LinearLayout) section.getChildAt(section.getChildCount() - 1);
                EditText text = (EditText) entry.findViewById(R.id.main_text);
                // Split email id and host
                String[] emailParts = email.split("@");
                // We may not get the host name
                text.setText(emailParts[0]);
                if (emailParts.length > 1) {
                    Spinner spinner = (Spinner) entry.findViewById(R.id.text_spinner);
                    // Try to find the mail domain in the list
                    boolean domainFound = false;
                    for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                        if (spinner.getAdapter().getItem(i).equals(emailParts[1])) {
                            domainFound = true;
                            spinner.setSelection(i);
                        }
                    }
                    // Not found. Update the ArrayAdapter with the mail domain.
                    if (!domainFound) {
                        SpinnerDomainListAdapter adapter = (SpinnerDomainListAdapter) spinner.getAdapter();
                        int domainInsertIndex = adapter.getCount() - 1;
                        adapter.insert(emailParts[1], domainInsertIndex);
                        spinner.setSelection(domainInsertIndex);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the group rows from scratch and resets initialGroupsMap to the groups given, so a
     * later save compares against this list only. The section is made visible if needed, existing
     * rows are removed, and each group gets a row with its email and its role selected in the
     * spinner. An empty group list leaves the rows and section as they are but still clears the
     * baseline.
     */
    private void addGroups(UserObj user, boolean requestFocus) {
        initialGroupsMap = new HashMap<String, String>();
        List<UserGroupObj> groupList = user.getGroups();
        if (groupList.size() > 0) {
            LinearLayout sectionView = (LinearLayout) addMoreDialogView.findViewById(R.id.add_group);
            LinearLayout section = (LinearLayout) additionalDetailsSection.findViewById(R.id.group_section);
            if (section.getVisibility() != View.VISIBLE) {
                addGroupSection(sectionView);
            }
            LinearLayout list = (LinearLayout) section.findViewById(R.id.group_list);
            // Clearing first keeps a rebuild triggered by the listener from duplicating rows.
            list.removeAllViews();
            for (UserGroupObj group : groupList) {
                addSectionToList(getString(R.string.title_groups), list, 1, requestFocus, R.array.member_roles, false,
                        true);
                initialGroupsMap.put(group.getEmail(), group.getRole());
                addGroupEntry(list, group.getEmail());
                LinearLayout entry = (LinearLayout) list.getChildAt(list.getChildCount() - 1);
                Spinner spinner = (Spinner) entry.findViewById(R.id.text_spinner);
                // The spinner position is the role's index, so the member_roles array has to list
                // roles in that index order.
                spinner.setSelection(MemberObj.Role.parseRole(group.getRole()).index);
            }
        }
    }

    /**
     * Override failure handling for this activity
     */
    @Override
    protected boolean handleActionFailed(String message) {
        // Only the not-found error gets its own toast and counts as handled; any other message
        // goes to the parent's handling.
        if (ErrorCode.ENTITY_NOT_FOUND.getErrorMessage().equals(message)) {
            Toast.makeText(this, getResources().getText(R.string.user_not_found), Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.handleActionFailed(message);
    }
}
