package com.google.android.apps.enterprise.cpanel.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.android.apps.enterprise.cpanel.common.AbstractAction;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * A generic batch request processor.
 *
 *
 * @param <T> the type of the entity this batch request will operate on.
 */
public class BatchRequestProcessor<T> {
  /**
   * A callback to be invoked once all actions are completed.
   */
  public interface Callback<T> {
    /**
     * Invoked once all actions are completed.
     *
     * If no errors are seen, failed is an empty map.
     *
     * @param failed a map between the entity & the errorCode of the failed
     * Batch Requests.
     */
    void onActionsComplete(Map<T, ErrorCode> failed);
  }

  /**
   * A wrapper for all the information that will be required to process
   * the result of the batch request.
   */
  public static abstract class RequestWrapper<T> {
    final AnalyticsUtil.Categories category;
    final String actionString;
    public final HttpRequestBase httpRequest;
    public final T entity;

    public RequestWrapper(AnalyticsUtil.Categories category, Action.ActionType aType,
        HttpRequestBase request) {
      // Without an entity, a failure of this request is tracked in analytics but never added to
      // the failed map.
      this(category, aType, request, null);
    }

    public RequestWrapper(AnalyticsUtil.Categories category,
        Action.ActionType aType, HttpRequestBase request, @Nullable T entity) {
      this.category = category;
      // The action type is turned into its analytics string once, at construction.
      this.actionString = AbstractAction.getActionString(aType);
      this.httpRequest = request;
      this.entity = entity;
    }

    /**
     * Parses the response for this request.
     */
    public abstract T parseResponse(String httpResponse)
        throws HttpCallback.ParseException;
  }

  private final Context context;
  /**
   * numRequests, numCompleted and failedEntities are reset by each execute call and shared by all
   * of its callbacks.
   */
  private int numRequests;
  private int numCompleted;
  private ProgressDialog progressDialog;

  /**
   * A mapping between an entity that we had issues with and the corresponding
   * error code that was encountered.
   */
  private Map<T, ErrorCode> failedEntities;

  public BatchRequestProcessor(Context ctx) {
    this.context = ctx;
  }

  /**
   * Can be called more than once; the reference is cleared only when a showing dialog is
   * dismissed.
   */
  public void dismissProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  /**
   * The callback this class uses for every HttpCallback {} object.
   *
   */
  private class BatchHttpCallback<W> extends HttpCallback<W> {
    private final RequestWrapper<W> request;
    private final Callback<W> callback;

    BatchHttpCallback(RequestWrapper<W> request, Callback<W> callback) {
      this.request = request;
      this.callback = callback;
    }

    @Override
    protected W parseResponse(String httpResponse)
        throws HttpCallback.ParseException {
      return request.parseResponse(httpResponse);
    }

    /**
     * Success and failure both count toward completion, so the count reaches numRequests only
     * after every request has answered.
     */
    @Override
    public void onSuccess() {
      AnalyticsUtil.trackEvent(request.category.getCategory(),
          request.actionString, AnalyticsUtil.Labels.SUCCESS.getLabel());
      incrementMainCounter(callback);
    }

    @Override
    public void onError(ErrorCode errorCode) {
      AnalyticsUtil.trackEvent(request.category.getCategory(),
          request.actionString, AnalyticsUtil.Labels.FAILURE.getLabel(errorCode),
          Long.valueOf(1));

      if (request.entity != null) {
        addToFailedMap((T) request.entity, errorCode);
      }
      incrementMainCounter(callback);
    }
  }

  /**
   * synchronized so callbacks finishing together do not interleave updates to the map or the
   * counter.
   */
  private synchronized void addToFailedMap(T failedItem, ErrorCode errorCode) {
    failedEntities.put(failedItem, errorCode);
  }

  /**
   * The callback fires once, when the last request finishes, with an empty map if nothing failed.
   * The dialog is dismissed after it returns.
   */
  private synchronized void incrementMainCounter(Callback callback) {
    numCompleted++;
    if (numCompleted == numRequests) {
      callback.onActionsComplete(failedEntities);
      dismissProgressDialog();
    }
  }

  public void execute(String progressMessage, Class<?> requestor,
      List<RequestWrapper<?>> requests, Callback callback) {

    // State is reset before any request is sent, dropping counts and failures from an earlier
    // batch.
    numRequests = requests.size();
    failedEntities = new HashMap<T, ErrorCode>();
    numCompleted = 0;

    AnalyticsUtil.trackEvent(
        AnalyticsUtil.Categories.BATCH.getCategory(), requestor.getSimpleName(),
        AnalyticsUtil.Labels.ATTEMPT.getLabel(), Long.valueOf(numRequests));

    // Empty title. The dialog stays up until the last request finishes or dismissProgressDialog is
    // called.
    progressDialog = ProgressDialog.show(context, "", progressMessage);
    // Each request gets its own callback. Completions are counted, not matched to list order.
    for (RequestWrapper<?> r : requests) {
      AnalyticsUtil.trackEvent(r.category.getCategory(),
            r.actionString, AnalyticsUtil.Labels.ATTEMPT.getLabel());
      CpanelInjector.getInstance().getAuthenticatedHttpClient(
          r.httpRequest, new BatchHttpCallback(r, callback), context)
          .execute();
    }
  }

}
