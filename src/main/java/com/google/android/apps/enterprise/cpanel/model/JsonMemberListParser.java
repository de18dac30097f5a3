/*
 * Singleton parser that turns each element of a response's "members" array into a MemberObj
 * through JsonListParser.parse.
 */
package com.google.android.apps.enterprise.cpanel.model;

import org.json.JSONObject;

public class JsonMemberListParser extends JsonListParser<MemberObj> {
  public static final JsonMemberListParser INSTANCE = new JsonMemberListParser();

  private JsonMemberListParser() {
    super("members");
  }

  @Override
  protected MemberObj getEntity(JSONObject jsonObject) {
    return new MemberObj(jsonObject);
  }
}
