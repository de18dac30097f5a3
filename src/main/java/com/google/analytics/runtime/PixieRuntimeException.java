/*
 * Checked exception that only wraps a given cause.
 */
package com.google.analytics.runtime;

public class PixieRuntimeException extends Exception{

  public PixieRuntimeException(Throwable cause) {
    super(cause);
  }
}
