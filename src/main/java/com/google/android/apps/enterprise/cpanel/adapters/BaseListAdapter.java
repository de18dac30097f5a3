package com.google.android.apps.enterprise.cpanel.adapters;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil.Actions;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil.Categories;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CheckableDrawable;
import com.google.android.apps.enterprise.cpanel.common.CheckableDrawable.CheckableState;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.ListCallback;
import com.google.android.apps.enterprise.cpanel.model.CpanelListItem;
import com.google.android.apps.enterprise.cpanel.model.JsonListParser;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;
import com.google.android.apps.enterprise.cpanel.util.AccessibilityUtil;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.Primes;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Base Adapter class which holds the base API used in all adapters.
 *
 * @param <T> type of the entity supported by the list
 */
public abstract class BaseListAdapter<T extends CpanelListItem> extends BaseAdapter {

  /**
   * A callback for the adapter that is triggered after the adapter performs an action and
   * returns new Users
   */
  public interface Callback {
    void onActionsComplete(JSONObject users);
  }

  private static final int MAX_SUCCESSIVE_FAILURES = 20;
  protected final DataProvider<T> dataProvider;
  protected ListCallback listCallback;
  protected Context context;
  private Toast currentToast;
  private boolean isFetching;
  private boolean canFetchData;
  private int numSuccessiveFailures;

  public final Set<String> selectedObjects;
  protected final Map<String, CheckableDrawable> keyToCheckableMap;

  private boolean disableMultiselection;

  private AnimatorSet set;
  private ImageView imageView;

  // Current default state of the checkboxes
  protected CheckableState currentDefaultState = CheckableState.ICON;
  private ErrorCode lastErrorCode;
  private HttpCallback<JSONObject> callback;

  protected Callback adapterCallback;

  private long clearCutStartTime;

  /**
   * Creates a new instance of base adapter.
   *
   * @param dataProvider a supplier of data.
   */
  public BaseListAdapter(Context context, DataProvider<T> dataProvider) {
    super();
    // The provider is the only store of list data; every count, item and page token is read back
    // from it.
    this.dataProvider = checkNotNull(dataProvider, "The DataProvider shouldn't be null");
    this.context = context;
    this.currentToast = null;
    this.canFetchData = true;
    this.numSuccessiveFailures = 0;
    this.selectedObjects = new HashSet<String>();
    this.keyToCheckableMap = new HashMap<String, CheckableDrawable>();

    // Subclasses that override handleSuccess() pass their final response to this callback, which
    // runs the same post-fetch path as a normal fetch.
    adapterCallback = new Callback() {
      @Override
      public void onActionsComplete(JSONObject response) {
        addObjectsToList(response);
      }
    };
  }

  private Preference getPurgePreference() {
    return Preference.PURGE_DATA;
  }

  /**
   * The flag is set back to false right after purging, so one request purges the cache only once.
   */
  public void purgeIfNeeded() {
    boolean purge = (Boolean) getPurgePreference().get();
    if (purge) {
      CpanelLogger.logd("Purging all cached data");
      dataProvider.purge();
      getPurgePreference().set(false);
    }
  }

  /**
   * Register a callback to attach list and multi pane options.
   */
  public void registerListCallback(ListCallback listCallback) {
    this.listCallback = listCallback;
  }

  @Override
  public int getCount() {
    return dataProvider.size();
  }

  @Override
  public T getItem(int position) {
    // Returns null for a position past the end instead of asking the provider.
    return (position < getCount()) ? dataProvider.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    // The id is the position, so ids change when items are inserted or removed above a row.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Reaching the last row may start the next page fetch before this row is built.
    preloadDataIfNeeded(position);

    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    return getItem(position).getView(context, inflater, convertView, getExtraParameters());
  }

  /**
   * Check if the data is loaded yet
   */
  public boolean isLoaded() {
    return dataProvider.isLoaded();
  }

