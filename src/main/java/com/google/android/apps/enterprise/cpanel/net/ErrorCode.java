/*
 * Lists the errors shown to the user, each tied to a string resource, and turns a service error
 * response into one of them. parseError reads the service specific errors and the response
 * message, and getErrorMessage resolves the resource through the injector's current resources, so
 * those resources must be available when it is called.
 */
package com.google.android.apps.enterprise.cpanel.net;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.model.ServiceSpecificError;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;

public enum ErrorCode {
  ACCESS_ERROR(R.string.error_access),
  ACCESS_FORBIDDEN(R.string.error_access),
  AUTH_TOKEN_ERROR(R.string.error_auth),
  INVALID_RESPONSE(R.string.error_invalid_response),
  NETWORK_NOT_AVAILABLE(R.string.error_network),
  NETWORK_ERROR(R.string.error_network),
  /**
   * retry in AbstractHttpRequestExecutor compares the stored account error with this constant's
   * name, so renaming it changes that check.
   */
  OPERATION_CANCELED(R.string.error_operation_canceled),
  UNAUTHORIZED(R.string.error_auth),

  INVALID_EMAIL_ID(R.string.invalid_email_id),
  INVALID_GIVEN_NAME(R.string.invalid_given_name),
  INVALID_PASSWORD(R.string.user_reset_password_err_strength),
  INVALID_GROUP_DESC(R.string.invalid_group_desc),
  INVALID_INPUT(R.string.invalid_input),
  ENTITY_ALREADY_EXISTS(R.string.entity_already_exists),
  DOMAIN_LIMIT_EXCEEDED(R.string.domain_limit_exceeded),
  ADMIN_DELETE_SELF(R.string.admin_cannot_delete_self),
  ADMIN_SUSPEND_SELF(R.string.admin_cannot_suspend_self),
  ENTITY_NOT_FOUND(R.string.entity_not_found),
  /**
   * Overrides getErrorMessage to fill the string's placeholder with the domain of the active
   * account.
   */
  APIS_NOT_ENABLED(R.string.apis_not_enabled) {
    @Override
    public String getErrorMessage() {
      return CpanelInjector.getInstance().getCurrentResources().
          getString(R.string.apis_not_enabled,
              FrameworkUtil.getDomainName((String) Preference.ACTIVE_ACCOUNT.get()));
    }
  },
  INVALID_ADMIN_ID(R.string.msg_select_admin_account),
  // Service specific error, where access code has expired
  INVALID_GRANT(R.string.pin_wrong_pin),
  // Service specific error, where your pin is locked
  PIN_LOCKED(R.string.pin_locked),
  // Service specific error, where your pin is not set
  PIN_NOTSET(R.string.pin_notset),

  // Not a super admin account.
  NON_SUPER_ADMIN_ID(R.string.msg_error_non_admin_account),
  // Not a G Suite account.
  NON_ENTERPRISE_ACCOUNT(R.string.msg_error_non_enterprise_account),

  UNKNOWN_ERROR(R.string.error_unknown);

  /**
   * Android string resource id; several codes share one, such as both network codes.
   */
  private final int errorMessageId;

  ErrorCode(int errorMessageId) {
    this.errorMessageId = errorMessageId;
  }

