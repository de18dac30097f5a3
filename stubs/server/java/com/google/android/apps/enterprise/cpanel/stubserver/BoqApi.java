/*
 * Answers protobuf batch fetch and mutate calls and JSON reauth calls from the state of Domain and
 * UsersApi. Protobuf bodies are parsed with a registry that the static block fills with every
 * request and response extension, and each request is routed by which extension it carries; any
 * other request fails as invalid input. batchFetch answers each DataFetch through fetch, while
 * mutate handles only the batch's single mutate operation. pin makes an account's PIN record in
 * domain.pins on first use, and only setupUrl fills setupKeys, so a setup link works only after
 * reauthSettings has run for that account on this instance.
 */
package com.google.android.apps.enterprise.cpanel.stubserver;

import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.ApiError;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.Call;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer.Reply;
import com.google.apps.framework.data.proto.BatchDataFetchRequest;
import com.google.apps.framework.data.proto.BatchDataFetchResponse;
import com.google.apps.framework.data.proto.BatchDataMutateRequest;
import com.google.apps.framework.data.proto.BatchDataMutateResponse;
import com.google.apps.framework.data.proto.DataError;
import com.google.apps.framework.data.proto.DataErrorPayload;
import com.google.apps.framework.data.proto.DataFetch;
import com.google.apps.framework.data.proto.DataProto;
import com.google.apps.framework.data.proto.DataRequest;
import com.google.apps.framework.data.proto.DataResponse;
import com.google.apps.framework.data.proto.DataResponseWithError;
import com.google.apps.framework.data.proto.MutateDataRequest;
import com.google.apps.framework.data.proto.MutateDataResponse;
import com.google.apps.framework.data.proto.MutateDataResponseWithError;
import com.google.apps.framework.data.proto.StatusProto;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUser;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserError;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserError.FailedUser;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserRequest;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserResponse;
import com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.ListPrivileges;
import com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.ListPrivilegesRequest;
import com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.ListPrivilegesResponse;
import com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.Privilege;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreference;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreferenceRequest;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreferenceResponse;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreference;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreferenceRequest;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreferenceResponse;
import com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLink;
import com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkRequest;
import com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLinkResponse;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protos.proto2.bridge.MessageSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the outside servers, for the app's start command and tests: the batch fetch and
 * mutate protobuf endpoints (privilege list, cloud PIN preference, change-password link,
 * transfer-and-delete) and the reauth API with the cloud PIN: its settings, the PIN check and the
 * setup page its setupUrl opens.
 *
 * <p>PIN rule: settings say "active" when a PIN is set, "locked" once it is locked and "notset"
 * otherwise. A right PIN resets the wrong-PIN count and answers a proof token; a wrong one counts,
 * and the fifth wrong PIN in a row locks it. Errors are the reauth codes the app reads from the
 * error's message: INVALID_GRANT (wrong PIN), PIN_LOCKED, PIN_NOTSET. The setup page sets a new
 * PIN (4 to 12 digits), unlocks it and returns to the app's continue URL with a pvitoken.
 */
final class BoqApi {

  static final int MAX_PIN_ATTEMPTS = 5;

  /** The status code of a failed mutation: FAILED_PRECONDITION. */
  private static final int FAILED_PRECONDITION = 9;

  private static final ExtensionRegistryLite EXTENSIONS = ExtensionRegistryLite.newInstance();

  static {
    DataProto.registerAllExtensions(EXTENSIONS);
    ListPrivileges.registerAllExtensions(EXTENSIONS);
    CloudPinPreference.registerAllExtensions(EXTENSIONS);
    SetCloudPinPreference.registerAllExtensions(EXTENSIONS);
    GetChangePasswordLink.registerAllExtensions(EXTENSIONS);
    TransferAndDeleteUser.registerAllExtensions(EXTENSIONS);
  }

  private final Domain domain;
  private final UsersApi users;
  /** Accounts by the key in their PIN setup URL. */
  private final Map<String, String> setupKeys = new HashMap<>();

  BoqApi(Domain domain, UsersApi users) {
    this.domain = domain;
    this.users = users;
  }

