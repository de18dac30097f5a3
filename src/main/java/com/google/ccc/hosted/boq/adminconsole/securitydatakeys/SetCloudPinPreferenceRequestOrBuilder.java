package com.google.ccc.hosted.boq.adminconsole.securitydatakeys;

/**
 * Shared by request and builder; getNeverAsk returns false when unset too, so use hasNeverAsk to
 * tell the cases apart.
 */
public interface SetCloudPinPreferenceRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * If the user doesn't want to be asked again for the Cloud PIN.
   * </pre>
   *
   * <code>optional bool never_ask = 1;</code>
   * @return Whether the neverAsk field is set.
   */
  boolean hasNeverAsk();
  /**
   * <pre>
   * If the user doesn't want to be asked again for the Cloud PIN.
   * </pre>
   *
   * <code>optional bool never_ask = 1;</code>
   * @return The neverAsk.
   */
  boolean getNeverAsk();
}
