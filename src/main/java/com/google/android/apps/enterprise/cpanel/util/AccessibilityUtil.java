package com.google.android.apps.enterprise.cpanel.util;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;

/**
 * Utility methods related to accessibility.
 */
public class AccessibilityUtil {
  /**
   * Every check in this class goes through this non-final instance, so replacing it changes all of
   * them.
   */
  static AccessibilityManagerWrapper a11yManagerWrapper =  new AccessibilityManagerWrapper();

  /**
   * Helper method to make accessibility announcements on all SDK levels.
   */
  public static void makeAnnouncement(View view, String announcement) {
    if (view == null || !a11yManagerWrapper.isAccessibilityEnabled(view)) {
      return;
    }

    // announceForAccessibility is only available from Jelly Bean. Older versions get a focus event
    // instead, so the view is read out.
    if (CpanelInjector.getInstance().getSdkUtils().isJellyBeanOrLater()) {
      view.announceForAccessibility(announcement);
    } else {
      view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
  }

  /**
   * Helper method to make delayed accessibility announcements with a 500MS delay
   * on the calling view.
   */
  public static void requestFocusAndMakeAnnouncementDelayed(final View view) {
    // A null view returns here, since the wrapper reports false for it.
    if (!a11yManagerWrapper.isAccessibilityEnabled(view)) {
      return;
    }
    // The focus event is posted to run 500 ms later.
    view.postDelayed(new Runnable() {
      @Override
      public void run() {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
      }
    }, 500);
  }

  /**
   * Utility method to check whether accessibility has been enabled by the user.
   */
  public static boolean isAccessibilityEnabled(View view) {
    return a11yManagerWrapper.isAccessibilityEnabled(view);
  }

  /**
   * Wraps the system accessibility manager lookup.
   */
  public static class AccessibilityManagerWrapper {
    public boolean isAccessibilityEnabled(View view) {
      // No view or no context means accessibility is reported as off.
      if (view == null || view.getContext() == null) {
        return false;
      }

      AccessibilityManager a11yManager = (AccessibilityManager) view.getContext()
          .getSystemService(Context.ACCESSIBILITY_SERVICE);
      return a11yManager.isEnabled();
    }
  }
}