  /**
   * Walks the entries in order and returns on the first one that matches a branch; an entry
   * matching none is skipped, and an empty array gives UNKNOWN_ERROR. Reasons and the last three
   * codes are compared ignoring case, while the response message is tested case sensitively with
   * startsWith, or with contains for the group description.
   */
  public static ErrorCode parseError(ServiceSpecificError errors[], String responseErrorMessage) {

    for (ServiceSpecificError serviceSpecificError : errors) {
      if (serviceSpecificError.getReason().equalsIgnoreCase(DUPLICATE_REASON_CODE)) {
        return ENTITY_ALREADY_EXISTS;
      } else if (serviceSpecificError.getReason().equalsIgnoreCase(INVALID_INPUT_REASON_CODE)) {
        // Checked first, so a message mentioning groupDescription wins even if it also starts with
        // an email or password prefix; e.g. reason "invalid" with message "Invalid Email address"
        // gives INVALID_EMAIL_ID, and with an unmatched message INVALID_INPUT.
        if (responseErrorMessage.contains(INVALID_GROUP_DESC_ERROR)) {
          return INVALID_GROUP_DESC;
        } else if (responseErrorMessage.startsWith(INVALID_EMAIL_ERROR)) {
          return INVALID_EMAIL_ID;
        } else if (responseErrorMessage.startsWith(INVALID_PASSWORD_ERROR)) {
          return INVALID_PASSWORD;
        } else if (responseErrorMessage.startsWith(INVALID_GIVEN_NAME_ERROR)) {
          return INVALID_GIVEN_NAME;
        }
        return INVALID_INPUT;
      } else if (serviceSpecificError.getReason().equalsIgnoreCase(BAD_REQUEST_ERROR)) {
        if (responseErrorMessage.startsWith(ADMIN_DELETE_SELF_ERROR)) {
          return ADMIN_DELETE_SELF;
        } else if (responseErrorMessage.startsWith(ADMIN_SUSPEND_SELF_ERROR)) {
          return ADMIN_SUSPEND_SELF;
        }
        return INVALID_INPUT;
      } else if (serviceSpecificError.getReason().equalsIgnoreCase(LIMIT_EXCEEDED_REASON_CODE)
          && responseErrorMessage.startsWith(DOMAIN_LIMIT_EXCEEDED_ERROR)) {
        return DOMAIN_LIMIT_EXCEEDED;
      } else if (serviceSpecificError.getReason().equalsIgnoreCase(NOT_FOUND_REASON_CODE)
          && responseErrorMessage.startsWith(RESOURCE_NOT_FOUND)) {
        return ENTITY_NOT_FOUND;
      } else if (serviceSpecificError.getReason()
          .equalsIgnoreCase(DOMAIN_CAN_NOT_USE_APIS_REASON_CODE)) {
        return APIS_NOT_ENABLED;
      } else if (serviceSpecificError.getMessage().equalsIgnoreCase(INVALID_GRANT_CODE)) {
        return INVALID_GRANT;
      } else if (serviceSpecificError.getMessage().equalsIgnoreCase(PIN_LOCKED_CODE)) {
        return PIN_LOCKED;
      } else if (serviceSpecificError.getMessage().equalsIgnoreCase(PIN_NOT_SET)) {
        return PIN_NOTSET;
      }
    }
    return UNKNOWN_ERROR;
  }

  private static final String DUPLICATE_REASON_CODE = "duplicate";
  private static final String INVALID_INPUT_REASON_CODE = "invalid";
  private static final String INVALID_EMAIL_ERROR = "Invalid Email";
  private static final String INVALID_PASSWORD_ERROR = "Invalid Password";
  private static final String INVALID_GROUP_DESC_ERROR = "groupDescription";
  private static final String BAD_REQUEST_ERROR = "badRequest";
  private static final String ADMIN_DELETE_SELF_ERROR = "Admin cannot delete self";
  private static final String ADMIN_SUSPEND_SELF_ERROR = "Admin cannot suspend self";
  private static final String INVALID_GIVEN_NAME_ERROR = "Invalid Given/Family Name";
  private static final String LIMIT_EXCEEDED_REASON_CODE = "limitExceeded";
  private static final String DOMAIN_LIMIT_EXCEEDED_ERROR = "Domain user limit reached";
  private static final String NOT_FOUND_REASON_CODE = "notFound";
  private static final String RESOURCE_NOT_FOUND = "Resource Not Found";

  private static final String DOMAIN_CAN_NOT_USE_APIS_REASON_CODE = "domainCannotUseApis";

  // Service specific error, where access code has expired
  private static final String INVALID_GRANT_CODE = "INVALID_GRANT";

  // Service specific error, where your pin is locked
  private static final String PIN_LOCKED_CODE = "PIN_LOCKED";

  // Service specific error, where your pin is not set
  private static final String PIN_NOT_SET = "PIN_NOTSET";

  /**
   * Base lookup used by every code except APIS_NOT_ENABLED, which needs a format argument.
   */
  public String getErrorMessage() {
    return CpanelInjector.getInstance().getCurrentResources().getString(errorMessageId);
  }
}
