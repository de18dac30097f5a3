package com.google.android.apps.enterprise.cpanel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's driver (README): starts the stand-in server, puts the seed's admin account
 * (or -Dstart.account) on the Robolectric device, launches the manifest's launcher activity and
 * follows the activities it starts as a phone would, taps the labels in -Dstart.taps (comma
 * separated) in turn, then prints the visible screen's text and saves a screenshot to
 * target/screen.png. Not a test: `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    if (Boolean.getBoolean("start.log")) {
      org.robolectric.shadows.ShadowLog.stream = System.out;
    }
    AppHarness harness = AppHarness.start();
    harness.addAccount(System.getProperty("start.account", "admin@example.com"));
    Activity activity = AppHarness.launch();
    for (String label : System.getProperty("start.taps", "").split(",")) {
      if (!label.isEmpty()) {
        System.out.println("== Tap: " + label + (AppHarness.tap(
            activity.getWindow().getDecorView(), label) ? "" : " (not on screen)"));
        activity = AppHarness.follow(activity);
      }
    }
    View root = activity.getWindow().getDecorView();
    System.out.println("== Screen: " + activity.getClass().getSimpleName());
    if (activity instanceof android.support.v4.app.FragmentActivity) {
      for (android.support.v4.app.Fragment fragment : ((android.support.v4.app.FragmentActivity)
          activity).getSupportFragmentManager().getFragments()) {
        System.out.println("== Fragment: " + fragment.getClass().getSimpleName());
      }
    }
    System.out.print(AppHarness.screenText(root));
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/screen.png");
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== Screenshot: " + png.getAbsolutePath());
    harness.stop();
  }
}
