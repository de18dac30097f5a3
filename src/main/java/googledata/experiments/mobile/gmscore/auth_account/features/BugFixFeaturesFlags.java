package googledata.experiments.mobile.gmscore.auth_account.features;

public interface BugFixFeaturesFlags {
    /** A flag provided by Phenotype. */
    boolean compiled();

    /** A flag provided by Phenotype. */
    boolean addApiSurfaceToTokenRequestOptionsFor3p();

    /** A flag provided by Phenotype. */
    boolean cancelFido2ApiOnDestroy();

    /** A flag provided by Phenotype. */
    boolean catchActivityNotFoundException();

    /** A flag provided by Phenotype. */
    boolean catchSecurityExceptionDuringAccountRename();

    /** A flag provided by Phenotype. */
    boolean checkNetworkByCapabilities();

    /** A flag provided by Phenotype. */
    boolean enableDeferredSuwSmartSetup();

    /** A flag provided by Phenotype. */
    boolean enableIntentLogging();

    /** A flag provided by Phenotype. */
    boolean enablePropagateUiParamsFix();

    /** A flag provided by Phenotype. */
    boolean enableVerifiedPhoneNumber();

    /** A flag provided by Phenotype. */
    boolean fixActivityStartedMultipleTimes();

    /** A flag provided by Phenotype. */
    boolean fixFactoryResetProtectionPolicyDisabled();

    /** A flag provided by Phenotype. */
    boolean fixFrpAlertDialog();

    /** A flag provided by Phenotype. */
    boolean fixFrpInR();

    /** A flag provided by Phenotype. */
    boolean fixMinuteMaidTopMargin();

    /** A flag provided by Phenotype. */
    boolean handleResourceNotFound();

    /** A flag provided by Phenotype. */
    boolean hideHeaderInMm();

    /** A flag provided by Phenotype. */
    boolean logAddAccountInMultiMm();

    /** A flag provided by Phenotype. */
    boolean minuteMaidConvertToOpaque();

    /** A flag provided by Phenotype. */
    boolean minuteMaidFixTalkbackFocus();

    /** A flag provided by Phenotype. */
    boolean noCustomAnimationsOutsideSuw();

    /** A flag provided by Phenotype. */
    boolean packageInfoCacheIgnoreGetPackagesForUidErrors();

    /** A flag provided by Phenotype. */
    boolean passIdentifierToCarrierSetup();

    /** A flag provided by Phenotype. */
    boolean passSuwExtrasToAccountIntroActivity();

    /** A flag provided by Phenotype. */
    boolean preventGetResultOnFailedTasks();

    /** A flag provided by Phenotype. */
    boolean removeVerifyPinFeature();

    /** A flag provided by Phenotype. */
    boolean sendDmstatusToDpc();

    /** A flag provided by Phenotype. */
    boolean setUpdateCurrentTaskOnlyIfDifferentForDeviceCert();

    /** A flag provided by Phenotype. */
    boolean skipNonPrefixedKeys();

    /** A flag provided by Phenotype. */
    boolean treatAllSuwFlowsSame();

    /** A flag provided by Phenotype. */
    boolean uncertifiedDevicesRemovePermissions();

    /** A flag provided by Phenotype. */
    boolean useInternalApiToWhitelistPackage();

    /** A flag provided by Phenotype. */
    boolean useWorkAccountClientIsWhitelisted();

    /** A flag provided by Phenotype. */
    boolean waitForHeadlessHandleStateUpdateComplete();

    /** A flag provided by Phenotype. */
    boolean wrapActivityOnce();
}
