/*
 * Builds intents that leave the current screen, either for other apps through implicit actions and
 * URIs, or for the app's own edit and search screens through explicit activity classes. The edit
 * launchers first look the entity up in the list adapters held by CpanelInjector and send it as
 * JSON. They start the screen from the fragment, so the result comes back to that fragment under
 * EDIT_ENTITY_REQUEST_CODE.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;

import com.google.android.apps.enterprise.cpanel.activities.AbstractUserEditActivity;
import com.google.android.apps.enterprise.cpanel.activities.BaseSearchFilterActivity;
import com.google.android.apps.enterprise.cpanel.activities.DeviceSearchFilterActivity;
import com.google.android.apps.enterprise.cpanel.activities.GroupAddActivity;
import com.google.android.apps.enterprise.cpanel.activities.GroupEditActivity;
import com.google.android.apps.enterprise.cpanel.activities.UserAddActivity;
import com.google.android.apps.enterprise.cpanel.activities.UserEditActivity;
import com.google.android.apps.enterprise.cpanel.activities.UserSearchFilterActivity;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.model.UserObj;

/**
 * Builds the intents that leave a screen: to other apps (mail, messages, phone, browser,
 * contacts) and to the app's edit and search screens.
 */
public final class IntentUtil {

  private IntentUtil() {}

  public static Intent getIntentToEmail(String emailAddress) {
    // fromParts encodes the address, so characters such as '+' or '@' stay intact in the URI.
    return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));
  }

  public static Intent getIntentToSms(String phoneNumber) {
    return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phoneNumber, null));
  }

  /** Places the call at once; the caller must hold the CALL_PHONE permission. */
  public static Intent getIntentToDial(String phoneNumber) {
    return new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phoneNumber, null));
  }

  public static Intent getIntentToBrowse(String url) {
    // Uri.parse does not validate the text, so a malformed url still yields an intent.
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }

  /** Lets the user pick a contact; the result comes back with REQUEST_SELECT_CONTACT. */
  public static void selectContact(Activity activity) {
    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
    // The picked contact's URI comes back in the activity's onActivityResult.
    activity.startActivityForResult(intent, RequestCodeConstants.REQUEST_SELECT_CONTACT);
  }

  /**
   * Opens the edit screen of the user, found in the user lists by email, for a result
   * (EDIT_ENTITY_REQUEST_CODE) to the fragment. Does nothing when no list holds the user.
   */
  public static void startUserEditActivity(Fragment fragment, String email) {
    // Only users already loaded into one of the adapters can be found; a user not in any list
    // gives null.
    UserObj user = CpanelInjector.getInstance().getUserListAdapterUtil().searchInAdapters(email);
    if (user == null) {
      CpanelLogger.logw("No user to edit: " + email);
      return;
    }
    Intent intent = new Intent(fragment.getActivity(), UserEditActivity.class);
    intent.putExtra(AbstractUserEditActivity.PARAM_USER_JSON, user.getJsonString());
    // The caller extra is the hash code of IntentUtil's class, an int the opened screen can
    // compare against to tell it was started from here.
    intent.putExtra(UserAddActivity.PARAM_CALLER, IntentUtil.class.hashCode());
    // Starting from the fragment rather than its activity routes the result to the fragment's
    // onActivityResult.
    fragment.startActivityForResult(intent, RequestCodeConstants.EDIT_ENTITY_REQUEST_CODE);
  }

  /**
   * Opens the edit screen of the group, found in the group list by email, for a result
   * (EDIT_ENTITY_REQUEST_CODE) to the fragment. Does nothing when the list does not hold it.
   */
  public static void startGroupEditActivity(Fragment fragment, String email) {
    // The group list adapter is looked up by email; a group not in it gives null.
    GroupObj group = CpanelInjector.getInstance()
        .getGroupListAdapter(fragment.getActivity()).get(email);
    if (group == null) {
      CpanelLogger.logw("No group to edit: " + email);
      return;
    }
    Intent intent = new Intent(fragment.getActivity(), GroupEditActivity.class);
    intent.putExtra(GroupEditActivity.PARAM_GROUP_JSON, group.getJsonString());
    intent.putExtra(GroupAddActivity.PARAM_CALLER, IntentUtil.class.hashCode());
    fragment.startActivityForResult(intent, RequestCodeConstants.EDIT_ENTITY_REQUEST_CODE);
  }

  /**
   * Opens the user search. In selection mode the chosen users come back as a result
   * (SEARCH_SELECT_USER_REQUEST_CODE).
   */
  public static void startUserSearchFilterActivity(Activity activity, boolean selectionMode) {
    Intent intent = new Intent(activity, UserSearchFilterActivity.class);
    // The flag is sent in both modes, so the search screen always learns which mode it runs in.
    intent.putExtra(BaseSearchFilterActivity.SELECTION_MODE_KEY, selectionMode);
    if (selectionMode) {
      activity.startActivityForResult(intent, RequestCodeConstants.SEARCH_SELECT_USER_REQUEST_CODE);
    } else {
      // Browsing mode expects no result, so no request code is used.
      activity.startActivity(intent);
    }
  }

  public static void startDeviceSearchFilterActivity(Activity activity) {
    activity.startActivity(new Intent(activity, DeviceSearchFilterActivity.class));
  }
}
