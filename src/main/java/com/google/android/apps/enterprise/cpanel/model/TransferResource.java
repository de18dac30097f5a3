/*
 * Builds the JSON body and HTTP POST for a data transfer. Callers set the source and destination
 * users first, then call getTransferRequest with the applications. The request carries the two
 * stored user ids and the transfer resource of each checked application. getSourceUserId and
 * getDestinationUserId read the wrapped JSON instead of the fields the setters fill.
 */
package com.google.android.apps.enterprise.cpanel.model;

import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;

import java.util.List;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONArray;
import org.json.JSONObject;

public class TransferResource extends JsonModel {
  public static final String SOURCE_USER_ID = "oldOwnerUserId";
  public static final String DESTINATION_USER_ID = "newOwnerUserId";
  /**
   * Held outside the JSON, set by the two setters and read only when building the request body.
   */
  private String sourceUser;
  private String destinationUserId;

  private static final String APPLICATION_DATA_TRANSFERS = "applicationDataTransfers";

  public TransferResource(JSONObject maindata) {
    super(maindata);
  }

  public TransferResource() {
    super(new JSONObject());
  }

  private UserObj source;

  public void setSourceUserId(UserObj source) {
    this.sourceUser = source.getId();
    this.source = source;
  }

  public void setDestinationUserId(UserObj destination) {
    this.destinationUserId = destination.getId();
  }

  public UserObj getSourceUser() {
    return source;
  }

  public HttpPost getTransferRequest(List<Applications> applications) {
    String url = FrameworkUtil.makeTransferURL("transfers");
    HttpPost req = new HttpPost(url);
    JSONObject resource = new JSONObject();
    try {
      // The request posts to the URL FrameworkUtil builds for "transfers".
      resource = getJSONRequest(applications);
    } catch (Exception e) {
      // Keep the empty resource.
    }
    FrameworkUtil.addJsonPayload(req, resource);
    return req;
  }


  public JSONObject getJSONRequest(List<Applications> applications) throws Exception {
    JSONObject resource = new JSONObject();
    try {
      resource.put(SOURCE_USER_ID, sourceUser);
      resource.put(DESTINATION_USER_ID, destinationUserId);
      JSONArray array = new JSONArray();
      // Unchecked applications are skipped; with none checked, an empty array is still sent under
      // applicationDataTransfers.
      for (int i = 0; i < applications.size(); i++) {
        Applications application = applications.get(i);
        if (application.getChecked()) {
          array.put(application.getTransferResource());
        }
      }
      resource.put(APPLICATION_DATA_TRANSFERS, array);
    } catch (Exception e) {
      // A failure is logged and the partly filled object is returned, keeping the keys written
      // before it.
      CpanelLogger.logw("Not able to record a response");
    }
    return resource;
  }

  public String getSourceUserId() {
    return getString(SOURCE_USER_ID, "");
  }

  public String getDestinationUserId() {
    return getString(DESTINATION_USER_ID, "");
  }

  public static TransferResource parse(String json) {
    return new TransferResource(parseSafe(json));
  }
}