  /** One response per fetch, in the request's order. */
  Reply batchFetch(Call call) throws JSONException {
    BatchDataFetchRequest request;
    try {
      request = BatchDataFetchRequest.parseFrom(call.body, EXTENSIONS);
    } catch (InvalidProtocolBufferException e) {
      throw new ApiError(400, "parseError", "Parse Error");
    }
    BatchDataFetchResponse.Builder response = BatchDataFetchResponse.newBuilder();
    for (DataFetch fetch : request.getDataFetchList()) {
      response.addDataResponseWithError(
          DataResponseWithError.newBuilder().setDataResponse(fetch(call, fetch.getRequest())));
    }
    return Reply.proto(response.build());
  }

  private DataResponse fetch(Call call, DataRequest request) throws JSONException {
    if (request.hasExtension(ListPrivilegesRequest.listPrivilegesRequest)) {
      ListPrivilegesResponse.Builder list = ListPrivilegesResponse.newBuilder();
      JSONArray held = domain.privilegesOf(call.actor);
      for (int i = 0; i < held.length(); i++) {
        JSONObject privilege = held.getJSONObject(i);
        list.addPrivileges(Privilege.newBuilder()
            .setPrivilegeName(privilege.getString("privilege_name"))
            .setServiceId(privilege.optLong("service_id")));
      }
      return DataResponse.newBuilder()
          .setExtension(ListPrivilegesResponse.listPrivilegesResponse, list.build()).build();
    }
    if (request.hasExtension(CloudPinPreferenceRequest.cloudPinPreferenceRequest)) {
      return DataResponse.newBuilder()
          .setExtension(CloudPinPreferenceResponse.cloudPinPreferenceResponse,
              CloudPinPreferenceResponse.newBuilder()
                  .setNeverAsk(pin(call.actor).optBoolean("neverAsk")).build())
          .build();
    }
    if (request.hasExtension(GetChangePasswordLinkRequest.getChangePasswordLinkRequest)) {
      GetChangePasswordLinkRequest link =
          request.getExtension(GetChangePasswordLinkRequest.getChangePasswordLinkRequest);
      domain.require(call.actor, Domain.USERS_PASSWORD);
      domain.checkCustomer(link.getCustomerId());
      String url = users.newPasswordLink(domain.user(link.getUserId()));
      return DataResponse.newBuilder()
          .setExtension(GetChangePasswordLinkResponse.getChangePasswordLinkResponse,
              GetChangePasswordLinkResponse.newBuilder().setChangePasswordLink(url).build())
          .build();
    }
    throw ApiError.invalid("Invalid Input: unknown data request");
  }

  Reply mutate(Call call) throws JSONException {
    MutateDataRequest request;
    try {
      request = BatchDataMutateRequest.parseFrom(call.body, EXTENSIONS).getMutateOperation()
          .getMutateRequest();
    } catch (InvalidProtocolBufferException e) {
      throw new ApiError(400, "parseError", "Parse Error");
    }
    MutateDataResponseWithError.Builder outcome = MutateDataResponseWithError.newBuilder();
    if (request.hasExtension(SetCloudPinPreferenceRequest.setCloudPinPreferenceRequest)) {
      pin(call.actor).put("neverAsk", request
          .getExtension(SetCloudPinPreferenceRequest.setCloudPinPreferenceRequest).getNeverAsk());
      outcome.setDataResponse(MutateDataResponse.newBuilder().setExtension(
          SetCloudPinPreferenceResponse.setCloudPinPreferenceResponse,
          SetCloudPinPreferenceResponse.getDefaultInstance()));
    } else if (request.hasExtension(TransferAndDeleteUserRequest.transferAndDeleteUserRequest)) {
      transferAndDelete(call,
          request.getExtension(TransferAndDeleteUserRequest.transferAndDeleteUserRequest),
          outcome);
    } else {
      throw ApiError.invalid("Invalid Input: unknown mutation");
    }
    return Reply.proto(
        BatchDataMutateResponse.newBuilder().setMutateDataResponseWithError(outcome).build());
  }

