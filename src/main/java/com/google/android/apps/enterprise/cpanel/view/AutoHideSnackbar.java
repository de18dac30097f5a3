package com.google.android.apps.enterprise.cpanel.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.libraries.quantum.snackbar.Snackbar;

import javax.annotation.Nullable;

/**
 * Uses the Quantum Snackbar to display messages at the bottom of the screen.
 * Adds a hideTimeout parameter to automatically remove the Snackbar from 
 * the screen after some amount of time. 
 */
public class AutoHideSnackbar extends Snackbar {
  private boolean autoHideEnabled;

  public AutoHideSnackbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Shows the snackbar with the message and buttonName, moving the fab passed
   * in out of its way. Calls the clickListener when the user clicks the
   * button in the Snackbar. A positive hideTimeout hides it after that many
   * milliseconds.
   */
  public void show(String message, @Nullable String buttonName, @Nullable 
      final View fab, @Nullable OnClickListener clickListener, long hideTimeout) {
    if (fab != null) {
      // This is posted before show(), so it runs afterwards and reads the measured height then.
      // The fab rises by that height over 300 ms.
      this.postDelayed(new Runnable() {
          @Override
          public void run() {
            fab.animate().yBy(-getMeasuredHeight()).setDuration(300);
          }
        }, 10);
    }

    setMessage(message, buttonName, clickListener);
    setActionTextColor(CPanelApplication.getCPanelApplicationContext()
        .getResources().getColor(R.color.app_fab_color));
    show();
    
    // The Handler binds to the calling thread's Looper, so show must be called on a thread that
    // has one.
    Handler handler = new Handler();
    // A zero or negative timeout leaves the snackbar up. autoHideEnabled reflects only the latest
    // call.
    if (hideTimeout > 0) {
      autoHideEnabled = true;
      handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (fab != null) {
              fab.animate().yBy(getMeasuredHeight()).setDuration(300);
            }
            hide();
          }
        }, hideTimeout);
    } else {
      autoHideEnabled = false;
    }
  }

  public boolean isAutoHideEnabled() {
    return autoHideEnabled;
  }
}
