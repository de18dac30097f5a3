/*
 * Wraps one notification JSON and shows it as a list row ordered by send time, newest first. A
 * click opens the details fragment with the full JSON. For an unread item it also sends a PUT
 * marking it read, clears the local flag and lowers the stored unread count. getView marks unread
 * rows in bold and renders the body as HTML. The row's accessibility description is first set
 * without a snippet, then refined after layout with the ellipsized body text.
 */
package com.google.android.apps.enterprise.cpanel.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.fragments.NotificationDetailsFragment;
import com.google.android.apps.enterprise.cpanel.gcm.NotificationAction;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.common.base.Strings;

import java.text.ParseException;

import org.apache.http.client.methods.HttpPut;
import org.json.JSONException;
import org.json.JSONObject;

public class GansNotification extends DateOrderedObject {
    private static final String KIND_KEY = "kind";
    public static final String NOTIFICATION_ID_KEY = "notificationId";
    private static final String SUBJECT_KEY = "subject";
    private static final String BODY_KEY = "body";
    public static final String SEND_TIME_KEY = "sendTime";
    private static final String IS_UNREAD_KEY = "isUnread";
    private static final String FROM_ADDRESS_KEY = "fromAddress";
    /**
     * The single character TextUtils.ellipsize adds when it cuts text; setBodySnippet checks for
     * it.
     */
    private static final String ELLIPSIS = "\u2026";
    

    public GansNotification(JSONObject json) {
        super(json);
    }

    public String getNotificationId() {
        return getString(NOTIFICATION_ID_KEY, "");
    }

    public String getKind() {
        return getString(KIND_KEY, "");
    }

    public String getSubject() {
        return getString(SUBJECT_KEY, "");
    }

    public String getBody() {
        return getString(BODY_KEY, "");
    }

    public String getSendTime() {
        return getString(SEND_TIME_KEY, "");
    }

    @Override
    protected String getTime() {
        return getSendTime();
    }

    public boolean isUnread() {
        return getBoolean(IS_UNREAD_KEY, false);
    }

    public String getFromAddress() {
        return getString(FROM_ADDRESS_KEY, "");
    }

    @Override
    public String getTitle() {
        return getSubject();
    }

    @Override
    protected String getSubtitle() {
        return getFromAddress();
    }

    /**
     * Every notification has the same empty sort key; ordering is defined in compareTo.
     */
    @Override
    public String getSortKey() {
        return "";
    }

    @Override
    public String getLookupKey() {
        return getNotificationId();
    }
    
    public static GansNotification parse(String json) {
        return new GansNotification(parseSafe(json));
    }

    /**
     * Items with the same lookup key, ignoring case, compare equal; otherwise the send times are
     * compared, so 10:00 against 09:00 gives -1 and puts this item first.
     */
    @Override
    public int compareTo(CpanelListItem compareItemBase) {
        GansNotification compareItem = (GansNotification) compareItemBase;
        if (getLookupKey().equalsIgnoreCase(compareItemBase.getLookupKey()))
            return 0;
        String thisTime = null;
        String compareTime = null;
        try {
            compareTime = DateUtils.RFC3339FORMAT.parse(compareItem.getSendTime()).getTime() + "";
            thisTime = DateUtils.RFC3339FORMAT.parse(getSendTime()).getTime() + "";
        } catch (ParseException e) {
            CpanelLogger.loge(e.toString());
            // If either send time fails to parse, this item is placed first.
            return -1;
        }
        // Newer notifications sort first
        if (Long.valueOf(thisTime) >= Long.valueOf(compareTime))
            return -1;
        else
            return 1;
    }

