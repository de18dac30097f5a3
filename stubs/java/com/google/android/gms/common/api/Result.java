// Stand-in for Google Play services' Result: what an API call delivers.
package com.google.android.gms.common.api;

/**
 * The outcome of an API call; {@link #getStatus} says whether it succeeded.
 */
public interface Result {
  Status getStatus();
}
