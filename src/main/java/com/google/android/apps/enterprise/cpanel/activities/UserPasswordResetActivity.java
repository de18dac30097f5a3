/*
 * Sets a new password for a user. onCreate shows the user's photo and name in the header and
 * attaches a PasswordForm to the layout. validate hands the check to that form. buildRequest sends
 * a PUT to users/{id} whose JSON body holds the password and the change-at-next-login flag. On
 * success the screen closes.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import javax.annotation.Nullable;

import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiAction.Operation;
import unnamed.AppContext;
import unnamed.ImageLoader;
import unnamed.Log;
import unnamed.PasswordForm;
import unnamed.RequestUtils;
import unnamed.ResourceIds.Dimen;
import unnamed.ResourceIds.Id;
import unnamed.ResourceIds.Layout;
import unnamed.ResourceIds.Text;
import unnamed.User;

public class UserPasswordResetActivity extends AbstractUserEditActivity {

  PasswordForm passwordForm;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.user_password_reset_fragment);

    ImageView imageView = (ImageView) findViewById(Id.img_header_photo);
    int imageWidth = getResources().getDimensionPixelSize(Dimen.edit_image_width);
    imageView.setTag(Id.image_view_width, imageWidth);
    imageView.setContentDescription(getString(
        Text.cd_icon_photo_with_name, user.getName().getFullName()));
    AppContext.getInstance().getImageLoader(ImageLoader.Type.USER).loadImage(
            imageView, user.getPhotoKey(), User.getDefaultPhoto());

    TextView title = (TextView) findViewById(Id.txt_header_title);
    title.setText(user.getName().getFullName());

    ((TextView) findViewById(
        Id.txt_header_action)).setText(Text.title_user_reset_password);

    passwordForm = new PasswordForm(this);
    // Attached to the root of the whole layout, so the form can find its fields anywhere in it.
    passwordForm.attach(title.getRootView(), false);
  }

  @Override
  public HttpRequestBase buildRequest() {
    HttpPut httpPut = new HttpPut(
        RequestUtils.buildUrl("users", new String[]{user.getId()}));
    // The body is the JSON from buildPasswordJson, which takes its values from the form.
    RequestUtils.setJsonEntity(httpPut, buildPasswordJson());
    return httpPut;
  }

  @Override
  public void onSuccess(@Nullable User patch) {
    finish();
  }

  @Override
  public boolean validate() {
    // The result comes only from the form's own check of its fields.
    return passwordForm.validate();
  }

  @Override
  public Operation getOperation() {
    return Operation.RESET_PASSWORD;
  }

  private JSONObject buildPasswordJson() {
    // A JSONException is only logged, and the object is returned with whatever was put before the
    // failure; if the second put fails, the body holds only the password.
    JSONObject obj = new JSONObject();
    try {
      obj.put("password", passwordForm.getPassword());
      obj.put("changePasswordAtNextLogin", passwordForm.isChangePasswordAtNextLogin());
    } catch (JSONException ex) {
      Log.debug(ex.toString());
    }
    return obj;
  }
}
