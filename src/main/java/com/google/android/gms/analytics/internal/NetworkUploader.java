package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.libs.punchclock.network.HttpURLConnectionFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Network uploader
 *
 */
class NetworkUploader extends AnalyticsBaseService {

  private static final String USER_AGENT_TEMPLATE = "%s/%s (Linux; U; Android %s; %s; %s Build/%s)";
  /**
   * Written between hits in a batch body, one hit per line.
   */
  private static final byte[] HIT_SEPARATOR = "\n".getBytes();

  private final String userAgent;
  // Clock used to limit the number of batched uploads made.
  private final TimeInterval batchingDisabled;

  /**
   * Create network uploader instance
   * @param controller analytics controller
   */
  NetworkUploader(AnalyticsContext controller) {
    super(controller);
    userAgent =
        createUserAgentString("GoogleAnalytics", AnalyticsConstants.VERSION,
            Build.VERSION.RELEASE, Utils.getLanguage(Locale.getDefault()),
            Build.MODEL, Build.ID);
    // Measured on the controller's clock, the same clock used for queue time.
    batchingDisabled = new TimeInterval(controller.getClock());
  }

  @Override
  protected void onInitialize() {
    logVerbose("Network initialized. User agent", userAgent);
  }

  @Override
  protected void onShutdown() {
  }

  private static String createUserAgentString(String product, String version, String release,
      String language, String deviceName, String buildId) {
    return String.format(USER_AGENT_TEMPLATE, product, version, release, language, deviceName,
        buildId);
  }

  /**
   * Check if the network connection is established
   * @return true if the network connection is established
   */
  public boolean isNetworkConnected() {
    checkOnWorkerThread();
    checkInitialized();

    ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(
        Context.CONNECTIVITY_SERVICE);

    NetworkInfo networkInfo = null;
    try {
      networkInfo = connectivityManager.getActiveNetworkInfo();
    } catch (SecurityException e) {
      // Ignore.
    }

    if (networkInfo != null && networkInfo.isConnected()) {
      return true;
    } else {
      logVerbose("No network connectivity");
      return false;
    }
  }

  /**
   * Upload hits to networking queue
   *
   * @param hits hits to upload
   * @return a list of Long values which represent hits ids successfully dispatched
   */
  public List<Long> uploadHits(List<Hit> hits) {
    checkOnWorkerThread();
    checkInitialized();
    Preconditions.checkNotNull(hits);

    boolean useBatching = false;
    boolean useCompression = false;

    // Checks to choose which algorithm we should run.
    if (!getConfig().getFallbackCodes().isEmpty()) {
      // The seconds are multiplied by a long so large intervals don't overflow int. For example,
      // 3600 s becomes 3,600,000 ms.
      if (batchingDisabled.elapsed(
          getConfig().getBatchRetryIntervalSeconds() * 1000L)) {
        useBatching = getConfig().getBatchingStrategy() != BatchingStrategy.NONE;
        useCompression = getConfig().getCompressionStrategy() == CompressionStrategy.GZIP;
      }
    }

    if (useBatching) {
      // uploadHitsInBatch rejects an empty list with an argument check.
      return uploadHitsInBatch(hits, useCompression);
    } else {
      return uploadHitsOneByOne(hits);
    }
  }

  /**
   * Upload each hit in the list individually.
   */
  List<Long> uploadHitsOneByOne(List<Hit> hits) {
    // Returns a prefix of the input ids. It stops at the first failure so later hits keep their
    // queue order for retry, and it caps the count at the per-dispatch maximum.
    List<Long> dispatchedHits = new ArrayList<Long>(hits.size());
    // We need to do one by one because we are tracking down hits which failed and hits which
    // succeeded
    for (Hit hit : hits) {
      // uploadHit also returns true for hits it discarded, so their ids are reported as dispatched
      // and they are not retried.
      if (!uploadHit(hit)) {
        break;
      }
      dispatchedHits.add(hit.getHitDatabaseId());
      if (dispatchedHits.size() >= getConfig().getMaxHitsPerDispatch()) {
        break;
      }
    }
    return dispatchedHits;
  }

