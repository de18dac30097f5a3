/*
 * Static helpers used across the screens. All URL builders go through makeApiUrl and makeUrl and
 * take the host from GoogleApisUtil, so a host change reaches every API at once. Request helpers
 * set the bearer header and the JSON body, and getHttpAsyncTaskResponse with parseError reduces a
 * finished response to a status code and an optional error. It uses 1000 and 1001, which are not
 * HTTP statuses, for a bad body and no response. The orientation lock and unlock share
 * orientationBeforeLock, which resetAll clears along with the session. The rest are small helpers
 * for images, snackbars, member roles and photo cropping.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CircularDrawable;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.image.AuthenticatedImageLoader;
import com.google.android.apps.enterprise.cpanel.image.ImageLoader;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.AuthTokenFactory;
import com.google.android.apps.enterprise.cpanel.net.HttpAsyncTaskResponse;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.ObjectArrays;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers shared by the whole app: the URLs of the APIs, request and response handling, and small
 * screen helpers.
 */
public final class FrameworkUtil {

  /**
   * Status codes of HttpAsyncTaskResponse that are not HTTP statuses: a response that could not be
   * parsed, and no response at all.
   */
  private static final int INVALID_RESPONSE_CODE = 1000;
  private static final int NETWORK_NOT_AVAILABLE_CODE = 1001;

  /** Paths of the APIs on the Google APIs host (GoogleApisUtil.getGoogleApisHostName). */
  private static final String DIRECTORY_API_PATH = "/admin/directory/v1";
  private static final String DATATRANSFER_API_PATH = "/admin/datatransfer/v1";
  private static final String REAUTH_API_PATH = "/reauth/v1beta/users/me";
  private static final String JAMBOARD_API_PATH = "/jamboard/v1";
  private static final String BOQ_API_PATH = "/cpanel/v1/boq";

  /** Host that serves a domain's logo at /a/{domain}/images/logo.gif. */
  private static final String DOMAIN_LOGO_HOST = "https://www.google.com";

  /** How long a snackbar stays up when it hides itself. */
  private static final long SNACKBAR_HIDE_TIMEOUT_MILLIS = 5000;

  /** Size in pixels of a cropped user photo. */
  private static final int CROPPED_PHOTO_SIZE = 200;

  /**
   * The orientation an activity asked for before lockScreenRotation locked it; unlockScreenRotation
   * puts it back.
   */
  private static int orientationBeforeLock = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

  private FrameworkUtil() {}

  /**
   * Builds a URL from base and parts. Parts that contain "=" are query parameters, in their given
   * order, wherever they appear; the rest are path segments, joined with "/" (a part may hold
   * several segments, such as "devices/mobile"). Empty parts and parameters with an empty value
   * are left out. Segments and values are URL-encoded.
   *
   * <p>For example, ("https://h/a", "users", "x@y.com", "maxResults=50", "pageToken=") gives
   * "https://h/a/users/x%40y.com?maxResults=50".
   */
  public static String makeUrl(String base, String... parts) {
    // The base is used as given: if it ends in a slash, the first segment is preceded by a double
    // slash.
    StringBuilder url = new StringBuilder(base);
    List<String> parameters = new ArrayList<String>();
    for (String part : parts) {
      // Null counts as empty, so optional arguments may be passed as null.
      if (Strings.isNullOrEmpty(part)) {
        continue;
      }
      // Only the first "=" splits the name from the value, so "q=a=b" has the name "q" and the
      // value "a=b", encoded as "q=a%3Db".
      int equalsIndex = part.indexOf('=');
      if (equalsIndex < 0) {
        // Splitting on "/" before encoding keeps the slashes as separators while each segment's
        // own characters, such as "@", are encoded; leading, trailing or repeated slashes produce
        // no empty segments.
        for (String segment : Splitter.on('/').omitEmptyStrings().split(part)) {
          url.append('/').append(Uri.encode(segment));
        }
      } else if (equalsIndex < part.length() - 1) {
        parameters.add(Uri.encode(part.substring(0, equalsIndex)) + "="
            + Uri.encode(part.substring(equalsIndex + 1)));
      }
    }
    if (!parameters.isEmpty()) {
      // Parameters are collected separately from the path, so a parameter passed before a segment
      // still ends up after the "?".
      url.append('?').append(Joiner.on('&').join(parameters));
    }
    return url.toString();
  }

