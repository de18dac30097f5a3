/*
 * Checks the retry on HTTP 401. The device holds a token that the server refuses, and the app
 * invalidates it, gets another and sends the request again. A Robolectric shadow of AccountManager
 * plays the authenticator: it fills in a server-issued token whenever invalidation leaves an
 * account without one, and it reaches the harness's server through a static field assigned before
 * each test.
 */
package com.google.android.apps.enterprise.cpanel.signin;

import static com.google.android.apps.enterprise.cpanel.AppHarness.enterPin;
import static com.google.android.apps.enterprise.cpanel.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import com.google.android.apps.enterprise.cpanel.AppHarness;
import com.google.android.apps.enterprise.cpanel.common.AppConstants;
import com.google.android.apps.enterprise.cpanel.stubserver.StubServer;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.common.base.Joiner;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/** The 401 path every request rests on: a refused token is replaced and the request sent again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TokenRefreshTest.RenewingAccountManager.class)
public class TokenRefreshTest {

  /** The token type of the app's default scopes. */
  private static final String DEFAULT_TYPE =
      "oauth2:" + Joiner.on(" ").join(AppConstants.API_SCOPES);

  /**
   * The device's account manager with its authenticator: a token dropped from the cache is
   * replaced by a new one that the server issues, as the real authenticator would fetch one.
   */
  @Implements(AccountManager.class)
  public static class RenewingAccountManager extends ShadowAccountManager {
    /**
     * Static because Robolectric creates the shadow itself. setUp assigns it for each test, and
     * invalidateAuthToken needs it set before it runs.
     */
    static StubServer server;

    @Implementation
    @Override
    protected void invalidateAuthToken(String accountType, String authToken) {
      // The base call drops the token from the shadow's cache first, so the peek below sees null
      // for any account that held it.
      super.invalidateAuthToken(accountType, authToken);
      // Every account of the type is checked, because the call names only the token and not its
      // account.
      for (Account account : getAccountsByType(accountType)) {
        // Only the default scope type is refilled, and an account that still has a token keeps it.
        if (peekAuthToken(account, DEFAULT_TYPE) == null) {
          setAuthToken(account, DEFAULT_TYPE, server.issueToken(account.name));
        }
      }
    }
  }

  @Rule
  public final AppHarness harness = new AppHarness();

  @Before
  public void setUp() throws Exception {
    // Points the shadow at this test's server, so the tokens it issues are ones that server
    // accepts.
    RenewingAccountManager.server = harness.server;
  }

  /**
   * The device still holds a token the server no longer takes: the server refuses it once, the
   * app drops it, gets a fresh one, and the admin's record and the user list load.
   */
  @Test
  public void refusedTokenIsReplacedAndTheRequestRetried() {
    Account account = harness.addAccount("admin@example.com");
    AccountManager.get(RuntimeEnvironment.getApplication())
        .setAuthToken(account, DEFAULT_TYPE, "stub-expired");
    // Setting the active account skips the startup screen, so the launch goes straight to the PIN
    // gate.
    Preference.ACTIVE_ACCOUNT.set("admin@example.com");
    Activity home = enterPin(AppHarness.launch(), "1234");
    // The customer ID shows that the admin record loaded after the retry, and the name shows that
    // the user list loaded too.
    assertEquals("C03az79cb", Preference.CUSTOMER_ID.get());
    assertTrue(text(home).contains("Alex Admin"));
  }
}
