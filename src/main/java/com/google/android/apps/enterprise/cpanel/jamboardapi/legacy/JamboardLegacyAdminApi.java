/*
 * Implements the admin API by encoding each request as a protocol buffer and posting it to a
 * Jamboard API URL built from one of the relative paths below. provision and deprovision each
 * build a request proto, serialize it and wrap the bytes in a POST via createProtoHttpRequest.
 * They then hand the POST to an authenticated HTTP client from CpanelInjector along with a
 * RequestCallback subclass. That subclass forwards lifecycle, success and error events to the
 * caller's Callback.
 */
package com.google.android.apps.enterprise.cpanel.jamboardapi.legacy;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.jamboardapi.JamboardAdminApi;
import com.google.android.apps.enterprise.cpanel.jamboardapi.legacy.callback.DeprovisionRequestCallback;
import com.google.android.apps.enterprise.cpanel.jamboardapi.legacy.callback.ProvisionRequestCallback;
import com.google.android.apps.enterprise.cpanel.model.JamboardObj;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.apps.jam.shared.proto.KioskProvisionerApi;
import com.google.apps.jam.shared.proto.mobilejpanel.Model;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

/**
 * Legacy implementation of the Jamboard admin API that sends protocol buffer requests to the
 * Jamboard API. Most operations are not implemented yet.
 */
public class JamboardLegacyAdminApi implements JamboardAdminApi {

  /**
   * Relative endpoint paths that are passed to FrameworkUtil.makeJamboardApiUrl to form the full
   * request URL for each operation.
   */
  protected static final String DEPROVISION_REQUEST_PATH = "devices/deprovision";
  protected static final String PROVISON_REQUEST_PATH = "pendingdevices/authorize";
  protected static final String UPDATE_PENDING_MESSAGE_PATH = "devices/updatePendingMessage";
  protected static final String LIST_REQUEST_PATH = "devices/list";
  protected static final String LICENSE_INFO_REQUEST_PATH = "customer/license";

  @Override
  public void provision(
      Callback<Void> externalCallback, String displayName, String location, String activationCode) {
    String target = FrameworkUtil.makeJamboardApiUrl(PROVISON_REQUEST_PATH);
    // Protobuf builder setters reject null strings with NullPointerException, so a null
    // displayName, location or activationCode fails here before any request is sent.
    KioskProvisionerApi.AuthorizePendingDeviceRequest provisionRequestProto =
        KioskProvisionerApi.AuthorizePendingDeviceRequest.newBuilder()
            .setDisplayName(displayName)
            .setLocation(location)
            .setActivationCode(activationCode)
            .build();
    // The serialized bytes become the request body, matching the application/protobuf content type
    // set in createProtoHttpRequest.
    byte[] requestArray = provisionRequestProto.toByteArray();
    HttpPost request = createProtoHttpRequest(target, requestArray);

    // execute starts the request and results arrive later through ProvisionRequestCallback, which
    // turns 400 and 404 responses into specific messages for externalCallback.
    CpanelInjector.getInstance()
        .getAuthenticatedHttpClient(
            request,
            new ProvisionRequestCallback(externalCallback),
            CPanelApplication.getCPanelApplicationContext())
        .execute();
  }

  @Override
  public void deprovision(Callback<Void> externalCallback, String jamboardEmail) {
    String target = FrameworkUtil.makeJamboardApiUrl(DEPROVISION_REQUEST_PATH);
    // A null jamboardEmail throws NullPointerException in the builder, so no request is made.
    KioskProvisionerApi.DeprovisionJamboardRequest deprovisionRequestProto =
        KioskProvisionerApi.DeprovisionJamboardRequest.newBuilder()
            .setJamboardEmail(jamboardEmail)
            .build();
    byte[] requestArray = deprovisionRequestProto.toByteArray();
    HttpPost request = createProtoHttpRequest(target, requestArray);
    // DeprovisionRequestCallback does not read the response body, so a successful deprovision
    // carries no result value to externalCallback.
    CpanelInjector.getInstance()
        .getAuthenticatedHttpClient(
            request,
            new DeprovisionRequestCallback(externalCallback),
            CPanelApplication.getCPanelApplicationContext())
        .execute();
  }

  @Override
  public void get(Callback<JamboardObj> externalCallback, String jamboardEmail) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void search(
      Callback<ListResponse> externalCallback,
      int maxResults,
      String paginationToken,
      QueryField field,
      String query) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void list(Callback<ListResponse> externalCallback, int maxResults, String paginationToken) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void search(Callback<List<JamboardObj>> externalCallback, QueryField field, String query) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void list(Callback<List<JamboardObj>> externalCallback) {}

  @Override
  public void update(
      Callback<JamboardObj> externalCallback,
      String jamboardEmail,
      Model.JamboardWritableFields fieldsToUpdate) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void licenseCount(Callback<Integer> externalCallback) {
    FrameworkUtil.makeJamboardApiUrl(LICENSE_INFO_REQUEST_PATH);
  }

  /**
   * Shared by provision and deprovision, it builds the POST with the serialized proto as a
   * byte-array entity and labels it application/protobuf so the server parses the body as a
   * protocol buffer.
   */
  private static HttpPost createProtoHttpRequest(String target, byte[] requestBody) {
    HttpPost request = new HttpPost(target);
    request.setHeader("Content-Type", "application/protobuf");
    HttpEntity entity = new ByteArrayEntity(requestBody);
    request.setEntity(entity);
    return request;
  }
}
