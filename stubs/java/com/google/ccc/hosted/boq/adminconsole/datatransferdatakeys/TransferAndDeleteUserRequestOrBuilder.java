// Stands in for the generated read view of the first commit's TransferAndDeleteUserRequest
// message, which the first commit lacks: the getters that the message and its builder implement.
package com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Shared read view of {@link TransferAndDeleteUserRequest} and its builder.
 */
public interface TransferAndDeleteUserRequestOrBuilder extends MessageLiteOrBuilder {

  List<String> getFromUserIdList();

  int getFromUserIdCount();

  String getFromUserId(int index);

  ByteString getFromUserIdBytes(int index);

  boolean hasToUserId();

  String getToUserId();

  ByteString getToUserIdBytes();

  List<TransferAndDeleteUserRequest.Application> getApplicationList();

  int getApplicationCount();

  TransferAndDeleteUserRequest.Application getApplication(int index);

  boolean hasDeleteUser();

  boolean getDeleteUser();
}