  /** A URL of the Directory API (users, groups, members, devices, notifications). */
  public static String makeCloudDirectoryUrl(String first, String... parts) {
    return makeApiUrl(DIRECTORY_API_PATH, first, parts);
  }

  /** A URL of the Data Transfer API's transfers. */
  public static String makeTransferURL(String first, String... parts) {
    return makeApiUrl(DATATRANSFER_API_PATH, first, parts);
  }

  /** A URL of the Data Transfer API's applications. */
  public static String makeApplicationsURL(String path) {
    return makeApiUrl(DATATRANSFER_API_PATH, path);
  }

  /**
   * A URL of the reauth API of the signed-in user, such as "settings" or "reauthProofTokens", with
   * optional "name=value" parameters.
   */
  public static String makeReauthApiUrl(String path, String... parameters) {
    return makeApiUrl(REAUTH_API_PATH, path, parameters);
  }

  /** A URL of the Jamboard admin API. */
  public static String makeJamboardApiUrl(String path) {
    return makeApiUrl(JAMBOARD_API_PATH, path);
  }

  /** The URL of a BOQ action, "batchfetch" or "mutate". */
  public static String makeBoqApiaryUrl(String action) {
    return makeApiUrl(BOQ_API_PATH, action);
  }

  /** A URL of the API at apiPath on the Google APIs host, built as makeUrl does. */
  private static String makeApiUrl(String apiPath, String first, String... parts) {
    // concat puts first ahead of the other parts, so it is always the leading path or parameter.
    return makeUrl(GoogleApisUtil.getGoogleApisHostName() + apiPath,
        ObjectArrays.concat(first, parts));
  }

  /**
   * Sets the bearer token of the request. The header is replaced, not added, because a request is
   * sent again with a new token after a 401.
   */
  public static void addOrUpdateRequestHeaders(HttpRequestBase request, String authToken) {
    request.setHeader("Authorization", "Bearer " + authToken);
  }

  /** Sets the bearer token of an image request. */
  public static void setRequestPropertiesForImage(URLConnection connection, String authToken) {
    connection.setRequestProperty("Authorization", "Bearer " + authToken);
  }

  /** Sets json as the body of the request, with the JSON content type. */
  public static void addJsonPayload(HttpEntityEnclosingRequestBase request, JSONObject json) {
    // The JSON is turned into text once, here; changes made to json afterwards do not reach the
    // request.
    request.setEntity(new StringEntity(json.toString(), ContentType.APPLICATION_JSON));
  }

  /**
   * Reads the body of the response as text; a response without a body (such as a 204) gives "".
   *
   * @throws HttpCallback.ParseException when the body cannot be read
   */
  public static String parseResponseToString(HttpResponse response)
      throws HttpCallback.ParseException {
    HttpEntity entity = response.getEntity();
    if (entity == null) {
      return "";
    }
    try {
      // The given charset is the fallback, used only when the response names no charset.
      return EntityUtils.toString(entity, StandardCharsets.UTF_8);
    } catch (IOException e) {
      CpanelLogger.logw("Unable to read the response", e);
      // Wrapped so that callers handle one exception type for both read failures and parse
      // failures.
      throw new HttpCallback.ParseException("Unable to read the response: " + e);
    }
  }

  /** Reads the stream to its end as UTF-8 text. */
  public static String readStream(InputStream in) throws IOException {
    // The whole stream is read into memory before decoding, so a multi-byte character split across
    // reads is never broken.
    return new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
  }

  /**
   * Sums up a finished request. No response means the network failed (1001). An HTTP error status
   * is kept, with the JSON "error" object of the body if there is one. A good status whose body did
   * not parse gives 1000. Otherwise the HTTP status is kept.
   *
   * @param responseBody the body as text, or null when it was not read as text
   */
  public static HttpAsyncTaskResponse getHttpAsyncTaskResponse(@Nullable HttpResponse response,
      boolean parsedSuccessfully, @Nullable String responseBody) {
    // A response without a status line is treated like no response at all.
    if (response == null || response.getStatusLine() == null) {
      return new HttpAsyncTaskResponse(NETWORK_NOT_AVAILABLE_CODE, null);
    }
    int statusCode = response.getStatusLine().getStatusCode();
    // Errors are checked before parse success, so a 404 with an unparsable body keeps 404 instead
    // of becoming 1000; every status from 400 up counts as an error.
    if (statusCode >= HttpStatus.SC_BAD_REQUEST) {
      return new HttpAsyncTaskResponse(statusCode, parseError(responseBody));
    }
    // Reached only for statuses below 400; for example, a 200 whose body did not parse gives 1000.
    if (!parsedSuccessfully) {
      return new HttpAsyncTaskResponse(INVALID_RESPONSE_CODE, null);
    }
    return new HttpAsyncTaskResponse(statusCode, null);
  }

