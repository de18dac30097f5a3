package com.google.android.apps.enterprise.cpanel.image;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

/**
 * Handles fetching of bitmap images by downloading them from the web.
 * <p>
 * No more than maxTaskCount requests are active at any given time; further
 * requests are queued until a slot becomes free.
 */
class BitmapImageFetcher {
  /**
   * Both queues share one active count and limit, but each flush drains only its own queue.
   */
  private final LinkedList<BitmapWorkerTask> taskQueue = new LinkedList<BitmapWorkerTask>();
  private final LinkedList<BitmapOnlyWorkerTask> bitmapTaskQueue = new LinkedList<BitmapOnlyWorkerTask>();
  private final int maxTaskCount;
  /**
   * Changed only in onPreExecute and onPostExecute, which run on the main thread, so callers must
   * start work from that thread.
   */
  private int mActiveTaskCount;

  /**
   * @param maxTaskCount
   *          Maximum number of 'active' requests allowed in the system
   */
  public BitmapImageFetcher(int maxTaskCount) {
    this.maxTaskCount = maxTaskCount;
  }

  public void fetch(final BitmapContentHandler contentHandler, final ImageView imageView, String imageUrl,
      final ImageLoader.Callback callback) {
    // False when this view is already loading the same URL; nothing is queued then.
    if (cancelPotentialWork(imageUrl, imageView)) {
      // Queue the new request; any older request for this view has been canceled.
      final BitmapWorkerTask task = new BitmapWorkerTask(contentHandler, imageView, imageUrl, callback);
      taskQueue.add(task);
      flushRequests();
    }
  }

  public void fetchBitmap(BitmapContentHandler contentHandler, final String imageUrl,
      final ImageLoader.BitmapCallback callback) {
    final BitmapOnlyWorkerTask task = new BitmapOnlyWorkerTask(contentHandler, imageUrl, callback);
    bitmapTaskQueue.add(task);
    flushBitmapRequests();
  }

  /**
   * Flush the requests, i.e. issue all the queued up
   * {@link BitmapOnlyWorkerTask} requests.
   */
  private void flushBitmapRequests() {
    // executeOnExecutor runs onPreExecute before returning, so the count rises within this loop
    // and stops it at the limit.
    while (mActiveTaskCount < maxTaskCount && !bitmapTaskQueue.isEmpty()) {

      final BitmapOnlyWorkerTask task = bitmapTaskQueue.poll();
      // Only tasks not yet started can be executed; AsyncTask throws for one already running or
      // finished.
      if (task.getStatus() == AsyncTask.Status.PENDING) {

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
    }
  }

  /**
   * Flush the requests, i.e. issue all the queued up {@link BitmapWorkerTask}
   * requests.
   */
  private void flushRequests() {
    while (mActiveTaskCount < maxTaskCount && !taskQueue.isEmpty()) {
      final BitmapWorkerTask task = taskQueue.poll();
      if (task.getStatus() == AsyncTask.Status.PENDING) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
    }
  }

  /**
   * Returns true if the current download has been canceled or if there was no
   * download in progress on this image view. Returns false if the download in
   * progress deals with the same url. The download is not stopped in that case.
   */
  private boolean cancelPotentialWork(String url, ImageView imageView) {
    final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

    if (bitmapWorkerTask != null) {
      final String bitmapUrl = bitmapWorkerTask.getImageUrl();
      // Same URL: the running task is kept, avoiding a second download.
      if (url.equals(bitmapUrl)) {
        return false;
      } else {
        // Cancel previous task
        bitmapWorkerTask.cancel(true);
      }
    }
    // No task was associated with this ImageView or previous was canceled
    return true;
  }

  /**
   * Gets the {@link BitmapWorkerTask} associated with this image view or null
   * if none exists.
   */
  private BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
    if (imageView != null) {
      // The tag holds a weak reference so a view does not keep its task alive; null once the task
      // is collected.
      final WeakReference<BitmapWorkerTask> tw = (WeakReference<BitmapWorkerTask>) imageView
          .getTag(R.id.bitmap_worker_task_key);
      return tw != null ? tw.get() : null;
    }
    return null;
  }

  private class BitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {
    protected final String imageUrl;
    protected final BitmapContentHandler contentHandler;

    private final ImageLoader.Callback callback;
    private final WeakReference<ImageView> imageViewReference;

