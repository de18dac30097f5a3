// Stand-in for Google Play services' ClearcutLogger: builds and logs usage events. Nothing is
// sent off the device; each logged event is written to the device log.
package com.google.android.gms.clearcut;

import android.content.Context;
import android.util.Log;

import com.google.protobuf.MessageLite;

/**
 * Logs events under a log source.
 */
public class ClearcutLogger {
  private static final String TAG = "Clearcut";

  private final String logSourceName;

  /** {@code uploadAccountName} names the account to upload as; nothing is uploaded here. */
  public ClearcutLogger(Context context, String logSourceName, String uploadAccountName) {
    // The context is not kept, since this logger only writes to the device log.
    this.logSourceName = logSourceName;
  }

  /** An event holding the serialized {@code message}. */
  public LogEventBuilder newEvent(MessageLite message) {
    return new LogEventBuilder(message.toByteArray());
  }

  /** An event holding {@code bytes}. */
  public LogEventBuilder newEvent(byte[] bytes) {
    return new LogEventBuilder(bytes == null ? new byte[0] : bytes.clone());
  }

  /** One event; {@link #log} writes it. */
  public class LogEventBuilder {
    private final byte[] event;
    private String sourceName = logSourceName;
    private LogVerifier verifier;

    private LogEventBuilder(byte[] event) {
      this.event = event;
    }

    /** Replaces the logger's log source for this event. */
    public LogEventBuilder setLogSourceName(String logSourceName) {
      this.sourceName = logSourceName;
      return this;
    }

    /** The event is logged only if {@code verifier} allows it. */
    public LogEventBuilder setLogVerifier(LogVerifier verifier) {
      this.verifier = verifier;
      return this;
    }

    /** Writes the event to the device log, unless the verifier refuses it. */
    public void log() {
      if (verifier != null && !verifier.canLog(event)) {
        Log.d(TAG, "Event refused by verifier, source " + sourceName);
        return;
      }
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, "Event kept on the device, source " + sourceName + ", " + event.length
            + " bytes");
      }
    }
  }
}
