package com.google.apps.jam.shared.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Each id has a has-check, and the String and ByteString getters give the same value as text or as
 * its bytes.
 */
public interface PairedDeviceInfoOrBuilder
    extends MessageLiteOrBuilder {

  /**
   * @return Whether the pairedCalendarId field is set.
   */
  boolean hasPairedCalendarId();
  /**
   * @return The pairedCalendarId.
   */
  String getPairedCalendarId();
  /**
   * @return The bytes for pairedCalendarId.
   */
  ByteString
      getPairedCalendarIdBytes();

  /**
   * @return Whether the pairedHmhId field is set.
   */
  boolean hasPairedHmhId();
  /**
   * @return The pairedHmhId.
   */
  String getPairedHmhId();
  /**
   * @return The bytes for pairedHmhId.
   */
  ByteString
      getPairedHmhIdBytes();
}
