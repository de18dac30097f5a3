package com.google.android.apps.enterprise.cpanel.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil.Actions;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil.Categories;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil.Labels;
import com.google.android.apps.enterprise.cpanel.model.Email;
import com.google.android.apps.enterprise.cpanel.model.Phone;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;
import com.google.common.base.Strings;

import java.util.List;
import java.util.Locale;

/**
 * Managing the fields/sections/entries in a user details dialog
 */
public class PopulateUserDetailsDialog {

  protected View view;
  final Activity activity;

  public PopulateUserDetailsDialog(View customView, Activity mainActivity) {
    this.view = customView;
    activity = mainActivity;
  }

  /**
   * @param user The UserObj whose details are being displayed.
   */
  public void populateHeaderView(UserObj user, View headerView) {
    // Views are looked up before the null check. A null user leaves the header unchanged.
    TextView txtUserName = (TextView) headerView.findViewById(R.id.user_name);
    TextView txtUserRole = (TextView) headerView.findViewById(R.id.user_role);
    TextView txtUserStatus = (TextView) headerView.findViewById(R.id.user_status);
    TextView txtLastLogin = (TextView) headerView.findViewById(R.id.last_seen);
    ImageView imageUser = (ImageView) headerView.findViewById(R.id.user_image);
    if (user == null) {
      return;
    }
    txtUserName.setText(user.getName().getFullName());

    // Employee is the default role. Super admin is checked first, so it wins over admin.
    String userRole = activity.getString(R.string.user_role_employee);
    if (user.isSuperAdmin()) {
      userRole = activity.getString(R.string.user_role_superadmin);
    } else if (user.isAdmin()) {
      userRole = activity.getString(R.string.user_role_admin);
    }

    // The resource text is unescaped and then parsed as HTML, so markup in the string renders as
    // styling.
    txtUserRole.setText(
        Html.fromHtml(FrameworkUtil.unescapeHtml(userRole)));

    if (user.isSuspended()) {
      txtUserStatus.setText(Html.fromHtml(
          FrameworkUtil.unescapeHtml(activity.getString(R.string.user_status_suspended))));
    } else {
      txtUserStatus.setText(activity.getString(R.string.user_status_active));
    }

    // An empty formatted time shows the "never logged in" text.
    String lastLoginTime =
        DateUtils.formatShortDateLikeGmail(user.getLastLoginTime()).toString();
    if (Strings.isNullOrEmpty(lastLoginTime)) {
      txtLastLogin.setText(R.string.user_never_logged_in
      );
    } else {
      String lastLoginTimeString = activity.getString(R.string.user_last_login);
      // The capacity is exact: label + one space + time. For example, a 10-char label and a 5-char
      // time give 16.
      StringBuilder lastLoginBuilder = new StringBuilder(
          lastLoginTimeString.length() + 1 + lastLoginTime.length());
      lastLoginBuilder.append(lastLoginTimeString)
          .append(" ")
          .append(lastLoginTime);
      txtLastLogin.setText(lastLoginBuilder.toString());
    }

    // getDimensionPixelSize rounds the dimension, while the device dialog uses
    // getDimensionPixelOffset, which truncates.
    FrameworkUtil.createUserBitmap(activity, imageUser, user,
        activity.getResources().getDimensionPixelSize(R.dimen.user_details_image_width) / 2);
  }

  /**
   * Populates the entry containing the single email and phone number a user.
   *
   * @param user the UserObj whose details are being displayed.
   */
  public void populateSingleEmailAndPhone(final UserObj user) {
    if (user == null) {
      return;
    }
    // Emails must come first, because addEmailsAndAliases clears the container before adding its
    // section.
    addEmailsAndAliases(user, true);
    addPhones(user, true);
  }

