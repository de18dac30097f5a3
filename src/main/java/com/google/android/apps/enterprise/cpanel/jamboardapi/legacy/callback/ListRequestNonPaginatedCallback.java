package com.google.android.apps.enterprise.cpanel.jamboardapi.legacy.callback;

import com.google.android.apps.enterprise.cpanel.jamboardapi.JamboardAdminApi;
import com.google.android.apps.enterprise.cpanel.model.JamboardObj;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Callback for non-paginated list requests. The response body is not parsed yet; an empty list is
 * returned.
 */
public class ListRequestNonPaginatedCallback extends RequestCallback<List<JamboardObj>> {

  public ListRequestNonPaginatedCallback(JamboardAdminApi.Callback<List<JamboardObj>> externalCallback) {
    super(externalCallback);
  }

  @Override
  protected List<JamboardObj> parseStream(InputStream httpResponseStream) throws IOException {
    // A fresh mutable list is built on every call, so a caller that adds to it cannot affect other
    // responses.
    return new ArrayList<JamboardObj>(1);
  }
}
