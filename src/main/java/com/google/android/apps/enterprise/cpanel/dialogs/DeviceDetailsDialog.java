/*
 * Shows a read-only dialog for one device. It inflates the device layout, resizes and pads its
 * header, and lets PopulateDeviceDetailsDialog fill the header and name/email fields before
 * handing the view to BaseDetailsDialog to show.
 */
package com.google.android.apps.enterprise.cpanel.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.PopulateDeviceDetailsDialog;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;

/**
 * Displays details of a specific device in a Dialog.
 */
public class DeviceDetailsDialog extends BaseDetailsDialog {
  private final DeviceObj device;

  public DeviceDetailsDialog(Activity activity, DeviceObj device) {
    // No callback is given, so this dialog offers no follow-up action through the base class.
    super(activity, null);
    this.device = device;
  }

  @Override
  public void initAndShow() {
    View v = activity.getLayoutInflater().inflate(R.layout.device_details_dialog, null);

    LinearLayout headerView = (LinearLayout) v.findViewById(R.id.device_header);
    // The header reuses the user-details header height so device and user dialogs line up.
    headerView.getLayoutParams().height =
        activity.getResources()
            .getDimensionPixelOffset(R.dimen.user_details_dialog_header_height);
    // Only the top and right padding are set, both to margin_24; the existing left and bottom
    // padding are kept.
    headerView.setPadding(headerView.getPaddingLeft(),
        activity.getResources().getDimensionPixelOffset(R.dimen.margin_24), activity.getResources()
            .getDimensionPixelOffset(R.dimen.margin_24), headerView.getPaddingBottom());

    PopulateDeviceDetailsDialog populateDeviceDetails = new PopulateDeviceDetailsDialog(activity, v);
    populateDeviceDetails.populateHeaderView(device, headerView);

    populateDeviceDetails.populateNameAndEmail(device);
    super.initAndShow(v);
  }

  @Override
  public String getResourceId() {
    // Identifies the dialog by the device's resource id.
    return device.getResourceId();
  }
}