  /**
   * Low level HTTP GET
   * @return HTTP status code
   */
  private int httpGet(URL url) {
    Preconditions.checkNotNull(url);
    logDebug("GET request", url);

    HttpURLConnection urlConnection = null;
    try {
      urlConnection = openHttpConnection(url);
      urlConnection.connect();
      // The body is read fully before the status is read. For error statuses, HttpURLConnection's
      // getInputStream throws, so those requests end in the catch and return 0.
      consumeInputStream(urlConnection);

      int responseCode = urlConnection.getResponseCode();
      if (responseCode == 200) {
        getBackend().onNetworkAccess();
      }
      logDebug("GET status", responseCode);
      return responseCode;
    } catch (IOException e) {
      logWarn("Network GET connection error", e);
      // A 0 means no status was obtained. Callers treat anything other than 200 as failure.
      return 0;
    } finally {
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }
  }

  /**
   * Low level HTTP POST, allocate and registers network traffic stats to the given uid.
   * @return HTTP status code
   */
  private int httpPost(URL url, byte[] payload, int uid) {
    Preconditions.checkNotNull(url);
    Preconditions.checkNotNull(payload);
    logDebug("POST bytes, url", payload.length, url);

    if (isVerboseLoggable()) {
      logVerbose("Post payload\n", new String(payload));
    }

    HttpURLConnection urlConnection = null;
    OutputStream out = null;
    try {
      // Started before the connection opens and stopped in finally, so every path pairs start with
      // stop.
      startNetworkTrafficStats(uid);
      urlConnection = openHttpConnection(url);
      urlConnection.setDoOutput(true);
      // The Content-Length is fixed, so exactly payload.length bytes must be written.
      urlConnection.setFixedLengthStreamingMode(payload.length);
      urlConnection.connect();
      out = urlConnection.getOutputStream();
      out.write(payload);
      consumeInputStream(urlConnection);
      int responseCode = urlConnection.getResponseCode();
      if (responseCode == 200) {
        getBackend().onNetworkAccess();
      }
      logDebug("POST status", responseCode);
      return responseCode;
    } catch (IOException e) {
      logWarn("Network POST connection error", e);
      return 0;
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException ioe) {
          logError("Error closing http post connection output stream", ioe);
        }
      }
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
      stopNetworkTrafficStats();
    }
  }

  private static byte[] gzip(byte[] payload) throws IOException {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    GZIPOutputStream gos = new GZIPOutputStream(os);
    gos.write(payload);
    // The gzip stream must be closed before toByteArray so the trailer is flushed into the buffer.
    gos.close();
    os.close();
    return os.toByteArray();
  }

  private int httpPostCompressed(URL url, byte[] payload, int uid) {
    Preconditions.checkNotNull(url);
    Preconditions.checkNotNull(payload);

    HttpURLConnection urlConnection = null;
    OutputStream out = null;
    try {
      startNetworkTrafficStats(uid);
      byte[] compressedPayload = gzip(payload);
      logDebug("POST compressed size, ratio %, url", compressedPayload.length,
          (100L * compressedPayload.length) / payload.length, url);

      // Gzip can enlarge small payloads. This is only logged, and the compressed bytes are still
      // sent.
      if (compressedPayload.length > payload.length) {
        logWarn("Compressed payload is larger then uncompressed. compressed, uncompressed",
            compressedPayload.length, payload.length);
      }

      if (isVerboseLoggable()) {
        logVerbose("Post payload",  "\n" + new String(payload));
      }
      urlConnection = openHttpConnection(url);
      urlConnection.setDoOutput(true);
      urlConnection.addRequestProperty("Content-Encoding", "gzip");
      urlConnection.setFixedLengthStreamingMode(compressedPayload.length);
      urlConnection.connect();
      out = urlConnection.getOutputStream();
      out.write(compressedPayload);
      // Closed before the response is read. It is nulled so finally doesn't close it a second
      // time.
      out.close();
      out = null;
      consumeInputStream(urlConnection);
      int responseCode = urlConnection.getResponseCode();
      if (responseCode == 200) {
        getBackend().onNetworkAccess();
      }
      logDebug("POST status", responseCode);
      return responseCode;
    } catch (IOException e) {
      logWarn("Network compressed POST connection error", e);
      return 0;
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException ioe) {
          logError("Error closing http compressed post connection output stream", ioe);
        }
      }
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
      stopNetworkTrafficStats();
    }
  }

  /**
   * Consumes the response input stream fully and closes it.
   */
  private void consumeInputStream(HttpURLConnection urlConnection) throws IOException {
    InputStream is = null;
    try {
      is = urlConnection.getInputStream();
      byte[] buffer = new byte[1024];
      // read returns -1 at end of stream, which ends the loop.
      while (is.read(buffer) > 0) {
        // Ignore.
      }
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          logError("Error closing http connection input stream", e);
        }
      }
    }
  }

  /**
   * Open {@link HttpURLConnection} with given url
   *
   * @param url url
   * @return http connection
   */
  HttpURLConnection openHttpConnection(URL url) throws IOException {
    URLConnection connection = HttpURLConnectionFactory.getInstance()
        .openConnection(url, "client-analyticsservices");
    // The factory returns a plain URLConnection, which need not be HTTP.
    if (!(connection instanceof HttpURLConnection)) {
      throw new IOException("Failed to obtain http connection");
    }
    HttpURLConnection urlConnection = (HttpURLConnection) connection;
    urlConnection.setDefaultUseCaches(false);
    urlConnection.setConnectTimeout(getConfig().getHttpConnectionConnectTimeoutMillis());
    urlConnection.setReadTimeout(getConfig().getHttpConnectionReadTimeoutMillis());
    // Redirects are not followed, so a 3xx status is not 200 and counts as a failure.
    urlConnection.setInstanceFollowRedirects(false);
    urlConnection.setRequestProperty("User-Agent", userAgent);
    urlConnection.setDoInput(true);
    return urlConnection;
  }

  /**
   * Try to upload the hit
   *
   * @return true on success or if hit failed but should not be retried
   */
  private boolean uploadHit(Hit hit) {
    Preconditions.checkNotNull(hit);

    // A cache-busting "z" parameter is added only to non-secure GETs.
    String simpleFormatParams = formatHit(hit, !hit.getUseSecure());
    if (simpleFormatParams == null) {
      getMonitor().recordDiscardedHit(hit, "Error formatting hit for upload");
      // Returning true drops the hit from the queue instead of retrying a hit that cannot be
      // formatted.
      return true;
    }

    // If we're small enough, use a simple GET.
    if (simpleFormatParams.length() <= getConfig().getMaxGetLength()) {
      URL simpleUrl = getSimpleEndpointUrl(hit, simpleFormatParams);
      if (simpleUrl == null) {
        logError("Failed to build collect GET endpoint url");
        // Returning false stops the one-by-one loop, and this hit and later ones stay queued.
        return false;
      }

      int sc = httpGet(simpleUrl);
      return sc == 200;
    }

    // The POST body is formatted without the cache buster.
    String postFormattedParams = formatHit(hit, false);
    if (postFormattedParams == null) {
      getMonitor().recordDiscardedHit(hit, "Error formatting hit for POST upload");
      return true;
    }
    byte[] payload = postFormattedParams.getBytes();
    // Hits over the POST limit are discarded, not retried.
    if (payload.length > getConfig().getMaxPostLength()) {
      getMonitor().recordDiscardedHit(hit, "Hit payload exceeds size limit");
      return true;
    }

    URL postUrl = getSimpleEndpointUrl(hit);
    if (postUrl == null) {
      logError("Failed to build collect POST endpoint url");
      return false;
    }
    int sc = httpPost(postUrl, payload, hit.getAppUID());
    return sc == 200;
  }

  /**
   * Upload a list of Hits to Google Analytics in a single batched request.
   *
   * @param hits              List of Hit objects to upload.
   * @param enableCompression true if compression should be used for the batch.
   * @return List of ids of the Hits processed. Any Hits not in this list should be retried at a later time.
   */
  List<Long> uploadHitsInBatch(List<Hit> hits, boolean enableCompression) {
    Preconditions.checkArgument(!hits.isEmpty());
    logVerbose("Uploading batched hits. compression, count",
        Boolean.valueOf(enableCompression), hits.size());
    Batch batch = new Batch();
    // The first positive app uid found is charged for the whole batch's traffic. If no hit has
    // one, it stays 0.
    int appUid = 0;
    List<Long> hitsDispatched = new ArrayList<Long>();
    for (Hit hit : hits) {
      // add returns true for discarded hits too, so their ids are reported as dispatched even
      // though they are not in the payload. After a false, the remaining hits are left for a later
      // dispatch.
      if (batch.add(hit)) {
        hitsDispatched.add(hit.getHitDatabaseId());
        if (appUid <= 0) {
          appUid = hit.getAppUID();
        }
      } else {
        // Batch is full, break the for loop.
        break;
      }
    }

    // If every hit was discarded, their ids are returned without sending a request.
    if (batch.getHitsCount() == 0) {
      return hitsDispatched;
    }

    // At least one hit was added, so we can issue a request for it
    URL batchingUrl = getBatchEndpointUrl();
    if (batchingUrl == null) {
      logError("Failed to build batching endpoint url");
      // Returning an empty list leaves every hit queued, including the ones the batch discarded.
      return Collections.emptyList();
    }
    int sc = enableCompression
        ? httpPostCompressed(batchingUrl, batch.getPayload(), appUid)
        : httpPost(batchingUrl, batch.getPayload(), appUid);
    if (HttpURLConnection.HTTP_OK == sc) {
      logVerbose("Batched upload completed. Hits batched", batch.getHitsCount());
      return hitsDispatched;
    } else {
      logVerbose("Network error uploading hits. status code", sc);
      if (getConfig().getFallbackCodes().contains(sc)) {
        logWarn("Server instructed the client to stop batching");
        // Batching stays off until the batch retry interval elapses on this timer.
        batchingDisabled.start();
      }
      return Collections.emptyList();
    }
  }

  private URL getSimpleEndpointUrl(Hit hit) {
    final String urlFormat = hit.getUseSecure()
        ? getConfig().getSecureHost() + getConfig().getSimplePath()
        : getConfig().getUnsecureHost() + getConfig().getSimplePath();

    try {
      return new URL(urlFormat);
    } catch (MalformedURLException e) {
      logError("Error trying to parse the hardcoded host url", e);
      return null;
    }
  }

  private URL getSimpleEndpointUrl(Hit hit, String params) {
    final String urlFormat = hit.getUseSecure()
        ? getConfig().getSecureHost() + getConfig().getSimplePath()
            + "?" + params
        : getConfig().getUnsecureHost() + getConfig().getSimplePath()
            + "?" + params;

    try {
      return new URL(urlFormat);
    } catch (MalformedURLException e) {
      logError("Error trying to parse the hardcoded host url", e);
      return null;
    }
  }

  private URL getBatchEndpointUrl() {
    // Batches always use the secure host, whatever each hit's own setting is.
    String batchUrl = getConfig().getSecureHost() + getConfig().getBatchingPath();
    try {
      return new URL(batchUrl);
    } catch (MalformedURLException e) {
      logError("Error trying to parse the hardcoded host url", e);
      return null;
    }
  }

  /**
   * Format hit to generate parameter list.
   *
   * @param doNotCache appends a cache buster parameter
   * @return parameter list or null on encoding error
   */
  String formatHit(Hit hit, boolean doNotCache) {
    Preconditions.checkNotNull(hit);

    StringBuilder builder = new StringBuilder();

    try {
      for (Map.Entry<String, String> param : hit.getParams().entrySet()) {
        String paramName = param.getKey();
        // These keys are computed below. Skipping the copies stored in the hit keeps each key from
        // appearing twice.
        if ("ht".equals(paramName) ||
            "qt".equals(paramName) ||
            "AppUID".equals(paramName) ||
            "z".equals(paramName) ||
            "_gmsv".equals(paramName)) {
          // These parameters might be set in the hit object, but should not be part of the hit.
          continue;
        }
        appendParameter(builder, paramName, param.getValue());
      }

      appendParameter(builder, "ht", String.valueOf(hit.getHitTime()));
      // For example, a hit time of 1000 and a current time of 4500 give qt=3500.
      long queueTime = getClock().currentTimeMillis() - hit.getHitTime();
      appendParameter(builder, "qt", String.valueOf(queueTime));

      if (getConfig().isPackageSide()) {
        appendParameter(builder, "_gmsv", AnalyticsConstants.VERSION);
      }

      if (doNotCache) {
        long hitSequence = hit.getHitSequence();
        // A sequence of 0 is treated as unset, and the database id is used in its place.
        String cacheBuster = hitSequence != 0L
            ? String.valueOf(hitSequence) : generateCacheBuster(hit);
        appendParameter(builder, "z", cacheBuster);
      }

    } catch (UnsupportedEncodingException e) {
      logError("Failed to encode name or value", e);
      return null;
    }

    return builder.toString();
  }

  private void appendParameter(StringBuilder builder, String name, String value)
      throws UnsupportedEncodingException {
    // "&" goes only between pairs, never before the first one.
    if (builder.length() != 0) {
      builder.append('&');
    }

    // URLEncoder encodes a space as '+', so "a b" becomes "a+b".
    builder.append(URLEncoder.encode(name, "UTF-8"));
    builder.append('=');
    builder.append(URLEncoder.encode(value, "UTF-8"));
  }

  /**
   * Pick a string to be used for an anti-cache hash. {@link #formatHit(Hit, boolean)}
   */
  private String generateCacheBuster(Hit h) {
    return String.valueOf(h.getHitDatabaseId());
  }

  /**
   * Start network traffic stats. No-op in this implementation.
   */
  protected void startNetworkTrafficStats(int uid) {
  }

  /**
   * Stop network traffic stats. No-op in this implementation.
   */
  protected void stopNetworkTrafficStats() {
  }

  /**
   * Non-static so it can use the outer config, formatHit and monitor. It holds one request body
   * and counts only the hits that were actually written.
   */
  private class Batch {
    private ByteArrayOutputStream payload;
    private int hitsCount;

    public Batch() {
      payload = new ByteArrayOutputStream();
    }

    /**
     * Add the hit to the batch, the batch will determine if the hit is formatted and
     * still fits on the batch.
     * @param hit The hit to be added.
     * @return True to keep going, false to stop the batching loop.
     */
    public boolean add(Hit hit) {
      Preconditions.checkNotNull(hit);
      // The hit count limit is checked before formatting, so a full batch never formats an extra
      // hit.
      if (hitsCount + 1 > getConfig().getMaxHitsPerBatch()) {
        // Batch was filled, we can't add any more hits.
        return false;
      }
      String hitData = formatHit(hit, false);
      if (hitData == null) {
        getMonitor().recordDiscardedHit(hit, "Error formatting hit");
        // Since other hits can be formatted we keep going
        return true;
      }

      byte[] hitBytes = hitData.getBytes();
      int hitSize = hitBytes.length;
      // A single oversized hit is discarded, and batching continues with the next hit.
      if (hitSize > getConfig().getMaxHitLength()) {
        // Cannot store this hit on the batch, but we can keep going.
        getMonitor().recordDiscardedHit(hit, "Hit size exceeds the maximum size limit");
        return true;
      } else {
        // The newline separator counts toward the size limit. For example, 100 bytes already
        // written plus a 50-byte hit needs 151 bytes.
        if (payload.size() > 0) {
          // Need to add the separator.
          hitSize++;
        }
        // Returning false leaves this hit and all later hits for the next dispatch.
        if (payload.size() + hitSize > getConfig().getMaxBatchPostLength()) {
          // Batch was filled, we cannot add any more hits.
          return false;
        }
      }

      try {
        // Hit can be added. Write it.
        if (payload.size() > 0) {
          payload.write(HIT_SEPARATOR);
        }
        payload.write(hitBytes);
      } catch (IOException e) {
        logError("Failed to write payload when batching hits", e);
        // Keep going with the remaining hits.
        return true;
      }

      // The count is incremented only after the bytes have been written.
      hitsCount += 1;
      return true;
    }

    public int getHitsCount() {
      return hitsCount;
    }

    public byte[] getPayload() {
      return payload.toByteArray();
    }
  }
}
