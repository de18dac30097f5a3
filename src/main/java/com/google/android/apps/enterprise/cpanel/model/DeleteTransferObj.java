/*
 * Gathers the source user ids, the destination id and the application list for a
 * transfer-and-delete request, and turns the checked applications into request Application
 * messages. Its data lives in fields, not in the JSON, so an object from parse leaves these fields
 * null.
 */
package com.google.android.apps.enterprise.cpanel.model;

import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserRequest.Application;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUserRequest.PrivacyLevel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stores the source user ids, the destination user id and the applications whose
 * data is transferred.
 */

public class DeleteTransferObj extends JsonModel {
  List<Applications> applications;
  List<String> sourceUser;
  String destinationUser;
  public static final String APPLICATION = "application";
  public static final String DESTINATION_USER_ID = "to_user_id";
  public static final String SOURCE_USER_ID = "from_user_id";

  private DeleteTransferObj(JSONObject data) {
    super(data);
  }

  /**
   * Keeps only each source user's id, in list order.
   */
  public DeleteTransferObj(List<UserObj> sourceUser, UserObj destinationUser,
      List<Applications> applications) {
    super(new JSONObject());
    List<String> sourceUserId = new ArrayList<>();
    for (UserObj userObj : sourceUser) {
      sourceUserId.add(userObj.getId());
    }
    this.sourceUser = sourceUserId;
    this.destinationUser = destinationUser.getId();
    this.applications = applications;

  }

  public DeleteTransferObj(List<String> sourceUser, String destinationUser,
      List<Applications> applications) {
    super(new JSONObject());
    this.sourceUser = sourceUser;
    this.destinationUser = destinationUser;
    this.applications = applications;
  }

  public static DeleteTransferObj parse(String jsonString) {
    return new DeleteTransferObj(parseSafe(jsonString));
  }

  public Application[] getApplications() throws Exception {
    // Unchecked applications are skipped; for three applications with two checked, the array has
    // two entries. Each id must parse as a long, or NumberFormatException propagates. PRIVATE is
    // chosen only when the app offers PRIVACY_LEVEL and setTransferParams received true for it;
    // otherwise the level is SHARED.
    List<Application> applicationList = new ArrayList<>();
    for (Applications app : applications) {
      if (app.getChecked()) {
        Application application =
            Application.newBuilder()
                .setId(Long.parseLong(app.getApplicationId()))
                .setPrivacyLevel(
                    app.isPrivateDataAvailable() ? PrivacyLevel.PRIVATE : PrivacyLevel.SHARED)
                .build();
        applicationList.add(application);
      }
    }
    return applicationList.toArray(new Application[applicationList.size()]);
  }

  public String[] getSourceUserIds() throws Exception {
    // Copies the ids into an array in list order.
    String[] userIds = new String[sourceUser.size()];
    int index = 0;
    for (String userId : sourceUser) {
      userIds[index++] = userId;
    }
    return userIds;
  }
}
