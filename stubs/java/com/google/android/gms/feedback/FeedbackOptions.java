// Stand-in for Google Play services' FeedbackOptions: what a feedback report would carry.
package com.google.android.gms.feedback;

import android.graphics.Bitmap;

/**
 * Screenshot and account of a feedback report. The stand-in help screen offers no feedback form,
 * so nothing reads them.
 */
public class FeedbackOptions {
  private final Bitmap screenshot;
  private final String accountInUse;

  private FeedbackOptions(Bitmap screenshot, String accountInUse) {
    this.screenshot = screenshot;
    this.accountInUse = accountInUse;
  }

  /** Builds {@link FeedbackOptions}. */
  public static class Builder {
    private Bitmap screenshot;
    private String accountInUse;

    public Builder setScreenshot(Bitmap screenshot) {
      this.screenshot = screenshot;
      return this;
    }

    public Builder setAccountInUse(String accountInUse) {
      this.accountInUse = accountInUse;
      return this;
    }

    public FeedbackOptions build() {
      return new FeedbackOptions(screenshot, accountInUse);
    }
  }
}
