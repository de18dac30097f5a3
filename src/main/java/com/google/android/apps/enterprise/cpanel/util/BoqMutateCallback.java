package com.google.android.apps.enterprise.cpanel.util;

import android.app.Activity;

import com.google.apps.framework.data.proto.BatchDataMutateResponse;
import com.google.apps.framework.data.proto.DataError;
import com.google.apps.framework.data.proto.DataErrorPayload;
import com.google.apps.framework.data.proto.MutateDataResponse;
import com.google.apps.framework.data.proto.MutateDataResponseWithError;
import com.google.protobuf.ExtensionLite;

import java.io.IOException;

/**
 * Class for callbacks on BOQ mutate calls. This takes care of parsing the correct extension of the
 * MutateDataResponse.
 */
public abstract class BoqMutateCallback<T> extends BoqCallback<T> {

  private final ExtensionLite<MutateDataResponse, T> extension;
  /**
   * Set only by parseResponse, for a failed mutation whose status carries a DataErrorPayload. A
   * later successful parse does not clear it.
   */
  private DataError customError;

  public BoqMutateCallback(Activity activity, ExtensionLite<MutateDataResponse, T> extension) {
    super(activity);
    this.extension = extension;
  }

  @Override
  protected T parseResponse(byte[] data) throws IOException {
    BatchDataMutateResponse boqResponse =
        BatchDataMutateResponse.parseFrom(data, BoqFetchCallback.EXTENSIONS);

    MutateDataResponseWithError boqResponseWithError = boqResponse.getMutateDataResponseWithError();
    // A missing data response throws before the error status is examined, so no DataError is
    // captured in that case.
    if (!boqResponseWithError.hasDataResponse()) {
      throw new IOException();
    } else {
      // Any error status makes this method throw. customError is filled in first, so callers can
      // read it through getDataError after the failure.
      if (boqResponseWithError.hasErrorStatus()) {
        // Something went wrong during the boq request, check for unique DataError code.
        int statusCode = boqResponseWithError.getErrorStatus().getCode();
        String message = boqResponseWithError.getErrorStatus().getMessage();
        CpanelLogger.logw("Boq error code: " + statusCode + ", error message: " + message);
        if (boqResponseWithError.getErrorStatus().hasMessageSet()) {
          // Check if the application has injected a DataError into the message set.
          if (boqResponseWithError.getErrorStatus().getMessageSet()
              .hasExtension(DataErrorPayload.dataErrorPayloadExtension)) {
            customError = boqResponseWithError.getErrorStatus().getMessageSet()
                .getExtension(DataErrorPayload.dataErrorPayloadExtension)
                .getDataError();
          }
        } else {
          // An error status without a message set throws here with a message. With a message set,
          // it falls through to the bare IOException below, whether or not the payload extension
          // was present.
          throw new IOException("Bad data returned from server");
        }
        // Throw the exception, it is in fact an exception.
        throw new IOException();
      } else {
        // The request succeeded, continue on.
        return boqResponseWithError.getDataResponse().getExtension(extension);
      }
    }
  }

  /**
   * Null until a DataErrorPayload has been parsed or an error has been set explicitly.
   */
  public DataError getDataError() {
    return customError;
  }

  public void setDataError(DataError error) {
    customError = error;
  }
}
