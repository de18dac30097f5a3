package com.google.ccc.hosted.boq.adminconsole.securitydatakeys;

/**
 * hasNeverAsk separates an explicit false from unset; getNeverAsk returns false for both.
 */
public interface CloudPinPreferenceResponseOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>optional bool never_ask = 1;</code>
   */
  boolean hasNeverAsk();
  /**
   * <code>optional bool never_ask = 1;</code>
   */
  boolean getNeverAsk();
}