  /**
   * Adds a list of items to the data set and trigger an update of the view.
   */
  public void addAll(List<T> objects) {
    // Marked loaded even for an empty or null page, so a finished empty fetch still reads as
    // loaded.
    dataProvider.setLoaded(true);
    if(objects == null || objects.isEmpty()) {
      return;
    }
    dataProvider.addAll(objects);
    notifyDataSetChanged();
  }

  /**
   * Removes the first item with matching lookup key from your data list and triggers an update of
   * the view.
   */
  public void remove(String lookupKey) {
    dataProvider.remove(lookupKey);
    notifyDataSetChanged();
    if (listCallback != null) {
      if (dataProvider.size() == 0) {
        listCallback.notifyEmpty();
      } else {
        listCallback.notifyFilled();
      }
    }
  }

  /**
   * Removes all items from your data list and triggers an update of the view.
   */
  public void clear() {
    dataProvider.clear();
    // The checkbox drawables belong to rows of the old data, so they are dropped with it.
    keyToCheckableMap.clear();
    notifyDataSetChanged();
  }

  /**
   * Updates the first object with matching lookup key in the list
   */
  public void update(T object) {
    update(object, true);
  }

  /**
   * Updates the first object with matching lookup key in the list, if the list was previously
   * empty, list is refreshed and notifyFilled is called
   *
   * @param object newly updated object
   * @param notifyFilled indicates whether notifyFilled should be called on an update
   */
  public void update(T object, boolean notifyFilled) {
    dataProvider.setLoaded(true);
    if(object == null) {
      return;
    }
    // Captured before the add so notifyFilled fires only when the list goes from 0 to 1 item.
    boolean empty = (dataProvider.size() == 0);
    dataProvider.add(object);
    notifyDataSetChanged();
    if (notifyFilled && empty && dataProvider.size() == 1 && listCallback != null) {
      listCallback.notifyFilled();
    }
  }

  /**
   * Unlike update(), this does not call notifyDataSetChanged(); the caller must refresh the view.
   */
  public void addToAdapter(T obj) {
    dataProvider.setLoaded(true);
    if (obj == null) {
      return;
    }
    dataProvider.add(obj);
  }

  /**
   * Returns the first object in the list with the given lookup key
   */
  public T get(String lookupKey) {
    return dataProvider.get(lookupKey);
  }

  /**
   * Checks if the list contains an object with matching lookup key
   */
  public boolean contains(String lookupKey) {
    return dataProvider.contains(lookupKey);
  }

  /**
   * Return the first index of the data
   */
  public int indexOf(T data) {
    return dataProvider.indexOf(data);
  }

  /**
   * Clears the existing list and does a refresh by fetching items from scratch.
   */
  public void refresh() {
    clear();
    // Only refresh() resets the failure count; a successful fetch leaves it as it is.
    numSuccessiveFailures = 0;
    fetchMore();
  }

  /**
   * Fetches the next page of data from the backend.
   */
  public synchronized void fetchMore() {
    // The latency timer starts before the precondition check, and is stopped only by a page that
    // returns at least one item.
    if (getNameForPrimesLatencyTracking() != null) {
      Primes.get().startGlobalTimer(getNameForPrimesLatencyTracking());
    }
    clearCutStartTime = System.currentTimeMillis();
    // Throws IllegalStateException if registerListCallback() was never called.
    if (checkPreconditionsToFetch()) {
      performFetchCall();
    }
  }

