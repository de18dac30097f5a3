/*
 * Edits a shared contact's name, phone, email and organization lists, and its photo. onCreate
 * finds the views, wires the add buttons to their dialogs and calls populateFields, which loads
 * each list from sharedContact and draws one row per entry. The dialogs and the row remove buttons
 * change the lists and redraw the rows, and buildRequest turns the name and lists into the JSON
 * body of an update PUT. Photo changes are sent on their own: the popup menu starts the camera or
 * the gallery, onActivityResult passes the image through a crop step to uploadPhoto, and
 * removePhoto sends a delete. After an upload or removal the contact is fetched again, and the
 * photo view's image_update_required tag is set.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;

import unnamed.ApiAction.Operation;
import unnamed.ApiError;
import unnamed.ApiException;
import unnamed.ApiRequestTask;
import unnamed.AppContext;
import unnamed.BitmapUtils;
import unnamed.EmailEditDialog;
import unnamed.Email;
import unnamed.ImageLoader;
import unnamed.ImageUtils;
import unnamed.Log;
import unnamed.OrgEditDialog;
import unnamed.Organization;
import unnamed.PhoneEditDialog;
import unnamed.Phone;
import unnamed.PhotoMenu;
import unnamed.PhotoMenu.Anchor;
import unnamed.ProgressTask;
import unnamed.RequestUtils;
import unnamed.ResourceIds.Dimen;
import unnamed.ResourceIds.Id;
import unnamed.ResourceIds.Layout;
import unnamed.ResourceIds.Text;
import unnamed.SharedContact;
import unnamed.StringUtils;

/**
 * Activity for editing a shared contact's information.
 */
public class SharedContactEditActivity extends AbstractSharedContactEditActivity {

  /**
   * Popup holding the remove, take and pick photo entries; it is cleared and refilled on every
   * photo tap, and dismissed on a configuration change.
   */
  private PhotoMenu photoMenu;

  EditText nameEditText;
  LinearLayout phonesContainer;
  LinearLayout emailsContainer;
  LinearLayout orgsContainer;
  ImageView photoView;

  /**
   * Working lists, filled from sharedContact by the load methods; the add and remove methods
   * change them in place and buildPostData sends them, so they must be loaded before any row or
   * dialog handler runs.
   */
  private List<Phone> phones;
  private List<Email> emails;
  private List<Organization> orgs;

