// Stand-in for Google Play services' Api: names an API that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

/**
 * An API that can be added to a {@link GoogleApiClient}, with options of type {@code O}.
 */
public final class Api<O> {
  private final String name;

  public Api(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
