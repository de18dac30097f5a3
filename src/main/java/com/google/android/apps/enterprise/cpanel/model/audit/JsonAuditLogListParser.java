/*
 * Gives JsonListParser the items key and an AuditLogObj factory, and extracts the paging token;
 * the constructor is private, so INSTANCE is the only instance.
 */
package com.google.android.apps.enterprise.cpanel.model.audit;

import com.google.android.apps.enterprise.cpanel.model.JsonListParser;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.common.base.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonAuditLogListParser extends JsonListParser<AuditLogObj> {
  public static final JsonAuditLogListParser INSTANCE = new JsonAuditLogListParser();

  private JsonAuditLogListParser() {
    super("items");
  }

  @Override
  protected AuditLogObj getEntity(JSONObject root) {
    return new AuditLogObj(root);
  }

  @Override
  public String getNextPageToken(JSONObject response) {
    try {
      // An empty token becomes null, and a missing key throws and returns null after logging, so
      // null alone means there is no further page.
      return Strings.emptyToNull(response.getString("nextPageToken"));
    } catch (JSONException e) {
      CpanelLogger.logw(e.toString());
      return null;
    }
  }
}
