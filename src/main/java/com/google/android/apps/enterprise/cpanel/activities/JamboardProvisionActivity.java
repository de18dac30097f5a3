/*
 * Shows a form with activation code, display name and location fields, and reports success to the
 * caller when Done is pressed.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;

/**
 * Activity for provisioning Jamboards.
 */
public class JamboardProvisionActivity extends BaseEditActivity {

  private EditText editTextActivationCode;
  private EditText editTextDisplayName;
  private EditText editTextLocation;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // notify startup measure that the activity has finished initing
    StartupMeasure.get().onActivityInit();

    // The layout must be set before the findViewById calls below, or they return null and the
    // casts fail.
    setContentView(R.layout.jamboard_provision_activity);
    setTitle(R.string.title_jamboard_provision);

    editTextActivationCode = (EditText) findViewById(R.id.editText_activation_code);
    editTextDisplayName = (EditText) findViewById(R.id.editText_display_name);
    editTextLocation = (EditText) findViewById(R.id.editText_location);

    // All three fields share the base class's basic-info watcher, so an edit in any of them goes
    // to the same change handling.
    editTextActivationCode.addTextChangedListener(getBasicInfoWatcher());
    editTextDisplayName.addTextChangedListener(getBasicInfoWatcher());
    editTextLocation.addTextChangedListener(getBasicInfoWatcher());
  }

  @Override
  protected void onDoneClicked() {
    // JamboardListFragment refreshes its list only on RESULT_OK.
    setResult(RESULT_OK);
    finish();
  }
}
