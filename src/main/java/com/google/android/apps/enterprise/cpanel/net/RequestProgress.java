package com.google.android.apps.enterprise.cpanel.net;

/**
 * Describes the various stages of progress for Http api calls
 * 
 */
public enum RequestProgress
{
  /**
   * Stages of one request, from the first attempt through retries to the end.
   */
  STARTING, RETRYING, DELAYED, ENDING
}
