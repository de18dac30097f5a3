/*
 * Holds the string keys for the boolean flags that BugFixFeaturesFlags exposes, one constant per
 * flag method other than compiled(). Every key is built the same way: the prefix
 * "com.google.android.gms.auth_account", a single space, then "BugFixFeatures__" and the flag name
 * in lower snake case. So the upper-case constant name and the camel-case method name both map
 * onto the part after the double underscore. The class has only static constants and a private
 * constructor, so it serves purely as a namespace and is never instantiated.
 */
package googledata.experiments.mobile.gmscore.auth_account.features;

/**
 * Final with a private constructor, so nothing can subclass or create it; all 34 members are
 * static final strings.
 */
public final class BugFixFeaturesConstants {
    /**
     * Example of the naming rule: method addApiSurfaceToTokenRequestOptionsFor3p becomes the
     * suffix add_api_surface_to_token_request_options_for_3p. Each capital letter turns into an
     * underscore plus its lower-case form, and digits such as the 3 stay in place.
     */
    public static final String ADD_API_SURFACE_TO_TOKEN_REQUEST_OPTIONS_FOR_3P = "com.google.android.gms.auth_account BugFixFeatures__add_api_surface_to_token_request_options_for_3p";
    public static final String CANCEL_FIDO2_API_ON_DESTROY = "com.google.android.gms.auth_account BugFixFeatures__cancel_fido2_api_on_destroy";
    public static final String CATCH_ACTIVITY_NOT_FOUND_EXCEPTION = "com.google.android.gms.auth_account BugFixFeatures__catch_activity_not_found_exception";
    public static final String CATCH_SECURITY_EXCEPTION_DURING_ACCOUNT_RENAME = "com.google.android.gms.auth_account BugFixFeatures__catch_security_exception_during_account_rename";
    public static final String CHECK_NETWORK_BY_CAPABILITIES = "com.google.android.gms.auth_account BugFixFeatures__check_network_by_capabilities";
    public static final String ENABLE_DEFERRED_SUW_SMART_SETUP = "com.google.android.gms.auth_account BugFixFeatures__enable_deferred_suw_smart_setup";
    public static final String ENABLE_INTENT_LOGGING = "com.google.android.gms.auth_account BugFixFeatures__enable_intent_logging";
    public static final String ENABLE_PROPAGATE_UI_PARAMS_FIX = "com.google.android.gms.auth_account BugFixFeatures__enable_propagate_ui_params_fix";
    public static final String ENABLE_VERIFIED_PHONE_NUMBER = "com.google.android.gms.auth_account BugFixFeatures__enable_verified_phone_number";
    public static final String FIX_ACTIVITY_STARTED_MULTIPLE_TIMES = "com.google.android.gms.auth_account BugFixFeatures__fix_activity_started_multiple_times";
    public static final String FIX_FACTORY_RESET_PROTECTION_POLICY_DISABLED = "com.google.android.gms.auth_account BugFixFeatures__fix_factory_reset_protection_policy_disabled";
    public static final String FIX_FRP_ALERT_DIALOG = "com.google.android.gms.auth_account BugFixFeatures__fix_frp_alert_dialog";
    /**
     * Same rule with a single capital: method fixFrpInR gives the suffix fix_frp_in_r.
     */
    public static final String FIX_FRP_IN_R = "com.google.android.gms.auth_account BugFixFeatures__fix_frp_in_r";
    public static final String FIX_MINUTE_MAID_TOP_MARGIN = "com.google.android.gms.auth_account BugFixFeatures__fix_minute_maid_top_margin";
    public static final String HANDLE_RESOURCE_NOT_FOUND = "com.google.android.gms.auth_account BugFixFeatures__handle_resource_not_found";
    public static final String HIDE_HEADER_IN_MM = "com.google.android.gms.auth_account BugFixFeatures__hide_header_in_mm";
    public static final String LOG_ADD_ACCOUNT_IN_MULTI_MM = "com.google.android.gms.auth_account BugFixFeatures__log_add_account_in_multi_mm";
    public static final String MINUTE_MAID_CONVERT_TO_OPAQUE = "com.google.android.gms.auth_account BugFixFeatures__minute_maid_convert_to_opaque";
    /**
     * Unlike its neighbours, both the constant name and the key end with an underscore after
     * "focus". So this text does not follow exactly from the method name
     * minuteMaidFixTalkbackFocus, and anything matching keys must use this exact string.
     */
    public static final String MINUTE_MAID_FIX_TALKBACK_FOCUS_ = "com.google.android.gms.auth_account BugFixFeatures__minute_maid_fix_talkback_focus_";
    public static final String NO_CUSTOM_ANIMATIONS_OUTSIDE_SUW = "com.google.android.gms.auth_account BugFixFeatures__no_custom_animations_outside_suw";
    public static final String PACKAGE_INFO_CACHE_IGNORE_GET_PACKAGES_FOR_UID_ERRORS = "com.google.android.gms.auth_account BugFixFeatures__package_info_cache_ignore_get_packages_for_uid_errors";
    public static final String PASS_IDENTIFIER_TO_CARRIER_SETUP = "com.google.android.gms.auth_account BugFixFeatures__pass_identifier_to_carrier_setup";
    public static final String PASS_SUW_EXTRAS_TO_ACCOUNT_INTRO_ACTIVITY = "com.google.android.gms.auth_account BugFixFeatures__pass_suw_extras_to_account_intro_activity";
    public static final String PREVENT_GET_RESULT_ON_FAILED_TASKS = "com.google.android.gms.auth_account BugFixFeatures__prevent_get_result_on_failed_tasks";
    public static final String REMOVE_VERIFY_PIN_FEATURE = "com.google.android.gms.auth_account BugFixFeatures__remove_verify_pin_feature";
    public static final String SEND_DMSTATUS_TO_DPC = "com.google.android.gms.auth_account BugFixFeatures__send_dmstatus_to_dpc";
    public static final String SET_UPDATE_CURRENT_TASK_ONLY_IF_DIFFERENT_FOR_DEVICE_CERT = "com.google.android.gms.auth_account BugFixFeatures__set_update_current_task_only_if_different_for_device_cert";
    public static final String SKIP_NON_PREFIXED_KEYS = "com.google.android.gms.auth_account BugFixFeatures__skip_non_prefixed_keys";
    public static final String TREAT_ALL_SUW_FLOWS_SAME = "com.google.android.gms.auth_account BugFixFeatures__treat_all_suw_flows_same";
    public static final String UNCERTIFIED_DEVICES_REMOVE_PERMISSIONS = "com.google.android.gms.auth_account BugFixFeatures__uncertified_devices_remove_permissions";
    public static final String USE_INTERNAL_API_TO_WHITELIST_PACKAGE = "com.google.android.gms.auth_account BugFixFeatures__use_internal_api_to_whitelist_package";
    public static final String USE_WORK_ACCOUNT_CLIENT_IS_WHITELISTED = "com.google.android.gms.auth_account BugFixFeatures__use_work_account_client_is_whitelisted";
    public static final String WAIT_FOR_HEADLESS_HANDLE_STATE_UPDATE_COMPLETE = "com.google.android.gms.auth_account BugFixFeatures__wait_for_headless_handle_state_update_complete";
    /**
     * The constants are sorted by flag name, from add_api_surface... to wrap_activity_once, in the
     * same order as the methods in BugFixFeaturesFlags after compiled(). New keys should keep that
     * order so the two lists stay easy to compare.
     */
    public static final String WRAP_ACTIVITY_ONCE = "com.google.android.gms.auth_account BugFixFeatures__wrap_activity_once";
    
    /** Constructor should never be called. */
    private BugFixFeaturesConstants() {}
}
