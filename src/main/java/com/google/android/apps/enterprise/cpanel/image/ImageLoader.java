package com.google.android.apps.enterprise.cpanel.image;

import static com.google.common.base.Preconditions.checkNotNull;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;

import java.net.URLConnection;

/**
 * Class for loading and handling Bitmap image in ListView and GridView.
 */
public class ImageLoader {

  private final BitmapContentHandler contentHandler;
  private final BitmapImageFetcher imageFetcher;

  public interface Callback {

    void onImageLoaded(ImageView view);

    void onImageError(ImageView view);

    boolean preconditionCheck(URLConnection urlConnection);
  }

  public interface BitmapCallback {

    void onImageLoaded(Bitmap b);
  }
  public enum BindResult {

    OK, LOADING, ERROR
  }

  public ImageLoader(BitmapContentHandler imageParser) {
    this.contentHandler = imageParser;
    // The fetcher is created once per loader, so every bind and fetchBitmap call on this instance
    // shares it.
    imageFetcher = new BitmapImageFetcher(2);
  }

  /*
   * Binds the image url to the ImageView, showing the default image until the
   * remote image is loaded. It will fetch the remote image if not available in cache.
   */
  public BindResult bind(final BaseAdapter adapter, ImageView imageView,
      String imageUrl, Bitmap defaultIfNull) {
    // Adapter, view and URL must be non-null; a null throws NullPointerException before the cache
    // is read.
    checkNotNull(adapter);
    checkNotNull(imageView);
    checkNotNull(imageUrl);

    Bitmap bitmap = CpanelInjector.getInstance().getBitmapImageCache().getBitmap(imageUrl);
    if (bitmap != null) {
      FrameworkUtil.fitImage(imageView, bitmap, imageUrl, true);
      return BindResult.OK;
    }

    // On a cache miss the default is shown first, so a recycled row does not keep the previous
    // URL's bitmap while this one loads or after it has failed.
    FrameworkUtil.fitImage(imageView, defaultIfNull, imageUrl, true);
    Throwable error = CpanelInjector.getInstance().getBitmapImageCache().getError(imageUrl);

    // A cached error means no new fetch: the default image stays and ERROR is returned.
    if (error != null) {
      return BindResult.ERROR;
    }

    // When the fetch completes, the whole adapter is refreshed, so getView runs again and this
    // bind is repeated against the cache.
    Callback callback = new Callback() {
      @Override
      public boolean preconditionCheck(URLConnection conn) {
        // No check is made on the connection; every response is accepted.
        return true;
      }

      @Override
      public void onImageLoaded(ImageView imageView) {
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onImageError(ImageView imageView) {
        // do nothing. the default image is already shown.
      }
    };
    imageFetcher.fetch(contentHandler, imageView, imageUrl, callback);
    return BindResult.LOADING;
  }

  /*
   * Associates image url with an ImageView. This will set the image to the ImageView,
   * if the image is available in the cache. Otherwise it will fetch the remote image.
   */
  public BindResult bind(ImageView imageView, String imageUrl, Callback callback) {
    // Unlike the adapter variant, the view is not touched on a miss or an error. The callback may
    // be null; it is then skipped and passed as-is to the fetcher.
    checkNotNull(imageView);
    checkNotNull(imageUrl);

    Bitmap bitmap = CpanelInjector.getInstance().getBitmapImageCache().getBitmap(imageUrl);
    Throwable error = CpanelInjector.getInstance().getBitmapImageCache().getError(imageUrl);
    if (bitmap != null) {
      FrameworkUtil.fitImage(imageView, bitmap, imageUrl, true);
      if (callback != null) {
        callback.onImageLoaded(imageView);
      }
      return BindResult.OK;
    } else {
      if (error != null) {
        if (callback != null) {
          callback.onImageError(imageView);
        }
        return BindResult.ERROR;
      } else {
        imageFetcher.fetch(contentHandler, imageView, imageUrl, callback);
        return BindResult.LOADING;
      }
    }
  }

   // Loads the bitmap image asynchronously from url
  public BindResult fetchBitmap(String imageUrl, BitmapCallback cb) {
    // On a hit, cb runs synchronously before OK is returned. cb may be null.
    checkNotNull(imageUrl);
    Bitmap b = CpanelInjector.getInstance().getBitmapImageCache().getBitmap(imageUrl);
    Throwable error = CpanelInjector.getInstance().getBitmapImageCache().getError(imageUrl);

    if (b != null) {
      if (cb != null) {
        cb.onImageLoaded(b);
      }
      return BindResult.OK;
    } else {
      if (error != null) {
        return BindResult.ERROR;
      }
      imageFetcher.fetchBitmap(contentHandler, imageUrl, cb);
      return BindResult.LOADING;
    }
  }
}
