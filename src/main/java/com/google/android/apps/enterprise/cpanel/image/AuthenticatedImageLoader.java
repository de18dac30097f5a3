/*
 * Splits each authenticated image load into two steps. An instance made for a resource type only
 * picks one of two shared ImageLoaders, while each asyncLoad call spawns a private instance that
 * holds the request data and acts as the TokenCallback. When the token arrives, it is written to a
 * static field that every AuthenticatedBitmapContentHandler reads. The request is then either
 * fetched as a bare bitmap or bound to a view, and a view tag records whether the default image is
 * showing.
 */
package com.google.android.apps.enterprise.cpanel.image;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.net.AuthTokenFactory;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.TokenCallback;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import java.net.URLConnection;

/**
 * Loads images that need an authentication token. Each request first asks the
 * AuthTokenFactory for a token; once onTokenReceived() is called, the token is
 * handed to the AuthenticatedBitmapContentHandler and the image is loaded through
 * the matching ImageLoader.
 */
public class AuthenticatedImageLoader implements TokenCallback {
  /**
   * Selects which shared loader, and so which content handler, a new instance uses.
   */
  public enum ImageResourceType {
    USER, SHAREDCONTACT
  }

  // Initialize distinct types of Bitmap Content Handlers and Image Loaders.
  private static ImageLoader userImageLoader = new ImageLoader(
      AuthenticatedBitmapContentHandler.getUserBitmapContentHandler());
  /**
   * Both loaders are static, so all instances created for the same type share one loader.
   */
  private static ImageLoader sharedContactImageLoader = new ImageLoader(
      AuthenticatedBitmapContentHandler.getSharedContactsBitmapContentHandler());

  // Non-Static Properties Used for async calls.
  private BaseAdapter adapter;
  private ImageView view;
  private String url;
  private Bitmap defaultBitmap;
  private ImageLoader.BitmapCallback callback;
  private ImageLoader imageLoader;

  /**
   * Per-request instance: it stores this request's data and reuses the caller's loader, so each
   * token callback works on its own fields.
   */
  private AuthenticatedImageLoader(String url, Bitmap defaultBitmap, ImageLoader imageLoader,
      ImageLoader.BitmapCallback callback) {
    this.url = url;
    this.defaultBitmap = defaultBitmap;
    this.imageLoader = imageLoader;
    this.callback = callback;
  }

  public AuthenticatedImageLoader(ImageResourceType type) {
    switch (type) {
      case USER:
        imageLoader = userImageLoader;
        break;
      case SHAREDCONTACT:
        imageLoader = sharedContactImageLoader;
        break;
    }
  }

  /**
   * Clears the shared bitmap cache that BitmapImageFetcher checks first, so later loads are not
   * answered from it.
   */
  public static void refresh() {
    CpanelInjector.getInstance().getBitmapImageCache().clearCache();
  }

  public void asyncLoad(String url, Bitmap defaultBitmap, ImageLoader.BitmapCallback callback) {
    // A new instance is made for each call so concurrent requests cannot overwrite one another's
    // url or callback; the token is delivered to that instance, not to this one.
    AuthenticatedImageLoader loader = new AuthenticatedImageLoader(url, defaultBitmap, imageLoader, callback);
    AuthTokenFactory authTokenFactory = AuthTokenFactory.get();
    authTokenFactory.getAuthToken(loader);
  }

  /** Callback from Authentication Token Factory Failed to get Auth Token */
  @Override
  public void onError(ErrorCode code) {
    // Only a warning is logged; the caller's callback is never invoked, so a failed token leaves
    // the request unanswered.
    CpanelLogger.logw(code.toString());
  }

  /** Callback from Authentication Token Factory Successfully received token */
  @Override
  public void onTokenReceived(String token) {
    // The token goes into a static field read by every content handler, so it must be set before
    // the load starts; a later token replaces it for all handlers.
    AuthenticatedBitmapContentHandler.setCurrentAuthToken(token);
    ImageLoader.BindResult tr = null;
    if (view == null) {
      imageLoader.fetchBitmap(url, callback);
    } else {
      if (adapter != null) {
        tr = imageLoader.bind(adapter, view, url, defaultBitmap);
      } else {
        tr = imageLoader.bind(view, url, getCallback());
      }
      // LOADING or ERROR means the default image is still showing, so the tag becomes TRUE; any
      // other result marks a loaded image.
      if (tr == ImageLoader.BindResult.LOADING || tr == ImageLoader.BindResult.ERROR) {
        view.setTag(R.id.showing_default_image, Boolean.TRUE);
      } else {
        view.setTag(R.id.showing_default_image, Boolean.FALSE);
      }
    }
  }

  /**
   * Keeps the showing_default_image tag current once an asynchronous load finishes;
   * preconditionCheck accepts every connection, so BitmapImageFetcher caches each fetched bitmap.
   */
  private ImageLoader.Callback getCallback() {
    return new ImageLoader.Callback() {
      @Override
      public void onImageLoaded(ImageView view2) {
        view2.setTag(R.id.showing_default_image, Boolean.FALSE);
      }

      @Override
      public void onImageError(ImageView view2) {
        view2.setTag(R.id.showing_default_image, Boolean.TRUE);
      }

      @Override
      public boolean preconditionCheck(URLConnection connection) {
        return true;
      }
    };
  }
}