  protected synchronized void performFetchCall() {
    // Each fetch installs a new callback; isCurrentCallback() then makes every older request
    // ignore its own results.
    callback = new HttpCallback<JSONObject>() {
      @Override
      public JSONObject parseResponse(String response) {
        try {
          return new JSONObject(response);
        } catch (JSONException e) {
          CpanelLogger.logw("Error parsing response " + response);
          CpanelLogger.logw(e.toString());
          // An unparseable body becomes an empty object, so the parser sees a page with no items.
          return new JSONObject();
        }
      }

      @Override
      public void onSuccess() {
        if (!isCurrentCallback(this)) {
          return;
        }
        JSONObject object = getResponse();
        // When handleSuccess() is true, the subclass takes over through fetchEntityList() and
        // later adapterCallback, and the fetch is stopped there instead of in onPostExecute.
        if (handleSuccess()) {
          fetchEntityList(object);
        } else {
          addObjectsToList(object);
        }
      }

      @Override
      public void onError(ErrorCode errorCode) {
        if (!isCurrentCallback(this)) {
          return;
        }
        handleFetchError(errorCode);
      }

      @Override
      public void onPreExecute() {
        if (!isCurrentCallback(this)) {
          return;
        }
        handlePreFetch();
      }

      @Override
      public void onPostExecute() {
        if (!isCurrentCallback(this)) {
          return;
        }
        if (!handleSuccess()) {
          handlePostFetch();
        }
      }

    };
    String fetchResultsUrl = getFetchUrl();
    CpanelLogger.logv(fetchResultsUrl);
    CpanelInjector.getInstance().getAuthenticatedHttpClient(new HttpGet(fetchResultsUrl), callback,
        context).execute();
  }

  /**
   * In the handleSuccess() mode the parsed items are not added here; the subclass is expected to
   * have added them already.
   */
  private void addObjectsToList(JSONObject object) {
    if (handleSuccess()) {
      handlePostFetch();
    }
    List<T> retrievedObjects = getListParser().parse(object);
    dataProvider.setNextPageToken(getListParser().getNextPageToken(object));
    if (!handleSuccess()) {
      addAll(retrievedObjects);
    }
    // Empty or filled is decided on the total list size, not on this page's size.
    handleFetchSuccess(dataProvider.size());
    if (!retrievedObjects.isEmpty()) {
      clearcutLogging(System.currentTimeMillis() - clearCutStartTime, retrievedObjects.size());
      if (getNameForPrimesLatencyTracking() != null) {
        Primes.get().stopGlobalTimer(getNameForPrimesLatencyTracking());
      }
    }
  }

  protected synchronized void fetchEntityList(JSONObject object) {
    // do nothing by default
  }

  protected boolean handleSuccess() {
    return false;
  }

  /**
   * Compared by reference with the latest callback from performFetchCall().
   */
  private synchronized boolean isCurrentCallback(HttpCallback<JSONObject> callback) {
    return callback == this.callback;
  }

  /**
   * Checks the preconditions of a fetch and reports a continuous error after too many successive
   * failures; returns whether the fetch may go ahead.
   */
  private boolean checkPreconditionsToFetch() {
    checkState(listCallback != null, "List callback shouldn't be null");
    // With a limit of 20, the continuous error is reported from the 21st successive failure
    // onwards.
    if (numSuccessiveFailures > MAX_SUCCESSIVE_FAILURES) {
      String errorMessage = context.getResources().getString(R.string.msg_errored_out);
      listCallback.notifyContinuousError(errorMessage, lastErrorCode);
      return false;
    }
    return true;
  }

  /**
   * Performs common tasks that need to happen when the current fetch request was successful.
   */
  protected final void handleFetchSuccess(int totalResults) {
    if (totalResults == 0) {
      listCallback.notifyEmpty();
    } else {
      listCallback.notifyFilled();
    }
  }

  /**
   * Performs common tasks that need to happen before a fetch starts.
   */
  protected final void handlePreFetch() {
    listCallback.onFetchStarted();
  }

  /**
   * Performs common tasks that need to happen after a fetch stops.
   */
  protected final void handlePostFetch() {
    // Clearing this lets preloadDataIfNeeded() start the next page again.
    isFetching = false;
    listCallback.onFetchStopped();
  }

