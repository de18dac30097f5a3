package com.google.android.apps.enterprise.cpanel.util;

import android.os.AsyncTask;

import com.google.android.apps.enterprise.cpanel.common.AppConstants;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.net.HttpAsyncTask;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.apps.framework.data.proto.BatchDataFetchRequest;
import com.google.apps.framework.data.proto.BatchDataMutateRequest;
import com.google.apps.framework.data.proto.DataFetch;
import com.google.apps.framework.data.proto.DataRequest;
import com.google.apps.framework.data.proto.MutateDataRequest;
import com.google.apps.framework.data.proto.MutateOperation;
import com.google.common.base.Strings;
import com.google.protobuf.ExtensionLite;
import com.google.protobuf.MessageLite;

import javax.annotation.Nullable;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

/**
 * Utility class for making BOQ HTTP calls using serial protocol buffer transport and the Apiary
 * API endpoint.
 */
public class BoqApiaryUtil {

  /**
   * Action names passed to FrameworkUtil.makeBoqApiaryUrl to choose between the mutate and batch
   * fetch endpoints.
   */
  private static final String MUTATE = "mutate";
  private static final String FETCH = "batchfetch";

  /**
   * Performs a BOQ fetch call using the HttpCallback specified. Generic over the type defined in
   * the second parameter. Add new data requests to the DataRequest proto to enable this
   */
  public <T> void fetch(ExtensionLite<DataRequest, T> extension, @Nullable T boqRequest,
      HttpCallback<?> callback) {
    // Build the BOQ request from the request proto
    DataRequest.Builder dataRequestBuilder = DataRequest.newBuilder();
    if (boqRequest != null) {
      dataRequestBuilder.setExtension(extension, boqRequest);
    }
    DataRequest dataRequest = dataRequestBuilder.build();
    // The extension's field number is used as the fetch id, and serial is fixed at 0. Each batch
    // carries only this one fetch, which fits BoqFetchCallback accepting only a response with
    // exactly one entry.
    DataFetch dataFetch =
        DataFetch.newBuilder().setId(extension.getNumber()).setSerial(0).setRequest(dataRequest)
            .build();
    BatchDataFetchRequest req =
        BatchDataFetchRequest.newBuilder().addDataFetch(dataFetch).build();
    executeBoqRequest(FETCH, req, callback);
  }

  /**
   * Performs a BOQ mutation call using the HttpCallback specified. Generic over the type defined in
   * the second paramater. Add new data request to the MutateDataRequest proto to enable this
   */
  public <T> void mutate(ExtensionLite<MutateDataRequest, T> extension, T boqRequest,
      HttpCallback<?> callback) {
    MutateDataRequest mutateReq =
        MutateDataRequest.newBuilder().setExtension(extension, boqRequest).build();
    // As with fetch, the extension number identifies the operation, and the batch holds exactly
    // one mutation.
    MutateOperation mutateOperation =
        MutateOperation.newBuilder().setId(extension.getNumber()).setMutateRequest(mutateReq)
            .build();
    BatchDataMutateRequest req =
        BatchDataMutateRequest.newBuilder().setMutateOperation(mutateOperation).build();
    executeBoqRequest(MUTATE, req, callback);
  }

  private static void executeBoqRequest(String action, MessageLite boqRequest,
      HttpCallback<?> callback) {
    String url = FrameworkUtil.makeBoqApiaryUrl(action);
    HttpPost request = new HttpPost(url);

    // get the byte array from the request
    byte[] data = boqRequest.toByteArray();
    // The body is raw serialized proto bytes, so the content type marks it as protobuf.
    request.setHeader("Content-Type", "application/x-protobuf");
    request.setEntity(new ByteArrayEntity(data));
    // Only sandbox builds skip OAuth. Every other environment goes through
    // getAuthenticatedHttpClient with the apps.dasher scope. A missing sandbox token throws on the
    // calling thread before any task exists, so the callback is never invoked for it.
    if (CPanelApplication.getEnvironment().isSandboxEnvironment()) {
      // Sandbox environments take the Apiary token from a system property.
      String token = AppConstants.getAuthTokenFromSystemProperty();
      if (!Strings.isNullOrEmpty(token)) {
        HttpAsyncTask task = CpanelInjector.getInstance().getHttpAsyncTask(request, callback);
        task.addOrUpdateRequestHeaders(token);
        // this method clears the authenticated Http client associated with the task
        task.setAuthenticatedHttpClient(null);
        // THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      } else {
        throw new RuntimeException("Required system property missing. Run"
            + " 'adb shell setprop debug.cpanel.apiary_token <token>'");
      }
    } else {
      // This performs OAuth for any test and production environments
      CpanelInjector.getInstance().getAuthenticatedHttpClient(request,
          callback, CPanelApplication.getCPanelApplicationContext(),
          "https://www.googleapis.com/auth/apps.dasher").execute();
    }
  }
}
