/*
 * Singleton parser that reads the same "groups" key as JsonGroupListParser but builds a
 * UserGroupObj from each element.
 */
package com.google.android.apps.enterprise.cpanel.model;

import org.json.JSONObject;

public class JsonUserGroupListParser extends JsonListParser<UserGroupObj> {
  public static final JsonUserGroupListParser INSTANCE = new JsonUserGroupListParser();

  private JsonUserGroupListParser() {
    super("groups");
  }

  @Override
  protected UserGroupObj getEntity(JSONObject jsonObject) {
    return new UserGroupObj(jsonObject);
  }
}
