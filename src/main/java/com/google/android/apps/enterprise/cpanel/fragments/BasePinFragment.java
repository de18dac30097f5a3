/*
 * Runs a PIN entry screen driven by on-screen buttons, in one of two modes: four separate digit
 * slots, or a free-length text box with an enter key. `show` picks the mode and resets the state,
 * and button taps come in through `onUiClick`. Digits go into `pin` and `currentIndex` or into
 * `pinText`. A full four-digit entry, or an enter tap in long mode, passes the PIN string to the
 * subclass's `doAction`. A "forgot PIN" link logs an event and hands off to the reset activity.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.ResetPinActivity;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.common.base.Strings;

/**
 * Fragment that contains the interface for confirming the PIN upon reset PIN or
 * initial setup.
 */
public abstract class BasePinFragment extends BaseFragment implements ToolbarProvider {

  /**
   * Digit slots for four-digit mode; -1 marks a slot that has not been filled yet.
   */
  int[] pin = { -1, -1, -1, -1 };
  /**
   * Number of digits entered so far in four-digit mode, from 0 to 4; it is also the index of the
   * next slot to fill.
   */
  private int currentIndex;
  private View view;
  private Toolbar toolbar;
  protected String completeUrl;
  /**
   * The four slot views, each holding a `PinDot` and a `PinField` child whose visibility tracks
   * the entry progress.
   */
  View[] mPinFields;
  /**
   * Flag that specifies if we are handling a 4 digit (true) or a long alphanumeric (false) PIN
   */
  boolean isFourDigitPin;
  TextView pinMessage;
  EditText pinText;
  View enterKey;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    view = inflater.inflate(R.layout.cloud_pin_view, container, false);
    TextView tv = (TextView) view.findViewById(R.id.pin_user_email);
    tv.setText((String) Preference.ACTIVE_ACCOUNT.get());

