/*
 * Singleton parser that turns each element of a response's "dataTransfers" array into a
 * TransferResource through JsonListParser.parse.
 */
package com.google.android.apps.enterprise.cpanel.model;

import org.json.JSONObject;

public class JsonTransferListParser extends JsonListParser<TransferResource> {
  public static final JsonTransferListParser INSTANCE = new JsonTransferListParser();

  private JsonTransferListParser() {
    super("dataTransfers");
  }

  @Override
  protected TransferResource getEntity(JSONObject jsonObject) {
    return new TransferResource(jsonObject);
  }
}