    @Override
    public void onClick(ParentActivity parentActivity) {
        Bundle bundle = new Bundle();
        // The whole JSON is passed, so the fragment has the notification without a further
        // request.
        bundle.putString("param_notification_json", getJsonString());
        parentActivity.showFragment(NotificationDetailsFragment.class, bundle);
        if (isUnread()) {
            try {
                HttpPut request = new HttpPut(getDeleteOrUpdateUrl());
                JSONObject json = new JSONObject();
                json.put(IS_UNREAD_KEY, false);
                FrameworkUtil.addJsonPayload(request, json);
                new NotificationAction(
                         (Activity) parentActivity, request, Action.ActionType.UPDATE, true)
                         .performAction();
                // The local flag and count change after performAction returns, without checking
                // the request's outcome.
                setString(IS_UNREAD_KEY, "false");
                String unreadCount = (String) Preference.UNREAD_NOTIFICATION_COUNT.get();
                // Only a stored numeric count is lowered, and never below zero: "3" becomes "2",
                // "0" stays "0"; a non-numeric value throws NumberFormatException, which is
                // logged.
                if (!Strings.isNullOrEmpty(unreadCount)) {
                    int count = Integer.valueOf(unreadCount);
                    count = count - 1;
                    if (count >= 0) {
                        unreadCount = Integer.toString(count);
                        Preference.UNREAD_NOTIFICATION_COUNT.set(unreadCount);
                    }
                }
            } catch (JSONException e) {
                CpanelLogger.loge(e.toString());
            } catch (NumberFormatException e) {
                CpanelLogger.loge(e.toString());
            }
        }
    }

    @Override
    public View getView(final Context mContext, LayoutInflater mInflater, View oldView, Bundle args) {
        // A recycled row view is reused; the layout is inflated only when none is given.
        if (oldView == null) {
            oldView = mInflater.inflate(R.layout.notification_item, null);
        }
        final View view = oldView;
        final TextView firstLine = (TextView) view.findViewById(R.id.txt_firstLine);
        final TextView secondLine = (TextView) view.findViewById(R.id.txt_secondLine);
        TextView txtTime = (TextView) view.findViewById(R.id.txt_time);
        
        firstLine.setText(getTitle());
        if (!isUnread()) {
            firstLine.setTypeface(null, Typeface.NORMAL);
        } else {
            firstLine.setTypeface(null, Typeface.BOLD);
        }
        try {
            secondLine.setText(Html.fromHtml(getBody()));
        } catch (RuntimeException e) {
            // If the HTML body cannot be parsed, a fixed fallback message is shown instead.
            secondLine.setText(R.string.unable_to_load_message);
        }
        // Set now with an empty snippet, since the line's width is only known after layout.
        setContentDescription(mContext, view, "");
        // The snippet needs the laid-out width of the line
        view.post(new Runnable() {
            @Override
            public void run() {
                setBodySnippet(mContext, view, secondLine, secondLine.getWidth());
            }
        });
        txtTime.setText(getFormattedDate(getTime()));
        return view;
    }
    
    /**
     * Ellipsizes the body to the line width; when it was cut, the text is trimmed back to the last
     * space so no partial word or ellipsis remains, e.g. "Quota exceeded for dom…" becomes "Quota
     * exceeded for". Text with no space keeps its ellipsis.
     */
    void setBodySnippet(Context mContext, View view, TextView secondLine, int width) {
        CharSequence snippet = TextUtils.ellipsize(
                secondLine.getText(), secondLine.getPaint(), width, TextUtils.TruncateAt.END);
        String snippetString = snippet.toString();
        if (snippetString.endsWith(ELLIPSIS)) {
            int lastSpaceIndex = snippetString.lastIndexOf(' ');
            if (lastSpaceIndex != -1) {
                snippetString = snippetString.substring(0, lastSpaceIndex);
            }
        }
        setContentDescription(mContext, view, snippetString);
    }

    public String getDeleteOrUpdateUrl() {
        // The URL is built from the customer id in preferences and this notification's id, and is
        // logged before being returned.
        String completeURL = FrameworkUtil.makeCloudDirectoryUrl("customer",
                (String) Preference.CUSTOMER_ID.get(), "notifications", getNotificationId());
        CpanelLogger.logw(completeURL);
        return completeURL;
    }
    
    private void setContentDescription(Context mContext, View view, String snippet) {
        // The description joins the title, the snippet, the short send date and the read or unread
        // label.
        int isUnreadResId = isUnread() ? R.string.cd_notification_unread : R.string.cd_notification_read;
        view.setContentDescription(mContext.getString(R.string.cd_notification_item, 
                getTitle(), snippet, DateUtils.formatShortDateLikeGmail(getSendTime()),
                mContext.getString(isUnreadResId)));
                
    }
}
