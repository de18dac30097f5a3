package com.google.android.apps.enterprise.cpanel.model;

import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the details of Applications.
 */

public class Applications extends JsonModel {
  public static final String APPLICATION_NAME = "name";
  public static final String APPLICATION_ID = "id";
  public static final String APPLICATION_TRANSFER_PARAMS = "applicationTransferParams";
  public static final String APPLICATION_TRANSFER_PARAMS_KEY = "key";
  public static final String APPLICATION_TRANSFER_PARAMS_VALUE = "value";
  public static final String PRIVACY_LEVEL = "PRIVACY_LEVEL";
  private static final String TRANSFER_APPLICATION_ID = "applicationId";
  public static final String TRANSFER_PARAMS = "transferParams";
  private static final String PRIVATE_DATA = "PRIVATE";
  private static final String SHARED_DATA = "SHARED";
  /**
   * Privacy levels set by setTransferParams. They are read by isPrivateDataAvailable and sent by
   * getTransferResource.
   */
  private JSONArray values = new JSONArray();
  private boolean isChecked;
  // Map object to store transfer params retrieved from json
  private Map<String, List<String>> transferParams;

  public Applications(JSONObject data) {
    super(data);
  }

  public String getApplicationName() {
    return getString(APPLICATION_NAME, "");
  }

  public String getApplicationId() {
    return getString(APPLICATION_ID, "");
  }

  /**
   * Uses the retrieved JSONObject stored in JsonModel to retrieve the keys and
   * values of TransferParams.
     */
  public Map<String, List<String>> getApplicationTransferParams() {
    // Rebuilt from the JSON on every call, so each caller gets a new map.
    transferParams = new HashMap<String, List<String>>();
    // For example, the entry {"key":"PRIVACY_LEVEL","value":["PRIVATE","SHARED"]} maps
    // PRIVACY_LEVEL to [PRIVATE, SHARED].
    JSONArray jArray = getArrayObject(getJson(), TRANSFER_PARAMS);
    int size = jArray.length();
    for (int i = 0; i < size; i++) {
      // An entry missing its key or its value array is logged and skipped; the remaining entries
      // are still read.
      try {
        JSONObject obj = jArray.getJSONObject(i);
        String key = obj.getString(APPLICATION_TRANSFER_PARAMS_KEY);
        JSONArray jsonValues = obj.getJSONArray(APPLICATION_TRANSFER_PARAMS_VALUE);
        List<String> valueList = new ArrayList<String>();
        for (int j = 0; j < jsonValues.length(); j++) {
          valueList.add(jsonValues.getString(j));
        }
        transferParams.put(key, valueList);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return transferParams;
  }

  /**
   * Set the transfer parameters of privacy_level.
   *
   * @param transfer The map containing Key and Checked(true/false) value of Transfer Params.
   */
  public void setTransferParams(Map<String, Boolean> transfer) {
    values = new JSONArray();
    Map<String, List<String>> transferParams = getApplicationTransferParams();
    Set<String> key = transferParams.keySet();
    for (String name : key) {
      switch (name) {
        case PRIVACY_LEVEL:
          // If the caller's map lacks PRIVACY_LEVEL, values stays empty. A true entry gives
          // [PRIVATE, SHARED]; a false entry gives only SHARED.
          if (!transfer.containsKey(PRIVACY_LEVEL)) {
            // do nothing
          } else {
            if (transfer.get(PRIVACY_LEVEL)) {
              values.put(PRIVATE_DATA); // Put the privacy level value to private.
            }
            values.put(SHARED_DATA);
          }
          break;
      }
    }
  }

  public void setChecked(boolean isChecked) {
    this.isChecked = isChecked;
  }

  /**
   * Returns true if privacy data is available, false if not.
   */

  public boolean isPrivateDataAvailable() throws
          Exception {
    // True only when the application offers PRIVACY_LEVEL and setTransferParams has added PRIVATE
    // to values.
    return getApplicationTransferParams()
            .containsKey(PRIVACY_LEVEL)
            && privateDataExists(values);
  }

  /**
   * Returns true if PRIVATE exists in array.
   */
  private boolean privateDataExists(JSONArray jsonArray) throws Exception {

    for (int i = 0; i < jsonArray.length(); i++) {
      if (jsonArray.get(i).equals(PRIVATE_DATA)) {
        return true;
      }
    }
    return false;
  }

  public boolean getChecked() {
    return isChecked;
  }

  public static HttpRequestBase getApplicationFetchRequest() {
    String url = FrameworkUtil.makeApplicationsURL("applications");
    return new HttpGet(url);
  }

  /**
   * Prepare JSON Object resource for transfer request.
   *
   * @return JSONObject for transfer request.
   * @throws Exception if the JSON object cannot be built.
   */

  public JSONObject getTransferResource() throws Exception {
    // applicationId is always present. applicationTransferParams is added only when the app has
    // transfer params, and it is an empty array when none of them is PRIVACY_LEVEL. For example:
    // {"applicationId":"7","applicationTransferParams":[{"key":"PRIVACY_LEVEL","value":["SHARED"]}]}.
    JSONObject transferRes = new JSONObject();
    transferRes.put(TRANSFER_APPLICATION_ID, getApplicationId());
    if (!getApplicationTransferParams().isEmpty()) {
      JSONArray transferParamsArray = new JSONArray();
      JSONObject innerElement = new JSONObject();
      if (getApplicationTransferParams().containsKey(PRIVACY_LEVEL)) {
        innerElement.put(APPLICATION_TRANSFER_PARAMS_KEY, PRIVACY_LEVEL);
        innerElement.put(APPLICATION_TRANSFER_PARAMS_VALUE, values);
        transferParamsArray.put(innerElement);
      }
      transferRes.put(APPLICATION_TRANSFER_PARAMS, transferParamsArray);
    }
    return transferRes;
  }

  public static Applications parse(String jsonString) {
    return new Applications(parseSafe(jsonString));
  }
}