    public BitmapWorkerTask(BitmapContentHandler contentHandler, ImageView imageView, String imageUrl,
        ImageLoader.Callback callback) {
      this.contentHandler = contentHandler;
      this.imageUrl = imageUrl;

      this.callback = callback;
      // Weakly reference the image view.
      if (imageView != null) {
        imageViewReference = new WeakReference<ImageView>(imageView);
        // Cancels any task already bound to the view, so only the newest task owns it.
        if (getBitmapWorkerTask(imageView) != null) {
          getBitmapWorkerTask(imageView).cancel(true);
        }
        // onPostExecute compares against this tag before touching the view.
        imageView.setTag(R.id.bitmap_worker_task_key, new WeakReference<BitmapWorkerTask>(this));
      } else {
        // Null for bitmap-only tasks, which never touch a view.
        imageViewReference = null;
      }
    }


    @Override
    protected void onPreExecute() {
      mActiveTaskCount++;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
      BitmapImageCache mImageCache = CpanelInjector.getInstance().getBitmapImageCache();

      // Get available values to be returned from cache (if present).
      Bitmap cacheBitmap = mImageCache.getBitmap(imageUrl);
      // A cached bitmap wins over a cached error. A cached error returns null without a network
      // retry until the cache is cleared.
      Throwable cacheError = mImageCache.getError(imageUrl);

      if (cacheBitmap != null) {
        return cacheBitmap;
      }

      if (cacheError != null) {
        return null;
      }

      try {
        URL url = new URL(imageUrl);
        final URLConnection connection = url.openConnection();

        Bitmap bitmap = contentHandler.getContent(connection);
        // Precondition check for validity of image. Precondition failures are
        // not cached.
        if (callback == null || callback.preconditionCheck(connection)) {
          mImageCache.updateBitmap(imageUrl, bitmap);
        } else {
          bitmap = null;
        }
        return bitmap;
      } catch (final MalformedURLException e) {
        CpanelLogger.logw(e.toString());
        // Errors are cached per URL, so later requests for it fail at once.
        mImageCache.updateError(imageUrl, e);
      } catch (final IOException e) {
        CpanelLogger.logw(e.toString());
        mImageCache.updateError(imageUrl, e);
      }
      return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
      if (isCancelled()) {
        bitmap = null;
      }
      if (imageViewReference != null) {
        // May be null if the view has been garbage collected.
        final ImageView imageView = imageViewReference.get();
        if (bitmap == null) {
          if (callback != null) {
            callback.onImageError(imageView);
          }
        } else {
          final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
          // Change bitmap only if this process is still associated with it
          if (this == bitmapWorkerTask) {
            FrameworkUtil.fitImage(imageView, bitmap, imageUrl, true);
            if (callback != null) {
              callback.onImageLoaded(imageView);
            }
          }
        }
      }
      // Frees the slot and starts the next queued view task.
      mActiveTaskCount--;
      flushRequests();
    }

    @Override
    protected void onCancelled(Bitmap bitmap) {
      // A cancelled task skips onPostExecute, so its slot is freed here. A task cancelled while
      // still queued never took one.
      if (getStatus() == AsyncTask.Status.RUNNING) {
        mActiveTaskCount--;
      }
      flushRequests();
    }

    public String getImageUrl() {
      return imageUrl;
    }
  }

  /**
   * Sub-class of {@link BitmapWorkerTask} that just fetches the bitmap. This
   * task will not update any views.
   */
  private class BitmapOnlyWorkerTask extends BitmapWorkerTask {

    private final ImageLoader.BitmapCallback bitmapCallback;

    public BitmapOnlyWorkerTask(BitmapContentHandler contentHandler, String imageUrl,
        ImageLoader.BitmapCallback callback) {
      // No view and no view callback, so no tag is set and any result is cached.
      super(contentHandler, null, imageUrl, null);
      this.bitmapCallback = callback;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
      if (isCancelled()) {
        bitmap = null;
      }

      // A failure is silent; the callback runs only with a non-null bitmap.
      if (bitmapCallback != null && bitmap != null) {
        bitmapCallback.onImageLoaded(bitmap);
      }


      // Frees the slot and drains the bitmap queue, then the view queue.
      mActiveTaskCount--;
      flushBitmapRequests();
      flushRequests();
    }
  }
}
