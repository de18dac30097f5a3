package com.google.android.apps.enterprise.cpanel.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpAsyncTask;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.net.HttpRequestExecutor;
import com.google.common.base.Strings;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * Encapsulate password reset editText boxes and password generation logic.
 */
public class ResetPasswordUtil implements TextWatcher {

  /**
   * Re-applied after every input-type change, so both fields keep this face whether masked or
   * visible.
   */
  private static final String PASSWORD_FONT_FACE = "sans-serif";

  private TextView passwordErrorText;

  private SwitchCompat chkAutoPopulatePassword;

  EditText editTextPass1;

  EditText editTextPass2;

  TextView passwordIndicatorText;

  /**
   * Holds the latest rating request so the next edit can cancel it.
   */
  private HttpAsyncTask ratePasswordTask;

  /**
   * Last rating shown; set back to POOR whenever the manual-entry form is set up.
   */
  private StrengthIndicator strengthIndicator;

  SwitchCompat changePass;

  // Context used for resources and system services.
  private Context context;

  /**
   * The context is kept for resources, the input-method service and the HTTP executor.
   */
  public ResetPasswordUtil(Context context) {
    this.context = context;
  }

  public void onCreate(View rootView, boolean canAutoFillPassword) {
    passwordIndicatorText = (TextView) rootView.findViewById(R.id.password_strength);
    changePass = (SwitchCompat) rootView.findViewById(R.id.changePass);
    chkAutoPopulatePassword = (SwitchCompat) rootView.findViewById(R.id.chkAutoPopulatePassword);
    passwordErrorText = (TextView) rootView.findViewById(R.id.password_error);

    changePass.setChecked(true);

    editTextPass1 = (EditText) rootView.findViewById(R.id.editText_pass1);

    // Remove change password switch if we don't have the necessary capability.
    if (!PrivilegesManager.getInstance().canForcePasswordChange()) {
      // Once hidden, changePasswordAtNextLogin returns false even though the switch was just
      // checked.
      changePass.setVisibility(View.GONE);
    }

    editTextPass1.addTextChangedListener(this);
    // Handle state for password edittext: show / hide password field
    editTextPass1.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Only the finger-up event is examined; all other events return false, so normal editing
        // touches pass through.
        if (event.getAction() == MotionEvent.ACTION_UP) {
          final int touchGoneMarginDp = 24;
          int touchGoneMargin;
          // Compound drawables are ordered left, top, right, bottom, so index 2 is the visibility
          // icon.
          Drawable rightDrawable = editTextPass1.getCompoundDrawables()[2];
          if (rightDrawable != null) {
            touchGoneMargin = rightDrawable.getBounds().width();
          } else {
            touchGoneMargin = (int) UiUtil.convertDpToPixels(touchGoneMarginDp, context);
          }
          // The tap zone is the strip at the right edge as wide as the icon, or 24dp without one.
          // For example, with a right edge at 600 and an icon 48 wide, a raw x of 552 or more
          // toggles visibility.
          if (event.getRawX() >= (editTextPass1.getRight() - touchGoneMargin)) {
            togglePasswordVisibility();
            return true;
          }
        }
        return false;
      }
    });

    // Sets the strength label for any text already present before the user types.
    afterTextChanged(editTextPass1.getEditableText());

    editTextPass2 = (EditText) rootView.findViewById(R.id.editText_pass2);

    final LinearLayout passwordSection =
        (LinearLayout) rootView.findViewById(R.id.password_section);

    // If the UI shouldn't show the auto-generated password feature,
    // hide the auto-generated password checkbox.
    // Otherwise, check the auto-generated password checkbox.
    if (!canAutoFillPassword) {
      // Unchecking before hiding means isAutoPopulated reports false for forms without auto-fill.
      chkAutoPopulatePassword.setChecked(false);
      chkAutoPopulatePassword.setVisibility(View.GONE);
      setupUiForManualPasswordEntry();
    } else {
      chkAutoPopulatePassword.setVisibility(View.VISIBLE);
      // The listener is attached before setChecked(true) below, so if the switch starts unchecked,
      // the listener runs and fills a generated password.
      chkAutoPopulatePassword.setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          if (chkAutoPopulatePassword.isChecked()) {
            passwordSection.setVisibility(View.GONE);
            // setText on the first field fires afterTextChanged, so the generated password is also
            // sent for rating.
            setPassword(getTempPassword());
            editTextPass1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editTextPass2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
          } else {
            passwordSection.setVisibility(View.VISIBLE);
            setupUiForManualPasswordEntry();
          }
        }
      });
      chkAutoPopulatePassword.setChecked(true);
    }
  }

  /**
   * The current mode is read from the first field only. The two branches keep both fields in the
   * same mode, and the icon shows the action the next tap will take.
   */
  private void togglePasswordVisibility() {
    int drawableForRightSide;
    if (editTextPass1.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
      editTextPass1.setInputType(InputType.TYPE_CLASS_TEXT
          | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      editTextPass2.setInputType(InputType.TYPE_CLASS_TEXT
          | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      drawableForRightSide = R.drawable.quantum_ic_visibility_grey600_24;
    } else {
      editTextPass1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      editTextPass2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      drawableForRightSide = R.drawable.quantum_ic_visibility_off_grey600_24;
    }
    editTextPass1.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableForRightSide, 0);
    editTextPass1.setTypeface(Typeface.create(PASSWORD_FONT_FACE, Typeface.NORMAL));
    editTextPass2.setTypeface(Typeface.create(PASSWORD_FONT_FACE, Typeface.NORMAL));
  }

  public boolean isAutoPopulated() {
    return chkAutoPopulatePassword.isChecked();
  }

  public void setAutoPopulated(boolean autoPopulated) {
    chkAutoPopulatePassword.setChecked(autoPopulated);
  }

  @Override
  public void afterTextChanged(Editable editable) {
    getPasswordStrength(editable.toString());

    if (passwordErrorText.getText().length() > 0) {
      passwordErrorText.setText("");

      // Reset pass2 color
      editTextPass2.getBackground().setColorFilter(
          context.getResources().getColor(R.color.app_primary_color),
          PorterDuff.Mode.SRC_ATOP);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  /**
   * Checks if the 2 passwords match and that a password is entered.
   * @return True if passwords match and it's non-zero
   */
  public boolean validateInput() {
    // Matching is checked first, so two empty fields pass it and then fail the empty check; "abc"
    // against "abd" fails on the mismatch.
    if (!editTextPass1.getText().toString().equals(editTextPass2.getText().toString())) {
      showError(context.getString(R.string.user_reset_password_err_match));
      return false;
    } else if (editTextPass1.getText().toString().length() == 0) {
      showError(context.getString(R.string.user_reset_empty_password));
      return false;
    }
    return true;
  }

  /**
   * Show an error message, update UI
   *
   * @param error Error message
   */
  public void showError(String error) {
    // SRC_ATOP recolours the second field's background; afterTextChanged undoes it on the next
    // edit of the first field.
    editTextPass2.getBackground().setColorFilter(
        context.getResources().getColor(R.color.quantum_googred600),
        PorterDuff.Mode.SRC_ATOP);
    passwordErrorText.setText(error);
  }

  public void uncheckPass() {
    changePass.setChecked(false);
  }

  public String getPassword() {
    return editTextPass1.getText().toString();
  }

  public String getPasswordReEntered() {
    return editTextPass2.getText().toString();
  }

  /**
   * Unlike setPassword1 and setPassword2, this does not move the cursor to the end.
   */
  private void setPassword(String temp) {
    editTextPass1.setText(temp);
    editTextPass2.setText(temp);
  }

  public void setPassword1(String temp) {
    editTextPass1.setText(temp);
    editTextPass1.setSelection(temp.length());
  }

  public void setPassword2(String temp) {
    editTextPass2.setText(temp);
    editTextPass2.setSelection(temp.length());
  }

  /**
   * A hidden switch counts as unchecked.
   */
  public boolean changePasswordAtNextLogin() {
    if (changePass.getVisibility() == View.VISIBLE) {
      return changePass.isChecked();
    }
    return false;
  }

  private void setupUiForManualPasswordEntry() {
    // Configure the password-entry form
    passwordIndicatorText.setText("");
    strengthIndicator = StrengthIndicator.POOR;
    // Clearing the first field fires afterTextChanged with empty text, which blanks the label
    // without sending a request.
    editTextPass1.setText("");
    editTextPass2.setText("");
    editTextPass1.setInputType(InputType.TYPE_CLASS_TEXT
        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    editTextPass2.setInputType(InputType.TYPE_CLASS_TEXT
        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    editTextPass1.setTypeface(Typeface.create(PASSWORD_FONT_FACE, Typeface.NORMAL));
    editTextPass2.setTypeface(Typeface.create(PASSWORD_FONT_FACE, Typeface.NORMAL));
    editTextPass1.requestFocus();
    final InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Focus is requested first so the soft keyboard opens for the first field.
    imm.showSoftInput(editTextPass1, InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * Gets GAIA password strength
   */
  private void getPasswordStrength(final String password) {
    // Empty input sends no request and blanks the label.
    if (Strings.isNullOrEmpty(password)) {
      passwordIndicatorText.setText("");
      return;
    }

    final HttpPost httpRequest;
    try {
      // Builds a form POST with a single Passwd field; if building it throws, the exception is
      // logged and no request is sent.
      httpRequest = new HttpPost(GoogleApisUtil.getAccountsHostName() + "/RatePassword");
      List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
      nameValuePairs.add(new BasicNameValuePair("Passwd", password));
      httpRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));
    } catch (Exception e) {
      CpanelLogger.logw(e.toString());
      return;
    }

    HttpCallback<String> callback = new HttpCallback<String>() {
      @Override
      public void onPreExecute() {}

      @Override
      public void onPostExecute() {}

      @Override
      protected String parseResponse(String httpResponse) {
        return httpResponse;
      }

      @Override
      public void onSuccess() {
        try {
          // If the current password does not equal to the one we just checked,
          // we don't want to update the strength label
          // Otherwise, there will be a race condition if the password text input
          // changes between requests
          if (!password.equals(editTextPass1.getText().toString())) {
            return;
          }

          // The body must be an integer: "3" maps to GOOD, an unlisted number maps to POOR, and
          // non-numeric text throws and is only logged.
          strengthIndicator = StrengthIndicator.getIndicator(Integer.parseInt(getResponse()));
          passwordIndicatorText.setText(context.getString(strengthIndicator.getResourceId()));
          AccessibilityUtil.makeAnnouncement(
              passwordIndicatorText, passwordIndicatorText.getText().toString());
        } catch (Exception e) {
          CpanelLogger.logw(e.toString());
        }
      }

      @Override
      public void onError(ErrorCode errorCode) {}
    };

    // Cancel the previous task and create a new task for password strength
    if (ratePasswordTask != null) {
      // Cancelling first means only the newest request can normally finish; the equality check in
      // onSuccess covers a reply that still arrives.
      ratePasswordTask.cancel();
    }

    HttpRequestExecutor executor = new HttpRequestExecutor(context);
    ratePasswordTask = executor.simpleExecute(httpRequest, callback);
  }

  /**
   * Returns an auto-generated password.
   */
  private String getTempPassword() {
    final SecureRandom generator = new SecureRandom();
    final StringBuilder randomStringBuilder = new StringBuilder();

    // Generate 12 or 13 random chars from the allowed character set.
    final String tempPass = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ23456789+@";
    // nextInt(2) returns 0 or 1, so the length is 12 or 13.
    final int randomLength = generator.nextInt(2)+12;
    char tempChar;
    for (int i = 0; i < randomLength; i++) {
      // Each character is drawn uniformly from the 56 characters above, which leave out i, l, o,
      // I, L, O, 0 and 1.
      tempChar = tempPass.charAt(generator.nextInt(tempPass.length()));
      randomStringBuilder.append(tempChar);
    }
    return randomStringBuilder.toString();
  }

  /**
   * enum mapping to GAIA strength indicator
   */
  enum StrengthIndicator {
    POOR(R.string.user_reset_password_poor, 1),

    FAIR(R.string.user_reset_password_fair, 2),

    GOOD(R.string.user_reset_password_good, 3),

    STRONG(R.string.user_reset_password_strong, 4);

    private final int resourceId;

    private final int indicator;

    StrengthIndicator(int resourceId, int indicator) {
      this.resourceId = resourceId;
      this.indicator = indicator;
    }

    public int getResourceId() {
      return resourceId;
    }

    /**
     * A linear search over the four values; any number with no match, such as 0 or 5, falls back
     * to POOR.
     */
    public static StrengthIndicator getIndicator(int indicator) {
      for (StrengthIndicator strengthIndicator : StrengthIndicator.values()) {
        if (strengthIndicator.indicator == indicator) {
          return strengthIndicator;
        }
      }
      return POOR;
    }
  }
}
