/*
 * Declares an asynchronous contract for administering Jamboard devices, where every operation
 * takes a Callback and reports through it instead of returning a value. The Callback gets
 * onPreExecute and onPostExecute around the request, and between them either onSuccess with the
 * typed result or onError with an ErrorCode and a message, which implementations may pass as null.
 * Paginated list and search deliver a ListResponse with the items and the token for the next page,
 * while the overloads without paging arguments deliver a plain list.
 */
package com.google.android.apps.enterprise.cpanel.jamboardapi;

import com.google.android.apps.enterprise.cpanel.model.JamboardObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.apps.jam.shared.proto.mobilejpanel.Model;
import com.google.common.collect.ImmutableList;

import java.util.List;

public interface JamboardAdminApi {
  public interface Callback<T> {
    void onPreExecute();

    void onPostExecute();

    void onSuccess(T result);

    void onError(ErrorCode errorCode, String errorMessage);
  }

  public static class ListResponse {
    private final String nextPageToken;
    private final ImmutableList<JamboardObj> list;

    public ListResponse(List<JamboardObj> list, String nextPageToken) {
      // copyOf takes a snapshot, so later changes to the caller's list do not show through
      // getList; a null list or a null element throws NullPointerException here.
      this.list = ImmutableList.copyOf(list);
      this.nextPageToken = nextPageToken;
    }

    public List<JamboardObj> getList() {
      return list;
    }

    public String getNextPageToken() {
      return nextPageToken;
    }
  }

  public enum QueryField {
    ALL,
    NAME,
    LOCATION
  }

  void list(Callback<ListResponse> externalCallback, int maxResults, String paginationToken);

  void list(Callback<List<JamboardObj>> externalCallback);

  void provision(
      Callback<Void> externalCallback, String displayName, String location, String activationCode);

  void deprovision(Callback<Void> externalCallback, String jamboardEmail);

  void get(Callback<JamboardObj> externalCallback, String jamboardEmail);

  void search(
      Callback<ListResponse> externalCallback,
      int maxResults,
      String paginationToken,
      QueryField field,
      String query);

  void search(Callback<List<JamboardObj>> externalCallback, QueryField field, String query);

  void update(
      Callback<JamboardObj> externalCallback,
      String jamboardEmail,
      Model.JamboardWritableFields fieldsToUpdate);

  void licenseCount(Callback<Integer> externalCallback);
}
