/*
 * Shows one notification's date, subject and body in a WebView and lets the user delete it.
 * onCreate parses the notification from its JSON argument, onCreateView renders it, and the
 * toolbar's menu clicks are routed to onMenuItemSelected. Its delete item asks for confirmation,
 * sends an HTTP DELETE and, on success, removes the notification from the notification list
 * adapter.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.gcm.NotificationAction;
import com.google.android.apps.enterprise.cpanel.model.GansNotification;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.common.base.Preconditions;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpRequestBase;

public class NotificationDetailsFragment extends BaseFragment implements ToolbarProvider {
  public static final String PARAM_NOTIFICATION_JSON = "param_notification_json";
  private GansNotification notification;
  private Toolbar toolbar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (getArguments() != null) {
      // Parsed from the JSON string under PARAM_NOTIFICATION_JSON; checkNotNull throws a
      // NullPointerException with this message if parsing yields null.
      notification = GansNotification.parse(getArguments().getString(PARAM_NOTIFICATION_JSON));
      Preconditions.checkNotNull(notification, "Notification to be displayed shouldn't be null");
      super.onCreate(savedInstanceState);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with no parent; the caller attaches the returned view.
    View view = inflater.inflate(R.layout.notification_details_fragment, null);
    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    setNotificationContent(view);
    return view;
  }

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public void setupToolbar(boolean isTopLevel) {
    // Toolbar menu clicks are handed to onMenuItemSelected, which handles delete.
    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        return onMenuItemSelected(menuItem);
      }
    });
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().onBackPressed();
      }
    });

    // Only a top-level screen gets the close icon, its description and a title.
    if (isTopLevel) {
      toolbar.setNavigationIcon(R.drawable.quantum_ic_close_white_24);
      toolbar.setNavigationContentDescription(R.string.msg_close);
      toolbar.setTitle(getTitle());
    }

  }

  @Override
  public String getTitle() {
    return getString(R.string.title_notification_details);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    toolbar.getMenu().clear();
    // The menu is cleared first so repeated calls do not stack items.
    toolbar.inflateMenu(R.menu.menu_notification_details);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_notification_delete) {
      deleteNotification();
      return true;
    }
    // Unhandled items return false so they can be handled elsewhere.
    return false;
  }

  private void setNotificationContent(View view) {
    WebView webView = (WebView) view.findViewById(R.id.notification_content);
    String formattedDate = DateUtils.formatMediumDate(notification.getSendTime()).toString();
    // The HTML is a grey date line, the subject as a heading and the body as a paragraph, with
    // subject and body appended exactly as stored.
    StringBuilder content = new StringBuilder()
        .append("<div style=\"margin: 0;\">");
    content
        .append("<font color=\"#bbbbbb\">")
        .append(formattedDate)
        .append("</font>")
        .append("<h3>")
        .append(notification.getSubject())
        .append("</h3>")
        .append("<p>")
        .append(notification.getBody())
        .append("</p>")
        .append("</div>");
    WebSettings settings = webView.getSettings();
    // Scripts stay off for the rendered notification.
    settings.setJavaScriptEnabled(false);
    // With a null base URL the HTML is loaded as UTF-8 text/html with no history URL.
    webView.loadDataWithBaseURL(null, content.toString(), "text/html", "UTF-8", null);
    webView.requestFocus();
  }

  private void deleteNotification() {
    HttpRequestBase request = new HttpDelete(notification.getDeleteOrUpdateUrl());
    injector.getOkCancelAlertDialog(getActivity(), getActivity().getString(R.string.notification_delete_confirmation),
        new NotificationAction(getActivity(), request, Action.ActionType.DELETE) {
          @Override
          public void actionSuccessful() {
            HomeActivity activity = (HomeActivity) NotificationDetailsFragment.this.getActivity();
            // In single-pane layouts the detail frame is hidden after deleting; a two-pane layout
            // keeps it.
            if (activity != null && !activity.isTwoPaneLayout()) {
              activity.hideRightFrame();
            }
            // The deleted notification is removed from the list adapter by its id.
            injector.getGansNotificationAdapter(context)
                .remove(NotificationDetailsFragment.this.notification.getNotificationId());
          }
        }).show();
  }
}