  /**
   * Transfers each source user's data of the given applications to the receiver, then deletes
   * the source user (or, without delete_user, suspends it). Users it cannot handle are listed in
   * a TransferAndDeleteUserError in the failed status; the others are still handled.
   */
  private void transferAndDelete(Call call, TransferAndDeleteUserRequest request,
      MutateDataResponseWithError.Builder outcome) throws JSONException {
    domain.require(call.actor, Domain.DATA_TRANSFER);
    domain.require(call.actor,
        request.getDeleteUser() ? Domain.USERS_DELETE : Domain.USERS_SUSPEND);
    domain.require(call.actor, UsersApi.DRIVE);
    List<String> applicationIds = new ArrayList<>();
    JSONArray params = new JSONArray();
    for (TransferAndDeleteUserRequest.Application application : request.getApplicationList()) {
      applicationIds.add(String.valueOf(application.getId()));
      JSONArray levels = new JSONArray();
      if (application.getPrivacyLevel() == TransferAndDeleteUserRequest.PrivacyLevel.PRIVATE) {
        levels.put("PRIVATE");
      }
      params.put(new JSONObject().put("applicationTransferParams", new JSONArray().put(
          new JSONObject().put("key", "PRIVACY_LEVEL").put("value", levels.put("SHARED")))));
    }
    JSONObject to = domain.findUser(request.getToUserId());
    TransferAndDeleteUserError.Builder error = TransferAndDeleteUserError.newBuilder();
    if (to == null) {
      error.setStatus(TransferAndDeleteUserError.ErrorType.INVALID_TO_USER_EMAIL);
    } else {
      for (String fromId : request.getFromUserIdList()) {
        JSONObject from = domain.user(fromId);
        FailedUser.Reason reason = null;
        if (from == to) {
          reason = FailedUser.Reason.TO_USER_SAME_AS_FROM;
        } else if (transferInProgress(from.getString("id"))) {
          reason = FailedUser.Reason.USER_TRANSFER_IN_PROGRESS;
        } else if (from.getString("primaryEmail").equals(call.actor)) {
          reason = FailedUser.Reason.SUSPEND_USER_FAILED;
        }
        if (reason != null) {
          error.addFailedUsers(FailedUser.newBuilder().setId(fromId).setReason(reason));
          continue;
        }
        users.transfer(call, from, to, applicationIds, params);
        if (request.getDeleteUser()) {
          users.removeUser(call, from);
        } else if (!from.optBoolean("suspended")) {
          from.put("suspended", true);
          domain.audit(call, "USER_SETTINGS", "SUSPEND_USER", "USER_EMAIL",
              from.getString("primaryEmail"));
        }
      }
      if (error.getFailedUsersCount() > 0) {
        error.setStatus(TransferAndDeleteUserError.ErrorType.PARTIAL_FAILURE);
      }
    }
    outcome.setDataResponse(MutateDataResponse.newBuilder().setExtension(
        TransferAndDeleteUserResponse.transferAndDeleteUserResponse,
        TransferAndDeleteUserResponse.getDefaultInstance()));
    if (error.hasStatus()) {
      DataError dataError = DataError.newBuilder()
          .setExtension(TransferAndDeleteUserError.transferAndDeleteUserError, error.build())
          .build();
      outcome.setErrorStatus(StatusProto.newBuilder().setCode(FAILED_PRECONDITION)
          .setMessage("Transfer and delete failed for some users")
          .setMessageSet(MessageSet.newBuilder().setExtension(
              DataErrorPayload.dataErrorPayloadExtension,
              DataErrorPayload.newBuilder().setDataError(dataError).build())));
    }
  }

  private boolean transferInProgress(String userId) {
    for (JSONObject transfer : domain.transfers) {
      if (transfer.optString("oldOwnerUserId").equals(userId)
          && transfer.optString("overallTransferStatusCode").equals("inProgress")) {
        return true;
      }
    }
    return false;
  }

  /** The account's cloud PIN state, made (no PIN) on first use. */
  private JSONObject pin(String account) throws JSONException {
    JSONObject pin = domain.pins.get(account);
    if (pin == null) {
      pin = new JSONObject().put("enabled", false).put("pin", "").put("locked", false)
          .put("attempts", 0).put("neverAsk", false);
      domain.pins.put(account, pin);
    }
    return pin;
  }