  /**
   * Performs common tasks that need to happen when the current fetch request failed.
   *
   * @param errorCode The error code provided by the fetch request.
   */
  protected final void handleFetchError(ErrorCode errorCode) {
    numSuccessiveFailures++;
    lastErrorCode = errorCode;

    String errorMessage = errorCode.getErrorMessage();
    // With no rows yet the error replaces the list view; otherwise a toast is shown over the
    // existing rows.
    if (dataProvider.size() == 0) {
      listCallback.notifyInitialError(errorMessage, errorCode);
    } else {
      // The previous toast is cancelled so repeated failures do not queue up toasts.
      if (currentToast != null) {
        currentToast.cancel();
      }

      currentToast = Toast.makeText(context, errorMessage, Toast.LENGTH_LONG);
      currentToast.show();
    }
  }

  String getNextPageToken() {
    return dataProvider.getNextPageToken();
  }

  protected void preloadDataIfNeeded(int position) {
    // Fires when the last row is drawn, e.g. row 49 of 50, and only if the provider expects more,
    // no fetch is running and fetching is enabled.
    if ((position >= getCount() - 1) && dataProvider.expectsMore() && !isFetching &&
        canFetchData) {
      isFetching = true;
      fetchMore();
    }
  }

  public void unselectAllWithoutAnnouncement() {
    selectedObjects.clear();
    checkAllDrawables(CheckableState.ICON);
  }

  public void unselectAll() {
    unselectAllWithoutAnnouncement();
    AccessibilityUtil.makeAnnouncement(imageView, context.getResources()
        .getString(R.string.cd_all_items_unselected));
  }

  /**
   * Called when an object is selected to check all the drawables for the other rows in States based
   * upon whether it is the first selection or not
   */
  private void checkAllDrawables(CheckableState state) {
    // Saved so rows built later start in the same state as the existing ones.
    currentDefaultState = state;
    for (CheckableDrawable checkableDrawable : keyToCheckableMap.values()) {
      checkableDrawable.setCheckableState(state);
    }
  }

