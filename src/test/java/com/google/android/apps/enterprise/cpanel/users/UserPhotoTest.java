/*
 * Creates a user through the add form in Robolectric and follows the photo flows end to end.
 * openFilledForm signs in and reaches a filled form activity, and photoAction taps an item of the
 * avatar popup. Each test then answers the camera or gallery intent and the crop intent by hand,
 * then saves with the done menu item. Results are judged only on the server, by reading the user's
 * thumbnail, whose reply carries its HTTP status under "status".
 */
package com.google.android.apps.enterprise.cpanel.users;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.R;
import java.io.File;
import java.io.FileOutputStream;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The photo of a new user: take or pick, crop, upload, remove. */
@RunWith(RobolectricTestRunner.class)
public class UserPhotoTest {

  @Rule
  public final AppHarness harness = new AppHarness();

  /** Signs in, opens the add screen and fills in a user. */
  private Activity openFilledForm() {
    Activity home = harness.signIn("admin@example.com");
    home.findViewById(R.id.floating_action_button).performClick();
    AppHarness.settle();
    UserScreens.tapText(home.findViewById(R.id.floating_sheet), home.getString(R.string.fab_add));
    // startedForResult(home) takes the form's intent off home's queue, and open starts it as its
    // own activity, so the fields below are filled in the form, not in home.
    Activity form = UserScreens.open(UserScreens.startedForResult(home));
    ((EditText) form.findViewById(R.id.editText_first_name)).setText("Dan");
    ((EditText) form.findViewById(R.id.editText_last_name)).setText("Park");
    ((EditText) form.findViewById(R.id.edit_user_name)).setText("dan");
    return form;
  }

  /** Taps the avatar, then the item of the photo popup (a window of its own). */
  private static void photoAction(Activity form, int labelId) {
    form.findViewById(R.id.user_photo).performClick();
    AppHarness.settle();
    String label = form.getString(labelId);
    // The popup is not in the form's view tree, so each window view the window manager knows is
    // searched, and the first one holding the label gets the tap.
    for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
      if (AppHarness.find(window, label) != null) {
        UserScreens.tapText(window, label);
        return;
      }
    }
    throw new AssertionError("No photo action " + label);
  }

  private static Bitmap picture() {
    // Any valid image serves here: one test writes it as the cropped file and the other passes it
    // as the crop's data extra.
    Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    return bitmap;
  }

  private JSONObject serverPhoto() throws Exception {
    return UserScreens.serverGet(harness,
        "/admin/directory/v1/users/dan@example.com/photos/thumbnail");
  }

  /** The camera's photo, cropped to a file, is the new user's photo on the server. */
  @Test
  public void takePhotoIsUploaded() throws Exception {
    Activity form = openFilledForm();
    photoAction(form, R.string.user_take_photo);
    ShadowActivity.IntentForResult camera = UserScreens.startedForResult(form);
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    // The camera answer carries no intent, so the photo must come from the EXTRA_OUTPUT URI the
    // form chose; the assert below checks that the crop step reads that same URI.
    UserScreens.answer(form, camera, Activity.RESULT_OK, null);
    ShadowActivity.IntentForResult crop = UserScreens.startedForResult(form);
    assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.intent.getData());
    Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // The test writes the JPEG at the crop's output path itself, as the crop app would, before
    // answering with that URI.
    try (FileOutputStream out = new FileOutputStream(new File(cropped.getPath()))) {
      picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    UserScreens.answer(form, crop, Activity.RESULT_OK, new Intent().setData(cropped));
    UserScreens.menu(form, R.id.menu_done);

    JSONObject photo = serverPhoto();
    assertEquals(200, photo.getInt("status"));
    assertEquals("image/jpeg", photo.getString("mimeType"));
  }

  /** A photo picked from the gallery, cropped and then removed is not uploaded. */
  @Test
  public void removedPhotoIsNotUploaded() throws Exception {
    Activity form = openFilledForm();
    photoAction(form, R.string.user_pick_gallery_photo);
    ShadowActivity.IntentForResult gallery = UserScreens.startedForResult(form);
    assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
    Uri picked = Uri.parse("content://media/external/images/media/7");
    UserScreens.answer(form, gallery, Activity.RESULT_OK, new Intent().setData(picked));
    ShadowActivity.IntentForResult crop = UserScreens.startedForResult(form);
    assertEquals(picked, crop.intent.getData());
    // This crop answer hands the bitmap in the data extra rather than as a file, so the removal
    // below must drop it before done.
    UserScreens.answer(form, crop, Activity.RESULT_OK, new Intent().putExtra("data", picture()));
    photoAction(form, R.string.user_remove_photo);
    UserScreens.menu(form, R.id.menu_done);

    // A 404 on the thumbnail together with a 200 on the user shows that the user was created, only
    // without a photo.
    assertEquals(404, serverPhoto().getInt("status"));
    assertEquals(200, UserScreens.serverGet(harness, "/admin/directory/v1/users/dan@example.com")
        .getInt("status"));
  }
}