  /** The reauth settings: {"pin":{"status","length","setupUrl"}}; version_info is accepted. */
  Reply reauthSettings(Call call) throws JSONException {
    requireUser(call.actor);
    JSONObject pin = pin(call.actor);
    String status = pin.optBoolean("locked") ? "locked"
        : pin.optBoolean("enabled") && !pin.optString("pin").isEmpty() ? "active" : "notset";
    JSONObject out = new JSONObject().put("status", status).put("setupUrl", setupUrl(call.actor));
    if (!status.equals("notset")) {
      out.put("length", pin.getString("pin").length());
    }
    return Reply.json(new JSONObject().put("pin", out));
  }

  /** Checks {"credentialType":"pin","pin"} against the account's PIN (rule in the class doc). */
  Reply reauthProofToken(Call call) throws JSONException {
    requireUser(call.actor);
    JSONObject body = call.json();
    if (!body.optString("credentialType").equals("pin")) {
      throw ApiError.invalid("Invalid Input: credentialType");
    }
    JSONObject pin = pin(call.actor);
    if (pin.optBoolean("locked")) {
      throw new ApiError(400, "failedPrecondition", "PIN_LOCKED");
    }
    if (!pin.optBoolean("enabled") || pin.optString("pin").isEmpty()) {
      throw new ApiError(400, "failedPrecondition", "PIN_NOTSET");
    }
    if (!pin.getString("pin").equals(body.optString("pin"))) {
      int attempts = pin.optInt("attempts") + 1;
      pin.put("attempts", attempts);
      if (attempts >= MAX_PIN_ATTEMPTS) {
        pin.put("locked", true);
        throw new ApiError(400, "failedPrecondition", "PIN_LOCKED");
      }
      throw new ApiError(400, "invalidGrant", "INVALID_GRANT");
    }
    pin.put("attempts", 0);
    return Reply.json(new JSONObject().put("proofToken", domain.secret()));
  }

  /** A user of the domain that is not suspended; others get 403. */
  private void requireUser(String account) {
    if (domain.activeUser(account) == null) {
      throw ApiError.forbidden();
    }
  }

  private String setupUrl(String account) {
    for (Map.Entry<String, String> key : setupKeys.entrySet()) {
      if (key.getValue().equals(account)) {
        return domain.baseUrl + "/pinsetup/" + key.getKey();
      }
    }
    String key = domain.secret();
    setupKeys.put(key, account);
    return domain.baseUrl + "/pinsetup/" + key;
  }

  /**
   * The page of a setupUrl (opened without JavaScript or a token): a form for a new PIN whose POST
   * sets it, unlocks it and sends the browser to the continue URL with a pvitoken.
   */
  Reply pinSetupPage(Call call, String key) throws JSONException {
    String account = setupKeys.get(key);
    if (account == null) {
      return UsersApi.page(404, "This link is not valid.", "");
    }
    String message = "";
    String next = call.param("continue");
    if (call.method.equals("POST")) {
      Map<String, String> form = call.form();
      String value = form.getOrDefault("pin", "");
      next = form.getOrDefault("continue", next);
      if (!value.matches("[0-9]{4,12}")) {
        message = "A PIN has 4 to 12 digits.";
      } else if (!value.equals(form.get("confirm"))) {
        message = "The PINs do not match.";
      } else {
        pin(account).put("enabled", true).put("pin", value).put("locked", false)
            .put("attempts", 0).put("neverAsk", false);
        if (next.isEmpty()) {
          return UsersApi.page(200, "The PIN of " + account + " is set.", "");
        }
        return Reply.redirect(
            next + (next.contains("?") ? "&" : "?") + "pvitoken=" + domain.secret());
      }
    }
    return UsersApi.page(200, "Choose a PIN for " + account + ". " + message,
        "<form method='post'><input type='hidden' name='continue' value='" + UsersApi.xml(next)
            + "'><input type='password' inputmode='numeric' name='pin'>"
            + "<input type='password' inputmode='numeric' name='confirm'>"
            + "<input type='submit' value='Save'></form>");
  }
}
