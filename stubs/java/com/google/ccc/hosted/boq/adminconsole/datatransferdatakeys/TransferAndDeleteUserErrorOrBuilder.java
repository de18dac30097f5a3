// Stands in for the generated read view of the first commit's TransferAndDeleteUserError message,
// which the first commit lacks: the getters that the message and its builder implement.
package com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Shared read view of {@link TransferAndDeleteUserError} and its builder.
 */
public interface TransferAndDeleteUserErrorOrBuilder extends MessageLiteOrBuilder {

  boolean hasStatus();

  TransferAndDeleteUserError.ErrorType getStatus();

  List<TransferAndDeleteUserError.FailedUser> getFailedUsersList();

  int getFailedUsersCount();

  TransferAndDeleteUserError.FailedUser getFailedUsers(int index);
}
