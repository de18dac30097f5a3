/*
 * Gathers email addresses, one per dynamically added row with an optional role spinner. It either
 * returns them to the caller or adds each one to a group as a member through a batch of POST
 * requests. onCreate reads the group JSON and the mode flags from the extras and adds the first
 * row; each row's text watcher can append further rows, and the options menu appears only once two
 * rows exist. onDoneClicked runs addMembers, which validates the rows read. With no group it
 * returns the addresses in 'selectedEntities'; with a group it hands one request per row to
 * BatchRequestProcessor and finishes when the processor's callback reports the failures.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.messageformat.MessageFormat;
import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.util.BatchRequestProcessor;
import com.google.android.apps.enterprise.cpanel.util.EmailUtil;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.TextWatcherUtil;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONObject;

/**
 * Activity for the group membership form.
 */
public class GroupAddMemberActivity extends BaseEditActivity {
  /**
   * Extra key for the group as JSON; when it is absent or null, group stays null and the form only
   * returns addresses.
   */
  public final static String GROUP_JSON_KEY = "groupJsonKey";
  public final static String ADD_EXISTING_GROUP_KEY = "addExistingGroup";
  public final static String ADD_EXISTING_USER_KEY = "addExistingUser";

  /**
   * Name of the ICU count argument in the adding-members string.
   */
  private final static String ICU_COUNT = "COUNT";

  private GroupObj group;
  private EditText editText;
  private boolean addExistingGroup;
  private boolean addExistingUser;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Measure delay to activity initialization
    StartupMeasure.get().onActivityInit();
    setContentView(R.layout.group_add_member_activity);