  /**
   * @param user        The {@link UserObj} associated with the section being created
   * @param singleEmail whether to populate only the primary email
   */
  protected void addEmailsAndAliases(UserObj user, boolean singleEmail) {
    LinearLayout slv = (LinearLayout) view.findViewById(R.id.primary);
    slv.removeAllViews();
    ViewGroup emailsAliasesSection =
        addSectionToPrimaryView(R.drawable.quantum_ic_mail_grey600_48, R.string.cd_email_address);
    addEmailAndAliasEntries(emailsAliasesSection, user, singleEmail);
  }

  /**
   * @param emailsAliasesSection The ViewGroup for the section that should contain the email and
   * alias entries.
   * @param user                 The {@link UserObj} associated with the section being created.
   * @param singleEmail          whether to populate only the primary email
   */
  protected void addEmailAndAliasEntries(ViewGroup emailsAliasesSection, UserObj user,
      boolean singleEmail) {
    emailsAliasesSection.findViewById(R.id.divider).setVisibility(View.GONE);
    String emailAddress = user.getEmail();
    // The primary address is always added, with no empty check.
    addEntryToSection(emailsAliasesSection, emailAddress,
        activity.getString(R.string.primary), -1, -1, createEmailClickListener(emailAddress),
        null, false);
      // With singleEmail, aliases and additional emails are not shown.
      if (singleEmail) {
          return;
      }
    List<String> aliases = user.getAliases();
    for (int i = 0; i < aliases.size(); i++) {
      addEntryToSection(emailsAliasesSection, aliases.get(i),
          activity.getString(R.string.alias), -1, -1, createEmailClickListener(aliases.get(i)), null, false);
    }
    // Additional emails that are neither the primary email nor an alias.
    for (Email secEmail : user.getEmails()) {
      String secEmailAddress = secEmail.getAddress();
      // Skips empty addresses, aliases and the primary address. Repeats within getEmails() itself
      // are each shown.
      if (Strings.isNullOrEmpty(secEmailAddress) || aliases.contains(secEmailAddress) || secEmailAddress.equals(emailAddress)) {
        continue;
      }
      addEntryToSection(emailsAliasesSection, secEmailAddress,
          Email.EmailType.getDisplayEmailType(secEmail.getType()), -1, -1,
          createEmailClickListener(secEmailAddress), null, false);
    }
  }

  /**
   * Adds the phone entries for the specified {@link UserObj}
   *
   * @param phoneSection The ViewGroup for the section that should contain the phone entries.
   * @param user         The {@link UserObj} associated with the section being created.
   * @param singlePhone  whether to add only the first phone entry
   */
  protected void addPhoneEntries(ViewGroup phoneSection, UserObj user, boolean singlePhone) {
    List<Phone> phones = user.getPhones();
    // singlePhone reads index 0, so the list must hold at least one phone. addPhones checks this
    // before calling.
    int len = singlePhone ? 1 : phones.size();
    Locale locale = Locale.getDefault();
    // The country is the default locale's region code, which may be empty.
    String countryCode = locale.getCountry();
    for (int i = 0; i < len; i++) {
      Phone currentPhone = phones.get(i);
      String phoneNumber;
      // formatNumber(String, String) is only available from Lollipop (API 21).
        if (Build.VERSION.SDK_INT >= 21) {
            phoneNumber = PhoneNumberUtils
                    .formatNumber(currentPhone.getNumberToDisplay(), countryCode);
        } else {
            phoneNumber = PhoneNumberUtils.formatNumber(currentPhone.getNumberToDisplay());
        }
      // When formatting yields nothing, the unformatted display number is shown.
      if (Strings.isNullOrEmpty(phoneNumber)) {
        phoneNumber = currentPhone.getNumberToDisplay();
      }
      // The text shows getNumberToDisplay(), but the call and SMS actions use getValue().
      addEntryToSection(phoneSection, phoneNumber,
              Phone.PhoneType.getDisplayPhoneType(currentPhone.getType()),
              R.drawable.quantum_ic_message_grey600_48, R.string.cd_send_sms,
              createPhoneCallClickListener(currentPhone.getValue()),
              createPhoneSmsClickListener(currentPhone.getValue()), false
      );
    }
  }