  /**
   * Need to store the uri from device camera so we can retrieve image.
   */
  private Uri cameraImageUri;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.shared_contact_edit_activity);

    // photo and image loader
    photoView = (ImageView) findViewById(Id.img_header_photo);
    // The pixel width is stored on the view under the image_view_width tag before the image is
    // loaded.
    int imageWidth = getResources().getDimensionPixelSize(Dimen.edit_image_width);
    photoView.setTag(Id.image_view_width, imageWidth);
    AppContext.getInstance().getImageLoader(ImageLoader.Type.SHAREDCONTACT)
        .loadImage(photoView, sharedContact.getPhotoKey(), sharedContact.getDefaultPhoto());
    findViewById(Id.common_photo_edit_indicator).setVisibility(View.VISIBLE); // show edit

    // pop up menu
    photoMenu = new PhotoMenu(this);
    photoView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View photoView) {
        // we check if we are showing the default image. If we are showing the default, we do
        // not want to show a remove photo option.
        Boolean showingDefault = (Boolean) photoView.getTag(Id.showing_default_image);
        photoMenu.clear(); // clears menu
        if (!showingDefault) {
          photoMenu.addItem(SharedContactEditActivity.this.createRemovePhotoItem());
        }
        photoMenu.addItem(SharedContactEditActivity.this.createTakePhotoItem());
        photoMenu.addItem(SharedContactEditActivity.this.createPickPhotoItem());
        photoMenu.show(photoView, Anchor.END);
      }
    });

    // keep track of whether we need to update image in sharedcontact view
    // should only be done when photo has been successfully uploaded
    photoView.setTag(Id.image_update_required, false);

    ((TextView) findViewById(Id.txt_header_title)).setText(sharedContact.getName());
    ((TextView) findViewById(Id.txt_header_action)).setText(Text.title_shared_contacts_edit);

    // name
    nameEditText = findEditText(Id.editText_name);
    
    // phones, emails, and orgs
    phonesContainer = (LinearLayout) findViewById(Id.list_phones);
    emailsContainer = (LinearLayout) findViewById(Id.list_alt_emails);
    orgsContainer = (LinearLayout) findViewById(Id.list_orgs);
    
    findViewById(Id.txt_add_phone).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        createPhoneDialog().show();
      }
    });
    
    findViewById(Id.txt_add_email).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        createEmailDialog().show();
      }
    });
    
    findViewById(Id.txt_add_org).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        createOrgDialog().show();
      }
    });
    
    // Must run after the three containers are found, because the refresh methods add rows to them.
    populateFields();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Closes the popup if it is open when the configuration changes.
    if (photoMenu.isShowing()) {
      photoMenu.dismiss();
    }
  }

  // Build the HttpPut for updating the shared contact
  @Override
  public HttpRequestBase buildRequest() {
    String postData = buildPostData();
    // When buildPostData gives null, no PUT is built and null is returned.
    if (postData == null) {
      return null;
    }
    // The update PUT comes from the contact, and its body is the JSON string from buildPostData.
    HttpPut put = sharedContact.buildUpdateRequest();
    RequestUtils.setStringEntity(put, postData);
    return put;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // photo taken with the camera
    if (requestCode == 2) {
      // Code 2 matches the camera launch in createTakePhotoItem; the camera wrote the picture to
      // cameraImageUri through EXTRA_OUTPUT, so that URI, not data, goes to the crop step under
      // code 3.
      if (resultCode == RESULT_OK) {
        Log.debug("image is captured");
        try {
          startActivityForResult(RequestUtils.createCropIntent(cameraImageUri),
              3);
        } catch (IOException e) {
          Toast.makeText(this, Text.msg_unable_to_pick_photo, Toast.LENGTH_SHORT)
              .show();
          e.printStackTrace();
        }

      } else {
        // A cancelled or failed step sets the update flag back to false, so no photo change is
        // reported.
        photoView.setTag(Id.image_update_required, false);
      }
    }

    // photo picked from the gallery
    if (requestCode == 1) {
      // Code 1 matches the gallery pick; the chosen image's URI comes back in data and is passed
      // to the crop step.
      if (resultCode == RESULT_OK) {
        Uri photoUri = data.getData();
        try {
          startActivityForResult(RequestUtils.createCropIntent(photoUri),
              3);
        } catch (IOException e) {
          Toast.makeText(this, Text.msg_unable_to_pick_photo, Toast.LENGTH_SHORT)
              .show();
          e.printStackTrace();
        }
      } else {
        photoView.setTag(Id.image_update_required, false);
      }
    }

    // cropped photo
    if (requestCode == 3) {
      // Code 3 is the crop result, reached only from codes 1 or 2; the cropped file is decoded
      // with 200, 200 passed to decodeScaled and uploaded at once, separately from saving the text
      // fields.
      if (resultCode == RESULT_OK) {
        Uri photoUri = data.getData();
        Bitmap photo = BitmapUtils.decodeScaled(
            photoUri.getPath(), 200, 200);
        uploadPhoto(photo);
      } else{
        photoView.setTag(Id.image_update_required, false);
      }
    }
  }

  // Close the activity once the update has succeeded
  @Override
  public void onSaved(SharedContact patch) {
    // Only closes the screen; the edited lists are not reloaded here.
    finish();
  }

  @Override
  public Operation getOperation() {
    return Operation.UPDATE;
  }

  /**
   * Shortcut to get the EditText with the given id in the current view.
   *
   * @param id the id of the EditText, as defined in the R.id class.
   * @return the corresponding EditText
   */
  private EditText findEditText(int id) {
    return (EditText) findViewById(id);
  }

  // Builds the updated fields to be pushed to the API
  private String buildPostData() {
    // The normalized name and the three working lists are combined with the original sharedContact
    // to build the update JSON.
    String name = StringUtils.normalize(nameEditText.getText().toString());
    return SharedContact.buildUpdateJson(sharedContact, name, phones, emails, orgs);
  }
      
  private void populateFields() {
    // Fills the name field and the photo's content description from the contact name, then loads
    // phones, emails and organizations in that order.
    nameEditText.setText(sharedContact.getName());
    photoView.setContentDescription(getString(
        Text.cd_icon_photo_with_name, sharedContact.getName()));
    loadPhones();
    loadEmails();
    loadOrgs();
  }
    
  //
  // Phones
  //  
  private void loadPhones() {
    // Takes the contact's current phones as the working list, then draws their rows.
    phones = sharedContact.getPhones();
    refreshPhones();
  }

  protected void refreshPhones() {
    // Clears every row and adds one per phone in list order, so the rows always match the list; an
    // empty list leaves the container empty.
    phonesContainer.removeAllViews();
    if (!phones.isEmpty()) {
      for (Phone phone : phones) {
        addPhoneRow(phone, phone.getDisplayValue());
      }
    }
  }

  private AlertDialog createPhoneDialog() {
    return new PhoneEditDialog(this) {
      @Override @SuppressLint("DefaultLocale")
      public boolean onSubmit() {
        // Appends the entered number and type as a new phone with its own row.
        addPhone(getValue(), getType());
        return true;
      }
    }.create();
  }

  private void addPhoneRow(Phone phone, String value) {
    View itemRow = getLayoutInflater().inflate(Layout.user_edit_phone_item, null);

    TextView propertyValue = (TextView) itemRow.findViewById(Id.txt_phone_number);
    propertyValue.setText(value);

    Button removeButton = (Button) itemRow.findViewById(Id.btn_remove_phone);
    // The tag holds this exact Phone, so the click handler removes the same object it was drawn
    // from.
    removeButton.setTag(phone);
    removeButton.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        removePhone((Phone) view.getTag());
      }
    });

    phonesContainer.addView(itemRow);
  }

  void addPhone(String value, Phone.Type type) {
    Phone phone = new Phone(value, type);
    phones.add(phone);
    // Adds only the new row at the end, which matches its position at the end of the list; nothing
    // else is redrawn.
    addPhoneRow(phone, phone.getDisplayValue());
  }

  void removePhone(Phone phone) {
    // List.remove drops the first element equal to the phone, then all rows are redrawn from what
    // remains.
    phones.remove(phone);
    refreshPhones();
  }

  //
  // Additional emails
  // 
  private void loadEmails() {
    emails = sharedContact.getEmails();
    refreshEmails();
  }

  protected void refreshEmails() {
    emailsContainer.removeAllViews();
    if (!emails.isEmpty()) {
      for (Email email : emails) {
        addEmailRow(email);
      }
    }
  }

  private AlertDialog createEmailDialog() {
    return new EmailEditDialog(this) {
      @Override
      public boolean onSubmit() {
        addEmail(getAddress(), getType());
        return true;
      }
    }.create();
  }

  private void addEmailRow(Email email) {
    // Email rows reuse the nickname item layout and its text and remove button ids.
    View itemRow = getLayoutInflater().inflate(Layout.user_edit_nickname_item, null);

    TextView emailAddress = (TextView) itemRow.findViewById(Id.txt_nickname);
    emailAddress.setText(email.getDisplayText());

    Button button = (Button) itemRow.findViewById(Id.btn_remove_nickname);
    button.setTag(email);
    button.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        removeEmail((Email) view.getTag());
      }
    });

    emailsContainer.addView(itemRow);
  }

  void addEmail(String address, Email.Type type) {
    Email email = new Email(address, type, false);
    emails.add(email);
    addEmailRow(email);
  }

  void removeEmail(Email email) {
    // Find the Email object to remove
    Email resultEmail = null;
    // Removes the first entry whose address has the same content and whose type is the same; for
    // example, with one address stored under two types, only the entry whose type matches goes.
    // With no match the list is unchanged but the rows are still redrawn.
    for (Email anEmail : emails) {
      if (email.getAddress().contentEquals(anEmail.getAddress())) {
        if (email.getType() == anEmail.getType()) {
          resultEmail = anEmail;
          break;
        }
      }
    }

    if (resultEmail != null) {
      emails.remove(resultEmail);
    }
    refreshEmails();
  }


  //
  // Organizations and titles
  //
  private void loadOrgs() {
    // Takes the contact's organizations as the working list, then draws their rows.
    orgs = sharedContact.getOrganizations();
    refreshOrgs();
  }

  protected void refreshOrgs() {
    // Same redraw rule as the phones: clear, then one row per organization in list order.
    orgsContainer.removeAllViews();
    if (!orgs.isEmpty()) {
      for (Organization org : orgs) {
        addOrgRow(org, org.getDisplayInfo());
      }
    }
  }

  private AlertDialog createOrgDialog() {
    return new OrgEditDialog(this) {
      @Override @SuppressLint("DefaultLocale")
      public boolean onSubmit() {
        // Adds a new organization from the dialog's name, title, type and primary values.
        addOrg(getName(), getTitle(), getType(), isPrimary());
        return true;
      }
    }.create();
  }

  private void addOrgRow(Organization org, String info) {
    View itemRow = getLayoutInflater().inflate(Layout.edit_orgname_item, null);

    TextView orgInfo = (TextView) itemRow.findViewById(Id.txt_org_info);
    orgInfo.setText(info);

    Button removeButton = (Button) itemRow.findViewById(Id.btn_remove_org);
    // The tag holds this Organization, so removeOrg gets the object the row was drawn from.
    removeButton.setTag(org);
    removeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        removeOrg((Organization) view.getTag());
      }

    });

    orgsContainer.addView(itemRow);
  }

  void addOrg(String name, String title, Organization.Type type, boolean primary) {
    Organization org = new Organization(name, title, type, primary);
    orgs.add(org);
    addOrgRow(org, org.getDisplayInfo());
  }

  void removeOrg(Organization org) {
    // Removes the first element equal to the organization, then redraws every row.
    orgs.remove(org);
    refreshOrgs();
  }

  //
  // Update shared contact photo actions
  //
  private View createRemovePhotoItem() {
    View.OnClickListener clickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closes the menu before sending the delete.
        photoMenu.dismiss();
        removePhoto();
      }
    };
    return RequestUtils.createMenuItem(getLayoutInflater(),
        Text.user_remove_photo, clickListener);
  }

  /**
   * Gets the take photo action to perform via the most convenient camera app.
   * @return menu item that starts the camera app to take a photo
   */
  private View createTakePhotoItem() {
    View.OnClickListener clickListener = new OnClickListener() {
      @Override
      public void onClick(View view) {
        photoMenu.dismiss();
        Intent photoCapture = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        try {
          // Place the image in the temp file to get the full photo.
          cameraImageUri = Uri.fromFile(RequestUtils.createTempImageFile());
          photoCapture.putExtra(MediaStore.EXTRA_OUTPUT,
              cameraImageUri);
        } catch (IOException e) {
          // If the temp file cannot be created, the failure is only logged, and the camera is
          // still started without an output URI.
          Log.debug(e.toString());
        }
        // Request code 2 is handled by the camera branch of onActivityResult.
        startActivityForResult(photoCapture, 2);
      }
    };
    return RequestUtils.createMenuItem(getLayoutInflater(),
        Text.user_take_photo, clickListener);
  }

  /**
   * Gets the pick photo action to perform via the most convenient photo app.
   * @return menu item that starts the gallery app to pick a photo
   */
  private View createPickPhotoItem() {
    View.OnClickListener clickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        photoMenu.dismiss();
        // Request code 1 is handled by the gallery branch of onActivityResult.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(
            photoPickerIntent, 1);
      }
    };
    return RequestUtils.createMenuItem(getLayoutInflater(),
        Text.user_pick_gallery_photo, clickListener);
  }

  /**
   * Uploads the photo. Once it has been uploaded, fetches the shared contact again,
   * caches the image locally and puts the new bitmap image into the image view.
   * Flags the image view as having been changed.
   * @param photo bitmap image.
   */
  private void uploadPhoto(Bitmap photo) {
    ProgressTask task = new ProgressTask(this,
        Text.pd_updating_photo, false) {
      // The upload response body is not used; parseResponse returns null.
      protected Void handleResponse(String s) {
        return null;
      }

      @Override
      public void onSuccess() {

        // The fetch runs on its own, while the cache and view updates below run right away, using
        // the photo key of the current sharedContact without waiting for the result.
        HttpGet getShared = sharedContact.buildFetchRequest();
        new ApiRequestTask<SharedContact>(SharedContactEditActivity.this, getShared, Operation.FETCH) {
          @Override
          public void onResult(SharedContact result) {
            // The fetched contact is kept only if it is non-null and has a non-empty id; then it
            // is cached and replaces sharedContact.
            if (result != null && !StringUtils.isNullOrEmpty(result.getId())) {
              AppContext.getInstance().getSharedContactCache(context).put(result);
              sharedContact = result;
            }
          }
        }.execute();
        AppContext.getInstance().getPhotoCache().put(
            sharedContact.getPhotoKey(), photo);
        RequestUtils.setPhoto(photoView, photo,
            sharedContact.getPhotoKey(), true);
        // Besides resetPhotoView, this is the only place that sets the update flag to true.
        photoView.setTag(Id.image_update_required, true);
      }

      @Override
      protected Object parseResponse(String s) throws ApiException.Failure {
        return handleResponse(s);
      }
    };
    HttpPut httpPut = sharedContact.buildUpdatePhotoRequest();
    Log.info(httpPut.getURI().toString());
    // The bitmap becomes a byte array sent as the PUT body, with its exact length given.
    byte[] imageBytes = ImageUtils.toByteArray(photo);
    RequestUtils.setStreamEntity(httpPut,
        new ByteArrayInputStream(imageBytes), imageBytes.length);
    // The task handles the request's progress and its success or failure callbacks.
    AppContext.getInstance().newRequest(httpPut, task, this).execute();
  }

  /**
   * Deletes the shared contact's photo, then fetches the shared contact again
   * and resets the photo view.
   */
  private void removePhoto() {
    ProgressTask task = new ProgressTask(this,
        Text.pd_removing_photo, false) {
      @Override
      protected Object parseResponse(String s) throws ApiException.Failure {
        return handleResponse(s);
      }

      protected String handleResponse(String s) {
        // Returns the response body unchanged.
        return s;
      }

      @Override
      public void onSuccess() {
        // Fetch the shared contact once again
        HttpGet getShared = sharedContact.buildFetchRequest();
        new ApiRequestTask<SharedContact>(SharedContactEditActivity.this, getShared, Operation.FETCH) {
          @Override
          public void onResult(SharedContact result) {
            if (result != null && !StringUtils.isNullOrEmpty(result.getId())) {
              AppContext.getInstance().getSharedContactCache(context).put(result);
              sharedContact = result;
            }
          }
        }.execute();

        // The photo view is reset at once, before the fetch started above returns.
        resetPhotoView();
      }

      @Override
      public void onFailure(ApiError failure) {
        // remove cached image and put in default
        resetPhotoView();
      }
    };
    HttpDelete httpDelete = sharedContact.buildDeletePhotoRequest();
    AppContext.getInstance().newRequest(httpDelete, task, this).execute();
  }

  /**
   * Remove the photo bitmap from local cache and set to default.
   * Set tags on photo view to mark it as changed and showing the default image.
   */
  private void resetPhotoView() {
    // Removes the cached bitmap under the current photo key and shows the default; setting
    // showing_default_image to true keeps the next menu from offering removal.
    AppContext.getInstance().getPhotoCache().remove(sharedContact.getPhotoKey());
    photoView.setImageBitmap(sharedContact.getDefaultPhoto());
    photoView.setTag(Id.image_update_required, true);
    photoView.setTag(Id.showing_default_image, true);
  }
}
