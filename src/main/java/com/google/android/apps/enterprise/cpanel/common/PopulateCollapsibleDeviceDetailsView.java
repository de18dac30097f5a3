package com.google.android.apps.enterprise.cpanel.common;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.util.PopulateCollapsibleDetailsViewUtil;

import java.util.List;

/**
 * An implementation of {@link PopulateDeviceDetailsView} that creates UI elements with the ability
 * to collapse.
 */
public class PopulateCollapsibleDeviceDetailsView extends PopulateDeviceDetailsView {
  /**
   * Field initializers run after super(view, activity) returns, so the inherited view and activity
   * are already set here.
   */
  private PopulateCollapsibleDetailsViewUtil populateCollapsibleDetailsViewUtil =
      new PopulateCollapsibleDetailsViewUtil(view, activity);

  public PopulateCollapsibleDeviceDetailsView(View view, Fragment activity) {
      super(view, activity);
  }

  /**
   * Name and details containers are each shown after being filled, and the progress bar is hidden
   * last.
   */
  @Override
  public void populateView(final DeviceObj device) {
    // First container that is shown is the user name.
    CollapsibleContainerLayout infoContainer =
        populateCollapsibleDetailsViewUtil.addContainerToPrimaryView();

    // Passes false, so all names are listed rather than only the primary one.
    addNames(device, false, infoContainer);

    populateCollapsibleDetailsViewUtil.showContainer(infoContainer);

    // The second container that is shown is the device details.
    CollapsibleContainerLayout deviceDetails =
        populateCollapsibleDetailsViewUtil.addContainerToPrimaryView();

    // Users shouldn't be able to collapse the device details.
    deviceDetails.setClickable(false);

    addDeviceDetails(device, deviceDetails);

    populateCollapsibleDetailsViewUtil.showContainer(deviceDetails);

    // Hide the progress bar.
    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    // R.id.progress_bar must exist in view, or this line throws.
    progressBar.setVisibility(View.GONE);
  }

  /*
   * @param onlyPrimary indicates if this view will contain only the primary name (additional names will only be visible per tap on nicknames)
   */
  private void addNames(DeviceObj candidate, boolean onlyPrimary,
      CollapsibleContainerLayout infoContainer) {
    List<String> candidateNames = candidate.getNames();
    // With no names, no section is added and the info container is shown empty.
    if (!candidateNames.isEmpty()) {
      CollapsibleSectionLayout section =
          populateCollapsibleDetailsViewUtil.addSectionToContainer(infoContainer,
              R.drawable.quantum_ic_person_grey600_48, R.string.cd_user_name);
      // Hiding the divider.
      View divider = section.findViewById(R.id.divider);
      // The section layout must contain R.id.divider.
      divider.setVisibility(View.GONE);

      addNameToSection(section, candidate, onlyPrimary);
      addUserImage(section, candidate);
    }
  }

  /**
   * Add device details to the given container.
   */
  private void addDeviceDetails(DeviceObj candidate, CollapsibleContainerLayout deviceDetails) {
    // The device details section has no icon and no description.

    CollapsibleSectionLayout section =
        populateCollapsibleDetailsViewUtil.addSectionToContainer(deviceDetails, -1, -1);
    addExtraDeviceEntriesToSection(section, candidate);
  }
  /**
   * The section must be a CollapsibleSectionLayout, since entries go through addEntry; any other
   * ViewGroup throws ClassCastException.
   */
  @Override
  protected LinearLayout addEntryToSection(
      ViewGroup section, String primary, String secondary,
      int entryAction, int entryActionDescription, View.OnClickListener clickListener,
      View.OnClickListener actionClickListener, boolean breakWordsOnEntry) {
    // creates an entry and adds it to its parent section.
    LinearLayout newEntry = createEntry(primary, secondary, entryAction, entryActionDescription,
        clickListener, actionClickListener, breakWordsOnEntry);
    ((CollapsibleSectionLayout)section).addEntry(newEntry);
    return newEntry;
  }
}
