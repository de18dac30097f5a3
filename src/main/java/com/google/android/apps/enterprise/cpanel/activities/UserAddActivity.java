/*
 * Drives the screen that creates a new user account: it collects the name, username, domain and
 * password, plus optional aliases, secondary emails, phones, addresses and group memberships
 * entered in rows that the "add more info" dialog opens. getUserAsJson builds the create request
 * and also stores the typed values in fields that later steps read. After the server confirms,
 * onActionPerformed starts a chain: photo upload or delete, then one batch of alias and group
 * requests, then a summary card, and finally finishActivity returns the new address to the caller.
 * The form can also be prefilled from a picked contact; each opened row section goes through the
 * same section handlers the dialog uses.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.LoginFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CheckableDrawable;
import com.google.android.apps.enterprise.cpanel.common.CircularDrawable;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.common.PrivilegesManager;
import com.google.android.apps.enterprise.cpanel.common.QuickActionPopup;
import com.google.android.apps.enterprise.cpanel.fragments.DashboardFragment;
import com.google.android.apps.enterprise.cpanel.fragments.GroupListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.UserListFragment;
import com.google.android.apps.enterprise.cpanel.model.Address;
import com.google.android.apps.enterprise.cpanel.model.Email;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.model.Name;
import com.google.android.apps.enterprise.cpanel.model.Phone;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.model.UserPhoto;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.net.UiHttpCallback;
import com.google.android.apps.enterprise.cpanel.user.UserAction;
import com.google.android.apps.enterprise.cpanel.util.BatchRequestProcessor;
import com.google.android.apps.enterprise.cpanel.util.BitmapUtil;
import com.google.android.apps.enterprise.cpanel.util.BoqFetchCallback;
import com.google.android.apps.enterprise.cpanel.util.ClearcutManager;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.EmailUtil;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.IntentUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.util.ResetPasswordUtil;
import com.google.android.apps.enterprise.cpanel.util.TextWatcherUtil;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMeasure;
import com.google.api.client.util.Lists;
import com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkRequest;
import com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkResponse;
import com.google.common.base.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the shared user-edit base class, which supplies user, userIcon, quickActionPopup,
 * cameraPhotoUri and the photo upload/delete calls that this class drives after creation.
 */
public class UserAddActivity extends AbstractUserEditActivity {

  /**
   * Bundle key under which cameraPhotoUri survives recreation, so a camera result with request
   * code 2 can still find its file.
   */
  private static final String CAMERA_PHOTO_URI_KEY = "cameraPhotoUriKey";

  /**
   * Counts the optional sections opened so far; hideAddSectionView hides the "add more info"
   * button once it reaches 5.
   */
  private int numSectionsShowing;
  LinearLayout additionalDetailsSection;
  AlertDialog addInfoDialog;
  Button addMoreInfo;
  /**
   * Photo picked for the new user; null together with photoUpdated set means the photo is to be
   * deleted after creation.
   */
  Bitmap userImageBitmap;
  /**
   * When false, setPhoto skips the photo step and goes straight to aliases and groups.
   */
  boolean photoUpdated;
  CheckableDrawable checkableDrawable;
  /**
   * First letter shown on the letter tile, or 0 when no letter is cached, which forces
   * setLetterTile to rebuild the tile on the next non-empty name.
   */
  private char firstNameLetter;

  private ProgressDialog progressDialog;
  // User details saved temporarily to be used after user is actually added.
  private String userName;
  private String domainName;
  private String password;
  private String firstName;
  private String lastName;
  /**
   * Owns the password widgets; validateInput, getUserAsJson, populatePassword and showUserCard all
   * consult it.
   */
  private ResetPasswordUtil passwordUtil;

  public static final String PARAM_CALLER = "param_caller";
  public static final String IMPORT_CONTACT = "importContact";

  /**
   * Cleared only for the duration of a programmatic performClick in addSectionToView, so rows
   * opened by a contact import log no click events.
   */
  private boolean analyticsEnabled = true;

  /**
   * View for showing error related to username on top of username text box.
   */

  private View userNameError;
  /**
   * Content view of the add-more-info dialog, kept so addSectionToView can click its entries
   * without the dialog being shown.
   */
  protected View addMoreDialogView;

  /**
   * EditBox for capturing user FirstName
   */
  protected EditText editTextFirstName;
  /**
   * EditBox for capturing user LastName
   */
  protected EditText editTextLastName;
  /**
   * EditBox for capturing user name
   */
  protected EditText editTextUserName;
  /**
   * spinner for selecting host name
   */
  Spinner spinnerHostNames;

  /**
   * Start time used for the add-user latency metric.
   */
  private long clearCutStartTime;