  /**
   * @return the "error" object of a JSON body, or null when the body holds none.
   */
  @Nullable
  private static com.google.android.apps.enterprise.cpanel.model.Error parseError(
      @Nullable String responseBody) {
    if (Strings.isNullOrEmpty(responseBody)) {
      return null;
    }
    try {
      // optJSONObject returns null when "error" is missing or is not an object, so only a real
      // error object builds an Error.
      JSONObject error = new JSONObject(responseBody)
          .optJSONObject(com.google.android.apps.enterprise.cpanel.model.Error.KEY);
      return error == null
          ? null : new com.google.android.apps.enterprise.cpanel.model.Error(error);
    } catch (JSONException e) {
      // A body that is not JSON, such as an HTML error page, yields no error object rather than an
      // exception.
      return null;
    }
  }

  /**
   * @return the part of the email after the last "@", or "" when there is none.
   */
  public static String getDomainName(@Nullable String email) {
    if (email == null) {
      return "";
    }
    int atIndex = email.lastIndexOf('@');
    return atIndex < 0 ? "" : email.substring(atIndex + 1);
  }

  /** The device's Android ID. */
  public static String getDeviceIdentifier() {
    // Uses the application's resolver, so it works without an activity, but only after the
    // application has been created.
    return Settings.Secure.getString(
        CPanelApplication.getCPanelApplicationContext().getContentResolver(),
        Settings.Secure.ANDROID_ID);
  }

  /**
   * Keeps the current activity in its present orientation, for example while a request runs, so
   * that a rotation does not recreate it. Does nothing when no activity is on screen.
   */
  public static void lockScreenRotation() {
    Activity activity = CpanelInjector.getInstance().getCurrentActivity();
    if (activity == null) {
      return;
    }
    // If the activity is already locked, the saved value is kept, so a second lock before an
    // unlock does not overwrite the earlier orientation with LOCKED.
    int requested = activity.getRequestedOrientation();
    if (requested != ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
      orientationBeforeLock = requested;
    }
    // SCREEN_ORIENTATION_LOCKED keeps whatever orientation is current at this moment.
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
  }

  /** Gives the current activity back the orientation it had before lockScreenRotation. */
  public static void unlockScreenRotation() {
    Activity activity = CpanelInjector.getInstance().getCurrentActivity();
    // Restores only while the activity is still locked, so an unlock without a matching lock
    // changes nothing.
    if (activity != null
        && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
      // The saved value is left in place; the next lock of an unlocked activity overwrites it.
      activity.setRequestedOrientation(orientationBeforeLock);
    }
  }

  /**
   * Forgets the state of the signed-in session: the cached token, the injector's cached adapters
   * and dialogs, and the saved orientation.
   */
  public static void resetAll() {
    AuthTokenFactory.close();
    CpanelInjector.resetInstance();
    // UNSPECIFIED is also the initial value, so after a reset an unlock lets the activity rotate
    // freely.
    orientationBeforeLock = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
  }

  /**
   * Turns the entities of escaped markup (&amp;lt; &amp;gt; &amp;quot; &amp;#39; &amp;apos;
   * &amp;amp;) back into characters, so that the result can be given to Html.fromHtml. Null gives
   * "".
   */
  public static String unescapeHtml(@Nullable String escapedHtml) {
    // "&amp;" is replaced last, so "&amp;lt;" becomes the text "&lt;" and is not unescaped a
    // second time into "<".
    return Strings.nullToEmpty(escapedHtml)
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&#39;", "'")
        .replace("&apos;", "'")
        .replace("&amp;", "&");
  }

