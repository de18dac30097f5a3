/*
 * Singleton parser that turns each element of a response's "mobiledevices" array into a DeviceObj
 * through JsonListParser.parse.
 */
package com.google.android.apps.enterprise.cpanel.model;

import org.json.JSONObject;

public class JsonDeviceListParser extends JsonListParser<DeviceObj> {
  public static final JsonDeviceListParser INSTANCE = new JsonDeviceListParser();

  private JsonDeviceListParser() {
    super("mobiledevices");
  }

  @Override
  protected DeviceObj getEntity(JSONObject jsonObject) {
    return new DeviceObj(jsonObject);
  }
}