  /**
   * Returns an {@link OnClickListener} for the checkable availble in the Cpanel List. All the
   * preconditions of checking whether to do the selection or not are considered here based on the
   * following pre-conditions: 1. Is multipane 2. Parent class should define onObjectSelected and
   * onObjectUnselected 3. If any drawable/view is updated if it is valid or not
   *
   * @param object - Corresponding object that is mapped to the drawable
   * @param spinner - Spinner that holds the organization structure for the current selected object.
   */
  @SuppressWarnings("rawtypes")
  public OnClickListener getCheckableIconListener(final T object, final @Nullable Spinner spinner) {
    return new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (disableMultiselection) {
          return;
        }
        imageView = (ImageView) v;
        if (imageView != null &&
            imageView.getDrawable() != null &&
            imageView.getDrawable() instanceof CheckableDrawable) {
          CheckableDrawable checkableDrawable = (CheckableDrawable) imageView.getDrawable();
          // Recorded before the change so the empty/non-empty transition can be detected below.
          final int oldSelectedObjectsCount = selectedObjects.size();
          if (selectedObjects.contains(object.getLookupKey())) {
            final String announcement =
                context.getResources().getString(R.string.cd_item_unselected, object.getTitle());
            AccessibilityUtil.makeAnnouncement(imageView, announcement);
            selectedObjects.remove(object.getLookupKey());
            onObjectUnselected(object, spinner);
            zoomOut();
            checkableDrawable.setCheckableState(CheckableState.UNCHECKED);
            AnalyticsUtil.trackEvent(Categories.PROFILE_ICON.getCategory(),
                Actions.CLICK.getAction(), CheckableState.UNCHECKED.name());
            if (selectedObjects.isEmpty()) {
              // After the last unselect, every row goes back from checkboxes to icons.
              checkAllDrawables(CheckableState.ICON);
            }
          } else {
            final String selectAnnouncement =
                context.getResources().getString(R.string.cd_item_selected, object.getTitle());
            AccessibilityUtil.makeAnnouncement(imageView, selectAnnouncement);
            selectedObjects.add(object.getLookupKey());
            onObjectSelected(object, spinner);
            if (selectedObjects.size() == 1) {
              // The first selection turns every row's icon into an empty checkbox.
              checkAllDrawables(CheckableState.UNCHECKED);
            }
            checkableDrawable.setCheckableState(CheckableState.CHECKED);
            AnalyticsUtil.trackEvent(Categories.PROFILE_ICON.getCategory(),
                Actions.CLICK.getAction(), CheckableState.CHECKED.name());
            zoomIn();
          }
          // Refresh the options menu unless the activity is finishing
          Activity activity =
              ((CPanelApplication) CPanelApplication.getCPanelApplicationContext())
                  .getCurrentActivity();
          if (activity != null && !activity.isFinishing()) {
            activity.invalidateOptionsMenu();
          }

          // Notify the change only when the selection goes from empty to non-empty or back,
          // rather than on every item selection/unselection.
          if ((oldSelectedObjectsCount == 0 && !selectedObjects.isEmpty())
              || (selectedObjects.isEmpty() && oldSelectedObjectsCount > 0)) {
            notifyDataSetChanged();
          }
        }
      }
    };
  }

  /**
   * Invoked when an object is selected to perform additional tasks.
   */
  protected void onObjectSelected(T object, @Nullable Spinner spinnerObject) {}

  /**
   * Invoked when an object is unselected to perform additional tasks.
   */
  protected void onObjectUnselected(T object, @Nullable Spinner spinnerObject) {}

  /**
   * Zoom in animation for the checkbox
   */
  private void zoomIn() {
    // Grows the checkbox from 0 to full size over 80 ms.
    set = new AnimatorSet();
    set.play(ObjectAnimator.ofFloat(imageView, View.SCALE_X, new float[] {0f, 1.0f}))
        .with(ObjectAnimator.ofFloat(imageView, View.SCALE_Y, new float[] {0f, 1.0f}));
    set.setDuration(80);
    set.setInterpolator(new DecelerateInterpolator());
    set.start();
  }

  /**
   * Zoom out animation for the checkboxes
   */
  private void zoomOut() {
    set = new AnimatorSet();
    // Shrinks to half size over 20 ms; the listener then bounces it back through 0.3, 0.6, 0.8 to
    // 1.0 over 40 ms.
    set.play(ObjectAnimator.ofFloat(imageView, View.SCALE_X, new float[] {1.0f, 0.5f}))
        .with(ObjectAnimator.ofFloat(imageView, View.SCALE_Y, new float[] {1.0f, 0.5f}));
    set.setDuration(20);
    set.setInterpolator(new DecelerateInterpolator());
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (imageView.getScaleX() != 1.0f) {
          set.play(ObjectAnimator.ofFloat(imageView, View.SCALE_X, new float[] {0.3f, 0.6f, 0.8f,
              1.0f})).with(
              ObjectAnimator.ofFloat(imageView, View.SCALE_Y, new float[] {0.3f, 0.6f, 0.8f, 1.0f}));
          set.setDuration(40);
          set.setInterpolator(new DecelerateInterpolator());
          set.start();
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {}
    });
    set.start();
  }

  /**
   * Returns if an object in the list is selected
   */
  public boolean isObjectSelected() {
    return !selectedObjects.isEmpty();
  }

  /**
   * Returns the number of objects that are selected
   */
  public int getSelectedObjectCount() {
    return selectedObjects.size();
  }

  public void disableCanFetchData() {
    this.canFetchData = false;
  }

  public void enableCanFetchData() {
    this.canFetchData = true;
  }

  @Nullable
  protected Bundle getExtraParameters() {
    return null;
  }

  public void setMultiselection(boolean canSelect) {
    this.disableMultiselection = !canSelect;
  }

  /**
   * A null name turns off Primes latency timing for this list.
   */
  @Nullable protected NoPiiString getNameForPrimesLatencyTracking() {
    return null;
  }

  protected abstract void clearcutLogging(long time, int size);

  protected abstract String getFetchUrl();

  protected abstract JsonListParser<T> getListParser();
}
