package googledata.experiments.mobile.gmscore.auth_account.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Entry point for this flag group. The static accessors forward to a shared instance. Each
 * instance is itself a Supplier of one memoized flags object, so code that takes a
 * Supplier<BugFixFeaturesFlags> can be given an instance directly.
 */
public final class BugFixFeatures implements Supplier<BugFixFeaturesFlags> {
    /**
     * This is always a memoizing wrapper. The first get() asks the underlying supplier once, and
     * every later get() returns that same flags object. Flag values seen through one instance
     * therefore never change after the first read.
     */
    private final Supplier<BugFixFeaturesFlags> supplier;

    /**
     * Not final, because setFlagsSupplier swaps it, and every static accessor reads it again on
     * each call. The default instance is built during class initialization.
     */
    private static BugFixFeatures INSTANCE = new BugFixFeatures();

    /**
     * Resets INSTANCE to one backed by the given supplier.
     */
    public static void setFlagsSupplier(Supplier<BugFixFeaturesFlags> supplier) {
        // Replaces the whole instance, so the new supplier gets its own fresh memoization. It is
        // first read on the next accessor call, not here. A flags object fetched before the swap
        // keeps returning the old values.
        INSTANCE = new BugFixFeatures(supplier);
    }

    /**
     * Returns an instance of {@link BugFixFeaturesFlags}.
     */
    public static BugFixFeaturesFlags getBugFixFeaturesFlags() {
        // Goes through INSTANCE on every call, so the result reflects the latest setFlagsSupplier.
        // Callers that need one consistent view should keep the returned object rather than
        // calling the static accessors repeatedly.
        return INSTANCE.get();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean compiled() {
        // Like every static accessor below, this reads INSTANCE afresh. Two calls can be answered
        // by different flag objects if setFlagsSupplier runs between them.
        return INSTANCE.get().compiled();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean addApiSurfaceToTokenRequestOptionsFor3p() {
        return INSTANCE.get().addApiSurfaceToTokenRequestOptionsFor3p();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean cancelFido2ApiOnDestroy() {
        return INSTANCE.get().cancelFido2ApiOnDestroy();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean catchActivityNotFoundException() {
        return INSTANCE.get().catchActivityNotFoundException();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean catchSecurityExceptionDuringAccountRename() {
        return INSTANCE.get().catchSecurityExceptionDuringAccountRename();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean checkNetworkByCapabilities() {
        return INSTANCE.get().checkNetworkByCapabilities();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean enableDeferredSuwSmartSetup() {
        return INSTANCE.get().enableDeferredSuwSmartSetup();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean enableIntentLogging() {
        return INSTANCE.get().enableIntentLogging();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean enablePropagateUiParamsFix() {
        return INSTANCE.get().enablePropagateUiParamsFix();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean enableVerifiedPhoneNumber() {
        return INSTANCE.get().enableVerifiedPhoneNumber();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean fixActivityStartedMultipleTimes() {
        return INSTANCE.get().fixActivityStartedMultipleTimes();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean fixFactoryResetProtectionPolicyDisabled() {
        return INSTANCE.get().fixFactoryResetProtectionPolicyDisabled();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean fixFrpAlertDialog() {
        return INSTANCE.get().fixFrpAlertDialog();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean fixFrpInR() {
        return INSTANCE.get().fixFrpInR();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean fixMinuteMaidTopMargin() {
        return INSTANCE.get().fixMinuteMaidTopMargin();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean handleResourceNotFound() {
        return INSTANCE.get().handleResourceNotFound();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean hideHeaderInMm() {
        return INSTANCE.get().hideHeaderInMm();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean logAddAccountInMultiMm() {
        return INSTANCE.get().logAddAccountInMultiMm();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean minuteMaidConvertToOpaque() {
        return INSTANCE.get().minuteMaidConvertToOpaque();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean minuteMaidFixTalkbackFocus() {
        return INSTANCE.get().minuteMaidFixTalkbackFocus();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean noCustomAnimationsOutsideSuw() {
        return INSTANCE.get().noCustomAnimationsOutsideSuw();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean packageInfoCacheIgnoreGetPackagesForUidErrors() {
        return INSTANCE.get().packageInfoCacheIgnoreGetPackagesForUidErrors();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean passIdentifierToCarrierSetup() {
        return INSTANCE.get().passIdentifierToCarrierSetup();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean passSuwExtrasToAccountIntroActivity() {
        return INSTANCE.get().passSuwExtrasToAccountIntroActivity();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean preventGetResultOnFailedTasks() {
        return INSTANCE.get().preventGetResultOnFailedTasks();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean removeVerifyPinFeature() {
        return INSTANCE.get().removeVerifyPinFeature();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean sendDmstatusToDpc() {
        return INSTANCE.get().sendDmstatusToDpc();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean setUpdateCurrentTaskOnlyIfDifferentForDeviceCert() {
        return INSTANCE.get().setUpdateCurrentTaskOnlyIfDifferentForDeviceCert();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean skipNonPrefixedKeys() {
        return INSTANCE.get().skipNonPrefixedKeys();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean treatAllSuwFlowsSame() {
        return INSTANCE.get().treatAllSuwFlowsSame();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean uncertifiedDevicesRemovePermissions() {
        return INSTANCE.get().uncertifiedDevicesRemovePermissions();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean useInternalApiToWhitelistPackage() {
        return INSTANCE.get().useInternalApiToWhitelistPackage();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean useWorkAccountClientIsWhitelisted() {
        return INSTANCE.get().useWorkAccountClientIsWhitelisted();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean waitForHeadlessHandleStateUpdateComplete() {
        return INSTANCE.get().waitForHeadlessHandleStateUpdateComplete();
    }

    /** A flag provided by Phenotype. Instead, use {@link #getBugFixFeaturesFlags}. */
    public static boolean wrapActivityOnce() {
        return INSTANCE.get().wrapActivityOnce();
    }

    /**
     * Instantiates a new {@link BugFixFeatures} with the given supplier.
     * {@code supplier} is memoized, so it is read only once.
     */
    public BugFixFeatures(Supplier<BugFixFeaturesFlags> supplier) {
        // Memoize the supplier so that the result is read only once.
        this.supplier = Suppliers.memoize(supplier);
    }

    /**
     * Instantiates a new {@link BugFixFeatures} backed by a new {@link BugFixFeaturesFlagsImpl}.
     */
    public BugFixFeatures() {
        // Suppliers.ofInstance means the BugFixFeaturesFlagsImpl is constructed right here,
        // eagerly, when this instance is created. The memoizing wrapper only ever hands back that
        // one object.
        this(Suppliers.ofInstance(new BugFixFeaturesFlagsImpl()));
    }

    @Override
    public BugFixFeaturesFlags get() {
        // Guava's memoize is thread-safe and calls the delegate at most once. If that call throws,
        // nothing is cached and the next get() tries again.
        return supplier.get();
    }
}
