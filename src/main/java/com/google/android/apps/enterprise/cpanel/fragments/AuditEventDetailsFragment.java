/*
 * Shows the details of a single audit log entry. onCreate parses the JSON string passed under
 * PARAM_AUDIT_LOG_JSON into an AuditLogObj and its readable event. onCreateView then copies their
 * fields into text views, so arguments must be present before the view is built. The fragment owns
 * its toolbar: setupToolbar makes navigation act as back, and setTitle writes onto the toolbar
 * instead of the activity.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.audit.AuditLogObj;
import com.google.android.apps.enterprise.cpanel.model.audit.ReadableAuditLogEvent;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.common.base.Preconditions;

import java.text.ParseException;
import java.util.Date;

public class AuditEventDetailsFragment extends BaseFragment implements ToolbarProvider {
  public static final String PARAM_AUDIT_LOG_JSON = "param_audit_log_json";

  private AuditLogObj auditLog;
  private ReadableAuditLogEvent readableAuditLogEvent;
  private View auditEventDetailsView;
  private Toolbar toolbar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Parsing, and the super call, happen only when arguments were supplied.
    if (getArguments() != null) {
      auditLog = AuditLogObj.parse(getArguments().getString(PARAM_AUDIT_LOG_JSON));
      // A null parse result fails here with NullPointerException instead of later inside
      // onCreateView.
      Preconditions.checkNotNull(auditLog, "user to be deleted shouldn't be null");
      readableAuditLogEvent = auditLog.getReadableAuditLogEvent();
      super.onCreate(savedInstanceState);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Kept in a field because getTextView looks up every child through it.
    auditEventDetailsView = inflater.inflate(R.layout.audit_event_details, null);
    getTextView(android.R.id.summary).setText(readableAuditLogEvent.getDescription());
    getTextView(R.id.txt_admin).setText(auditLog.getActor().getEmail());
    getTextView(R.id.txt_ip).setText(auditLog.getIpAddress());
    getTextView(R.id.txt_event_type).setText(readableAuditLogEvent.getType());
    getTextView(R.id.txt_event_name).setText(readableAuditLogEvent.getMessage());
    toolbar = (Toolbar) auditEventDetailsView.findViewById(R.id.toolbar);
    try {
      // The activity ID's time is parsed as RFC 3339 and shown in medium date-time form; on a
      // parse failure the time view keeps its layout default.
      Date when = DateUtils.RFC3339FORMAT.parse(auditLog.getActivityID().getTime());
      getTextView(R.id.audit_event_time)
          .setText(DateUtils.formatMediumDateTime(when));
    } catch (ParseException e) {
      // Only the timestamp is affected, so log and carry on.
      CpanelLogger.logw(e.toString());
    }
    return auditEventDetailsView;
  }

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public void setupToolbar(boolean isTopLevelFragment) {
    // Navigation always goes back; the close icon and its description are set only when the
    // fragment is top-level, otherwise the toolbar's existing icon stays.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getActivity().onBackPressed();
      }
    });
    if (isTopLevelFragment) {
      toolbar.setNavigationIcon(R.drawable.quantum_ic_close_white_24);
      toolbar.setNavigationContentDescription(R.string.msg_close);
    }
  }

  @Override
  public String getTitle() {
    return getString(R.string.audit_event_details);
  }

  /**
   * Valid only after onCreateView has assigned auditEventDetailsView.
   */
  private TextView getTextView(int id) {
    return (TextView) auditEventDetailsView.findViewById(id);
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    // No toolbar menu items
    return false;
  }

  @Override
  public void setTitle() {
    // The title goes on this fragment's own toolbar rather than the activity
    if (contributeToTitle()) {
      toolbar.setTitle(getTitle());
    } else {
      // isTopLevelFragment is false here, so in a two-pane layout contributeToTitle fails and an
      // empty string clears any earlier title.
      toolbar.setTitle("");
    }
  }
}
