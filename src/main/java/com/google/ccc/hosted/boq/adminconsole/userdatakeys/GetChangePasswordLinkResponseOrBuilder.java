package com.google.ccc.hosted.boq.adminconsole.userdatakeys;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * getChangePasswordLink returns an empty string when unset; hasChangePasswordLink tells that apart
 * from a link explicitly set to empty.
 */
public interface GetChangePasswordLinkResponseOrBuilder
    extends
    MessageLiteOrBuilder {

  /**
   * Change password link for the user.
   *
   * @return Whether the changePasswordLink field is set.
   */
  boolean hasChangePasswordLink();
  /**
   * Change password link for the user.
   *
   * @return The changePasswordLink.
   */
  String getChangePasswordLink();
  /**
   * Change password link for the user.
   *
   * @return The bytes for changePasswordLink.
   */
  ByteString getChangePasswordLinkBytes();
}