  /**
   * Shows html in the text view with working links.
   *
   * @param context the screen's context; the text view's own is used
   */
  public static void setHtmlForTextView(Context context, TextView textView, String html) {
    textView.setText(Html.fromHtml(html));
    // Without the link movement method, links are shown but do not respond to taps.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Shows the user's initial in the image view at once, then the user's photo, cut to a circle of
   * the given radius, when it has loaded.
   */
  public static void createUserBitmap(Activity activity, final ImageView imageView, UserObj user,
      final int radiusPx) {
    LetterTileDrawable letterTile = new LetterTileDrawable(activity.getResources());
    // Trimmed first, so leading spaces do not become the letter; a blank name leaves the tile
    // without a letter.
    String name = user.getName().getFullName().trim();
    if (!name.isEmpty()) {
      letterTile.setLetter(name.charAt(0));
    }
    imageView.setImageDrawable(letterTile);
    CpanelInjector.getInstance()
        .getAuthenticatedImageLoader(AuthenticatedImageLoader.ImageResourceType.USER)
        .asyncLoad(user.getImageUrl(), null, new ImageLoader.BitmapCallback() {
          @Override
          public void onImageLoaded(Bitmap bitmap) {
            imageView.setImageDrawable(new CircularDrawable(bitmap, radiusPx));
          }
        });
  }

  /** Shows the message in the snackbar, which hides itself after a while. */
  public static void showSnackbar(AutoHideSnackbar snackbar, String message,
      @Nullable String actionText, @Nullable View fab, @Nullable OnClickListener actionListener) {
    showSnackbar(snackbar, message, actionText, fab, actionListener, true);
  }

  /**
   * Shows the message in the snackbar, with an action button when actionText is given. The fab, if
   * any, moves out of the way.
   *
   * @param autoHide false to keep the snackbar up until it is dismissed
   */
  public static void showSnackbar(AutoHideSnackbar snackbar, String message,
      @Nullable String actionText, @Nullable View fab, @Nullable OnClickListener actionListener,
      boolean autoHide) {
    // A screen without a snackbar is logged and skipped rather than failing.
    if (snackbar == null) {
      CpanelLogger.logw("No snackbar to show: " + message);
      return;
    }
    // With autoHide false, 0 is passed as the timeout instead of 5000 ms.
    snackbar.show(message, actionText, fab, actionListener,
        autoHide ? SNACKBAR_HIDE_TIMEOUT_MILLIS : 0);
  }

  /**
   * @return the role chosen in a spinner of R.array.member_roles, whose items are in the order of
   *     MemberObj.Role; MEMBER when nothing is chosen.
   */
  public static MemberObj.Role getRoleFromSpinner(Spinner spinner) {
    int position = spinner.getSelectedItemPosition();
    for (MemberObj.Role role : MemberObj.Role.values()) {
      // UNKNOWN is never returned, even if its index matches; any position without a role,
      // including no selection, falls back to MEMBER.
      if (role.index == position && role != MemberObj.Role.UNKNOWN) {
        return role;
      }
    }
    return MemberObj.Role.MEMBER;
  }

  /** The body that adds email to a group with the role chosen in the spinner. */
  public static JSONObject getNewMemberAsJson(String email, Spinner roleSpinner) {
    return getNewMemberAsJson(email, getRoleFromSpinner(roleSpinner));
  }

  /** The body that adds email to a group with the role, such as {"email":..,"role":"MEMBER"}. */
  public static JSONObject getNewMemberAsJson(String email, MemberObj.Role role) {
    JSONObject member = new JSONObject();
    try {
      member.put(MemberObj.EMAIL_KEY, email);
      member.put(MemberObj.ROLE_KEY, role.name());
    } catch (JSONException e) {
      // On a JSONException the object is still returned, holding whatever was put before the
      // failure, not null.
      CpanelLogger.logw(e.toString());
    }
    return member;
  }

  /** The body that changes a member's role, such as {"role":"OWNER"}. */
  public static JSONObject getUpdatedMember(MemberObj.Role role) throws JSONException {
    // Unlike getNewMemberAsJson, this lets a JSONException reach the caller.
    return new JSONObject().put(MemberObj.ROLE_KEY, role.name());
  }

  /** A row of a QuickActionPopup: the text, which calls listener when tapped. */
  public static View getQuickActionItem(LayoutInflater inflater, int textResId,
      OnClickListener listener) {
    Context context = inflater.getContext();
    TextView item = new TextView(context);
    item.setText(textResId);
    item.setTextAppearance(context, android.R.style.TextAppearance_Medium);
    item.setGravity(Gravity.CENTER_VERTICAL);
    int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_large);
    item.setPadding(padding, padding, padding, padding);
    // The theme's selectable background gives the row its touch feedback.
    TypedArray background =
        context.obtainStyledAttributes(new int[] {android.R.attr.selectableItemBackground});
    item.setBackground(background.getDrawable(0));
    // recycle hands the TypedArray back once it has been read; the drawable taken from it stays in
    // use.
    background.recycle();
    item.setOnClickListener(listener);
    return item;
  }

