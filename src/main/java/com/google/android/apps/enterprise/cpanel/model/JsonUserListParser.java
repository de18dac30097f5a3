/*
 * Singleton parser that turns each element of a response's "users" array into a UserObj through
 * JsonListParser.parse.
 */
package com.google.android.apps.enterprise.cpanel.model;

import org.json.JSONObject;

public class JsonUserListParser extends JsonListParser<UserObj> {
  public static final JsonUserListParser INSTANCE = new JsonUserListParser();

  private JsonUserListParser() {
    super("users");
  }

  @Override
  protected UserObj getEntity(JSONObject jsonObject) {
    return new UserObj(jsonObject);
  }
}
