/*
 * Sign-in error screen that shows the message passed in the ERROR_MESSAGE_KEY extra; its try-again
 * button just finishes, returning to the activity below it.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;

/**
 * Displays a sign-in error message and a button to try again.
 */
public class AccountPickerErrorActivity extends BaseActivity {

  public static final String ERROR_MESSAGE_KEY = "signin_error_message_key";
  private TextView errorMessage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StartupMeasure.get().onActivityInit();
    setContentView(R.layout.account_picker_error_activity);
    errorMessage = (TextView) findViewById(R.id.error_messsage);
    final String msg = getIntent().getStringExtra(ERROR_MESSAGE_KEY);
    // A missing extra gives a null message, which TextView shows as empty text.
    errorMessage.setText(msg);
  }

  public void onTryAgainClick(View v) {
    finish();
  }

}
