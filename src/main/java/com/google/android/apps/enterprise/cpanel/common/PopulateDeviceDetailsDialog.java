package com.google.android.apps.enterprise.cpanel.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.user.UserAction;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.common.base.Strings;

import java.util.List;

import org.apache.http.client.methods.HttpGet;

/**
 * Managing the fields in the device details dialog
 */
public class PopulateDeviceDetailsDialog extends PopulateUserDetailsDialog {

  /**
   * Takes (activity, view) but hands them to the parent as (view, activity); keep the order
   * straight when changing either signature.
   */
  public PopulateDeviceDetailsDialog(Activity activity, View view) {
    super(view, activity);
  }

  /**
   * Populates header section of dialog
   *
   * @param d         the DeviceObj that is being displayed
   * @param headerView the current view for DeviceObj
   */
  public void populateHeaderView(DeviceObj d, View headerView) {
    // A null device leaves the header as it was.
    if (d == null) {
      return;
    }
    TextView model = (TextView) headerView.findViewById(R.id.device_name);
    TextView status = (TextView) headerView.findViewById(R.id.device_status);
    TextView lastSync = (TextView) headerView.findViewById(R.id.last_sync);

    model.setText(d.getModel());
    setDeviceStatus(status, d.getStatusType());

    // An empty formatted string is read as "never synced". Any non-empty result is used as the
    // format argument below.
    String lastSyncTime = DateUtils.formatShortDateLikeGmail(d.getLastSync()).toString();
    if (Strings.isNullOrEmpty(lastSyncTime)) {
      lastSync.setText(activity.getString(R.string.device_never_synced));
    } else {
      // The resource string is the format pattern, and lastSyncTime is its only argument.
      lastSync.setText(
          String.format(activity.getString(R.string.device_last_sync_details), lastSyncTime));
    }

  }

  /**
   * Populates the device details entry containing the email and name of the device.
   *
   * @param d the DeviceObj that is being displayed
   */
  public void populateNameAndEmail(final DeviceObj d) {
    if (d == null) {
      return;
    }
    addEmailEntries(d, true);
    addNameEntries(d, true);
  }

  /**
   * Clears the primary container first, so the email section is always the top section and
   * repeated calls do not stack sections. Name entries must therefore be added after this.
   */
  private void addEmailEntries(DeviceObj d, boolean singleEmail) {
    LinearLayout slv = (LinearLayout) view.findViewById(R.id.primary);
    slv.removeAllViews();
    ViewGroup emailSection = addSectionToPrimaryView(R.drawable.quantum_ic_mail_grey600_48,
        R.string.cd_email_address);
    addEmailToSection(emailSection, d, singleEmail);
  }

  /**
   * @param d           A {@link DeviceObj} that will be used to display the name section
   * @param singleName whether to populate only the first name
   */
  protected void addNameEntries(DeviceObj d, boolean singleName) {
    // getNames() must not be null. An empty list adds no name section and triggers no image
    // lookup.
    List<String> names = d.getNames();
    if (!names.isEmpty()) {
      ViewGroup nameSection = addSectionToPrimaryView(R.drawable.quantum_ic_person_grey600_48,
          R.string.cd_user_name);
      addNameToSection(nameSection, d, singleName);
      addUserImage(nameSection, d);
    }
  }

  /**
   * @param nameSection The ViewGroup for the section that should contain the name entries.
   * @param d           A {@link DeviceObj} that will be used to display the name.
   * @param singleName  whether to populate only the first name.
   */
  protected void addNameToSection(ViewGroup nameSection, DeviceObj d, boolean singleName) {
    List<String> names = d.getNames();
    // Null or empty names are skipped. With singleName, the loop stops at the first non-empty
    // name, which need not be index 0.
    for (int i = 0; i < names.size(); i++) {
      String name = names.get(i);
      if (!Strings.isNullOrEmpty(name)) {
        addEntryToSection(nameSection, name, activity.getString(R.string.name), -1, -1,
            createUserClickListener(d), null, false);
        if (singleName) {
          break;
        }
      }
    }
  }

