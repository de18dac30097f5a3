/*
 * Gives process-wide static access to the LstTokenBinding settings. Each static method fetches the
 * current LstTokenBindingFlags from INSTANCE and returns one value from it. INSTANCE wraps a
 * memoized supplier, so the flags object is obtained once and reused until setFlagsSupplier
 * replaces INSTANCE. Without a replacement, the values come from LstTokenBindingFlagsImpl, built
 * when this class initializes INSTANCE.
 */
package googledata.experiments.mobile.gmscore.auth_account.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.protos.experiments.proto.TypedFeatures;

/**
 * Class to access the current {@link LstTokenBindingFlags}.
 */
public final class LstTokenBinding implements Supplier<LstTokenBindingFlags> {
    /**
     * Initialized at class load, so the default flags implementation is constructed as soon as any
     * static member here is first used.
     */
    private static LstTokenBinding INSTANCE = new LstTokenBinding();

    private final Supplier<LstTokenBindingFlags> supplier;

    /** Replaces the supplier of the flags. */
    public static void setFlagsSupplier(Supplier<LstTokenBindingFlags> supplier) {
        // The new instance memoizes the given supplier afresh, so the next static call asks it
        // once; flags objects already handed out by getLstTokenBindingFlags are unaffected.
        INSTANCE = new LstTokenBinding(supplier);
    }

    public static LstTokenBindingFlags getLstTokenBindingFlags() {
        return INSTANCE.get();
    }

    public static boolean compiled() {
        return INSTANCE.get().compiled();
    }

    public static boolean abandonUnrecoverableKeys() {
        return INSTANCE.get().abandonUnrecoverableKeys();
    }

    public static boolean createSoftwareKeysInAccountManager() {
        return INSTANCE.get().createSoftwareKeysInAccountManager();
    }

    public static boolean decryptOauthMultiLoginResponse() {
        return INSTANCE.get().decryptOauthMultiLoginResponse();
    }

    /**
     * Passes the TypedFeatures list message through unchanged; callers pull the strings from the
     * message.
     */
    public static TypedFeatures.StringListParam disableAssertionForPackages() {
        return INSTANCE.get().disableAssertionForPackages();
    }

    public static TypedFeatures.StringListParam disableAssertionForScopes() {
        return INSTANCE.get().disableAssertionForScopes();
    }

    public static boolean enableRegistration() {
        return INSTANCE.get().enableRegistration();
    }

    public static boolean enableTokenBinding() {
        return INSTANCE.get().enableTokenBinding();
    }

    /**
     * Returned as is; no lower or upper bound is applied here to the retry count or the delay
     * below.
     */
    public static long keyStoreOperationRetries() {
        return INSTANCE.get().keyStoreOperationRetries();
    }

    public static long keyStoreRetryDelayMillis() {
        return INSTANCE.get().keyStoreRetryDelayMillis();
    }

    public static boolean logBadCredentialsPrefix() {
        return INSTANCE.get().logBadCredentialsPrefix();
    }

    public static long maximumConcurrentSignOperations() {
        return INSTANCE.get().maximumConcurrentSignOperations();
    }

    public static long maximumRetriesWithANewChallenge() {
        return INSTANCE.get().maximumRetriesWithANewChallenge();
    }

    public static long maximumSignLatencyMillis() {
        return INSTANCE.get().maximumSignLatencyMillis();
    }

    public static boolean migrateLstToAccessToken() {
        return INSTANCE.get().migrateLstToAccessToken();
    }

    /**
     * The two sampling fractions are returned as raw doubles; this class does not clamp them to
     * any range.
     */
    public static double migrationEventLoggingSampleFraction() {
        return INSTANCE.get().migrationEventLoggingSampleFraction();
    }

    public static boolean recordAndroidKeyStoreAliases() {
        return INSTANCE.get().recordAndroidKeyStoreAliases();
    }

    public static double registrationLogsSampleFraction() {
        return INSTANCE.get().registrationLogsSampleFraction();
    }

    public static boolean useOnlySoftwareBasedKeyStore() {
        return INSTANCE.get().useOnlySoftwareBasedKeyStore();
    }

    public LstTokenBinding(Supplier<LstTokenBindingFlags> supplier) {
        // Memoize calls the wrapped supplier on the first successful get() only and returns that
        // result afterwards.
        this.supplier = Suppliers.memoize(supplier);
    }

    public LstTokenBinding() {
        // ofInstance wraps an already built LstTokenBindingFlagsImpl, so it is created here rather
        // than lazily on first get().
        this(Suppliers.ofInstance(new LstTokenBindingFlagsImpl()));
    }

    @Override
    public LstTokenBindingFlags get() {
        return supplier.get();
    }
}
