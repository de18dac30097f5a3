/*
 * Static helpers turn JamboardObj values into display strings using the current Resources from
 * CpanelInjector. Each helper returns null when the underlying value is null.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.content.res.Resources;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.JamboardObj;

import java.util.Date;

/**
 * Contains methods for formatting Jamboard fields, e.g. formatting the last
 * heartbeat date.
 */
public class JamboardFormattingUtil {

  public static String formatLastHeartbeat(JamboardObj jamboard) {
    if (jamboard.getLastHeartbeat() == null) {
      return null;
    }
    // The millisecond value is wrapped in a Date and formatted with the complete date style,
    // unlike the short style in the list description.
    return DateUtils.formatCompleteDate(new Date(jamboard.getLastHeartbeat())).toString();
  }

  public static String formatDateProvisioned(JamboardObj jamboard) {
    if (jamboard.getDateProvisioned() == null) {
      return null;
    }
    return DateUtils.formatCompleteDate(new Date(jamboard.getDateProvisioned())).toString();
  }

  public static String formatScreensaverTimeout(JamboardObj jamboard) {
    if (jamboard.getScreensaverTimeout() == null) {
      return null;
    }
    // Integer division truncates: 90000 ms gives 1 minute, and 30000 ms gives 0, which selects the
    // zero or other plural form.
    int minutes = jamboard.getScreensaverTimeout() / 60000;
    Resources resources = CpanelInjector.getInstance().getCurrentResources();
    // The minute count is passed twice, once to pick the plural form and once as the format
    // argument.
    return resources.getQuantityString(R.plurals.duration_minutes, minutes, minutes);
  }

  public static String formatWifiSignalStrength(JamboardObj jamboard) {
    if (jamboard.getWifiSignalStrength() == null) {
      return null;
    }
    Resources resources = CpanelInjector.getInstance().getCurrentResources();
    // The raw signal value is inserted into the dBm-labelled string resource without conversion.
    return resources.getString(R.string.signal_strength_dbm, jamboard.getWifiSignalStrength());
  }

  public static String formatWifiLinkSpeed(JamboardObj jamboard) {
    if (jamboard.getWifiLinkSpeed() == null) {
      return null;
    }
    Resources resources = CpanelInjector.getInstance().getCurrentResources();
    return resources.getString(R.string.link_speed_mbps, jamboard.getWifiLinkSpeed());
  }

  public static String formatBooleanSetting(Boolean value) {
    if (value == null) {
      return null;
    }

    Resources resources = CpanelInjector.getInstance().getCurrentResources();
    // Null input returns null above, so "disabled" is shown only for an explicit false.
    int id = value ? R.string.setting_enabled : R.string.setting_disabled;
    return resources.getString(id);
  }
}
