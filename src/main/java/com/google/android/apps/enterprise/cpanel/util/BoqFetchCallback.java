package com.google.android.apps.enterprise.cpanel.util;

import android.app.Activity;

import com.google.apps.framework.data.proto.BatchDataFetchResponse;
import com.google.apps.framework.data.proto.DataProto;
import com.google.apps.framework.data.proto.DataResponse;
import com.google.ccc.hosted.boq.adminconsole.datatransferdatakeys.TransferAndDeleteUser;
import com.google.ccc.hosted.boq.adminconsole.rolesdatakeys.ListPrivileges;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.CloudPinPreference;
import com.google.ccc.hosted.boq.adminconsole.securitydatakeys.SetCloudPinPreference;
import com.google.ccc.hosted.boq.adminconsole.userdatakeys.GetChangePasswordLink;
import com.google.protobuf.ExtensionLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Class for callbacks on BOQ fetch calls. This takes care of parsing the response and generating
 * the extension parameter to obtain the correct data response.
 */
public abstract class BoqFetchCallback<T> extends BoqCallback<T> {

  /**
   * The extensions of every data key the app fetches or mutates, and of the error payloads. Fetch
   * and mutate responses are parsed with it.
   */
  static final ExtensionRegistryLite EXTENSIONS = ExtensionRegistryLite.newInstance();

  static {
    DataProto.registerAllExtensions(EXTENSIONS);
    ListPrivileges.registerAllExtensions(EXTENSIONS);
    CloudPinPreference.registerAllExtensions(EXTENSIONS);
    SetCloudPinPreference.registerAllExtensions(EXTENSIONS);
    GetChangePasswordLink.registerAllExtensions(EXTENSIONS);
    TransferAndDeleteUser.registerAllExtensions(EXTENSIONS);
  }

  /**
   * Selects which typed payload is read out of the DataResponse.
   */
  private final ExtensionLite<DataResponse, T> extension;

  public BoqFetchCallback(Activity activity, ExtensionLite<DataResponse, T> extension) {
    super(activity);
    this.extension = extension;
  }

  @Override
  protected T parseResponse(byte[] data) throws InvalidProtocolBufferException {
    // The registry lets parseFrom decode extension fields. Without it they stay unknown fields and
    // getExtension yields the default value.
    BatchDataFetchResponse boqResponse = BatchDataFetchResponse.parseFrom(data, EXTENSIONS);
    // Only handle a response that has exactly 1 object. If there are 0 or > 1 objects in the
    // data response, throw an exception.
    if (boqResponse != null && boqResponse.getDataResponseWithErrorCount() == 1) {
      // Only the data part of the single entry is read.
      return boqResponse.getDataResponseWithError(0).getDataResponse().getExtension(extension);
    } else {
      throw new InvalidProtocolBufferException("Bad data returned from server");
    }
  }
}
