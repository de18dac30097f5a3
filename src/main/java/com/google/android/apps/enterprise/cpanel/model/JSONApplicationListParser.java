/*
 * Singleton parser that turns each element of a response's "applications" array into an
 * Applications model through JsonListParser.parse.
 */
package com.google.android.apps.enterprise.cpanel.model;

import org.json.JSONObject;

public class JSONApplicationListParser extends JsonListParser<Applications> {
  public static final JSONApplicationListParser INSTANCE = new JSONApplicationListParser();

  private JSONApplicationListParser() {
    super("applications");
  }

  @Override
  protected Applications getEntity(JSONObject jsonObject) {
    return new Applications(jsonObject);
  }
}
