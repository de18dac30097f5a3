// Stand-in for Google Play services' GoogleApiClient: a connection to the APIs it was built with.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Client for the API stand-ins. {@link #connect} checks that the services are available and then,
 * on the main thread, reports the connection to the callbacks or the failure to the listeners.
 */
public class GoogleApiClient {

  /** Told when the client connects or its connection is suspended. */
  public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  /** Told when a connection attempt fails. */
  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }

  /** Collects the APIs and listeners of a new client. */
  public static final class Builder {
    private final Context context;
    private final Set<Api<?>> apis = new HashSet<>();
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

    public Builder(Context context) {
      this.context = context;
    }

    public <O> Builder addApi(Api<O> api, O options) {
      // The options are dropped, so only whether the API was added is recorded, which hasApi
      // reads.
      apis.add(api);
      return this;
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
      callbacks.add(listener);
      return this;
    }

    public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
      failedListeners.add(listener);
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(this);
    }
  }

  private final Context context;
  private final Set<Api<?>> apis;
  private final List<ConnectionCallbacks> callbacks;
  private final List<OnConnectionFailedListener> failedListeners;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean connecting;
  private boolean connected;

  /** Completes a connection attempt that has not been cancelled by {@link #disconnect}. */
  private final Runnable connectTask = new Runnable() {
    @Override
    public void run() {
      if (!connecting) {
        return;
      }
      connecting = false;
      int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
      if (status == ConnectionResult.SUCCESS) {
        connected = true;
        for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
          callback.onConnected(null);
        }
      } else {
        ConnectionResult result = new ConnectionResult(status);
        for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
          listener.onConnectionFailed(result);
        }
      }
    }
  };

  private GoogleApiClient(Builder builder) {
    context = builder.context.getApplicationContext() != null
        ? builder.context.getApplicationContext() : builder.context;
    apis = builder.apis;
    callbacks = builder.callbacks;
    failedListeners = builder.failedListeners;
  }

  /** Starts connecting unless the client is already connected or connecting. */
  public void connect() {
    if (connected || connecting) {
      return;
    }
    connecting = true;
    handler.post(connectTask);
  }

  /** Drops the connection, or the attempt under way; pending results are no longer delivered. */
  public void disconnect() {
    handler.removeCallbacks(connectTask);
    connecting = false;
    connected = false;
  }

  public boolean isConnected() {
    return connected;
  }

  public boolean isConnecting() {
    return connecting;
  }

  /** The application context, for the API stand-ins that read the device's accounts. */
  public Context getContext() {
    return context;
  }

  /** Whether the client was built with {@code api}; API calls check it. */
  public boolean hasApi(Api<?> api) {
    return apis.contains(api);
  }
}