  /**
   * Shows the bitmap in the image view. When the view carries a width (tag R.id.image_view_width),
   * the bitmap is scaled to it: with keepAspectRatio the height follows, else it becomes a square.
   *
   * @param imageUrl the address the bitmap came from; not needed to fit it
   */
  public static void fitImage(ImageView imageView, @Nullable Bitmap bitmap, String imageUrl,
      boolean keepAspectRatio) {
    if (imageView == null || bitmap == null) {
      return;
    }
    Object widthTag = imageView.getTag(R.id.image_view_width);
    Bitmap fitted = bitmap;
    // Scales only when the tag is a positive Integer and the bitmap has a width, which also keeps
    // the aspect division from dividing by zero.
    if (widthTag instanceof Integer && (Integer) widthTag > 0 && bitmap.getWidth() > 0) {
      int width = (Integer) widthTag;
      // With keepAspectRatio, a 400x300 bitmap fitted to width 200 becomes 200x150; without it,
      // 200x200.
      int height = keepAspectRatio
          ? Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()))
          : width;
      // Filtering smooths the scaled image; a new bitmap is shown and the one passed in is not
      // changed.
      fitted = Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
    imageView.setImageBitmap(fitted);
  }

  /**
   * Loads the logo of the signed-in domain into the image view; the view keeps its image when
   * there is no logo.
   */
  public static void loadDomainLogo(Activity activity, ImageView imageView) {
    String domain = (String) Preference.DOMAIN.get();
    // A finishing activity or a missing domain ends here, before any URL is built or request
    // started.
    if (activity == null || activity.isFinishing() || Strings.isNullOrEmpty(domain)) {
      return;
    }
    // For the domain example.com the path is /a/example.com/images/logo.gif, after the host has
    // passed through GoogleApisUtil.getHostName.
    String url = makeUrl(GoogleApisUtil.getHostName(DOMAIN_LOGO_HOST), "a", domain, "images",
        "logo.gif");
    CpanelInjector.getInstance().getCustomImageLoader().asyncLoad(imageView, url, null, null);
  }

  /**
   * An intent for the system's crop screen: crops the image at imageUri to a square and saves it
   * to a new file (see createImageFile), whose file URI the result carries.
   */
  public static Intent getCropImageIntent(Context context, Uri imageUri) throws IOException {
    Intent intent = new Intent("com.android.camera.action.CROP");
    // FLAG_GRANT_READ_URI_PERMISSION, added below, applies to this data URI and lets the crop
    // screen read a content URI that the app holds.
    intent.setDataAndType(imageUri, "image/*");
    intent.putExtra("crop", "true");
    // A 1:1 aspect with a 200x200 output and scaling on gives a square photo of CROPPED_PHOTO_SIZE
    // pixels.
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", CROPPED_PHOTO_SIZE);
    intent.putExtra("outputY", CROPPED_PHOTO_SIZE);
    intent.putExtra("scale", true);
    // The output file is created before the intent is returned, so a storage failure throws here,
    // before the crop screen starts.
    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createImageFile()));
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return intent;
  }

  /**
   * Creates an empty, uniquely named JPEG file in the app's external pictures folder (the folder
   * the FileProvider of res/xml/file_paths.xml shares).
   */
  public static File createImageFile() throws IOException {
    File folder = CPanelApplication.getCPanelApplicationContext()
        .getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
    // getExternalFilesDir returns null when external storage is unavailable; this is turned into
    // an IOException so that callers handle a single failure type.
    if (folder == null) {
      throw new IOException("No external storage for pictures");
    }
    // The timestamp prefix orders files by creation time, and createTempFile adds a random part,
    // so two files made in the same second still get different names.
    String prefix =
        "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
    // createTempFile creates the empty file on disk, not only a name.
    return File.createTempFile(prefix, ".jpg", folder);
  }
}
