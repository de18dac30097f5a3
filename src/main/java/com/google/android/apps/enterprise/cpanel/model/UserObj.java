/*
 * Wraps one directory user's JSON record and exposes it to the list, detail and search screens.
 * Read accessors pull fields out of the JSON held by the base class, building nested model objects
 * afresh on each call, while the alias and group mutators rewrite those arrays in the same JSON.
 * Request builders produce HTTP calls against cloud directory URLs for alias and suspension
 * changes, and getUserSearchUrl names the fields a search should return. Clicking an item either
 * hands the user's email back to a selecting activity or opens the user details screen.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.BaseSearchFilterActivity;
import com.google.android.apps.enterprise.cpanel.adapters.UserListAdapter;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.fragments.UserDetailsFragment;
import com.google.android.apps.enterprise.cpanel.image.BitmapImageCache;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.util.SortKey;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserObj extends AbstractCpanelListItem {
  /**
   * Callback posted to the UI thread by addGroup after a group is stored; doFocus carries
   * addGroup's requestFocus flag through unchanged.
   */
  public interface UserGroupListener {
    void onUserGroupAdded(UserObj obj, boolean doFocus);
  }

  public static final String PRIMARY_EMAIL = "primaryEmail";

  public static final String ALIASES = "aliases";

  public static final String PHONES = "phones";

  public static final String EMAILS = "emails";

  public static final String NAME = "name";

  public static final String PASSWORD = "password";

  private static final String IS_ADMIN = "isAdmin";

  private static final String IS_DELEGATED_ADMIN = "isDelegatedAdmin";

  private static final String SUSPENDED = "suspended";

  private static final String CUSTOMER_ID = "customerId";

  private static final String LAST_LOGIN_TIME = "lastLoginTime";

  public static final String ADDRESSES = "addresses";

  private static final String ORGANIZATIONS = "organizations";

  private static final String ALIAS = "alias";

  private static final String GROUPS = "groups";

  public static final String CHANGE_PASSWORD_AT_NEXT_LOGIN = "changePasswordAtNextLogin";

  public UserObj(JSONObject mainData) {
    super(mainData);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String getSortKey() {
    // An empty or unset preference falls back to the adapter's default key; any other value must
    // match a SortKey constant name exactly, or valueOf throws IllegalArgumentException.
    String sortKeyPref = (String) Preference.USER_SORT_KEY.get();
    SortKey key;
    if (Strings.isNullOrEmpty(sortKeyPref)) {
      key = UserListAdapter.DEFAULT_SORTKEY;
    } else {
      key = SortKey.valueOf(sortKeyPref);
    }
    // Only the given-name key is lowercased here; the email key is already lowercase from
    // getEmail, while family names keep their original case.
    switch (key) {
      case LASTNAME:
        return getName().getFamilyName();
      case EMAIL:
        return getEmail();
      default:
        return getName().getGivenName().toLowerCase();
    }
  }

  @Override
  public String getLookupKey() {
    return getEmail();
  }

  @Override
  public String getTitle() {
    return getName().getFullName();
  }

  @Override
  public String getSubtitle() {
    return getEmail();
  }

  @Override
  public String getStatus() {
    // Only one label is returned, checked in priority order, so a suspended super admin shows as
    // suspended. Super admin is tested before admin because isAdmin is also true for super admins.
    // A user with none of these flags yields an empty string.
    String status = "";
    Resources res = CpanelInjector.getInstance().getCurrentResources();
    if (isSuspended()) {
      status += res.getString(R.string.user_status_suspended);
    } else if (isSuperAdmin()) {
      status += res.getString(R.string.user_role_superadmin);
    } else if (isAdmin()) {
      status += res.getString(R.string.user_role_admin);
    }
    return status;
  }

  public ImageView getImageView(View listItemView) {
    return (ImageView) listItemView.findViewById(R.id.icon_listEntity);
  }

  public String getImageUrl() {
    return getImageUrl(getEmail());
  }

  public static String getImageUrl(String email) {
    return FrameworkUtil.makeCloudDirectoryUrl("users", email, "photos", "thumbnail");
  }

  @Override
  public void onClick(ParentActivity caller) {
    if (caller instanceof BaseSearchFilterActivity
        && ((BaseSearchFilterActivity) caller).isSelectionMode()) {
      // In selection mode the caller receives a one-element list holding this user's email under
      // selectedEntities, and is then finished with RESULT_OK.
      Intent returnList = new Intent();
      ArrayList<String> selectedEntities = new ArrayList<String>();
      selectedEntities.add(getEmail());
      returnList.putExtra("selectedEntities", selectedEntities);
      ((BaseSearchFilterActivity) caller).setResult(Activity.RESULT_OK, returnList);
      ((BaseSearchFilterActivity) caller).finish();
    } else {
      showUserDetailsFragment(caller);
    }
  }

  /**
   * Lowercased so lookup keys, sort keys and detail-screen arguments all use one case; without a
   * primaryEmail value the empty default is returned.
   */
  public String getEmail() {
    return getString(UserObj.PRIMARY_EMAIL, "").toLowerCase();
  }

  /**
   * Reads the isAdmin key; delegated admins are counted only by isAdmin, never here.
   */
  public boolean isSuperAdmin() {
    return getBoolean(IS_ADMIN, false);
  }

  public String getDomain() {
    String email = getEmail();
    int atIndex = email.indexOf("@");
    return email.substring(atIndex + 1);
  }

  public static Bitmap getIconBitmap() {
    return getDefaultBitmap();
  }

  private static Bitmap getDefaultBitmap() {
    BitmapImageCache imageCache = CpanelInjector.getInstance().getBitmapImageCache();
    return imageCache.getOrCreateBitmap(CpanelInjector.getInstance().getCurrentResources(),
        R.drawable.default_user_image);
  }

  public boolean isAdmin() {
    return isSuperAdmin() || getBoolean(IS_DELEGATED_ADMIN, false);
  }

  public boolean isSuspended() {
    return getBoolean(SUSPENDED, false);
  }

  public void setSuspended(boolean isSuspended) {
    this.setBoolean(SUSPENDED, isSuspended);
  }

  public String getCustomer() {
    return getString(CUSTOMER_ID, "");
  }

  public String getLastLoginTime() {
    return getString(LAST_LOGIN_TIME, "");
  }

  /**
   * A new Name wrapper is built on every call rather than cached.
   */
  public Name getName() {
    JSONObject name = getObject(getJson(), NAME);
    return new Name(name);
  }

  public List<Phone> getPhones() {
    JSONArray phones = getArrayObject(getJson(), PHONES);
    int size = phones.length();
    List<Phone> phoneList = Lists.newArrayList();
    JSONObject obj;
    // A JSONException on one element is logged and only that element is skipped; entries for which
    // Phone.parse returns null are dropped as well.
    for (int i = 0; i < size; i++) {
      try {
        obj = (JSONObject) phones.get(i);
        Phone phone = Phone.parse(obj);
        if (phone != null) {
          phoneList.add(phone);
        }
      } catch (JSONException e) {
        CpanelLogger.loge("", e);
      }
    }
    return phoneList;
  }

  public List<Organization> getOrganizations() {
    JSONArray organizations = getArrayObject(getJson(), ORGANIZATIONS);
    int size = organizations.length();
    List<Organization> organizationList = Lists.newArrayList();
    JSONObject obj;
    // Same per-element skipping as getPhones, but every parsed element is kept, with no null
    // check.
    for (int i = 0; i < size; i++) {
      try {
        obj = (JSONObject) organizations.get(i);
        organizationList.add(new Organization(obj));
      } catch (JSONException e) {
        CpanelLogger.loge("", e);
      }
    }
    return organizationList;
  }

  public List<Email> getEmails() {
    JSONArray emails = getArrayObject(getJson(), EMAILS);
    int size = emails.length();
    List<Email> emailList = Lists.newArrayList();
    JSONObject obj;
    for (int i = 0; i < size; i++) {
      try {
        obj = (JSONObject) emails.get(i);
        emailList.add(new Email(obj));
      } catch (JSONException e) {
        CpanelLogger.loge("", e);
      }
    }
    return emailList;
  }

  public List<String> getAliases() {
    List<String> list = new ArrayList<String>();
    // Unlike getPhones, the try wraps the whole loop, so the first bad element ends parsing and
    // the aliases read so far are returned.
    try {
      JSONArray aliases = getArrayObject(getJson(), ALIASES);
      int size = aliases.length();
      for (int i = 0; i < size; i++) {
        list.add(aliases.getString(i));
      }
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }
    return list;
  }

  public List<Address> getAddresses() {
    List<Address> list = new ArrayList<Address>();
    // As in getAliases, one failing element stops the loop and returns the addresses collected
    // before it.
    try {
      JSONArray addresses = getArrayObject(getJson(), ADDRESSES);
      int size = addresses.length();
      for (int i = 0; i < size; i++) {
        list.add(new Address((JSONObject) addresses.get(i)));
      }
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }
    return list;
  }

  public void removeAlias(String alias) {
    try {
      JSONArray aliases = getArrayObject(getJson(), ALIASES);
      // Rebuilds the array without every entry equal to alias, so duplicates are removed together;
      // a null alias throws NullPointerException at equals.
      JSONArray updated = new JSONArray();
      int size = aliases.length();
      for (int i = 0; i < size; i++) {
        if (!alias.equals(aliases.getString(i))) {
          updated.put(aliases.getString(i));
        }
      }
      // Stores the filtered array under ALIASES, replacing the previous one.
      getJson().put(ALIASES, updated);
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }
  }

  public void addAlias(String alias) {
    try {
      JSONArray aliases = getArrayObject(getJson(), ALIASES);
      // Appends without checking for duplicates; the array is then written back under ALIASES.
      aliases.put(alias);
      getJson().put(ALIASES, aliases);
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }
  }

  public void addGroup(final UserGroupObj group, final boolean requestFocus) {
    try {
      JSONArray groups = getArrayObject(getJson(), GROUPS);
      // Groups are stored as JSON strings, not nested objects; getGroups turns each back into a
      // UserGroupObj with UserGroupObj.parse.
      groups.put(group.getJsonString());
      getJson().put(GROUPS, groups);
      Activity activity = CpanelInjector.getInstance().getCurrentActivity();
      // Listeners are notified only while a current, unfinished activity exists. The listener is
      // looked up by this user's email when the posted task runs on the UI thread, not at the time
      // of this call.
      if (activity != null && !activity.isFinishing()) {
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            UserGroupListener listener =
                CpanelInjector.getInstance().getUserGroupListener(getEmail());
            if (listener != null) {
              listener.onUserGroupAdded(UserObj.this, requestFocus);
            }
          }
        });
      }
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }
  }

  public void clearGroups() {
    try {
      // On a JSONException the old groups are left in place and nothing is logged.
      getJson().put(GROUPS, new JSONArray());
    } catch (JSONException e) {
      // Ignored.
    }

  }

  public List<UserGroupObj> getGroups() {
    List<UserGroupObj> list = new ArrayList<UserGroupObj>();
    try {
      JSONArray groups = getArrayObject(getJson(), GROUPS);
      int size = groups.length();
      for (int i = 0; i < size; i++) {
        list.add(UserGroupObj.parse(groups.getString(i)));
      }
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }
    return list;
  }

  public static UserObj parse(String user) {
    return new UserObj(parseSafe(user));
  }

  public HttpRequestBase getDeleteAliasRequest(String alias) {
    // Addresses the user by getId rather than by email, with the alias as the last path segment.
    String url = FrameworkUtil.makeCloudDirectoryUrl("users", getId(), "aliases", alias);
    HttpRequestBase req = new HttpDelete(url);
    return req;
  }

  public HttpRequestBase getAddAliasRequest(String alias) {
    String url = FrameworkUtil.makeCloudDirectoryUrl("users", getId(), "aliases");
    // The POST body holds only the alias key.
    JSONObject obj = new JSONObject();
    try {
      obj.put(ALIAS, alias);
    } catch (JSONException e) {
      CpanelLogger.loge(e.toString());
    }
    HttpPost req = new HttpPost(url);
    FrameworkUtil.addJsonPayload(req, obj);
    return req;
  }

  public HttpPut getSuspendRequest(boolean isSuspend) {
    String url = FrameworkUtil.makeCloudDirectoryUrl("users", getId());
    HttpPut req = new HttpPut(url);
    // The body carries only the suspended flag; the local record is not changed here, so
    // setSuspended must be called separately to match.
    JSONObject user = new JSONObject();
    try {
      user.put(SUSPENDED, isSuspend);
    } catch (JSONException e) {
      CpanelLogger.loge(e.toString());
    }
    FrameworkUtil.addJsonPayload(req, user);
    return req;
  }

  private void showUserDetailsFragment(ParentActivity caller) {
    Bundle fragmentArgs = new Bundle();
    // The details fragment receives only the lowercased email, under param_user_email.
    fragmentArgs.putString("param_user_email", getEmail());
    caller.showFragment(UserDetailsFragment.class, fragmentArgs);
  }

  public static String getUserSearchUrl(String query) {
    // Limits what a search returns; customerId, organizations, groups and
    // changePasswordAtNextLogin are not in this list.
    String fields =
        PRIMARY_EMAIL + "," + NAME + "," + IS_ADMIN + "," + IS_DELEGATED_ADMIN + "," + SUSPENDED
            + "," + ALIASES + "," + PHONES + "," + ADDRESSES + "," + EMAILS + "," + LAST_LOGIN_TIME;
    // id is prepended because the alias and suspend request builders address the user by getId.
    fields = "id," + fields;
    fields = "fields=" + fields;
    return FrameworkUtil.makeCloudDirectoryUrl("users", query, fields);
  }
}
