/*
 * Holds the fields of a notification registration as a JSON object, one named key per field, with
 * getters and chainable setters. Setters write straight into the JSONObject passed to the
 * constructor, so the caller's object changes too, and getJsonString reflects every call made so
 * far. Getters return an empty string when a field is absent, so an instance built on an empty
 * object reads as all blanks.
 */
package com.google.android.apps.enterprise.cpanel.model;

import org.json.JSONObject;

public class GansRegister extends JsonModel {

  /**
   * These constants are the exact JSON key names written and read; renaming one changes what the
   * serialized object contains.
   */
  private static final String REGISTRATION_ID_KEY = "registrationId";
  private static final String DEVICE_MODEL_KEY = "deviceModel";
  private static final String OS_TYPE_KEY = "osType";
  private static final String OS_VERSION_KEY = "osVersion";
  private static final String APP_NAME_KEY = "appName";
  private static final String APP_ID_KEY = "appId";
  private static final String APP_VERSION_KEY = "appVersion";
  private static final String APP_LOCALE_KEY = "appLocale";
  private static final String APP_VERIFICATION_TOKEN_KEY = "appVerificationToken";

  public GansRegister(JSONObject mainData) {
    super(mainData);
  }

  public String getRegistrationId() {
    return getString(REGISTRATION_ID_KEY, "");
  }

  /**
   * Each setter returns this, so calls can be chained, as in new
   * GansRegister(json).setAppId(id).setAppVersion(v); a later call with the same key overwrites
   * the earlier value.
   */
  public GansRegister setRegistrationId(String registrationId) {
    setString(REGISTRATION_ID_KEY, registrationId);
    return this;
  }

  public String getDeviceModel() {
    return getString(DEVICE_MODEL_KEY, "");
  }

  public GansRegister setDeviceModel(String deviceModel) {
    setString(DEVICE_MODEL_KEY, deviceModel);
    return this;
  }

  public String getOsType() {
    return getString(OS_TYPE_KEY, "");
  }

  public GansRegister setOsType(String osType) {
    setString(OS_TYPE_KEY, osType);
    return this;
  }

  public String getOsVersion() {
    return getString(OS_VERSION_KEY, "");
  }

  public GansRegister setOsVersion(String osVersion) {
    setString(OS_VERSION_KEY, osVersion);
    return this;
  }

  public String getAppName() {
    return getString(APP_NAME_KEY, "");
  }

  public GansRegister setAppName(String appName) {
    setString(APP_NAME_KEY, appName);
    return this;
  }

  public String getAppId() {
    return getString(APP_ID_KEY, "");
  }

  /**
   * Sets the app id.
   *
   * @return this object
   */
  public GansRegister setAppId(String appId) {
    setString(APP_ID_KEY, appId);
    return this;
  }

  /**
   * Sets the app version.
   *
   * @return this object
   */
  public GansRegister setAppVersion(String appVersion) {
    setString(APP_VERSION_KEY, appVersion);
    return this;
  }

  public String getAppLocale() {
    return getString(APP_LOCALE_KEY, "");
  }
  public GansRegister setAppLocale(String appLocale) {
    setString(APP_LOCALE_KEY, appLocale);
    return this;
  }

  public String getAppVerificationToken() {
    return getString(APP_VERIFICATION_TOKEN_KEY, "");
  }

  /**
   * Sets the app verification token.
   *
   * @return this object for chained calls
   */
  public GansRegister setAppVerificationToken(String verificationToken) {
    setString(APP_VERIFICATION_TOKEN_KEY, verificationToken);
    return this;
  }

}