    pinMessage = (TextView) view.findViewById(R.id.pin_message);
    pinText = (EditText) view.findViewById(R.id.pin_long_text);
    // Touches are consumed so the text box can't take focus or open a keyboard; text enters it
    // only through `onNumberClick`.
    pinText.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true; // consume touch event to prevent edit box
        // from gaining focus
      }
    });

    enterKey = view.findViewById(R.id.pin_enter);
    toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    toolbar.setTitle(getTitle());

    TextView forgotPinLink = (TextView) view.findViewById(R.id.forgot_pin_link);
    forgotPinLink.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        trackEvent(AnalyticsUtil.Actions.FORGOT_PIN, AnalyticsUtil.Labels.ATTEMPT);
        launchResetPinActivity(getActivity(), completeUrl);
      }
    });

    mPinFields = new View[] { view.findViewById(R.id.Pin1), view.findViewById(R.id.Pin2), view.findViewById(R.id.Pin3),
        view.findViewById(R.id.Pin4) };
    // Four-digit mode is the default until `show(message, pinLength)` picks another.
    isFourDigitPin = true;
    return view;
  }

  /**
   * Shows the fragment again with every slot empty and only the first slot's field visible, so
   * entry starts over from slot 0.
   */
  private void resetView() {
    view.setVisibility(View.VISIBLE);
    initDotsAndFields();
    for (int i = 0; i < pin.length; i++) {
      pin[i] = -1;
    }
    currentIndex = 0;
    showField(mPinFields[0], View.VISIBLE);
  }

  /**
   * Shows the view
   *
   * @param message message for the top of the fragment
   */
  public void show(final String message) {
    pinMessage.setText(message);
    // Four-digit mode hides the text box and the enter key, because a full entry submits itself;
    // long mode shows both.
    pinText.setVisibility(isFourDigitPin ? View.GONE : View.VISIBLE);
    enterKey.setVisibility(!isFourDigitPin ? View.VISIBLE : View.GONE);
    resetView();
  }

  /**
   * Shows the view
   *
   * @param message message for the top of the fragment
   */
  public void show(final String message, int pinLength) {
    // Only a length of exactly 4 selects slot mode; any other length, such as 6, falls back to the
    // text box.
    isFourDigitPin = (pinLength == 4);
    show(message);
  }

  /**
   * Hides the dots and fields of a 4 digit PIN, or the whole fields for a long PIN.
   */
  private void initDotsAndFields() {
    // Four-digit mode hides each slot's dot and field but keeps the slot's space; long mode
    // removes the slots from the layout entirely.
    for (View v : mPinFields) {
      initDotAndField(v);
    }
  }

  private void initDotAndField(View v) {
    if (isFourDigitPin) {
      v.findViewById(R.id.PinDot).setVisibility(View.INVISIBLE);
      v.findViewById(R.id.PinField).setVisibility(View.INVISIBLE);
    } else {
      v.setVisibility(View.GONE);
    }
  }

  private void showDot(View v, int viewType) {
    v.findViewById(R.id.PinDot).setVisibility(viewType);
  }

  private void showField(View v, int viewType) {
    v.findViewById(R.id.PinField).setVisibility(viewType);
  }

  @Override
  public void onUiClick(View v) {
    // Any view with a numeric tag counts as a digit button, so new keys need only a tag such as
    // "7".
    if (v.getId() == R.id.pin_back) {
      onBackClick(v);
    } else if (v.getId() == R.id.pin_enter) {
      onEnterClick(v);
    } else if (getButtonValue(v) != -1) {
      onNumberClick(v);
    }
  }

  void onNumberClick(final View v) {
    if (isFourDigitPin) {
      // Taps after the fourth digit are ignored until `resetView` clears the entry. Trace: at
      // index 3, the digit fills `pin[3]`, dot 3 appears, no next field exists, the index becomes
      // 4, and `doAction` gets a string such as "1234".
      if (currentIndex < 4) {
        pin[currentIndex] = getButtonValue(v);
        showDot(mPinFields[currentIndex], View.VISIBLE);
        if (currentIndex < 3) {
          showField(mPinFields[currentIndex + 1], View.VISIBLE);
        }
        currentIndex++;
        if (currentIndex == 4) {
          doAction(convertToString(pin));
        }
      }
    } else {
      pinText.append(Integer.toString(getButtonValue(v)));
    }
  }

  void onBackClick(View v) {
    if (isFourDigitPin) {
      // Undoes the last digit. From index 2 it clears `pin[1]`, hides dot 1 and hides field 2,
      // which leaves field 1 ready for re-entry. From index 4 there is no field 4, so only dot 3
      // is hidden.
      if (currentIndex > 0) {
        currentIndex--;
        pin[currentIndex] = -1;
        showDot(mPinFields[currentIndex], View.INVISIBLE);
        if (currentIndex < 3) {
          showField(mPinFields[currentIndex + 1], View.INVISIBLE);
        }
      }
    } else {
      String before = pinText.getText().toString();
      // An empty text box is left as is; otherwise its last character is dropped.
      if (!Strings.isNullOrEmpty(before)) {
        pinText.setText(before.substring(0, before.length() - 1));
      }
    }
  }

  void onEnterClick(View v) {
    // Only long mode submits on enter, because four-digit mode submits when the last slot fills.
    if (!isFourDigitPin) {
      doAction(pinText.getText().toString());
    }
  }

  /**
   * This public entry point always finishes the calling activity after starting the reset screen.
   */
  public static void launchResetPinActivity(Activity activity, String setupUrl) {
    launchResetPinActivity(activity, setupUrl, true);
  }

  private static void launchResetPinActivity(Activity activity, String setupUrl, boolean finish) {
    // A null or finishing activity gets nothing started.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    Intent intent = new Intent(activity, ResetPinActivity.class);
    intent.putExtra("setup_url", setupUrl);
    activity.startActivity(intent);
    if (finish) {
      activity.finish();
    }
  }

  protected abstract void doAction(String pinString);

  protected void trackEvent(AnalyticsUtil.Actions action, AnalyticsUtil.Labels label) {
    AnalyticsUtil
        .trackEvent(AnalyticsUtil.Categories.CLOUDPIN.getCategory(), action.getAction(), label.getLabel());
  }

  /**
   * Same category as the overload above, but the label is built from the error code.
   */
  protected void trackEvent(AnalyticsUtil.Actions action, AnalyticsUtil.Labels label, ErrorCode errorCode) {
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.CLOUDPIN.getCategory(), action.getAction(),
        label.getLabel(errorCode));
  }

  private static int getButtonValue(View button) {
    try {
      // A null tag makes `parseInt` throw `NumberFormatException`, so it also yields -1, which
      // means "not a digit button".
      return Integer.parseInt((String) button.getTag());
    } catch (NumberFormatException nfe) {
    }
    return -1;
  }

  private String convertToString(int[] arr) {
    StringBuilder sb = new StringBuilder();
    // Concatenates the digits in slot order, so {0, 4, 2, 9} becomes "0429" and leading zeros
    // survive.
    for (int i : arr) {
      sb.append(i);
    }
    return sb.toString();
  }

  @Override
  public Toolbar getToolbar() {
    // Stays null until `onCreateView` has run.
    return toolbar;
  }

  @Override
  public void setupToolbar(boolean isActive) {

  }
}
