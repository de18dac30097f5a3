package com.google.android.apps.enterprise.cpanel.net;

import android.content.Context;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;

import org.apache.http.client.methods.HttpRequestBase;

/**
 * An {@link AuthenticatedHttpClient} that adds the ability to use an
 * arbitrary set of scopes.
 *
 */
public class ScopedAuthenticatedHttpClient extends AuthenticatedHttpClient {

  /**
   * A string containing the scopes to be used for authentication.
   */
  private final String scopes;

  /**
   * Constructor.
   * @param httpRequestBase The {@link HttpRequestBase} for this HTTP
   * request.
   * @param httpCallback The {@link HttpCallback} provided to process the
   * result of this HTTP request.
   * @param context A {@link Context} for reference reason.
   * @param scopes The scopes to be used for authentication.
   */
  public ScopedAuthenticatedHttpClient(HttpRequestBase httpRequestBase,
      HttpCallback<?> httpCallback, Context context, String scopes) {
    super(httpRequestBase, httpCallback, context);
    // Fixed for the client's lifetime; both execute overloads send these same scopes.
    this.scopes = scopes;
  }

  /**
   * Starts the authentication flow, requesting a token for the configured
   * scopes.
   */
  @Override
  public void execute() {
    // Passes this client along with the scopes, so the token result comes back to it.
    AuthTokenFactory.get().getAuthTokenForScopes(this, scopes);
  }

  /**
   * Variant for a named account; notifyAuthFailure and the same scopes go to the auth service
   * unchanged.
   */
  @Override
  public void execute(String accountName, boolean notifyAuthFailure) {
    CPanelApplication.getEnvironment().getAuthService().getToken(accountName, notifyAuthFailure, this, scopes);
  }
}
