/*
 * Base for user create/edit screens that holds the user parsed from the launching intent and
 * handles both saving and the profile photo. Done validates input, then runs the subclass's
 * request through a UserAction whose results go to onActionPerformed, while handleActionFailed
 * lets subclasses intercept failures. Each photo menu item records its choice in the shared action
 * field and then asks PermissionsUtil for storage access. Once access is granted,
 * onRequestAccepted reads that field to remove the photo, launch the camera or open the gallery.
 * Photo uploads and deletes go as authenticated PUT or DELETE requests to the user's image URL.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.ActionFragment;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.QuickActionPopup;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.model.UserPhoto;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.net.UiHttpCallback;
import com.google.android.apps.enterprise.cpanel.user.UserAction;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.PermissionsUtil;

import java.io.IOException;
import java.util.Arrays;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * A base class for activities that create/edit user.
 */
public abstract class AbstractUserEditActivity extends BaseEditActivity implements ActionFragment<UserObj>,
        PermissionsUtil.CallBack, ActivityCompat.OnRequestPermissionsResultCallback {
  /**
   * Intent extra holding the user's JSON; if it is absent, user stays null.
   */
  public static final String PARAM_USER_JSON = "param_user_json";
  /**
   * Request code shared by PermissionsUtil and onRequestPermissionsResult; results with any other
   * code go to the superclass.
   */
  private static final int ASK_MULTIPLE_PERMISSIONS = 3;
  protected ImageView userIcon;
  protected TextView userIconAction;
  /**
   * The photo methods read this user's image URL, so they need it to be non-null.
   */
  protected UserObj user;
  public QuickActionPopup quickActionPopup;
  private PermissionsUtil permissionsUtil;
  /**
   * Set before each permission request so that onRequestAccepted knows which photo action to run
   * once access is granted.
   */
  private PhotoAction action;
  /**
   * Where the camera app is asked to save the shot; it keeps its previous value if creating the
   * image file throws.
   */
  public Uri cameraPhotoUri;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle b = getIntent().getExtras();
    // Both the bundle and the string are checked, so a missing extra leaves user null rather than
    // parsing null.
    if (b != null && b.getString(PARAM_USER_JSON) != null) {
      // has user.
      user = UserObj.parse(b.getString(PARAM_USER_JSON));
    }
    quickActionPopup = new QuickActionPopup(this);
    // This activity is also the permission callback; grant results come back through
    // onRequestPermissionsResult under ASK_MULTIPLE_PERMISSIONS.
    permissionsUtil = new PermissionsUtil(this, ASK_MULTIPLE_PERMISSIONS, this);
  }

  @Override
  protected void onDoneClicked() {
    if (!validateInput()) {
      return;
    }
    updateUser();
  }

  @Override
  public void onBackPressed() {
    // Redraws the shared user list adapter before the screen closes.
    CpanelInjector.getInstance().getUserListAdapterUtil().notifyDataSetChanged();
    super.onBackPressed();
  }

  private void updateUser() {
    HttpRequestBase request = getHttpRequest();
    // No request means nothing to send, so completion is reported at once with a null user.
    if (request == null) {
      onActionPerformed(null);
    } else {
      final UserAction userAction = new UserAction(this, request, getActionType()) {
        @Override
        public void actionSuccessful(UserObj json) {
          CpanelLogger.logv(json.getJsonString());
          AbstractUserEditActivity.this.onActionPerformed(json);
        }

        @Override
        public void actionSuccessful() {
          AbstractUserEditActivity.this.onActionPerformed(null);
        }

        @Override
        public void actionFailed(String errorMessage) {
          // If the subclass returns true, it has handled the error; otherwise UserAction's default
          // failure handling runs.
          if (!AbstractUserEditActivity.this.handleActionFailed(errorMessage)) {
            super.actionFailed(errorMessage);
          }
        }
      };

      if (CPanelApplication.getEnvironment().isDeviceTestEnvironment()) {
        // In device test environments the action is run after a short delay.
        new Thread() {
          @Override
          public void run() {
            try {
              Thread.sleep(500);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
            // performAction is posted back to the UI thread to match the direct call in the other
            // branch; an interrupt only prints the trace, and the action still runs.
            AbstractUserEditActivity.this.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                userAction.performAction();
              }
            });
          }
        }.start();
      } else {
        userAction.performAction();
      }
    }
  }

  /**
   * Subclass hook; returning true stops UserAction's default failure handling.
   */
  protected boolean handleActionFailed(String msg) {
    return false;
  }

  protected void updatePhoto(final Bitmap bitmap) {
    HttpCallback<UserPhoto> callback = getUpdatePhotoCallback(bitmap);
    // The bitmap is sent as a JSON payload in a PUT to the user's image URL, so user must be set.
    HttpPut request = new HttpPut(user.getImageUrl());
    FrameworkUtil.addJsonPayload(request, UserPhoto.getPhotoAsJson(bitmap));
    CpanelInjector.getInstance().getAuthenticatedHttpClient(request, callback, this).execute();
  }

  /**
   * Shows the updating-photo progress message; on success, the new bitmap replaces the cached one
   * for the image URL and is fitted into userIcon.
   */
  protected HttpCallback<UserPhoto> getUpdatePhotoCallback(final Bitmap bitmap) {
    return new UiHttpCallback<UserPhoto>(this, R.string.pd_updating_photo, false) {
      @Override
      protected UserPhoto parseResponse(String httpResponse) {
        return UserPhoto.parse(httpResponse);
      }

      @Override
      public void onSuccess() {
        CpanelInjector.getInstance().getBitmapImageCache()
            .updateBitmap(AbstractUserEditActivity.this.user.getImageUrl(), bitmap);
        FrameworkUtil.fitImage(AbstractUserEditActivity.this.userIcon, bitmap,
            AbstractUserEditActivity.this.user.getImageUrl(), true);
        // Sets the same image_update_required tag that removePhotoFromUi sets after clearing the
        // photo.
        AbstractUserEditActivity.this.userIcon.setTag(R.id.image_update_required, true);
      }
    };
  }

  /**
   * Can be overridden by sub-classes to provide validation for input.
   */
  @Override
  public boolean validateInput() {
    return true;
  }

  /**
   * onRequestAccepted runs the gallery pick for PickFromGallery and also whenever action is still
   * null.
   */
  private enum PhotoAction {
    ClickPhoto, RemovePhoto, PickFromGallery
  }

  protected View getRemovePhotoActionItem() {
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        action = PhotoAction.RemovePhoto;
        // Permissions and their label resources are passed as two lists of the same length and
        // order.
        permissionsUtil.requestPermissions(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(R.string.read_storage, R.string.write_storage));
      }
    };

    View remove = FrameworkUtil.getQuickActionItem(getLayoutInflater(), R.string.user_remove_photo, listener);
    return remove;
  }

  /**
   * This method will be called on getRemovePhotoActionItem click action after
   * permissions are granted.
   */
  private void performRemovePhotoClickAction() {
    quickActionPopup.dismiss();
    // Only dismisses the popup and resets the icon locally; the server delete is done separately
    // by deletePhoto.
    removePhotoFromUi();
  }

  protected View getTakePhotoActionItem() {
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        action = PhotoAction.ClickPhoto;
        permissionsUtil.requestPermissions(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(R.string.read_storage, R.string.write_storage));
      }
    };

    View takePhoto = FrameworkUtil.getQuickActionItem(getLayoutInflater(), R.string.user_take_photo, listener);
    return takePhoto;
  }

  /**
   * This method will be called on getTakePhotoActionItem click action after permissions are granted.
   */
  private void performPhotoClickAction(){
    quickActionPopup.dismiss();
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    try {
      // From API 24, a file URI cannot be handed to another app, so a FileProvider content URI
      // with read/write grant flags is used; older versions get a plain file URI.
      if (Build.VERSION.SDK_INT>=24){
        cameraPhotoUri = FileProvider.getUriForFile(this, "com.google.android.apps.enterprise.cpanel.provider", FrameworkUtil.createImageFile());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      } else {
        cameraPhotoUri = Uri.fromFile(FrameworkUtil.createImageFile());
      }
      intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);
    } catch (IOException e) {
      // If the file cannot be created, the error is only logged, and the camera still starts
      // without EXTRA_OUTPUT.
      CpanelLogger.logw(e.toString());
    }
    // Camera captures use request code 2 and gallery picks use 1.
    startActivityForResult(intent, 2);
  }

  @Override
  public void onRequestAccepted() {
    if (action == PhotoAction.RemovePhoto) {
      performRemovePhotoClickAction();
    } else if (action == PhotoAction.ClickPhoto){
      performPhotoClickAction();
    } else {
      performGalleryClickAction();
    }
  }

  /**
   * A decline does nothing, so the popup stays open.
   */
  @Override
  public void onRequestDeclined() {

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResult) {
    // Only results for this activity's own request are passed to PermissionsUtil's status check.
    if (requestCode == ASK_MULTIPLE_PERMISSIONS) {
      permissionsUtil.checkPermissionStatus(permissions, grantResult);
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResult);
    }
  }

  protected View getPickGalleryPhotoActionItem() {
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        action = PhotoAction.PickFromGallery;
        permissionsUtil.requestPermissions(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(R.string.read_storage, R.string.write_storage));
      }
    };

    View pickGalleryPhoto = FrameworkUtil.getQuickActionItem(getLayoutInflater(), R.string.user_pick_gallery_photo, listener);
    return pickGalleryPhoto;
  }

  /**
   * This method will be called on getPickGalleryPhotoActionItem click action after permissions are granted.
   */
  private void performGalleryClickAction() {
    quickActionPopup.dismiss();
    Intent photoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    startActivityForResult(photoIntent, 1);
  }

  protected void deletePhoto() {
    HttpCallback<String> callback = new UiHttpCallback<String>(this, R.string.pd_removing_photo, false) {
      @Override
      protected String parseResponse(String httpResponse) {
        return httpResponse;
      }

      @Override
      public void onSuccess() {
        AbstractUserEditActivity.this.onPhotoDeleted();
      }

      @Override
      public void onError(ErrorCode errorCode) {
        // errors are treated the same as a successful delete
        AbstractUserEditActivity.this.onPhotoDeleted();
      }
    };
    // Both success and error end in onPhotoDeleted, so callers cannot tell whether the server
    // delete worked.
    HttpDelete request = new HttpDelete(user.getImageUrl());
    CpanelInjector.getInstance().getAuthenticatedHttpClient(request, callback, this).execute();
  }

  protected void onPhotoDeleted() {
    // should be overridden by sub-class.
  }

  protected void removePhotoFromUi() {
    // Drops the cached bitmap for the image URL, then shows the default icon, sets both tags and
    // switches the label to the add text.
    CpanelInjector.getInstance().getBitmapImageCache().removeFromCache(user.getImageUrl());
    userIcon.setImageBitmap(UserObj.getIconBitmap());
    userIcon.setTag(R.id.image_update_required, true);
    userIcon.setTag(R.id.showing_default_image, true);
    userIconAction.setText(R.string.user_add_short);
  }
}
