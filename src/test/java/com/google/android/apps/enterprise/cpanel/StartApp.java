/*
 * Drives the app once from the command line and reports what it shows. start builds an AppHarness
 * and launches the app. For each label in start.taps it either answers a waiting contact pick or
 * taps the label, then calls next. next settles the app, follows the activities it started, prints
 * intents meant for other apps and answers requests for a result through answer. next and
 * pickContact share contacts, contactPick and contactPicker: next records a contact request, and
 * the next label that is a contact's name completes it.
 */
package com.google.android.apps.enterprise.cpanel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The start command's driver (README): starts the stand-in server, puts the seed's admin account
 * (or -Dstart.account) and two contacts on the Robolectric device, launches the manifest's
 * launcher activity and follows the activities it starts as a phone would, taps the labels in
 * -Dstart.taps (comma separated) in turn on the topmost window that shows them, then prints the
 * visible screen's text and saves a screenshot to target/screen.png. What the app hands to other
 * apps of the device is printed; the camera, the gallery (one picture) and the crop screen answer
 * as those apps would, and the contact picker answers with the contact whose name is the next
 * tap. Not a test: `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  /** The device's contacts by name, for the contact picker. */
  private Map<String, Uri> contacts;
  /** The contact pick that waits for the next tap to name a contact. */
  private IntentForResult contactPick;
  /**
   * The activity that asked for the contact; the answer is delivered to it.
   */
  private Activity contactPicker;

  @Test
  public void start() throws Exception {
    // With -Dstart.log=true, Robolectric's log output goes to standard output as well.
    if (Boolean.getBoolean("start.log")) {
      org.robolectric.shadows.ShadowLog.stream = System.out;
    }
    AppHarness harness = AppHarness.start();
    harness.addAccount(System.getProperty("start.account", "admin@example.com"));
    contacts = AppHarness.putContacts();
    Activity activity = next(AppHarness.launch());
    // An unset property splits into one empty string, and empty entries between commas are
    // possible too; the isEmpty check skips both.
    for (String label : System.getProperty("start.taps", "").split(",")) {
      if (!label.isEmpty()) {
        // pickContact runs first, so a contact's name answers the waiting picker instead of being
        // looked for on screen.
        System.out.println("== Tap: " + label + (pickContact(label) || tap(label)
            ? "" : " (not on screen)"));
        activity = next(activity);
      }
    }
    View root = activity.getWindow().getDecorView();
    System.out.println("== Screen: " + activity.getClass().getSimpleName());
    // Fragments are listed because one activity can show several screens.
    if (activity instanceof android.support.v4.app.FragmentActivity) {
      for (android.support.v4.app.Fragment fragment : ((android.support.v4.app.FragmentActivity)
          activity).getSupportFragmentManager().getFragments()) {
        System.out.println("== Fragment: " + fragment.getClass().getSimpleName());
      }
    }
    System.out.print(AppHarness.screenText(root));
    // Measured with EXACTLY and laid out at 1080×1920, so the screenshot has that size whatever
    // the device configuration.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/screen.png");
    // Creates target when it is missing; the path is relative to the working directory.
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== Screenshot: " + png.getAbsolutePath());
    // Called directly because no JUnit rule wraps this harness.
    harness.stop();
  }

  /**
   * Taps the label on the topmost window that shows it: a popup, a dialog or the activity. A row
   * of a list is clicked through its list, as a finger on the row does.
   */
  private static boolean tap(String label) {
    List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
    // Windows are searched from last to first, taking later windows as on top, so a dialog or
    // popup wins over the activity beneath it.
    for (int i = windows.size() - 1; i >= 0; i--) {
      // Windows no longer attached are skipped, since they are off screen.
      View view = windows.get(i).isAttachedToWindow() ? AppHarness.find(windows.get(i), label) : null;
      if (view == null) {
        continue;
      }
      View row = view;
      // Climbs to the view whose parent is a list, which is the row; with no list above it, row
      // ends at the window root.
      while (row.getParent() instanceof View && !(row.getParent() instanceof AbsListView)) {
        row = (View) row.getParent();
      }
      // A label that is not clickable itself but sits in a list row is clicked through the list,
      // since the row's listener belongs to the list; anything else goes to AppHarness.tap.
      if (!view.isClickable() && row.getParent() instanceof AbsListView) {
        AppHarness.tapRow(row);
        return true;
      }
      // Searches this window again and clicks the nearest clickable ancestor of the label.
      return AppHarness.tap(windows.get(i), label);
    }
    return false;
  }

  /** Answers the waiting contact pick with the contact of this name, as the person would. */
  private boolean pickContact(String name) {
    // Answers only while a pick waits and the label is a known name; otherwise the label is
    // tapped.
    if (contactPick == null || !contacts.containsKey(name)) {
      return false;
    }
    // The result's data is the contact's URI, as a picker returns it.
    shadowOf(contactPicker).receiveResult(contactPick.intent, Activity.RESULT_OK,
        new Intent().setData(contacts.get(name)));
    // Cleared, so a later contact name is tapped instead of answering a second time.
    contactPick = null;
    return true;
  }

  /**
   * Follows the activities the app starts; prints what it hands to other apps, and lets the
   * camera, gallery and crop apps answer the requests for a result.
   */
  private Activity next(Activity activity) throws IOException {
    while (true) {
      AppHarness.settle();
      // peek leaves an app activity in the queue, because follow takes it out itself.
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
      if (started != null && started.getComponent() != null) {
        activity = AppHarness.follow(activity);
        continue;
      }
      // An implicit start goes to another app; it is removed from the queue and printed, since
      // nothing here opens it.
      if (started != null) {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("== To another app: " + started.getAction() + " "
            + (started.getData() != null ? started.getData() : ""));
      }
      // Requests for a result are kept per activity, apart from the application's start queue.
      IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
      if (request == null) {
        return activity;
      }
      // A contact pick is held until a tap names a contact; the loop then continues with the next
      // request.
      if (ContactsContract.Contacts.CONTENT_URI.equals(request.intent.getData())) {
        contactPick = request;
        contactPicker = activity;
      } else if (request.intent.getComponent() == null) {
        answer(activity, request);
      }
    }
  }

  /** Answers as the camera, gallery or crop app would; no other app answers. */
  private static void answer(Activity caller, IntentForResult request) throws IOException {
    ContentResolver resolver = caller.getContentResolver();
    Intent intent = request.intent;
    Intent result = null;
    if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
      // The camera writes a one-colour picture to the app's EXTRA_OUTPUT and returns no data, so
      // result stays null.
      write(picture(Color.rgb(0x1e, 0x88, 0xe5)), resolver,
          intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    } else if ("com.android.camera.action.CROP".equals(intent.getAction())) {
      Bitmap photo;
      // The picture to crop is read from the intent's data URI.
      try (InputStream in = resolver.openInputStream(intent.getData())) {
        photo = BitmapFactory.decodeStream(in);
      }
      Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
      // outputX and outputY default to 96 when the app sets none; true filters the scaling.
      write(Bitmap.createScaledBitmap(photo, intent.getIntExtra("outputX", 96),
          intent.getIntExtra("outputY", 96), true), resolver, output);
      // The result carries the output URI, where the app reads the cropped picture.
      result = new Intent().setData(output);
    } else if (MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(intent.getData())) {
      // The gallery keeps one picture in the public Pictures directory and returns its file URI as
      // the chosen picture.
      File gallery = new File(Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_PICTURES), "picture.jpg");
      gallery.getParentFile().mkdirs();
      write(picture(Color.rgb(0x43, 0xa0, 0x47)), resolver, Uri.fromFile(gallery));
      result = new Intent().setData(Uri.fromFile(gallery));
    } else {
      // No result is delivered, so the caller keeps waiting.
      return;
    }
    // The camera's result is null; the crop and gallery answers carry a URI.
    shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, result);
  }

  /** A plain picture of one colour, as the camera or the gallery holds. */
  private static Bitmap picture(int color) {
    // A 480 × 480 picture, filled with one colour by eraseColor.
    Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }

  private static void write(Bitmap bitmap, ContentResolver resolver, Uri uri) throws IOException {
    try (OutputStream out = resolver.openOutputStream(uri)) {
      // JPEG at quality 90 through the resolver, so content and file URIs both work.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
  }
}
