/*
 * Shows one device's details in a side pane. onCreate looks the JamboardObj up by id in the
 * injector's list adapter. onCreateView inflates a header and one card holding settings,
 * information and health sections of key/value rows. A missing object leaves the view unfilled and
 * hides the right frame on resume. A null value shows an italic placeholder instead. The fragment
 * also supplies a toolbar that gets a close button when it is top level.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.model.JamboardObj;
import com.google.android.apps.enterprise.cpanel.util.JamboardFormattingUtil;

public class JamboardDetailsFragment extends BaseFragment implements ToolbarProvider {

  /**
   * The same key carries the id in the fragment arguments and in saved instance state.
   */
  public static final String PARAM_JAMBOARD_ID = "param_jamboardId";

  /**
   * Stays null when no id argument is given or the adapter has no item with that id;
   * populateDetails and the getters below are only reached when it is set.
   */
  JamboardObj jamboard;

  private Toolbar toolbar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (getArguments() != null && getArguments().containsKey(PARAM_JAMBOARD_ID)) {
      String jamboardId = getArguments().getString(PARAM_JAMBOARD_ID);
      // The object comes from the adapter the list screen fills, so only devices already loaded
      // there can be shown.
      jamboard = (JamboardObj) injector.getJamboardListAdapter(getActivity()).get(jamboardId);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With a null parent, the root's layout_ attributes are not resolved against the container.
    View detailsView = inflater.inflate(R.layout.jamboard_details, null);

    // getToolbar, setTitle and setupToolbar all use this field, so they rely on onCreateView
    // having run first.
    toolbar = (Toolbar) detailsView.findViewById(R.id.toolbar);

    if (jamboard != null) {
      populateDetails(detailsView);
    }

    return detailsView;
  }

  @Override
  protected void onCheckedResume() {
    // With nothing to show, the pane is closed rather than left blank.
    if (jamboard == null) {
      getParentActivity().hideRightFrame();
    }
    super.onCheckedResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (jamboard != null) {
      // Only the id is saved, under the same key onCreate reads from the arguments.
      outState.putString(PARAM_JAMBOARD_ID, jamboard.getId());
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public String getTitle() {
    return getString(R.string.title_fragment_jamboard_details);
  }

  @Override
  public void setTitle() {
    // Both the activity and the toolbar titles are cleared, so the pane shows no title text;
    // nothing happens when contributeToTitle() is false.
    if (contributeToTitle()) {
      getActivity().setTitle("");
      toolbar.setTitle("");
    }
  }

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public void setupToolbar(boolean isTopLevel) {
    // Only a top-level pane gets the close icon, and pressing it goes back like the back button.
    if (isTopLevel) {
      toolbar.setNavigationIcon(R.drawable.quantum_ic_close_white_24);
      toolbar.setNavigationContentDescription(R.string.msg_close);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          getActivity().onBackPressed();
        }
      });
    }
  }

  private void populateDetails(View detailsView) {
    // Header
    View headerView = detailsView.findViewById(R.id.jamboard_details_header);

    // Details body
    LinearLayout cardContainer = (LinearLayout) detailsView.findViewById(R.id.card_container);
    populateHeader(headerView);
    populateBody(cardContainer);
  }

  private void populateHeader(View headerView) {
    TextView title = (TextView) headerView.findViewById(R.id.txt_jamboard_display_name);
    // The header shows getTitle, getSubtitle and getDescription in the display name, location and
    // heartbeat views.
    title.setText(jamboard.getTitle());

    TextView subtitle = (TextView) headerView.findViewById(R.id.txt_jamboard_location);
    subtitle.setText(jamboard.getSubtitle());

    TextView description = (TextView) headerView.findViewById(R.id.txt_jamboard_heartbeat);
    description.setText(jamboard.getDescription());
  }

  private void populateBody(LinearLayout cardContainer) {
    // The three sections go into one card, and the call order is their on-screen order. Only the
    // first, device settings, hides its divider.
    ViewGroup mainCard = addCardToBody(cardContainer);
    addDeviceSettingsSection(mainCard);
    addDeviceInformationSection(mainCard);
    addDeviceHealthSection(mainCard);
  }

  private void addDeviceSettingsSection(ViewGroup card) {
    ViewGroup section = addSectionToCard(card, R.string.jamboard_section_device_settings);
    // Raw getters may return null; addEntryToSection then shows the no-data placeholder.
    addEntryToSection(section, R.string.cd_jamboard_display_name, jamboard.getDisplayName());
    addEntryToSection(section, R.string.cd_jamboard_location, jamboard.getLocation());
    addEntryToSection(
        section,
        R.string.cd_jamboard_screensaver_timeout,
        JamboardFormattingUtil.formatScreensaverTimeout(jamboard));
    addEntryToSection(
        section,
        R.string.cd_jamboard_finger_erasing,
        JamboardFormattingUtil.formatBooleanSetting(jamboard.isFingerErasingOn()));
    addEntryToSection(section, R.string.cd_jamboard_wifi_ssid, jamboard.getWifiSsid());
    addEntryToSection(section, R.string.cd_jamboard_paired_cfm, jamboard.getPairedCfm());
    addEntryToSection(
        section,
        R.string.cd_jamboard_cloud_logging,
        JamboardFormattingUtil.formatBooleanSetting(jamboard.isCloudLoggingEnabled()));
  }

  private void addDeviceInformationSection(ViewGroup card) {
    ViewGroup section = addSectionToCard(card, R.string.jamboard_section_device_information);
    addEntryToSection(
        section,
        R.string.cd_jamboard_date_provisioned,
        JamboardFormattingUtil.formatDateProvisioned(jamboard));
    addEntryToSection(section, R.string.cd_jamboard_serial_number, jamboard.getSerialNumber());
    addEntryToSection(
        section, R.string.cd_jamboard_wifi_ap_bssid, jamboard.getWifiAccessPointBssid());
    addEntryToSection(
        section,
        R.string.cd_jamboard_wifi_signal_strength,
        JamboardFormattingUtil.formatWifiSignalStrength(jamboard));
    addEntryToSection(
        section,
        R.string.cd_jamboard_wifi_link_speed,
        JamboardFormattingUtil.formatWifiLinkSpeed(jamboard));
    addEntryToSection(
        section, R.string.cd_jamboard_wireless_mac_addr, jamboard.getWirelessMacAddress());
    addEntryToSection(section, R.string.cd_jamboard_wired_mac_addr, jamboard.getWiredMacAddress());
    addEntryToSection(
        section, R.string.cd_jamboard_wireless_ip_addr, jamboard.getWirelessIpAddress());
    addEntryToSection(section, R.string.cd_jamboard_wired_ip_addr, jamboard.getWiredIpAddress());
  }

  private void addDeviceHealthSection(ViewGroup card) {
    ViewGroup section = addSectionToCard(card, R.string.jamboard_section_device_health);
    addEntryToSection(
        section,
        R.string.cd_jamboard_last_heartbeat,
        JamboardFormattingUtil.formatLastHeartbeat(jamboard));
  }

  // Utils for populating the body of the Jamboard detail layout

  /** Adds a data container to the details body. */
  private ViewGroup addCardToBody(LinearLayout cardContainer) {
    // Inflating with attachToRoot false returns the card itself rather than its parent and applies
    // the container's layout params. The card is then added explicitly.
    ViewGroup card =
        (ViewGroup)
            getActivity()
                .getLayoutInflater()
                .inflate(R.layout.jamboard_details_card, cardContainer, false);
    cardContainer.addView(card);
    return card;
  }

  /** Adds a section (child of a card) based on a given title string. */
  private ViewGroup addSectionToCard(ViewGroup card, int sectionTitleId) {
    // Sections always go into the card's section_container, which findViewById finds by searching
    // the card's view tree.
    LinearLayout sectionContainer = (LinearLayout) card.findViewById(R.id.section_container);
    ViewGroup section =
        (ViewGroup)
            getActivity()
                .getLayoutInflater()
                .inflate(R.layout.jamboard_details_section, sectionContainer, false);
    TextView sectionTitle = (TextView) section.findViewById(R.id.txt_section_title);
    sectionTitle.setText(getString(sectionTitleId));

    // Don't show divider above first section.
    if (sectionContainer.getChildCount() == 0) {
      section.findViewById(R.id.section_divider).setVisibility(View.GONE);
    }

    sectionContainer.addView(section);
    return section;
  }

  /** Adds an entry to a details section. */
  private LinearLayout addEntryToSection(
      ViewGroup section, int contentDescriptionId, Object value) {
    // The lookup runs within the given section, so entries land under that section's title.
    LinearLayout entryContainer = (LinearLayout) section.findViewById(R.id.entry_container);
    LinearLayout entry =
        (LinearLayout)
            getActivity()
                .getLayoutInflater()
                .inflate(R.layout.jamboard_details_entry, entryContainer, false);
    TextView entryKey = (TextView) entry.findViewById(R.id.entry_key);
    entryKey.setText(getString(contentDescriptionId));
    TextView entryValue = (TextView) entry.findViewById(R.id.entry_value);
    // Any value type is shown through toString(); null becomes the no-data string in italic hint
    // color.
    if (value != null) {
      entryValue.setText(value.toString());
    } else {
      entryValue.setText(getString(R.string.jamboard_field_no_data));
      // A null family keeps the default typeface and only applies the italic style.
      entryValue.setTypeface(null, Typeface.ITALIC);
      entryValue.setTextColor(
          ContextCompat.getColor(getActivity(), R.color.quantum_black_hint_text));
    }

    entryContainer.addView(entry);
    return entry;
  }
}
