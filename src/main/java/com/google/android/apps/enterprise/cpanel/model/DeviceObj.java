/*
 * Wraps the JSON record of one mobile device and turns its fields into display text, list-row
 * values and directory API requests. Each getter reads one key from the wrapped JSON through the
 * inherited lookups, passing a default of "" or false. The raw status string is mapped to the
 * Status enum by getStatusType, and getStatus, isBlocked and the background check all go through
 * that mapping. The name and email arrays supply the list's sort key and subtitle from their first
 * entries. Refresh, delete and action requests are all built from the resource id under the
 * customer's mobile device path.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.dialogs.DeviceDetailsDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.UserDetailsDialog;
import com.google.android.apps.enterprise.cpanel.fragments.DeviceDetailsFragment;
import com.google.android.apps.enterprise.cpanel.user.UserAction;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.api.client.util.Lists;
import com.google.common.base.Strings;

import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceObj extends AbstractCpanelListItem {
    public enum Status {
        APPROVED, BLOCKED, PENDING, WIPED, WIPING, UNPROVISIONED, UNKNOWN;
        /**
         * Maps a status to its localized label from the current resources; UNKNOWN and anything
         * without its own case fall to the default branch and get status_unknown.
         */
        public static String getStatusText(Status status) {
            Resources resources = CpanelInjector.getInstance().getCurrentResources();
            switch (status) {
            case APPROVED:
                return resources.getString(R.string.status_approved);
            case PENDING:
                return resources.getString(R.string.status_pending);
            case BLOCKED:
                return resources.getString(R.string.status_blocked);
            case UNPROVISIONED:
                return resources.getString(R.string.status_unprovisioned);
            case WIPED:
                return resources.getString(R.string.status_wiped);
            case WIPING:
                return resources.getString(R.string.status_wiping);
            default:
                return resources.getString(R.string.status_unknown);
            }
        }
    }

    /**
     * Keys of the device JSON; NAME and EMAIL hold arrays of strings, which getNames and getEmails
     * walk, not single values.
     */
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String DEVICE_KEY = "mobiledevices";
    public static final String DEVICE_ID_KEY = "deviceId";
    public static final String LAST_SYNC = "lastSync";
    public static final String FIRST_SYNC = "firstSync";
    public static final String TYPE_KEY = "type";
    public static final String MODEL_KEY = "model";
    public static final String OS_KEY = "os";
    public static final String RESOURCE_ID_KEY = "resourceId";
    public static final String STATUS_KEY = "status";
    public static final String USER_AGENT = "userAgent";
    /**
     * Used twice in getActionRequest: as the last URL segment and as the key of the JSON body.
     */
    private static final String ACTION = "action";
    private static final String DEVELOPER_OPTIONS = "developerOptionsStatus";
    private static final String WIFI_MAC_ADDRESS = "wifiMacAddress";
    private static final String SERIAL_NUMBER = "serialNumber";
    private static final String DEFAULT_LANGUAGE = "defaultLanguage";
    private static final String COMPROMISED_STATUS = "deviceCompromisedStatus";
    private static final String MANAGED_ACCOUNT_ON_OWNER_PROFILE = "managedAccountIsOnOwnerProfile";

    public DeviceObj(JSONObject data) {
        super(data);
    }

    @Override
    public String getTitle() {
        return getModel();
    }

    @Override
    public String getSubtitle() {
        return getPrimaryEmail();
    }

    /**
     * A missing or empty lastSync shows the never-synced text; otherwise the short Gmail-style
     * date is put into the last-sync string.
     */
    @Override
    public String getDescription() {
        Resources resources = CpanelInjector.getInstance().getCurrentResources();
        return Strings.isNullOrEmpty(getLastSync()) ? resources
                .getString(R.string.device_never_synced) : resources.getString(
                R.string.device_last_sync_details,
                DateUtils.formatShortDateLikeGmail(getLastSync()).toString());
    }

    /**
     * Rows show the model as title but sort by the first owner name, so the sort order does not
     * follow the visible title.
     */
    @Override
    public String getSortKey() {
        return getPrimaryName();
    }

    /**
     * The resource id identifies the device both for lookups and in every request URL built below.
     */
    @Override
    public String getLookupKey() {
        return getResourceId();
    }

    public String getResourceId() {
        return getString(RESOURCE_ID_KEY, "");
    }

    public String getDeviceId() {
        return getString(DEVICE_ID_KEY, "");
    }

    public String getFirstSync() {
        return getString(FIRST_SYNC, "");
    }

    public String getUserAgent() {
        return getString(USER_AGENT, "");
    }

    /**
     * Returns localized enabled/disabled text, not a boolean; a false or absent flag reads as
     * disabled.
     */
    public String getDeveloperOptions() {
        return getBoolean(DEVELOPER_OPTIONS, false) ? CpanelInjector.getInstance()
                .getCurrentResources().getString(R.string.device_enabled) : CpanelInjector
                .getInstance().getCurrentResources().getString(R.string.device_disabled);
    }

    public String getMacAddress() {
        return getString(WIFI_MAC_ADDRESS, "");
    }

    public String getSerialNumber() {
        return getString(SERIAL_NUMBER, "");
    }

    public String getDefaultLanguage() {
        return getString(DEFAULT_LANGUAGE, "");
    }

    public String getCompromisedStatus() {
        return getString(COMPROMISED_STATUS, "");
    }

    /**
     * Same pattern as getDeveloperOptions: the flag becomes localized enabled/disabled text,
     * defaulting to disabled.
     */
    public String getManagedAccountOnOwnerProfile() {
        return getBoolean(MANAGED_ACCOUNT_ON_OWNER_PROFILE, false) ? CpanelInjector.getInstance()
                .getCurrentResources().getString(R.string.device_enabled)
                : CpanelInjector.getInstance()
                        .getCurrentResources().getString(R.string.device_disabled);
    }

    public String getModel() {
        return getString(MODEL_KEY, "");
    }

    public String getOS() {
        return getString(OS_KEY, "");
    }

    public String getType() {
        return getString(TYPE_KEY, "");
    }

    /**
     * Returns the localized label; the raw stored value is only reachable through getDeviceStatus
     * and getStatusType.
     */
    @Override
    public String getStatus() {
        return Status.getStatusText(getStatusType());
    }

    private String getDeviceStatus() {
        return getString(STATUS_KEY, "");
    }

    /**
     * Any exception while reading the name array is logged and the names added so far are
     * returned, so the list may be partial or empty but is never null.
     */
    public List<String> getNames() {
        List<String> names = Lists.newArrayList();
        try {
            JSONArray nameObjs = getArrayObject(getJson(), DeviceObj.NAME);
            for (int i = 0, len = nameObjs.length(); i < len; i++) {
                names.add(nameObjs.getString(i));
            }
        } catch (Exception e) {
            CpanelLogger.logw(e.toString());
        }
        return names;
    }

    /**
     * Same behaviour as getNames, for the email array.
     */
    public List<String> getEmails() {
        List<String> emails = Lists.newArrayList();
        try {
            JSONArray emailObjs = getArrayObject(getJson(), DeviceObj.EMAIL);
            for (int i = 0, len = emailObjs.length(); i < len; i++) {
                emails.add(emailObjs.getString(i));
            }
        } catch (Exception e) {
            CpanelLogger.logw(e.toString());
        }
        return emails;
    }

    /**
     * First looks for the owner, by primary email, in the already loaded user lists; only on a
     * miss is a search request sent.
     */
    public void showUserForDevice(Activity activity) {
        final UserObj user = CpanelInjector.getInstance().getUserListAdapterUtil()
                .searchInAdapters(getPrimaryEmail());
        if (user == null) {
            HttpGet request = new HttpGet(UserObj.getUserSearchUrl(getPrimaryEmail()));
            new UserAction(activity, request, Action.ActionType.FETCH, false) {
                @Override
                public void actionSuccessful(UserObj updatedUser) {
                    // On a successful fetch the dialog is shown and the user is pushed into the
                    // adapters, so a later call finds it without a request.
                    showUserDialog(updatedUser);
                    CpanelInjector.getInstance().getUserListAdapterUtil().updateAdapters(updatedUser);
                };
            }.performAction();
        } else {
            showUserDialog(user);
        }
    }

    private void showUserDialog(UserObj user) {
        UserDetailsDialog dialog = CpanelInjector.getInstance().createUserDetailsDialog(user, null);
        dialog.initAndShow();
    }

    public String getDeleteURL() {
        return FrameworkUtil.makeCloudDirectoryUrl("customer/my_customer", "devices/mobile",
                getResourceId());
    }

    public boolean isBlocked() {
        return getStatusType() == Status.BLOCKED;
    }

    /**
     * True for every status except APPROVED and PENDING, so WIPED, BLOCKED and UNKNOWN all count
     * as dark.
     */
    public boolean isDeviceWithDarkBackgroundStatus() {
        Status status = getStatusType();
        return status != Status.APPROVED && status != Status.PENDING;
    }

    public void setStatus(Status status) {
        // Enum names are already upper case, so the stored text round-trips through Status.valueOf
        // in getStatusType.
        setString(DeviceObj.STATUS_KEY, status.toString().toUpperCase());
    }

    /**
     * Rebuilds the email list on each call and returns its first entry, or "" when there is none.
     */
    public String getPrimaryEmail() {
        List<String> emails = getEmails();
        return !emails.isEmpty() ? emails.get(0) : "";
    }

    public String getPrimaryName() {
        List<String> names = getNames();
        return !names.isEmpty() ? names.get(0) : "";
    }

    /**
     * valueOf needs an exact, case-sensitive match: "BLOCKED" gives BLOCKED, while "blocked" or ""
     * gives UNKNOWN; the NullPointerException branch covers a null raw value.
     */
    public Status getStatusType() {
        Status stat;
        try {
            stat = Status.valueOf(getDeviceStatus());
        } catch (IllegalArgumentException | NullPointerException e) {
            stat = Status.UNKNOWN;
        }
        return stat;
    }

    public String getLastSync() {
        return getString(DeviceObj.LAST_SYNC, "");
    }

    public ImageView getImageView(View view) {
        return (ImageView) view.findViewById(R.id.icon_listEntity);
    }

    /**
     * A row click opens the details fragment; the details dialog is a separate path through
     * showDeviceDetailsDialog.
     */
    @Override
    public void onClick(ParentActivity parentActivity) {
        showDeviceDetailsFragment(parentActivity);
    }

    public void showDeviceDetailsDialog() {
        DeviceDetailsDialog dialog = CpanelInjector.getInstance().createDeviceDetailsDialog(this);
        dialog.initAndShow();
    }

    /**
     * The action type picks the wire verb placed under "action" in the JSON body, e.g. DEVICE_WIPE
     * posts action admin_remote_wipe to the device's action URL.
     */
    public HttpPost getActionRequest(Action.ActionType actionType) {
        String url = FrameworkUtil.makeCloudDirectoryUrl("customer/my_customer", "devices/mobile",
                getResourceId(), DeviceObj.ACTION);
        String action = null;
        switch (actionType) {
        case APPROVE:
            action = "approve";
            break;
        case BLOCK:
            action = "block";
            break;
        case ACCOUNT_WIPE:
            action = "admin_account_wipe";
            break;
        case DEVICE_WIPE:
            action = "admin_remote_wipe";
            break;
        }

        HttpPost req = new HttpPost(url);
        JSONObject obj = new JSONObject();
        try {
            obj.put(DeviceObj.ACTION, action);
        } catch (JSONException e) {
            // A JSON failure is only logged; the request is still returned with whatever body was
            // built.
            CpanelLogger.logw(e.toString());
        }
        FrameworkUtil.addJsonPayload(req, obj);

        return req;
    }

    private void showDeviceDetailsFragment(ParentActivity parentActivity) {
        Bundle bundle = new Bundle();
        // Only the resource id is handed to the fragment, under param_resourceId, not the device
        // JSON.
        bundle.putString("param_resourceId", getResourceId());
        parentActivity.showFragment(DeviceDetailsFragment.class, bundle);
    }

    public HttpGet getRefreshRequest() {
        // The URL carries a projection=BASIC segment ahead of the resource id.
        String url = FrameworkUtil.makeCloudDirectoryUrl("customer/my_customer", "devices/mobile",
                "projection=BASIC", getResourceId());
        return new HttpGet(url);
    }

    public static DeviceObj parse(String jsonStr) {
        // Builds a device from raw JSON text through the inherited parseSafe.
        return new DeviceObj(parseSafe(jsonStr));
    }
}
