// Stand-in for Google Play services' feedback ThemeSettings: how the help screen looks.
package com.google.android.gms.feedback;

/**
 * Colours of the help screen that {@link com.google.android.gms.googlehelp.GoogleHelpLauncher}
 * shows.
 */
public class ThemeSettings {
  private int primaryColor;

  /** The help list follows the activity's own theme, so the theme number is not used. */
  public ThemeSettings setTheme(int theme) {
    return this;
  }

  /** Background colour of the help screen's title. */
  public ThemeSettings setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
    return this;
  }

  public int getPrimaryColor() {
    return primaryColor;
  }
}
