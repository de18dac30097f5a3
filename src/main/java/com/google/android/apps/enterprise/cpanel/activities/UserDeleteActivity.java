/*
 * Confirms and sends the deletion of a user. onCreate shows the user's photo and full name in the
 * header. validate allows the request only when all three confirmation boxes are checked.
 * buildRequest makes a DELETE for users/{id}, and onSuccess removes the user from the cache and
 * closes the screen.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpRequestBase;

import unnamed.ApiAction.Operation;
import unnamed.AppContext;
import unnamed.ImageLoader;
import unnamed.RequestUtils;
import unnamed.ResourceIds.Dimen;
import unnamed.ResourceIds.Id;
import unnamed.ResourceIds.Layout;
import unnamed.ResourceIds.Text;
import unnamed.User;

/**
 * Activity for deleting users.
 */
public class UserDeleteActivity extends AbstractUserEditActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.user_delete_activity);

    ImageView imageView = (ImageView) findViewById(Id.img_header_photo);
    int imageWidth = getResources().getDimensionPixelSize(Dimen.edit_image_width);
    imageView.setTag(Id.image_view_width, imageWidth);

    imageView.setContentDescription(getString(
        Text.cd_icon_photo_with_name, user.getName().getFullName()));
    AppContext.getInstance().getImageLoader(ImageLoader.Type.USER).loadImage(
        imageView, user.getPhotoKey(), User.getDefaultPhoto());

    ((TextView) findViewById(
        Id.txt_header_title)).setText(user.getName().getFullName());
    ((TextView) findViewById(
        Id.txt_header_action)).setText(Text.title_user_delete);
  }

  @Override
  public HttpRequestBase buildRequest() {
    // The URL is built from the "users" path and the user's id.
    String requestString = RequestUtils.buildUrl(
        "users", new String[]{user.getId()});
    HttpDelete delete = new HttpDelete(requestString);
    return delete;
  }

  @Override
  public void onSuccess(User patch) {
    // Removes the cache entry under the user's key before closing.
    AppContext.getInstance().getUserCache().remove(user.getKey());
    finish();
  }

  @Override
  public Operation getOperation() {
    return Operation.DELETE;
  }

  @Override
  public boolean validate() {
    CheckBox chk1 = (CheckBox) findViewById(Id.chk_confirm1);
    CheckBox chk2 = (CheckBox) findViewById(Id.chk_confirm2);
    CheckBox chk3 = (CheckBox) findViewById(Id.chk_confirm3);
    // All three boxes must be checked; if any one is unchecked, the validation error is shown and
    // false stops the request.
    if (!(chk1.isChecked() && chk2.isChecked() && chk3.isChecked())) {
      showError(Text.user_delete_validation, null);
      return false;
    }
    return true;
  }
}