  /**
   * Adds the phone section of a {@link UserObj} to the user details page.
   *
   * @param user      The {@link UserObj} associated with the section being created.
   * @param singlePhone whether to add only one phone entry
   */
  protected void addPhones(UserObj user, boolean singlePhone) {

    List<Phone> phones = user.getPhones();
    // With no phones, no phone section is added.
    if (!phones.isEmpty()) {
      ViewGroup phoneSection =
          addSectionToPrimaryView(R.drawable.quantum_ic_call_grey600_48, R.string.cd_user_phone);
      addPhoneEntries(phoneSection, user, singlePhone);
    }
  }

  /**
   * Creates a click listener for an email click.
   *
   * @param emailAddress The email that should be used in the click listener.
   * @return The {@link OnClickListener} to be set.
   */
  protected OnClickListener createEmailClickListener(final String emailAddress) {
    return new OnClickListener() {

      @Override
      public void onClick(View v) {
        Intent intent = IntentUtil.getIntentToEmail(emailAddress);
        activity.startActivity(intent);
      }
    };
  }

  /**
   * Creates a click listener for a telephone number. Clicking on the phone number calls this
   * number.
   *
   * @param phone The number that should be used in the click listener.
   * @return The {@link OnClickListener} to be set.
   */
  private OnClickListener createPhoneCallClickListener(final String phone) {
    return new OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          AnalyticsUtil
              .trackEvent(Categories.USER.getCategory(), Actions.CALL.getAction(),
                  Labels.SINGLE.getLabel());
          ((ParentActivity) activity).makePhoneCall(phone);
        } catch (ActivityNotFoundException e) {
          // Shown when no app can place the call.
          AutoHideSnackbar snackbar = ((ParentActivity) activity).getSnackbar();
          FrameworkUtil.showSnackbar(
              snackbar,
              activity.getResources().getString(R.string.device_has_no_call_feature),
              null, null, null
          );
        } catch (Throwable t) {
          // Any other failure is logged and swallowed, so a tap never crashes the screen.
          Log.e(this.getClass().getSimpleName(), "something has gone terribly wrong", t);
        }
      }
    };
  }

  /**
   * Creates a click listener for the sms button that appears for a phone number. Clicking on this
   * should open an SMS message addressed to the specified user.
   *
   * @param phoneNum The number that should be used in the click listener.
   * @return The {@link OnClickListener} to be set.
   */
  private OnClickListener createPhoneSmsClickListener(final String phoneNum) {
    return new OnClickListener() {

      @Override
      public void onClick(View v) {
        try {
          Intent smsIntent = IntentUtil.getIntentToSms(phoneNum);
          activity.startActivity(smsIntent);
        } catch (ActivityNotFoundException e) {
          // The activity must be a ParentActivity here too. This cast sits inside the catch, so a
          // failure here is not caught.
          AutoHideSnackbar snackbar = ((ParentActivity) activity).getSnackbar();
          FrameworkUtil.showSnackbar(
              snackbar,
              activity.getResources().getString(R.string.device_has_no_sms_feature),
              null, null, null
          );
        }
      }
    };
  }

  /**
   * Adds an additional section to the view.
   */
  protected ViewGroup addSectionToPrimaryView(int imageResId, int contentDescriptionId) {

    // Inflated with no parent, so the layout_* attributes on the layout root are ignored and
    // addView applies default parameters.
    ViewGroup sectionLayout = (ViewGroup) activity.getLayoutInflater()
        .inflate(R.layout.user_details_section, null);

    // -1 means no icon. The content description is applied only together with an icon.
    if (imageResId != -1) {
      ImageView imageView = (ImageView) sectionLayout.findViewById(R.id.section_image);
      imageView.setImageDrawable(activity.getResources().getDrawable(imageResId));
      imageView.setContentDescription(activity.getString(contentDescriptionId));
    }
    // Sections are appended, so screen order follows call order.
    LinearLayout slv = (LinearLayout) view.findViewById(R.id.primary);
    slv.addView(sectionLayout);
    return sectionLayout;
  }

  /**
   * Creates a new entry view with the primary line, secondary line, and imageResId image. The view
   * to be added is inflated from the user_details_entry.xml layout xml.
   *
   * @param primaryLine The text that will be displayed on the top line of the entry.
   * @param secondaryLine The text that will be displayed beneath the primary line of the entry.
   * @param imageResId The resource id of the image that should appear on the right side the primary
   * and secondary entries.
   * @param onClickListener The click listener that will be set on the top and bottom line entry
   * clicks.
   * @param onImageClickListener The click listener that will be set on the far right image button.
   * @param isDeviceEntry true if this entry is being created for a device, ie.
   * PopulateDeviceDetailsDialog page or ListDeviceFragment, false if it is being created for a
   * user, ie. PopulateUserDetailsDialog page or UserListFragemnt
   * @return the newly created LinearLayout entry view.
   */
  protected LinearLayout createEntry(String primaryLine, String secondaryLine, int imageResId,
      int contentDescriptionId, OnClickListener onClickListener, OnClickListener onImageClickListener,
      boolean isDeviceEntry) {

    LinearLayout entryLayout;
    if (isDeviceEntry) {
      entryLayout = (LinearLayout) activity.getLayoutInflater()
          .inflate(R.layout.device_details_entry, null);
    } else {
      entryLayout = (LinearLayout) activity.getLayoutInflater()
          .inflate(R.layout.user_details_entry, null);
    }

    ((TextView) entryLayout.findViewById(R.id.primary_line)).setText(primaryLine);
    ((TextView) entryLayout.findViewById(R.id.secondary_line)).setText(secondaryLine);

    // Without an image id, the entry image keeps its layout default, and the content description
    // and image listener are both ignored.
    if (imageResId != -1) {
      ImageView imageView = (ImageView) entryLayout.findViewById(R.id.entry_image);
      imageView.setImageDrawable(activity.getResources().getDrawable(imageResId));
      imageView.setVisibility(View.VISIBLE);
      if (contentDescriptionId != -1) {
        imageView.setContentDescription(activity.getResources().getString(contentDescriptionId));
      }
      if (onImageClickListener != null) {
        imageView.setOnClickListener(onImageClickListener);
      }
    }
    // A null listener leaves the entry without a click handler.
    if (onClickListener != null) {
      entryLayout.setOnClickListener(onClickListener);
    }

    return entryLayout;
  }

  /**
   * @param section The layout where the entry should be added to.
   * @param primaryLine The text that will be displayed on the top line of the entry.
   * @param secondaryLine The text that will be displayed beneath the primary line of the entry.
   * @param imageResId The resource id of the image that should appear on the right side the primary
   * and secondary entries.
   * @param onClickListener The click listener that will be set on the top and bottom line entry
   * clicks
   * @param onImageClickListener The click listener that will be set on the far right image button.
   * @param isDeviceEntry whether this dialog belongs in the device details dialing or as entries in
   * users/devices list pages
   * @return the newly created LinearLayout entry view.
   */
  protected LinearLayout addEntryToSection(ViewGroup section, String primaryLine,
      String secondaryLine, int imageResId, int contentDescriptionId,
      OnClickListener onClickListener, OnClickListener onImageClickListener, boolean isDeviceEntry) {
    // The entry goes into the section's main_layout child, not the section root.
    LinearLayout entry = createEntry(primaryLine, secondaryLine, imageResId, contentDescriptionId, onClickListener,
        onImageClickListener, isDeviceEntry);
    ((LinearLayout) section.findViewById(R.id.main_layout)).addView(entry);
    return entry;
  }
}
