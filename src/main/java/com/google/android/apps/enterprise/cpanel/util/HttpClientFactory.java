/*
 * Builds an Apache HttpClient with a 30-second connect and read limit whose https connections go
 * through TlsSocketFactory. When connecting, the client calls connectSocket, which opens a plain
 * socket to the resolved address. It then calls createLayeredSocket, which wraps that socket in
 * TLS, runs the handshake and checks the certificate against the host name before the request uses
 * the socket.
 */
package com.google.android.apps.enterprise.cpanel.util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.protocol.HttpContext;

/**
 * Makes the HTTP clients that requests run on. Each task gets its own client and shuts down its
 * connection manager when done.
 *
 * <p>The client is put together from its parts, without HttpParams and without the library's
 * SSLConnectionSocketFactory, because the Android platform carries older copies of a few
 * org.apache.http classes (HttpParams, HttpConnectionParams, the hostname verifiers) that those
 * need in their newer form.
 */
public class HttpClientFactory {

  /** Limit for connecting and for each wait for data, in milliseconds. */
  private static final int TIMEOUT_MILLIS = 30 * 1000;

  /**
   * Returns a client for plain http and https. Https uses the platform's default SSL context (its
   * trusted certificates) and checks that the certificate names the host.
   */
  public HttpClient getHttpClient() {
    SSLContext sslContext;
    try {
      // getDefault throws only when no provider offers a default context; the checked exception
      // becomes an unchecked one so callers need not handle it.
      sslContext = SSLContext.getDefault();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException("No SSL context", e);
    }
    // The socket timeout limits each wait for data, not the whole exchange, so a slow download
    // that keeps sending never trips it.
    RequestConfig requestConfig = RequestConfig.custom()
        .setConnectTimeout(TIMEOUT_MILLIS)
        .setSocketTimeout(TIMEOUT_MILLIS)
        .build();
    // Only the https socket factory is replaced; plain http keeps the builder's own.
    return HttpClientBuilder.create()
        .setSSLSocketFactory(
            new TlsSocketFactory(sslContext.getSocketFactory(), new DefaultHostnameVerifier()))
        .setDefaultRequestConfig(requestConfig)
        .build();
  }

  /**
   * Opens https connections: a plain socket is connected, then TLS is layered on it and the
   * server's certificate is checked against the host name.
   */
  private static class TlsSocketFactory implements LayeredConnectionSocketFactory {
    private final SSLSocketFactory sslSocketFactory;
    private final HostnameVerifier hostnameVerifier;

    TlsSocketFactory(SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier) {
      this.sslSocketFactory = sslSocketFactory;
      this.hostnameVerifier = hostnameVerifier;
    }

    @Override
    public Socket createSocket(HttpContext context) {
      // Returned unconnected; connectSocket binds and connects it.
      return new Socket();
    }

    @Override
    public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host,
        InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpContext context)
        throws IOException {
      // The connection manager may pass in a socket it made earlier through createSocket;
      // otherwise one is made here.
      Socket plainSocket = socket != null ? socket : createSocket(context);
      if (localAddress != null) {
        plainSocket.bind(localAddress);
      }
      plainSocket.connect(remoteAddress, connectTimeout);
      // The host name, not the resolved address, goes to TLS, so the certificate is checked
      // against the name the caller asked for.
      return createLayeredSocket(plainSocket, host.getHostName(), remoteAddress.getPort(),
          context);
    }

    @Override
    public Socket createLayeredSocket(Socket socket, String target, int port,
        HttpContext context) throws IOException {
      // autoClose is true, so closing the TLS socket also closes the plain socket beneath it.
      SSLSocket sslSocket = (SSLSocket) sslSocketFactory.createSocket(socket, target, port, true);
      // The handshake runs here so that the session and its certificates exist before they are
      // verified.
      sslSocket.startHandshake();
      if (!hostnameVerifier.verify(target, sslSocket.getSession())) {
        // Closing before throwing keeps the unverified connection from being left open; the
        // exception fails the request.
        sslSocket.close();
        throw new SSLPeerUnverifiedException("The certificate does not match " + target);
      }
      return sslSocket;
    }
  }
}
