package com.google.android.apps.enterprise.cpanel.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelCategory;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import javax.annotation.Nullable;

/**
 * All Edit Activities should extend this class. Contains useful functionality
 * such as inflating a menu, and returning to home.
 */
public abstract class BaseEditActivity extends AuthenticatedBaseActivity {
  private TextWatcher basicInfoWatcher;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActionBar actionBar = getSupportActionBar();
    // Expects the theme to provide an action bar, because getSupportActionBar returns null when
    // there is none.
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setBackgroundDrawable(getResources()
        .getDrawable(R.drawable.edit_actionbar_bg));
    setTitle(getTitle());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_edit, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Up finishes this screen. Help and Settings go through the category click handlers, and Done
   * goes to onDoneClicked. Other items fall through to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    if (menuItem.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else if (menuItem.getItemId() == R.id.menu_nav_help) {
      CpanelLogger.logv("Help menu option selected");
      CpanelCategory.HELP.getClickHandler().onClick(this);
      return true;
    } else if (menuItem.getItemId() == R.id.menu_nav_settings) {
      CpanelLogger
          .logv("Preference settings menu option selected");
      CpanelCategory.SETTINGS.getClickHandler().onClick(this);
      return true;
    } else if (menuItem.getItemId() == R.id.menu_done) {
      onDoneClicked();
      return true;
    } else {
      return super.onOptionsItemSelected(menuItem);
    }
  }

  // Derived activities are safe to override.
  protected boolean showDoneButton() {
    return true;
  }

  /**
   * Hook for the Done menu item. It does nothing unless a subclass overrides it.
   */
  protected void onDoneClicked() {
  }

  /**
   * Shows a Toast with given message. On error, given view is focussed to
   * indicate invalid data in the view.
   *
   * @param msgId message string to set in Toast
   * @param view  the view data for which is invalid, its focus will be set
   *              if not null.
   */
  protected void showMsg(int msgId, @Nullable final View view) {
    Toast toast = Toast.makeText(this, msgId, Toast.LENGTH_LONG);
    toast.show();
    // A null view only shows the toast. Otherwise focus moves to the invalid field.
    if (view != null) {
      view.requestFocus();
    }
  }

  /**
   * Created once and reused, so every field can share one watcher. Each text change rebuilds the
   * options menu, so menu state can follow the entered data.
   */
  protected TextWatcher getBasicInfoWatcher() {
    if (basicInfoWatcher == null) {
      basicInfoWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
          invalidateOptionsMenu();
        }
      };
    }
    return basicInfoWatcher;

  }

  protected void hideKeyboard(TextView txt) {
    // Any view in the window gives a usable token. Flag 0 places no restriction on hiding.
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(txt.getWindowToken(), 0);
  }

}
