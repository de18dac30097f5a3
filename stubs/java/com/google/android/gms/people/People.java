// Stand-in for Google Play services' People API: the entry points of the owner (device account)
// graph.
package com.google.android.gms.people;

import com.google.android.gms.common.api.Api;

/**
 * The People API that a {@link com.google.android.gms.common.api.GoogleApiClient} is built with,
 * and its graph of owners.
 */
public final class People {
  /** The API to add to the client before calling {@link #GraphApi}. */
  public static final Api<PeopleOptions1p> API_1P = new Api<>("People.API_1P");

  /** Loads the device's owners. */
  public static final Graph GraphApi = new Graph();

  private People() {}

  /** Options of {@link #API_1P}: the id of the calling application. */
  public static final class PeopleOptions1p {
    /**
     * Nothing reads the id beyond toString, because GoogleApiClient.Builder.addApi drops the
     * options.
     */
    private final int clientApplicationId;

    private PeopleOptions1p(int clientApplicationId) {
      this.clientApplicationId = clientApplicationId;
    }

    @Override
    public String toString() {
      return "PeopleOptions1p{clientApplicationId=" + clientApplicationId + "}";
    }

    /** Builds {@link PeopleOptions1p}. */
    public static final class Builder {
      private int clientApplicationId;

      public Builder setClientApplicationId(int clientApplicationId) {
        this.clientApplicationId = clientApplicationId;
        return this;
      }

      public PeopleOptions1p build() {
        return new PeopleOptions1p(clientApplicationId);
      }
    }
  }
}
