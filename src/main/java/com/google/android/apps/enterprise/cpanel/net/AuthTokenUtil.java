package com.google.android.apps.enterprise.cpanel.net;

import android.os.AsyncTask;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;

import java.io.IOException;

/**
 * Util class which allows to fetch APP TOKEN(server token)
 */
public class AuthTokenUtil {

  /**
   * Returns an App Token(server token) in an async mode discussed here:
   * https://developers.google.com/android/reference/com/google/android/gms/auth/GoogleAuthUtil
   *
   * @param mEmail            the user's email.
   * @param tokenCallback     the callback to invoke when the token is retrieved.
   */
  public void getAppTokenAsync(final String mEmail, final TokenCallback tokenCallback) {
    // doInBackground records a failure, and both onError and onTokenReceived run on the main
    // thread from onPostExecute.
    AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
      private boolean failed;

      @Override
      protected String doInBackground(Void... params) {
        String token = null;

        try {
          token = getAppToken(mEmail);
          CpanelLogger.logi(token != null ? "appToken received" : "appToken is null");
        } catch (IOException transientEx) {
          // Network or server error, ignore for now.
          CpanelLogger.loge(transientEx.toString());
          failed = true;
        } catch (GoogleAuthException authEx) {
          // The call is not ever expected to succeed assuming you have already verified
          // that Google Play services is installed.
          CpanelLogger.loge(authEx.toString());
          failed = true;
        }

        // A null token with no exception reaches neither callback method.
        return token;
      }

      @Override
      protected void onPostExecute(String token) {
        if (token != null) {
          tokenCallback.onTokenReceived(token);
        } else if (failed) {
          tokenCallback.onError(ErrorCode.UNKNOWN_ERROR);
        }
      }

    };

    task.execute();
  }

  /**
   * Returns an App Token(server token).
   *
   * @param mEmail the user's email.
   * @throws IOException ,GoogleAuthException
   */
  String getAppToken(String mEmail) throws IOException, GoogleAuthException {
    // The audience:server:client_id: scope asks for an ID token addressed to that server client,
    // not an OAuth access token. The call blocks, so it runs here off the main thread.
    return GoogleAuthUtil.getToken(CPanelApplication.getCPanelApplicationContext(), mEmail,
        "audience:server:client_id:YOUR_CLIENT_ID.apps.googleusercontent.com");
  }
}