  /**
   * Sets up the form, the photo button and the optional-section dialog, then optionally starts
   * contact import. Must run before any section or import method, since they all read the views
   * found here.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    // Callers pass their own class hashCode as PARAM_CALLER; a missing extra reads as 0 and fails
    // the check below.
    int caller = intent.getIntExtra(PARAM_CALLER, 0);

    // Outside the test environment, the screen only proceeds when PARAM_CALLER holds the class
    // hashCode of one of these three callers. A missing extra reads as 0 and goes to
    // EntryPointActivity, and this screen closes.
    if (!CPanelApplication.getEnvironment().isTestEnvironment()
        && (caller != UserListFragment.class.hashCode())
        && (caller != DashboardFragment.class.hashCode())
        && (caller != IntentUtil.class.hashCode())) {
      Intent in = new Intent(this, EntryPointActivity.class);
      startActivity(in);
      finish();
      return;
    }

    // Marks activity init for the startup measurement; it is skipped for rejected callers because
    // of the early return above.
    StartupMeasure.get().onActivityInit();

    setContentView(R.layout.user_add_activity);

    spinnerHostNames = (Spinner) findViewById(R.id.spinner_email_host_names);
    CpanelInjector.getInstance().setHostsInEmailInputView(findViewById(R.id.email_input_item));
    editTextFirstName = (EditText) findViewById(R.id.editText_first_name);
    editTextLastName = (EditText) findViewById(R.id.editText_last_name);
    editTextUserName = (EditText) findViewById(R.id.edit_user_name);
    userNameError = findViewById(R.id.user_name_error);
    // Built here rather than on first click so that contact import can click its entries before
    // the dialog has ever been shown.
    addMoreDialogView = buildAddMoreDialog();
    editTextUserName.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        // Hides the "already exists" error that handleActionFailed shows as soon as the username
        // is edited again.
        userNameError.setVisibility(View.GONE);
      }
    });

    userIcon = (ImageButton) findViewById(R.id.user_photo);
    userIconAction = (TextView) findViewById(R.id.user_photo_action);

    passwordUtil = new ResetPasswordUtil(this);
    // The root view is passed so the helper can find its own password views; the flag marks the
    // new-user variant.
    passwordUtil.onCreate(editTextFirstName.getRootView(), /* isNewUser */ true);

    addMoreInfo = (Button) findViewById(R.id.add_more_info);
    addMoreInfo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showAddMoreDialog();
      }
    });

    // The default avatar is a circular crop with radius half the list-icon size, wrapped in a
    // CheckableDrawable so later steps can swap only its inner drawable.
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_user_image);
    CircularDrawable circularImage = new CircularDrawable(
        bitmap, getResources().getDimensionPixelSize(R.dimen.entity_list_icon_size) / 2);
    checkableDrawable = new CheckableDrawable(circularImage,
        CPanelApplication.getCPanelApplicationContext().getResources(),
        CheckableDrawable.CheckableState.ICON);
    // This tag is the single marker of whether a real photo is shown; setLetterTile, the photo
    // popup and the crop result all read or write it.
    userIcon.setTag(R.id.showing_default_image, true);
    userIconAction.setText(R.string.user_add_short);
    userIcon.setImageDrawable(checkableDrawable);
    // Two watchers on the first name: one keeps the letter tile in sync and the other is the
    // shared basic-info watcher also put on the username.
    editTextFirstName.addTextChangedListener(getFirstNameTextWatcher());
    editTextFirstName.addTextChangedListener(getBasicInfoWatcher());
    editTextUserName.addTextChangedListener(getBasicInfoWatcher());
    additionalDetailsSection = (LinearLayout) findViewById(R.id.additional_details);
    additionalDetailsSection.setVisibility(View.GONE);
    userIcon.setOnClickListener(new View.OnClickListener() {

      public void onClick(View v) {
        // The popup is rebuilt on each tap so the remove action only appears while a real photo is
        // shown.
        quickActionPopup.removeAllActionItems();

        // A missing tag is treated as the default image, so only take-photo and gallery actions
        // are offered.
        Boolean isDefaultImage = (Boolean) v.getTag(R.id.showing_default_image);
        if (isDefaultImage == null) {
          isDefaultImage = true;
        }

        if (!isDefaultImage) {
          quickActionPopup.addActionItem(getRemovePhotoActionItem());
        }

        quickActionPopup.addActionItem(getTakePhotoActionItem());
        quickActionPopup.addActionItem(getPickGalleryPhotoActionItem());

        quickActionPopup.show(v, QuickActionPopup.Alignment.END);
      }
    });

    // Fresh counters for this instance; sections and photo state are not restored from
    // savedInstanceState.
    numSectionsShowing = 0;
    photoUpdated = false;
    // user is the field inherited from the base class; in this class it is set only in
    // onActionPerformed.
    if (user == null) {
      // Show keyboard for the mandatory field.
      showKeyboard(editTextFirstName);
    }
    setTitle(R.string.title_user_add);

    Bundle extras = getIntent().getExtras();

    // Restores the camera output URI needed when the camera returns with request code 2.
    if (savedInstanceState != null) {
      cameraPhotoUri = savedInstanceState.getParcelable(CAMERA_PHOTO_URI_KEY);
    }
    // With IMPORT_CONTACT set, the contact picker opens at once and its result comes back through
    // onActivityResult with request code 4.
    if (extras != null && extras.getBoolean(IMPORT_CONTACT)) {
      // Select contact and import details.
      IntentUtil.selectContact(this);
    }
  }

  /**
   * Stamps the start time for the add-user latency metric before the base class validates and
   * sends the request; onCallsCompleted subtracts it.
   */
  @Override
  protected void onDoneClicked() {
    clearCutStartTime = System.currentTimeMillis();
    super.onDoneClicked();
  }
  @Override
  public void onPause() {
    // Hides the keyboard that showKeyboard forced open, since SHOW_FORCED would otherwise keep it
    // up after the screen leaves.
    hideKeyboard(editTextFirstName);
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Posts the request to the view after 200 ms and forces the soft keyboard for that view.
   */
  private void showKeyboard(final TextView view) {
    view.postDelayed(new Runnable() {
      public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) UserAddActivity.this
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
      }
    }, 200);
  }

  /**
   * The base menu is added only when both username and first name hold text; otherwise true is
   * returned with an empty menu, so the done action stays absent until the menu is rebuilt.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (editTextUserName.getText().length() > 0
        && editTextFirstName.getText().length() > 0) {
      return super.onCreateOptionsMenu(menu);
    }
    return true;
  }

  /**
   * Watcher that redraws the avatar letter tile after every first-name edit.
   */
  TextWatcher getFirstNameTextWatcher() {
    return new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        setLetterTile(s);
      }
    };
  }

  /**
   * Shows a letter tile for the first character of s while no real photo is set, or the default
   * circular image when s is empty. A real photo (tag false) is never replaced. The tile is
   * rebuilt only when the first character changes: typing "Ann" after "A" keeps the same tile.
   */
  private void setLetterTile(Editable s) {
    if (s.length() > 0) {
      Boolean isDefaultImage = (Boolean) userIcon.getTag(R.id.showing_default_image);
      // Unboxing is safe here because onCreate sets this tag before any watcher can fire.
      if (!isDefaultImage) {
        return;
      }
      if (firstNameLetter != s.charAt(0)) {
        LetterTileDrawable letterTile = new LetterTileDrawable(
            CPanelApplication.getCPanelApplicationContext().getResources());
        firstNameLetter = s.charAt(0);
        letterTile.setLetter(firstNameLetter);
        checkableDrawable.setInnerDrawable(letterTile, CheckableDrawable.CheckableState.ICON);
      }
    } else {
      // Clearing the cached letter means typing the same letter again still builds a new tile.
      firstNameLetter = 0;
      Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_user_image);
      CircularDrawable circularImage = new CircularDrawable(
          bitmap, getResources().getDimensionPixelSize(R.dimen.entity_list_icon_size) / 2);
      checkableDrawable.setInnerDrawable(circularImage, CheckableDrawable.CheckableState.ICON);
      userIcon.setTag(R.id.showing_default_image, true);
    }
  }

  /**
   * Clears the photo on screen and marks it for deletion after creation; the base class removal
   * runs only once a user object exists.
   */
  @Override
  protected void removePhotoFromUi() {
    if (user != null) {
      super.removePhotoFromUi();
    }
    userIcon.setTag(R.id.showing_default_image, true);
    userIconAction.setText(R.string.user_add_short);
    // Reset before setLetterTile so the tile is rebuilt even when the first letter matches the one
    // cached before the photo was chosen.
    firstNameLetter = 0;
    setLetterTile(editTextFirstName.getText());
    // Marking the photo as updated without a bitmap makes setPhoto delete the photo after the user
    // is created.
    userImageBitmap = null;
    photoUpdated = true;
  }

  /**
   * Shows the optional-section dialog, rebuilding it if it is missing.
   */
  private void showAddMoreDialog() {
    if (addInfoDialog == null) {
      buildAddMoreDialog();
    }
    addInfoDialog.show();
  }

  /**
   * Creates the dialog and wires the alias, email, phone and address entries, plus the group entry
   * when groups may be viewed. Returns the content view so contact import can click entries
   * directly. The -1 spinner id marks the alias row, which gets the domain spinner.
   */
  private View buildAddMoreDialog() {
    addInfoDialog = new AlertDialog.Builder(this).create();
    addInfoDialog.setTitle(R.string.add_more_info_title);
    LayoutInflater inflater = getLayoutInflater();
    View view = inflater.inflate(R.layout.add_more_info_dialog, null);
    addSectionHandler(view, R.id.add_alias, R.id.alias_section, R.id.alias_list,
        InputType.TYPE_CLASS_TEXT, getString(R.string.user_nickname), -1,
        AnalyticsUtil.Labels.ADD_MORE_INFO_ALIAS);
    addSectionHandler(view, R.id.add_email, R.id.email_section, R.id.email_list,
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
        getString(R.string.msg_secondary_email), R.array.email_types,
        AnalyticsUtil.Labels.ADD_MORE_INFO_SECONDARY_EMAIL);
    addSectionHandler(view, R.id.add_phone, R.id.phone_section, R.id.phone_list,
        InputType.TYPE_CLASS_PHONE, getString(R.string.user_phone_number_hint),
        R.array.phone_types, AnalyticsUtil.Labels.ADD_MORE_INFO_PHONE_NUMBER);
    addSectionHandler(view, R.id.add_address, R.id.address_section, R.id.address_list,
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS,
        getString(R.string.msg_address), R.array.address_types,
        AnalyticsUtil.Labels.ADD_MORE_INFO_ADDRESS);
    // Without the group privilege the entry is hidden, so at most four sections can be opened and
    // the counter in hideAddSectionView never reaches 5.
    if (PrivilegesManager.getInstance().canViewGroups()) {
      addGroupSectionHandler(view);
    } else {
      ((LinearLayout) view.findViewById(R.id.add_group)).setVisibility(View.GONE);
    }
    addInfoDialog.setView(view);
    return view;
  }

  /**
   * Wires the group entry; a click logs analytics unless suppressed and then opens the group
   * section.
   */
  private void addGroupSectionHandler(View view) {
    final LinearLayout sectionView = (LinearLayout) view.findViewById(R.id.add_group);
    sectionView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (analyticsEnabled) {
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
              AnalyticsUtil.Actions.CLICK.getAction(),
              AnalyticsUtil.Labels.ADD_MORE_INFO_GROUPS.getLabel());
        }
        UserAddActivity.this.addGroupSection(sectionView);
      }
    });
  }

  /**
   * Opens the group section and points its add button at the group picker. Unlike the other
   * sections, no empty row is added here; rows are created only when groups come back from the
   * picker.
   */
  protected void addGroupSection(final LinearLayout sectionView) {
    hideAddSectionView(sectionView);
    additionalDetailsSection.setVisibility(View.VISIBLE);
    LinearLayout section =
        (LinearLayout) additionalDetailsSection.findViewById(R.id.group_section);
    section.setVisibility(View.VISIBLE);
    Button addGroupButton = (Button) section.findViewById(R.id.add_group);
    addGroupButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startGroupSelectionActivity();
      }
    });
  }

  /**
   * Dispatches results by request code: 300 from the group picker, 2 and 1 feed an image URI into
   * the cropper, 3 is the crop result, and 4 is the picked contact. Every code is also passed to
   * the base class at the end.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if ((requestCode == 300) && (resultCode == RESULT_OK) && (data != null)) {
      // Returning from group selection activity.
      LinearLayout section =
          (LinearLayout) additionalDetailsSection.findViewById(R.id.group_section);
      LinearLayout list = (LinearLayout) section.findViewById(R.id.group_list);
      // Each selected group gets its own row with a member-role spinner and a visible remove
      // button, then addGroupEntry fills that newly added last row with the group email.
      ArrayList<String> groupEmails = data.getStringArrayListExtra("selectedEntities");
      for (String group : groupEmails) {
        addSectionToList(getString(R.string.title_groups), list,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, true,
            R.array.member_roles, false, true);
        addGroupEntry(list, group);
      }
    } else if ((requestCode == 2) && (resultCode == RESULT_OK)) {
      try {
        // Code 2 carries no useful data, so the cropper gets the URI stored in cameraPhotoUri; an
        // IOException only shows a toast.
        startActivityForResult(FrameworkUtil.getCropImageIntent(this,
            cameraPhotoUri), 3);
      } catch (IOException e) {
        Toast.makeText(this, R.string.msg_unable_to_pick_photo, Toast.LENGTH_SHORT).show();
        e.printStackTrace();
      }
    } else if ((requestCode == 1) && (resultCode == RESULT_OK) && (data != null)) {
      // Code 1 supplies the chosen image URI in data; its crop result returns under code 3.
      Uri photoUri = data.getData();
      try {
        startActivityForResult(FrameworkUtil.getCropImageIntent(this,
            photoUri), 3);
      } catch (IOException e) {
        Toast.makeText(this, R.string.msg_unable_to_pick_photo, Toast.LENGTH_SHORT).show();
        e.printStackTrace();
      }
    } else if ((requestCode == 3)
        && (resultCode == RESULT_OK)
        && (data != null)) {
      // Either source gives the bitmap used for the avatar and later uploaded by setPhoto;
      // photoUpdated and the false tag record that a real photo is now shown.
      Uri photoUri = data.getData();
      if (photoUri == null) {
        // The cropped bitmap is returned in the "data" extra.
        userImageBitmap = (Bitmap) data.getExtras().get("data");
      } else {
        // The cropped image is saved as a file.
        userImageBitmap = BitmapUtil.decodeBitmap(photoUri.getPath(), 200, 200);
      }
      CircularDrawable circularImage = new CircularDrawable(
          userImageBitmap, getResources().getDimensionPixelSize(R.dimen.entity_list_icon_size) / 2);
      checkableDrawable.setInnerDrawable(circularImage, CheckableDrawable.CheckableState.ICON);
      photoUpdated = true;
      userIcon.setTag(R.id.showing_default_image, false);
      userIconAction.setText(R.string.user_edit_short);
    } else if (requestCode == 4) {
      // A refused or cancelled pick closes the screen with RESULT_OK and no error message, since
      // finishActivity always reports RESULT_OK.
      if (resultCode == RESULT_OK) {
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
            AnalyticsUtil.Actions.ADD_USER_FROM_CONTACT.getAction(),
            AnalyticsUtil.Labels.ACCEPT.getLabel());
        // Assumes data is non-null whenever the result is OK.
        Uri contactUri = data.getData();
        populateUserDetailsFromContact(contactUri);
      } else {
        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
            AnalyticsUtil.Actions.ADD_USER_FROM_CONTACT.getAction(),
            AnalyticsUtil.Labels.DECLINE.getLabel());
        finishActivity(null);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Opens a section as if its dialog entry were tapped, with analytics suppressed, and returns
   * that section's row list. The click runs the entry's listener, which adds one empty row through
   * showSection. It also dismisses the dialog and counts toward numSectionsShowing.
   */
  protected LinearLayout addSectionToView(View view, int addSection, int section, int listId) {
    LinearLayout sectionView = (LinearLayout) view.findViewById(addSection);
    analyticsEnabled = false;
    sectionView.performClick();
    analyticsEnabled = true;
    LinearLayout emailSection = (LinearLayout) additionalDetailsSection.findViewById(section);
    return (LinearLayout) emailSection.findViewById(listId);
  }

  /**
   * Writes imported phones into the phone section, selecting the spinner item at each type's
   * index.
   */
  protected void addPhonesFromList(List<Phone> phones) {
    LinearLayout phoneList = addSectionToView(addMoreDialogView, R.id.add_phone,
        R.id.phone_section, R.id.phone_list);
    for (Phone phone : phones) {
      // Each pass writes into whatever row is last, so a later phone lands in a new row only if
      // setting the text caused another row to be appended through the watcher's addNewEditText
      // hook.
      LinearLayout latestPhone = (LinearLayout) phoneList.getChildAt(phoneList.getChildCount() - 1);
      EditText editText = (EditText) latestPhone.findViewById(R.id.main_text);
      editText.setText(phone.getNumberToDisplay());
      Spinner spinner = (Spinner) latestPhone.findViewById(R.id.text_spinner);
      if (phone.getType() != null) {
        spinner.setSelection(phone.getType().index);
      }
    }
  }

  /**
   * Same pattern as addPhonesFromList for addresses; the type is selected before the text is set.
   */
  protected void addAddressesFromList(List<Address> addresses) {
    LinearLayout addressList = addSectionToView(addMoreDialogView, R.id.add_address,
        R.id.address_section, R.id.address_list);
    for (Address address : addresses) {
      LinearLayout latestAddress = (LinearLayout) addressList.getChildAt(addressList
          .getChildCount() - 1);
      EditText editText = (EditText) latestAddress.findViewById(R.id.main_text);
      Spinner spinner = (Spinner) latestAddress.findViewById(R.id.text_spinner);
      if (address.getType() != null) {
        spinner.setSelection(address.getType().index);
      }
      editText.setText(address.getAddress());
    }
  }

  /**
   * Same pattern for emails, skipping any marked primary; populateUserDetailsFromContact builds
   * every imported email as non-primary.
   */
  protected void addEmailsFromList(List<Email> emails) {
    LinearLayout emailList = addSectionToView(addMoreDialogView, R.id.add_email,
        R.id.email_section, R.id.email_list);
    for (Email email : emails) {
      if (!email.isPrimary()) {
        LinearLayout latestEmail = (LinearLayout) emailList
            .getChildAt(emailList.getChildCount() - 1);
        EditText editText = (EditText) latestEmail.findViewById(R.id.main_text);
        editText.setText(email.getAddress());
        Spinner spinner = (Spinner) latestEmail.findViewById(R.id.text_spinner);
        if (email.getType() != null) {
          spinner.setSelection(email.getType().index);
        }
      }
    }
  }

  /**
   * Reads the lookup key of the picked contact, or returns null when the query gives no row.
   */
  private String getLookupKey(Uri contactUri) {
    Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
    String lookupKey = null;
    if (cursor != null && cursor.moveToFirst()) {
      lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
      cursor.close();
    }
    return lookupKey;
  }

  /**
   * Copies the contact's photo, if any, into the avatar and marks it for upload. A null cursor
   * shows a toast; a missing PHOTO_URI column or value leaves the photo unchanged.
   */
  private void setPhotoFromContacts(Uri contactUri) {
    Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
    if (cursor == null) {
      Toast.makeText(this, R.string.invalid_contact, Toast.LENGTH_LONG).show();
      return;
    }
    String uri = null;
    if (cursor.moveToFirst()) {
      int photoIdx = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI);
      if (photoIdx < 0) {
        return;
      }
      uri = cursor.getString(photoIdx);
    }
    cursor.close();
    if (uri != null) {
      Uri photoUri = Uri.parse(uri);
      try {
        // A read failure keeps the current avatar and leaves photoUpdated as it was.
        userImageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
        CircularDrawable circularImage = new CircularDrawable(userImageBitmap,
            getResources().getDimensionPixelSize(R.dimen.entity_list_icon_size) / 2);
        checkableDrawable.setInnerDrawable(circularImage, CheckableDrawable.CheckableState.ICON);
        userIcon.setImageDrawable(checkableDrawable);
        photoUpdated = true;
      } catch (IOException e) {
        // Keep the current photo.
      }
    }
  }

  /**
   * Prefills the form from a picked contact. It resolves the lookup key, scans all data rows for
   * that key and sorts them by MIME type into name, email, phone and address values. It then fills
   * the fields, opens sections for non-empty lists and moves focus to the username. A null URI,
   * empty key or null cursor closes the screen with an invalid-contact message.
   */
  private void populateUserDetailsFromContact(Uri contactUri) {
    if (contactUri == null) {
      finishActivity(getResources().getString(R.string.invalid_contact));
      return;
    }

    StringBuilder fName = new StringBuilder();
    StringBuilder lName = new StringBuilder();
    List<Email> emails = Lists.newArrayList();
    List<Phone> phones = Lists.newArrayList();
    List<Address> addresses = Lists.newArrayList();
    // These sets drop repeats by exact string, so the same number listed twice on the contact
    // yields one row.
    Set<String> uniqueEmails = new HashSet<String>();
    Set<String> uniquePhones = new HashSet<String>();
    Set<String> uniqueAddresses = new HashSet<String>();
    String lookupKey = getLookupKey(contactUri);

    if (Strings.isNullOrEmpty(lookupKey)) {
      finishActivity(getResources().getString(R.string.invalid_contact));
      return;
    }

    // Phone.NUMBER and Phone.TYPE are the generic data1 and data2 columns of the Data table, so
    // the same two indexes also read email addresses and formatted postal addresses.
    String[] columns = new String[] {
        ContactsContract.CommonDataKinds.StructuredName.PREFIX, // 0
        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, // 1
        ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, // 2
        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, // 3
        ContactsContract.CommonDataKinds.StructuredName.SUFFIX, // 4
        ContactsContract.CommonDataKinds.Phone.NUMBER, // 5
        ContactsContract.CommonDataKinds.Phone.TYPE, // 6
        ContactsContract.Contacts.Data.MIMETYPE };
    Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
        columns,
        ContactsContract.Data.LOOKUP_KEY + " = ?",
        new String[] { lookupKey }, null);
    if (cursor == null) {
      finishActivity(getResources().getString(R.string.invalid_contact));
      return;
    }
    int mimeTypeIdx = cursor.getColumnIndex(ContactsContract.Contacts.Data.MIMETYPE);
    int dataIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
    int typeIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);

    // Any missing column closes the screen with no message.
    if (mimeTypeIdx < 0 || dataIdx < 0 || typeIdx < 0) {
      finishActivity(null);
      return;
    }
    // The cursor starts before the first row, so moveToNext visits every row.
    while (cursor.moveToNext()) {
      String mimeType = cursor.getString(mimeTypeIdx);
      if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
          .equalsIgnoreCase(mimeType)) {
        // Cleared per name row, so when the contact has several name rows the last one wins.
        fName.delete(0, fName.length());
        lName.delete(0, lName.length());
        // First name joins prefix, given and middle name with spaces and last name joins family
        // name and suffix with ", ". For example prefix "Dr", given "Ana", empty middle, family
        // "Lee", suffix "Jr" gives "Dr Ana" and "Lee, Jr".
        appendWith(fName, cursor.getString(cursor
            .getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PREFIX)), " ");
        appendWith(fName, cursor.getString(cursor
            .getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)), " ");
        appendWith(fName, cursor.getString(cursor
            .getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME)), " ");
        appendWith(lName, cursor.getString(cursor
            .getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)), ", ");
        appendWith(lName, cursor.getString(cursor
            .getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.SUFFIX)), ", ");
      }
      if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
          .equalsIgnoreCase(mimeType)) {
        String email = cursor.getString(dataIdx);
        if (uniqueEmails.contains(email)) {
          continue;
        }
        uniqueEmails.add(email);
        // Email type codes 1 and 2 are the contacts HOME and WORK constants; any other code maps
        // to OTHER and a null type falls back to HOME.
        if (cursor.getString(typeIdx) != null) {
          if (cursor.getString(typeIdx).equals("1")) {
            emails.add(new Email(email, Email.EmailType.HOME, false));
          } else if (cursor.getString(typeIdx).equals("2")) {
            emails.add(new Email(email, Email.EmailType.WORK, false));
          } else {
            emails.add(new Email(email, Email.EmailType.OTHER, false));
          }
        } else {
          emails.add(new Email(email, Email.EmailType.HOME, false));
        }
      }
      if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
          .equalsIgnoreCase(mimeType)) {
        String number = cursor.getString(dataIdx);
        if (uniquePhones.contains(number)) {
          continue;
        }
        uniquePhones.add(number);
        // Phone code 2 is the mobile type and the only one built with the flag set; 3 maps to WORK
        // and every other code, including null, maps to HOME.
        if ("2".equals(cursor.getString(typeIdx))) {
          phones.add(new Phone(number, Phone.PhoneType.MOBILE, true));
        } else if ("3".equals(cursor.getString(typeIdx))) {
          phones.add(new Phone(number, Phone.PhoneType.WORK, false));
        } else {
          phones.add(new Phone(number, Phone.PhoneType.HOME, false));
        }
      }
      if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
          .equalsIgnoreCase(mimeType)) {
        String address = cursor.getString(dataIdx);
        if (uniqueAddresses.contains(address)) {
          continue;
        }
        uniqueAddresses.add(address);
        // Postal codes 1 and 2 map to HOME and WORK; anything else, including null, becomes OTHER.
        if ("1".equals(cursor.getString(typeIdx))) {
          addresses.add(new Address(address, Address.AddressType.HOME, false));
        } else if ("2".equals(cursor.getString(typeIdx))) {
          addresses.add(new Address(address, Address.AddressType.WORK, false));
        } else {
          addresses.add(new Address(address, Address.AddressType.OTHER, false));
        }
      }
    }
    editTextFirstName.setText(fName.toString());
    editTextLastName.setText(lName.toString());
    // Each call opens its section through a simulated click, so only kinds that were found get a
    // section.
    if (!phones.isEmpty()) {
      addPhonesFromList(phones);
    }
    if (!addresses.isEmpty()) {
      addAddressesFromList(addresses);
    }
    if (!emails.isEmpty()) {
      addEmailsFromList(emails);
    }
    setPhotoFromContacts(contactUri);
    // Name fields are filled, so focus moves to the username, the one required value a contact
    // cannot supply.
    editTextUserName.requestFocus();
    showKeyboard(editTextUserName);
    cursor.close();
  }

  /**
   * Append a string to StringBuilder separated by given separator.
   */
  private static void appendWith(StringBuilder sb, String stringToAdd, String separator) {
    // Null or empty values add nothing, not even a separator. Appending "Ana" then "Lee" with " "
    // gives "Ana Lee"; "Ana" then "" stays "Ana".
    if (Strings.isNullOrEmpty(stringToAdd)) {
      return;
    }
    if (sb.length() != 0) {
      sb.append(separator);
    }
    sb.append(stringToAdd);
  }

  /**
   * Opens the shared selection screen hosting the group list in selection mode; request code 300
   * matches the branch in onActivityResult that reads "selectedEntities".
   */
  private void startGroupSelectionActivity() {
    Intent intent = new Intent(this, EntitySelectionActivity.class);
    Bundle fragmentParams = new Bundle();
    Bundle groupListFragmentParams = new Bundle();
    groupListFragmentParams.putBoolean("selectionMode", true);
    fragmentParams.putString("main_fragment_name_key", GroupListFragment.class.getName());
    fragmentParams.putBundle("main_fragment_bundle_key", groupListFragmentParams);
    intent.putExtras(fragmentParams);
    startActivityForResult(intent, 300);
  }

  /**
   * Writes the group email into the last row of the list, which must be the row just added by
   * addSectionToList.
   */
  protected void addGroupEntry(final LinearLayout groupList, String group) {
    LinearLayout members =
        (LinearLayout) groupList.getChildAt(groupList.getChildCount() - 1);
    TextView text = (TextView) members.findViewById(R.id.main_text);
    text.setText(group);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Saves the camera output URI, which onCreate restores for a pending camera result.
    outState.putParcelable(CAMERA_PHOTO_URI_KEY, cameraPhotoUri);
    super.onSaveInstanceState(outState);
  }

  /**
   * Wires one optional-section entry in the dialog. A click logs analytics unless suppressed, then
   * hides the entry and opens its section with one empty row of the given input type, hint and
   * spinner values.
   */
  private void addSectionHandler(View view, int addSection, int sectionId, int sectionListId,
      final int inputType, final String labelHint, final int spinnerArrayId,
      final AnalyticsUtil.Labels label) {
    final LinearLayout sectionView = (LinearLayout) view.findViewById(addSection);
    final int listId = sectionListId;
    final int sectionIdInternal = sectionId;
    sectionView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (analyticsEnabled) {
          AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
              AnalyticsUtil.Actions.CLICK.getAction(), label.getLabel());
        }
        hideAddSectionView(sectionView);
        showSection(labelHint, sectionIdInternal, listId, inputType, spinnerArrayId);
      }
    });
  }

  /**
   * Dismisses the dialog and removes the chosen entry so each section is offered once; the fifth
   * opened section also hides the "add more info" button.
   */
  private void hideAddSectionView(LinearLayout sectionView) {
    addInfoDialog.dismiss();
    sectionView.setVisibility(View.GONE);
    numSectionsShowing++;
    if (numSectionsShowing == 5) {
      addMoreInfo.setVisibility(View.GONE);
    }
  }

  /**
   * Makes the section visible and adds its first row with focus, a text watcher and no remove
   * button.
   */
  private void showSection(String labelHint, int sectionId, int sectionListId, int inputType,
      int spinnerArrayId) {
    additionalDetailsSection.setVisibility(View.VISIBLE);
    LinearLayout section = (LinearLayout) additionalDetailsSection.findViewById(sectionId);
    section.setVisibility(View.VISIBLE);
    LinearLayout sectionList = (LinearLayout) section.findViewById(sectionListId);
    addSectionToList(labelHint, sectionList, inputType, true, spinnerArrayId, true, false);
  }

  /**
   * Add an edittext row with a spinner and a remove button to the given list.
   *
   * @param spinnerArrayId array id passed in to construct the spinner, or -1 for the domain list
   * @param showEditText whether the remove button is shown
   */
  protected EditText addSectionToList(String labelHint, final LinearLayout sectionList,
      final int inputType, boolean setFocus, int spinnerArrayId,
      boolean addTextWatcher, boolean showEditText) {
    // Inflated with the list as parent but not attached, so its layout params come from the list;
    // addView below attaches it.
    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final LinearLayout layoutView = (LinearLayout) inflater.inflate(
        R.layout.edit_text_with_cross, sectionList, false);

    final EditText editText = (EditText) layoutView.findViewById(R.id.main_text);
    final ImageButton cross = (ImageButton) layoutView.findViewById(R.id.cross);

    final Spinner spinner = (Spinner) layoutView.findViewById(R.id.text_spinner);
    spinner.setVisibility(View.VISIBLE);
    // -1 selects the username-style row: domains in the spinner, the generic username input filter
    // and a visible "@" between text and domain.
    if (spinnerArrayId == -1) {
      spinner.setAdapter(CpanelInjector.getInstance().getSpinnerDomainListAdapter(this));
      editText.setFilters(new InputFilter[] { new LoginFilter.UsernameFilterGeneric() });
      layoutView.findViewById(R.id.at_the_rate).setVisibility(View.VISIBLE);
    } else {
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item,
          R.id.txt_spinner_item, getResources().getStringArray(spinnerArrayId));
      adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      spinner.setAdapter(adapter);
    }
    // Applied after the filters and adapter; for email rows this gives the email keyboard
    // variation.
    editText.setInputType(inputType);

    // Only rows with this watcher grow the list as the user types; group rows are added without
    // one.
    if (addTextWatcher) {
      editText.addTextChangedListener(getTextWatcher(labelHint, cross, sectionList, inputType,
          spinnerArrayId));
    }
    if (setFocus) {
      editText.requestFocus();
      showKeyboard(editText);
    }
    if (showEditText) {
      cross.setVisibility(View.VISIBLE);
    }

    editText.setHint(labelHint);
    sectionList.addView(layoutView);

    // The remove button drops only this row; the other rows and the section stay.
    cross.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View parentLayoutView) {
        sectionList.removeView(layoutView);
      }
    });
    return editText;
  }

  /**
   * Hooks rows into the shared watcher helper; its addNewEditText hook appends another row of the
   * same kind without stealing focus, and that row gets the same watcher, so the chain can
   * continue.
   */
  private TextWatcher getTextWatcher(final String labelHint, final ImageButton cross,
      final LinearLayout sectionList, final int inputType, final int spinnerArrayId) {
    return TextWatcherUtil.getTextWatcher(new TextWatcherUtil.TextWatcherHandler() {

      @Override
      public void onEditTextRemoved() {
      }

      @Override
      public void addNewEditText() {
        addSectionToList(labelHint, sectionList, inputType, false, spinnerArrayId, true, false);
      }
    }, cross, sectionList);
  }

  /**
   * Builds the create request: a POST to the directory "users" endpoint carrying getUserAsJson.
   * That call also stores the typed username, domain, names and password that later steps read.
   */
  @Override
  public HttpRequestBase getHttpRequest() {
    String url = FrameworkUtil.makeCloudDirectoryUrl("users");
    HttpPost httpPost = new HttpPost(url);

    FrameworkUtil.addJsonPayload(httpPost, getUserAsJson());
    return httpPost;
  }

  /**
   * Runs when the create call succeeds. It keeps the returned user, whose id and email the photo,
   * alias, group and reset-link steps need, then starts the follow-up chain.
   */
  @Override
  public void onActionPerformed(UserObj user) {
    this.user = user;
    setPhoto();
  }

  /**
   * Uploads the chosen photo, or deletes it when only a removal was recorded. The overridden photo
   * callbacks below, getUpdatePhotoCallback's onSuccess and onPhotoDeleted, both continue with
   * addAliasesAndGroups.
   */
  private void setPhoto() {
    if (!photoUpdated) {
      addAliasesAndGroups();
      return;
    } else {
      if (userImageBitmap != null) {
        updatePhoto(userImageBitmap);
      } else {
        deletePhoto();
      }
    }
  }

  /**
   * Sends every alias request and, with the group privilege, every membership request in one
   * batch, then shows the user card. With no requests the card is shown at once with no error
   * message.
   */
  private void addAliasesAndGroups() {
    List<BatchRequestProcessor.RequestWrapper<?>> requestList =
        new ArrayList<BatchRequestProcessor.RequestWrapper<?>>();
    requestList.addAll(getAliasRequests());
    if (PrivilegesManager.getInstance().canViewGroups()) {
      requestList.addAll(getGroupRequests());
    }
    // if there are no network calls
    if (requestList.size() == 0) {
      onCallsCompleted(null);
    } else {
      BatchRequestProcessor<UserObj> batchRequestProcessor =
          CpanelInjector.getInstance().getBatchRequestProcessor(this);
      batchRequestProcessor.execute(
          getResources().getString(R.string.user_updating_additional_info),
          getClass(),
          requestList,
          new BatchRequestProcessor.Callback<UserObj>() {
            @Override
            public void onActionsComplete(final Map<UserObj, ErrorCode> failedUserList) {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // onCallsCompleted builds a dialog, so it is posted to the UI thread; any
                  // failure replaces the error message with the generic group-info message.
                  onCallsCompleted(failedUserList.isEmpty()
                      ? null
                      : getResources().getString(R.string.unable_to_update_group_info));
                }
              });

              // Also refresh user.
              if (!failedUserList.isEmpty()) {
                // After a partial failure the user is fetched again by email so local data
                // reflects what the server kept.
                new UserAction(UserAddActivity.this,
                    new HttpGet(UserObj.getUserSearchUrl(user.getEmail())),
                    Action.ActionType.FETCH, false).performAction();
              }
            }
          });
    }
  }

  /**
   * Builds one request per alias row, formed as text "@" the selected domain, and adds each alias
   * to the local user too.
   */
  protected List<BatchRequestProcessor.RequestWrapper<String>> getAliasRequests() {
    List<BatchRequestProcessor.RequestWrapper<String>> addAliasRequests =
        new ArrayList<BatchRequestProcessor.RequestWrapper<String>>();
    LinearLayout aliasList = (LinearLayout) additionalDetailsSection.findViewById(R.id.alias_list);
    // Stops one short of the child count, so the last row in the list is never read.
    for (int i = 0; i < aliasList.getChildCount() - 1; i++) {
      LinearLayout latestAlias = (LinearLayout) aliasList.getChildAt(i);
      EditText mainText = (EditText) latestAlias.findViewById(R.id.main_text);
      Spinner spinner = (Spinner) latestAlias.findViewById(R.id.text_spinner);
      String alias = mainText.getText().toString() + "@"+ spinner.getSelectedItem().toString();
      if (user != null) {
        user.addAlias(alias);
      }
      addAliasRequests.add(new BatchRequestProcessor.RequestWrapper<String>(
          AnalyticsUtil.Categories.USER, Action.ActionType.UPDATE, user.getAddAliasRequest(alias)) {

        @Override
        public String parseResponse(String httpResponse) throws HttpCallback.ParseException {
          return httpResponse;
        }
      });
    }
    return addAliasRequests;
  }

  /**
   * Builds one member-add POST per group row, using the row text as the group and the row spinner
   * for the role. Unlike the alias loop, this reads every row, since group rows are added one per
   * picked group.
   */
  protected List<BatchRequestProcessor.RequestWrapper<MemberObj>> getGroupRequests() {
    List<BatchRequestProcessor.RequestWrapper<MemberObj>> addGroupRequests =
        new ArrayList<BatchRequestProcessor.RequestWrapper<MemberObj>>();
    LinearLayout groupList = (LinearLayout) additionalDetailsSection.findViewById(R.id.group_list);
    for (int i = 0; i < groupList.getChildCount(); i++) {
      LinearLayout currentGroup = (LinearLayout) groupList.getChildAt(i);
      EditText mainText = (EditText) currentGroup.findViewById(R.id.main_text);
      Spinner spinner = (Spinner) currentGroup.findViewById(R.id.text_spinner);
      String url = GroupObj.getMemberAddUrl(mainText.getText().toString());
      HttpPost post = new HttpPost(url);

      FrameworkUtil.addJsonPayload(post, FrameworkUtil.getNewMemberAsJson(user.getEmail(), spinner));
      addGroupRequests.add(new BatchRequestProcessor.RequestWrapper<MemberObj>(
          AnalyticsUtil.Categories.MEMBER, Action.ActionType.CREATE, post) {

        @Override
        public MemberObj parseResponse(String httpResponse) throws HttpCallback.ParseException {
          return MemberObj.parse(httpResponse);
        }
      });
    }
    return addGroupRequests;
  }

  /**
   * Shows the result card and logs the elapsed time since onDoneClicked. For example a start of
   * 1000 ms and a finish at 4200 ms logs 3200.
   */
  protected void onCallsCompleted(String errorMessage) {
    showUserCard(errorMessage);

    // Log to clearcut latency metrics.
    ClearcutManager metricsManager = ClearcutManager.getInstance(this);
    metricsManager.logAddUserLatencyMetrics(System.currentTimeMillis() - clearCutStartTime);
  }

  /**
   * Shows the summary dialog for the new user: name, email and password in the formatted message,
   * plus the photo or a letter tile. Done, cancel and the no-reset Share branch each close through
   * finishActivity with the given message. The reset-link Share branch closes through
   * dismissProgressDialog.
   */
  private void showUserCard(final String errorMessage) {
    DialogInterface.OnClickListener sendEmailclickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.USER.getCategory(),
            AnalyticsUtil.Actions.ADD_USER.getAction(), AnalyticsUtil.Labels.SHARE.getLabel());
        if (passwordUtil.isAutoPopulated() || passwordUtil.changePasswordAtNextLogin()) {
          fetchResetPasswordLink(user, errorMessage);
        } else {
          CpanelInjector.getInstance().getEmailPasswordAction(UserAddActivity.this)
              .sendEmailWithoutPassword(firstName, lastName, userName, domainName);
          finishActivity(errorMessage);
        }
      }

    };

    DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        finishActivity(errorMessage);
      }
    };

    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
        .setNegativeButton(R.string.menu_done, cancelClickListener)
        .setPositiveButton(R.string.share, sendEmailclickListener)
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            finishActivity(errorMessage);
          }
        });

    // Build user card
    String userCardMsg = FrameworkUtil.unescapeHtml(
        getText(R.string.new_user_creation_popup_message).toString());
    // The format string expects three values in this order: full name, email, password; its HTML
    // is unescaped and then rendered.
    Spanned html = Html.fromHtml(String.format(userCardMsg, user.getName().getFullName(),
        user.getEmail(), password));
    View userCardView = getLayoutInflater().inflate(R.layout.new_user_created_dialog, null);
    ((TextView) userCardView.findViewById(R.id.name_email_message)).setText(html);
    TextView userName = (TextView) userCardView.findViewById(R.id.user_name);
    userName.setText(firstName + " " + lastName);

    ImageView userImage = (ImageView) userCardView.findViewById(R.id.user_photo);
    // Without a photo the card uses the cached first letter, which is 0 after the first name was
    // cleared.
    if (userImageBitmap == null) {
      LetterTileDrawable letterTile = new LetterTileDrawable(getResources());
      letterTile.setLetter(firstNameLetter);
      userImage.setImageDrawable(letterTile);
    } else {
      CircularDrawable circularImage = new CircularDrawable(
          userImageBitmap, getResources().getDimensionPixelSize(R.dimen.user_details_image_width) / 2);
      userImage.setImageDrawable(circularImage);
    }
    dialogBuilder.setView(userCardView);
    dialogBuilder.show();
  }

  /**
   * Closes the progress dialog if shown and then closes the screen with the given message.
   */
  private void dismissProgressDialog(final String errorMessage) {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
    finishActivity(errorMessage);
  }

  /**
   * Requests a change-password link for the new user id under the stored customer id while a
   * progress dialog shows. Either outcome closes the screen. Only success sends the email with the
   * link, using the names and domain saved by getUserAsJson.
   */
  private void fetchResetPasswordLink(UserObj user, final String errorMessage) {
    progressDialog = ProgressDialog.show(this, "", "");
    GetChangePasswordLinkRequest request =
        GetChangePasswordLinkRequest.newBuilder()
            .setUserId(user.getId())
            .setCustomerId((String) Preference.CUSTOMER_ID.get())
            .build();

    CpanelInjector.getInstance()
        .getBoqApiaryUtil()
        .fetch(
            GetChangePasswordLinkRequest.getChangePasswordLinkRequest,
            request,
            new BoqFetchCallback<GetChangePasswordLinkResponse>
                (this,
                    GetChangePasswordLinkResponse.getChangePasswordLinkResponse) {

              @Override
              public void onError(ErrorCode code) {
                Toast.makeText(
                    UserAddActivity.this, getText(R.string.reset_password_link_failed),
                    Toast.LENGTH_SHORT).show();
                dismissProgressDialog(errorMessage);
              }

              @Override
              public void onSuccess() {
                dismissProgressDialog(errorMessage);
                CpanelInjector
                    .getInstance()
                    .getEmailPasswordAction(UserAddActivity.this)
                    .sendEmailSystemGenerated(
                        firstName,
                        lastName,
                        userName,
                        getResponse().getChangePasswordLink(),
                        domainName);
              }
            });
  }

  /**
   * Photo upload callback used after creation: on success it caches the bitmap under the user's
   * image URL and continues with aliases and groups.
   */
  @Override
  protected HttpCallback<UserPhoto> getUpdatePhotoCallback(final Bitmap bitmap) {
    return new UiHttpCallback<UserPhoto>(this, R.string.pd_updating_photo, false) {

      @Override
      protected UserPhoto parseResponse(String httpResponse) {
        return UserPhoto.parse(httpResponse);
      }

      @Override
      public void onSuccess() {
        CpanelInjector.getInstance().getBitmapImageCache().updateBitmap(
            user.getImageUrl(), bitmap);
        addAliasesAndGroups();
      }
    };
  }

  /**
   * Photo deletion continues with aliases and groups, like a successful upload.
   */
  @Override
  protected void onPhotoDeleted() {
    addAliasesAndGroups();
  }

  @Override
  public Action.ActionType getActionType() {
    return Action.ActionType.CREATE;
  }

  /**
   * Checks username, first name and last name for emptiness in that order; only the first empty
   * one gets a message before false is returned. Every secondary-email row except the last is then
   * checked.
   */
  @Override
  public boolean validateInput() {
    String temp = "";
    String email = EmailUtil.getUserName(editTextUserName);
    String firstName = editTextFirstName.getText().toString();
    String lastName = editTextLastName.getText().toString();
    if ((temp).equals(email)) {
      showMsg(R.string.user_name_invalid, editTextUserName);
      return false;
    }
    if ((temp).equals(firstName)) {
      showMsg(R.string.user_first_name_invalid, editTextFirstName);
      return false;
    }
    if ((temp).equals(lastName)) {
      showMsg(R.string.user_last_name_invalid, editTextLastName);
      return false;
    }
    LinearLayout emailList = (LinearLayout) additionalDetailsSection.findViewById(R.id.email_list);
    boolean valid = true;
    for (int i = 0; i < emailList.getChildCount() - 1; i++) {
      LinearLayout view = (LinearLayout) emailList.getChildAt(i);
      EditText editText = (EditText) view.findViewById(R.id.main_text);
      TextView errorText = (TextView) view.findViewById(R.id.error_message);
      // validateEmail is called before reading valid, so every row is checked and shows its own
      // error even after an earlier row failed.
      valid = EmailUtil.validateEmail(this, editText, errorText) && valid;
    }
    // The password is only validated when all secondary emails are valid.
    return valid && passwordUtil.validateInput();
  }

  /**
   * Reads the form into the create payload and stores the username, domain, names and password in
   * fields for the later steps. Optional lists skip each list's last row and are sent as JSON null
   * when empty. A JSONException is logged and the partly built object is still returned.
   */
  protected JSONObject getUserAsJson() {
    userName = EmailUtil.getUserName(editTextUserName);
    domainName = spinnerHostNames.getSelectedItem().toString();
    firstName = editTextFirstName.getText().toString();
    lastName = editTextLastName.getText().toString();
    password = passwordUtil.getPassword();
    JSONObject json = new JSONObject();
    try {
      populatePassword(json);
      json.put("primaryEmail", userName+"@"+domainName);
      Name name = new Name(new JSONObject());
      name.setGivenName(firstName);
      name.setFamilyName(lastName);
      name.setFullName(firstName + ' ' + lastName);
      json.put("name", name.getJson());
      JSONArray emailsJsonArray = new JSONArray();
      LinearLayout emailList = (LinearLayout) additionalDetailsSection
          .findViewById(R.id.email_list);

      for (int i = 0; i < emailList.getChildCount() - 1; i++) {
        LinearLayout latestEmail = (LinearLayout) emailList.getChildAt(i);
        TextView editText = (TextView) latestEmail.findViewById(R.id.main_text);
        Spinner spinner = (Spinner) latestEmail.findViewById(R.id.text_spinner);
        // Spinner labels are lowercased and parsed as localized type names; the custom type is set
        // to an empty string on every secondary email.
        Email email = new Email(editText.getText().toString(), Email.EmailType.parseLocalized(spinner
            .getSelectedItem().toString().toLowerCase()), false);
        email.setCustomType("");
        emailsJsonArray.put(email.getJson());
      }
      if (emailsJsonArray.length() == 0) {
        json.put("emails", JSONObject.NULL);
      } else {
        json.put("emails", emailsJsonArray);
      }

      JSONArray phonesJsonArray = new JSONArray();
      LinearLayout phoneList = (LinearLayout) additionalDetailsSection
          .findViewById(R.id.phone_list);
      for (int i = 0; i < phoneList.getChildCount() - 1; i++) {
        LinearLayout latestPhoneNumber = (LinearLayout) phoneList.getChildAt(i);
        TextView editText = (TextView) latestPhoneNumber.findViewById(R.id.main_text);
        Spinner spinner = (Spinner) latestPhoneNumber.findViewById(R.id.text_spinner);
        Phone phone = new Phone(editText.getText().toString(), Phone.PhoneType.parseLocalized(spinner
            .getSelectedItem().toString().toLowerCase()), false);
        phonesJsonArray.put(phone.getJson());
      }
      if (phonesJsonArray.length() == 0) {
        json.put("phones", JSONObject.NULL);
      } else {
        json.put("phones", phonesJsonArray);
      }

      JSONArray addressJsonArray = new JSONArray();
      LinearLayout addressList = (LinearLayout) additionalDetailsSection
          .findViewById(R.id.address_list);

      for (int i = 0; i < addressList.getChildCount() - 1; i++) {
        LinearLayout latestAddress = (LinearLayout) addressList.getChildAt(i);
        TextView editText = (TextView) latestAddress.findViewById(R.id.main_text);
        Spinner spinner = (Spinner) latestAddress.findViewById(R.id.text_spinner);
        Address address = new Address(editText.getText().toString(), Address.AddressType.parseLocalized(
            spinner.getSelectedItem().toString().toLowerCase()), false);
        addressJsonArray.put(address.getJson());
      }
      if (addressJsonArray.length() == 0) {
        json.put("addresses", JSONObject.NULL);
      } else {
        json.put("addresses", addressJsonArray);
      }

    } catch (JSONException ex) {
      CpanelLogger.logw(ex.toString());
    }
    return json;
  }

  /**
   * Puts the password and the change-at-next-login flag into the payload; it needs the password
   * field that getUserAsJson sets just before.
   */
  protected void populatePassword(JSONObject json) throws JSONException {
    json.put("password", password);
    json.put("changePasswordAtNextLogin", passwordUtil.changePasswordAtNextLogin());
  }

  /**
   * Every exit path reports RESULT_OK, with the new address from the fields set in getUserAsJson
   * and an error message that may be null. Before that method has run, the address reads
   * "null@null".
   */
  private void finishActivity(String errorMessage) {
    // Set the result and finish the activity.
    Intent returnIntent = new Intent();
    returnIntent.putExtra("updated_entity_key", userName+"@"+domainName);
    returnIntent.putExtra("error_message_key", errorMessage);
    setResult(RESULT_OK, returnIntent);
    finish();
  }

  /**
   * An "already exists" failure shows the error above the username field and counts as handled;
   * the username watcher hides it again on the next edit. Other failures go to the base class.
   */
  @Override
  protected boolean handleActionFailed(String errorMessage) {
    if (ErrorCode.ENTITY_ALREADY_EXISTS.getErrorMessage().equals(errorMessage)) {
      userNameError.setVisibility(View.VISIBLE);
      return true;
    }
    return super.handleActionFailed(errorMessage);
  }
}