    // Without extras nothing is set up and the activity finishes at once.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      if (bundle.getString(GroupAddMemberActivity.GROUP_JSON_KEY) != null) {
        group = GroupObj.parse(bundle.getString(GroupAddMemberActivity.GROUP_JSON_KEY));
      }

      // The existing-group flag wins if both are set. With neither, the generic title is used and
      // both flags stay false, which later selects the external-member analytics action.
      if (bundle.getBoolean(GroupAddMemberActivity.ADD_EXISTING_GROUP_KEY)) {
        setTitle(R.string.title_group_add_existing_group);
        addExistingGroup = true;
      } else if (bundle.getBoolean(GroupAddMemberActivity.ADD_EXISTING_USER_KEY)) {
        setTitle(R.string.title_group_add_existing_user);
        addExistingUser = true;
      } else {
        setTitle(R.string.title_group_add_member);
      }

      // The first row is created only after the mode flags are known, because addEditTextWithCross
      // hides the role spinner in existing-group mode.
      editText = addEditTextWithCross();

      // The keyboard request is delayed 200 ms so it runs after onCreate has returned.
      editText.postDelayed(new Runnable() {
        @Override
        public void run() {
          InputMethodManager imm =
            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
          imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
      }, 200);

    } else {
      finish();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    View view  = findViewById(android.R.id.content);
    LinearLayout listView = (LinearLayout)view.findViewById(R.id.list_view);
    // With fewer than two rows, the parent's menu is not built; rows are added only through the
    // watcher's addNewEditText, so a second row exists only after the watcher has asked for one.
    if (listView.getChildCount() < 2) {
      return true;
    }

    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Inflates one row (text field, error label, remove button, role spinner) without a parent,
   * wires it, appends it to the list and returns its text field.
   */
  private EditText addEditTextWithCross() {
    View view  = findViewById(android.R.id.content);

    final View entry = getLayoutInflater().inflate(R.layout.edit_text_with_cross, null);

    final LinearLayout listView = (LinearLayout) view.findViewById(R.id.list_view);
    final EditText text = (EditText) entry.findViewById(R.id.main_text);
    text.setHint(R.string.msg_email);
    text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

    final TextView errorText = (TextView) entry.findViewById(R.id.error_message);
    final ImageButton cross = (ImageButton) entry.findViewById(R.id.cross);
    final Spinner spinner = (Spinner) entry.findViewById(R.id.text_spinner);

    // Groups added as members get no role choice; in the other modes the spinner offers the
    // member_roles array, which FrameworkUtil.getNewMemberAsJson later reads.
    if (addExistingGroup) {
      spinner.setVisibility(View.GONE);
    } else {
      ArrayAdapter<String> spinnerList = new ArrayAdapter<String>(this, R.layout.spinner_item,
          R.id.txt_spinner_item, getResources().getStringArray(R.array.member_roles));
      spinnerList.setDropDownViewResource(R.layout.spinner_dropdown_item);
      spinner.setAdapter(spinnerList);
      spinner.setVisibility(View.VISIBLE);
    }

    // The watcher is given the cross button and the list so it can manage this row; its callbacks
    // add a further row or react to a removal, and each one rebuilds the options menu so that the
    // menu follows the row count.
    text.addTextChangedListener(
        TextWatcherUtil.getTextWatcher(new TextWatcherUtil.TextWatcherHandler() {

      @Override
      public void addNewEditText() {
        addEditTextWithCross();
        invalidateOptionsMenu();
      }

      @Override
      public void onEditTextRemoved() {
        invalidateOptionsMenu();
      }    
    }, cross, listView));

    text.setOnFocusChangeListener(new View.OnFocusChangeListener() {

      @Override
      public void onFocusChange(View view, boolean hasFocus) {

        // A row is validated only when it loses focus and holds text; an empty field, or one that
        // still has focus, clears the error label and tints the background with the primary color.
        if (text.getText().length() > 0 && !hasFocus &&
            !Patterns.EMAIL_ADDRESS.matcher(text.getText()).matches()) {

          // SRC_ATOP tints the existing background drawable red without replacing it.
          text.getBackground().setColorFilter(getResources()
            .getColor(R.color.quantum_googred600), PorterDuff.Mode.SRC_ATOP);
          errorText.setText(getString(R.string.user_name_invalid));
          errorText.setVisibility(View.VISIBLE);
        } else {
          errorText.setText("");
          errorText.setVisibility(View.GONE);

          text.getBackground().setColorFilter(getResources()
              .getColor(R.color.app_primary_color), PorterDuff.Mode.SRC_ATOP);
        }
      }
    });

    cross.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Removing a row also refreshes the menu, which hides again once fewer than two rows
        // remain.
        listView.removeView(entry);
        invalidateOptionsMenu();
      }
    });

    // addView appends, so the last child is always the newest row.
    listView.addView(entry);
    return text;
  }

  @Override
  protected void onDoneClicked() {
    addMembers();
  }

  private void addMembers() {
    View view  = findViewById(android.R.id.content);
    final LinearLayout listView = (LinearLayout) view.findViewById(R.id.list_view);
    final int childCount = listView.getChildCount();
    List<BatchRequestProcessor.RequestWrapper<?>> requestList =
        new ArrayList<BatchRequestProcessor.RequestWrapper<?>>();
    ArrayList<String> entityEmailIds = new ArrayList<String>();
    // Used to verify if all email IDs are in correct format before triggering HTTP request.
    boolean faultyEmail = false;
    // The loop stops before the last child, the newest row, so that row is never read or
    // validated; with 3 rows, only indices 0 and 1 are processed, and with one row, nothing is.
    for (int i = 0; i < childCount - 1; i++) {

      LinearLayout entry = (LinearLayout) listView.getChildAt(i);
      final EditText text = (EditText) entry.findViewById(R.id.main_text);
      TextView errorText = (TextView) entry.findViewById(R.id.error_message);
      // validateEmail is called before the OR, so every row is validated and shows its own error
      // even after an earlier row failed; once set, the flag stays true.
      faultyEmail = !EmailUtil.validateEmail(this, text, errorText) || faultyEmail;
      // Without a group, only the address text is collected; with a group, each row becomes a POST
      // to the group's member-add URL, with a body built from the address and the row's role
      // spinner.
      if (group == null) {
        entityEmailIds.add(text.getText().toString());
      } else {
        Spinner spinner = (Spinner) entry.findViewById(R.id.text_spinner);

        String url = group.getMemberAddUrl();
        HttpPost post = new HttpPost(url);
        JSONObject json = FrameworkUtil.getNewMemberAsJson(text.getText().toString(), spinner);
        FrameworkUtil.addJsonPayload(post, json);
        // The member is the request's entity, so a failed request is counted with its address.
        requestList.add(new BatchRequestProcessor.RequestWrapper<MemberObj>(
            AnalyticsUtil.Categories.MEMBER, Action.ActionType.CREATE, post,
            MemberObj.parse(json.toString())) {
          @Override
          public MemberObj parseResponse(String response) throws HttpCallback.ParseException {
            // The response body is parsed as the member the server created.
            MemberObj group = MemberObj.parse(response);
            return group;
          }
        });
      }
    }
    // Any invalid row stops the whole submission: nothing is returned or sent, the built requests
    // are dropped, and the form stays open with its error labels shown.
    if (!faultyEmail) {
      if (group == null) {
        //Track the number of entries added manually in bulk
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),   AnalyticsUtil.Actions.ADD_GROUP_MANUALLY.getAction(),
            AnalyticsUtil.Labels.BULK_OPERATION.getLabel(), (long) entityEmailIds.size());
        // The caller receives the raw text of each row read, in row order, under
        // 'selectedEntities'.
        final Intent returnIntent = new Intent();
        returnIntent.putStringArrayListExtra("selectedEntities", entityEmailIds);
        setResult(RESULT_OK, returnIntent);
        finish();
      } else {
        // The analytics action follows the mode chosen in onCreate: existing group, then existing
        // user, else external member.
        AnalyticsUtil.Actions actionType;
        if (addExistingGroup) {
          actionType = AnalyticsUtil.Actions.ADD_GROUP_MANUALLY;
        } else if (addExistingUser) {
          actionType = AnalyticsUtil.Actions.ADD_USER_MANUALLY;
        } else {
          actionType = AnalyticsUtil.Actions.ADD_EXTERNAL_MEMBER;
        }
        //Track the number of members when add bulk of members manually/external members
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.GROUP.getCategory(), actionType.getAction(),
            AnalyticsUtil.Labels.BULK_OPERATION.getLabel(), (long) requestList.size());
        BatchRequestProcessor<MemberObj> batchRequestProcessor =
          CpanelInjector.getInstance().getBatchRequestProcessor(GroupAddMemberActivity.this);
        // The progress title uses the number of requests as the COUNT argument, e.g. 3 when three
        // rows were read.
        String title = MessageFormat.formatNamedArgs(this, R.string.adding_members, ICU_COUNT,
          requestList.size());
        // getClass() identifies this activity to the processor; the callback receives a map from
        // the member of each failed request to its error code.
        batchRequestProcessor.execute(title, getClass(), requestList,
            new BatchRequestProcessor.Callback<MemberObj>() {
          @Override
          public void onActionsComplete(Map<MemberObj, ErrorCode> failedActions) {
            // Failed addresses are shown with their errors. OK is returned either way, so the
            // member list shows the members that were added.
            StringBuilder failures = new StringBuilder();
            for (Map.Entry<MemberObj, ErrorCode> failure : failedActions.entrySet()) {
              // Failures are joined one per line as 'address: message', e.g. two failures give
              // 'addr1: error1', a newline, then 'addr2: error2'; a separator is added only when
              // text already exists.
              failures.append(failures.length() > 0 ? "\n" : "").append(failure.getKey().getEmail())
                  .append(": ").append(failure.getValue().getErrorMessage());
            }
            if (failures.length() > 0) {
              Toast.makeText(GroupAddMemberActivity.this, failures, Toast.LENGTH_LONG).show();
            }
            setResult(RESULT_OK);
            finish();
          }
        });
      }
    }
  }

  @Override
  public void onPause() {
    // Hides the keyboard shown in onCreate for the first row's field.
    hideKeyboard(editText);
    super.onPause();
  }
}
