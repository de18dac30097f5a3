package com.google.ccc.hosted.boq.adminconsole.userdatakeys;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by the message and its Builder. The get methods return an empty string when a
 * field is unset. Use the has methods to tell unset from explicitly empty, since setting "" still
 * marks the field set.
 */
public interface GetChangePasswordLinkRequestOrBuilder
    extends
    MessageLiteOrBuilder {

  /**
   * The user ID of the user for which the change password link should be generated.
   *
   * @return Whether the userId field is set.
   */
  boolean hasUserId();
  /**
   * The user ID of the user for which the change password link should be generated.
   *
   * @return The userId.
   */
  String getUserId();
  /**
   * The user ID of the user for which the change password link should be generated.
   *
   * @return The bytes for userId.
   */
  ByteString getUserIdBytes();

  /**
   * The customer ID of the account under which the change password link should be generated.
   *
   * @return Whether the customerId field is set.
   */
  boolean hasCustomerId();
  /**
   * The customer ID of the account under which the change password link should be generated.
   *
   * @return The customerId.
   */
  String getCustomerId();
  /**
   * The customer ID of the account under which the change password link should be generated.
   *
   * @return The bytes for customerId.
   */
  ByteString getCustomerIdBytes();
}
