/*
 * Singleton parser that turns each element of a response's "groups" array into a GroupObj through
 * JsonListParser.parse.
 */
package com.google.android.apps.enterprise.cpanel.model;

import org.json.JSONObject;

public class JsonGroupListParser extends JsonListParser<GroupObj> {
  public static final JsonGroupListParser INSTANCE = new JsonGroupListParser();

  private JsonGroupListParser() {
    super("groups");
  }

  @Override
  protected GroupObj getEntity(JSONObject jsonObject) {
    return new GroupObj(jsonObject);
  }
}
