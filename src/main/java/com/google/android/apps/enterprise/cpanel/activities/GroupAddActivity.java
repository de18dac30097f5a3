/*
 * Collects a new group's user part, host, name and description, checks them, and sends them as a
 * JSON POST to the directory's groups URL. onCreate first lets only known in-app callers (or the
 * test environment) reach the form, then wires the fields. The parent's done handling works
 * through validateInput and getHttpRequest, and getHttpRequest reads the same fields through
 * getGroupAsJson. onDoneClicked stamps a start time that onActionPerformed turns into a latency
 * metric after it returns the new address to the caller. GroupEditActivity reuses these fields and
 * overrides the request, the JSON and the keyboard behavior.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.fragments.DashboardFragment;
import com.google.android.apps.enterprise.cpanel.fragments.GroupListFragment;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.util.ClearcutManager;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.EmailUtil;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;
import com.google.common.base.Strings;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the group add form to add a group in the domain. This is a shared component with
 * group edit form.
 */
public class GroupAddActivity extends AbstractGroupEditActivity {

  /**
   * Wall-clock milliseconds set in onDoneClicked and subtracted in onActionPerformed, so it holds
   * a meaningful value only once Done has been pressed.
   */
  private long clearCutStartTime;

  /**
   * Intent extra holding the hash code of the class that launched this activity.
   */
  public static final String PARAM_CALLER = "param_caller";

  protected EditText editTextEmail;
  protected EditText editTextName;
  protected EditText editTextDescription;
  protected Spinner spinnerHostNames;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Callers put their class hash code in this extra; a missing extra reads as 0, which matches
    // none of the three classes below.
    int caller = getIntent().getIntExtra(GroupAddActivity.PARAM_CALLER, 0);

    boolean launchedFromWithinApp =
        caller == GroupListFragment.class.hashCode()
        || caller == DashboardFragment.class.hashCode()
        || caller == IntentUtil.class.hashCode();

    // Only known screens may open this form, except in the test environment.
    if (!CPanelApplication.getEnvironment().isTestEnvironment() && !launchedFromWithinApp) {
      // The form is skipped entirely: the entry point starts and this activity closes before any
      // layout is set, so the return is needed to keep every field below unset and unused.
      startActivity(new Intent(this, EntryPointActivity.class));
      finish();
      return;
    }

    StartupMeasure.get().onActivityInit();
    setContentView(R.layout.group_add_activity);

    spinnerHostNames = (Spinner) findViewById(R.id.spinner_email_host_names);
    // The injector fills the hosts into the email input view; the spinner's selected item becomes
    // the domain in getGroupAsJson and finishActivity.
    CpanelInjector.getInstance().setHostsInEmailInputView(findViewById(R.id.email_input_item));

    editTextEmail = (EditText) findViewById(R.id.edit_user_name);
    editTextEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    editTextName = (EditText) findViewById(R.id.editText_name);
    editTextDescription = (EditText) findViewById(R.id.editText_description);
    setTitle(R.string.title_group_add);

    // The name field gets focus for the keyboard; GroupEditActivity overrides showKeyboard to do
    // nothing, so the edit form opens without it.
    showKeyboard(editTextName);
    editTextEmail.addTextChangedListener(getBasicInfoWatcher());
    editTextName.addTextChangedListener(getBasicInfoWatcher());
  }

  protected void showKeyboard(final TextView view) {
    // The request is posted with a 200 ms delay so it runs after onCreate has returned rather than
    // during it; SHOW_FORCED keeps the keyboard open.
    view.postDelayed(new Runnable() {
      @Override
      public void run() {
        InputMethodManager imm =
          (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
      }
    }, 200);
  }

  @Override
  public HttpRequestBase getHttpRequest() {
    // A POST to the groups collection with the form's JSON as its body; the edit subclass replaces
    // this with a PUT to a single group.
    String url = FrameworkUtil.makeCloudDirectoryUrl("groups");

    HttpPost post = new HttpPost(url);
    JSONObject json = getGroupAsJson();
    FrameworkUtil.addJsonPayload(post, json);

    return post;
  }

  @Override
  protected void onDoneClicked() {
    //Get the start time of group add action
    clearCutStartTime = System.currentTimeMillis();
    // The time is taken before the parent runs, so the measured latency covers everything from
    // here until onActionPerformed is called.
    super.onDoneClicked();
  }

  @Override
  public void onActionPerformed(GroupObj t) {
    // The result is set and finish requested before logging; the latency is end minus start, e.g.
    // 1350 - 1000 = 350 ms.
    finishActivity();
    long clearCutEndTime = System.currentTimeMillis();
    //Measure latency of add group action
    ClearcutManager.getInstance(this).logAddGroupLatencyMetrics((clearCutEndTime - clearCutStartTime));
  }

  private void finishActivity() {
    Intent returnIntent = new Intent();
    String email = EmailUtil.getUserName(editTextEmail);
    String domainName = spinnerHostNames.getSelectedItem().toString();
    returnIntent.putExtra("updated_entity_key", email + "@"
        + domainName);
    setResult(RESULT_OK, returnIntent);
    finish();
  }

  @Override
  public Action.ActionType getActionType() {
    return Action.ActionType.CREATE;
  }

  @Override
  public boolean validateInput() {
    String email = EmailUtil.getUserName(editTextEmail);
    // A value passes only if it is non-null, non-empty and not only whitespace; the email is
    // checked first, so when both fields fail, only the email message is shown.
    if (!(!Strings.isNullOrEmpty(email) && !Strings.isNullOrEmpty(email.trim()))) {
      showMsg(R.string.group_email_invalid, editTextEmail);
      return false;
    }

    String name = editTextName.getText().toString();
    if (!(!Strings.isNullOrEmpty(name) && !Strings.isNullOrEmpty(name.trim()))) {
      showMsg(R.string.group_name_invalid, editTextName);
      return false;
    }
    return true;
  }

  protected JSONObject getGroupAsJson() {
    String email = EmailUtil.getUserName(editTextEmail);
    String name = editTextName.getText().toString();
    String description = editTextDescription.getText().toString();
    String domainName = spinnerHostNames.getSelectedItem().toString();

    JSONObject newGroup = new JSONObject();
    try {
      newGroup.put("email", email.trim() + "@" + domainName);
      newGroup.put("name", name);
      newGroup.put("description", description);
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
    }

    return newGroup;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The parent's menu is built only when both name and email have text; otherwise returning true
    // shows an empty menu.
    if ((editTextName.getText().length() > 0)
        && (editTextEmail.getText().length() > 0)) { 
      return super.onCreateOptionsMenu(menu);
    }
    return true;
  }

  @Override
  public void onPause() {
    // The keyboard opened for the name field in onCreate is hidden before the activity leaves the
    // foreground.
    hideKeyboard(editTextName);
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