  /**
   * The avatar is drawn from a user already held by the list adapters when one matches the primary
   * email. Otherwise, if allowed, the user is fetched asynchronously and drawn when the fetch
   * succeeds.
   */
  protected void addUserImage(ViewGroup nameSection, DeviceObj d) {
    ImageView imageView = (ImageView) nameSection.findViewById(R.id.section_image);
    CpanelInjector injector = CpanelInjector.getInstance();
    UserObj u = injector.getUserListAdapterUtil().searchInAdapters(d.getPrimaryEmail());
    if (u != null) {
      // The radius is half the image width dimension.
      FrameworkUtil.createUserBitmap(activity, imageView, u,
          activity.getResources().getDimensionPixelOffset(R.dimen.device_details_name_image_width)
          / 2);
    } else {
      // That user is not in the lists, therefore we can try to fetch
      // user information for that user.
      if (!PrivilegesManager.getInstance().canViewUsers()) {
        // Without permission to view users, no request is made and the section keeps its default
        // person icon.
        return;
      }
      final HttpGet getUserRequest = new HttpGet(UserObj.getUserSearchUrl(d.getPrimaryEmail()));
      // Captured by the anonymous callback below.
      final ImageView image = imageView;
      (new UserAction(activity, getUserRequest, Action.ActionType.FETCH, false) {
        @Override
        public void actionSuccessful(UserObj u) {
          FrameworkUtil.createUserBitmap(activity, image, u,
              activity.getResources().getDimensionPixelOffset(R.dimen.device_details_name_image_width)
              / 2);
          // Caches the fetched user in the adapters, so the next lookup for this email finds it
          // and skips the request.
          CpanelInjector.getInstance().getUserListAdapterUtil().updateAdapters(u);
        }

      }).performAction();
    }
  }

  private void addEmailToSection(ViewGroup emailSection, DeviceObj d, boolean single) {
    // This section's divider is hidden.
    emailSection.findViewById(R.id.divider).setVisibility(View.GONE);
    List<String> emails = d.getEmails();
    for (int i = 0; i < emails.size(); i++) {
      String email = emails.get(i);
      // Empty addresses are skipped. With single set, only the first non-empty address is shown.
      if (!Strings.isNullOrEmpty(email)) {
        addEntryToSection(emailSection, email, activity.getString(R.string.msg_email), -1, -1,
            createEmailClickListener(email), null, false);
        if (single) {
          break;
        }
      }

    }
  }

  /**
   * Listener to display user when clicked
   *
   * @param d A {@link DeviceObj} that will be used to display the name
   * @return The {@link OnClickListener} to be set.
   */
  private View.OnClickListener createUserClickListener(final DeviceObj d) {
    // Returning null leaves name entries with no click handler, because createEntry ignores null
    // listeners.
    if (!PrivilegesManager.getInstance().canViewUsers()) {
      return null;
    }

    return new View.OnClickListener() {
      public void onClick(View v) {
        // Resolves the current activity when clicked, not the one held by this object.
        d.showUserForDevice(CpanelInjector.getInstance().getCurrentActivity());
      }
    };
  }

  /**
   * A null status throws NullPointerException at the switch. Any status not listed shows the
   * unknown text.
   */
  private void setDeviceStatus(TextView statusTextView, DeviceObj.Status personalDeviceStatus) {
    switch (personalDeviceStatus) {
      case APPROVED:
        statusTextView.setText(R.string.status_approved);
        return;
      case BLOCKED:
        statusTextView.setText(R.string.status_blocked);
        return;
      case PENDING:
        statusTextView.setText(R.string.status_pending);
        return;
      case UNPROVISIONED:
        statusTextView.setText(R.string.status_unprovisioned);
        return;
      case WIPED:
        statusTextView.setText(R.string.status_wiped);
        return;
      case WIPING:
        statusTextView.setText(R.string.status_wiping);
        return;
      default:
        statusTextView.setText(R.string.status_unknown);
        break;
    }
  }
}
