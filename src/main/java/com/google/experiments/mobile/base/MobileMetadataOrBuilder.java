/*
 * Read-only view of a mobile metadata protobuf message, shared by the message and its builder.
 * Each singular field has a has method that tells whether the field is set, so a default value
 * from the getter can be told apart from an explicit one. Repeated fields offer the whole list, a
 * count and indexed access. String fields also expose their raw UTF-8 bytes as a ByteString.
 */
package com.google.experiments.mobile.base;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protos.webserver.hydra.HydraModuleConfig;
import com.google.wireless.android.play.playlog.proto.ClientAnalytics;

import java.util.List;

public interface MobileMetadataOrBuilder extends MessageLiteOrBuilder {
    boolean hasApiStyle();

    MobileMetadata.ApiStyle getApiStyle();

    @Deprecated
    boolean hasAppSpecificProperties();

    @Deprecated
    String getAppSpecificProperties();

    @Deprecated
    ByteString getAppSpecificPropertiesBytes();

    /**
     * The index passed to getProperties must lie between 0 and getPropertiesCount() minus one.
     */
    List<HydraModuleConfig.ModuleProperty> getPropertiesList();

    HydraModuleConfig.ModuleProperty getProperties(int index);

    int getPropertiesCount();

    boolean hasAutoSubpackage();

    boolean getAutoSubpackage();

    boolean hasAndroidBacking();

    MobileMetadata.AndroidBacking getAndroidBacking();

    boolean hasTiktokConsistencyTier();

    MobileMetadata.ConsistencyTier getTiktokConsistencyTier();

    boolean hasAndroidSharedPrefsName();

    String getAndroidSharedPrefsName();

    ByteString getAndroidSharedPrefsNameBytes();

    boolean hasStaticConfigPackage();

    String getStaticConfigPackage();

    ByteString getStaticConfigPackageBytes();

    /**
     * getVisibility(i) and getVisibilityBytes(i) read the same element, one as text and one as
     * bytes.
     */
    List<String> getVisibilityList();

    int getVisibilityCount();

    String getVisibility(int index);

    ByteString getVisibilityBytes(int index);

    boolean hasEnableStickyAccount();

    boolean getEnableStickyAccount();

    /**
     * The doubled List in getCompileTimePropertiesListList comes from a repeated field whose own
     * name already ends in List.
     */
    List<String> getCompileTimePropertiesListList();

    int getCompileTimePropertiesListCount();

    String getCompileTimePropertiesList(int index);

    ByteString getCompileTimePropertiesListBytes(int index);

    boolean hasCompileTimePropertiesManifestValueKey();

    String getCompileTimePropertiesManifestValueKey();

    ByteString getCompileTimePropertiesManifestValueKeyBytes();

    List<String> getLogSourceNamesList();

    int getLogSourceNamesCount();

    String getLogSourceNames(int index);

    ByteString getLogSourceNamesBytes(int index);

    /**
     * Repeated enum field of log sources, kept apart from the log source name strings above.
     */
    List<ClientAnalytics.LogRequest.LogSource> getLogSourceList();

    ClientAnalytics.LogRequest.LogSource getLogSource(int index);

    int getLogSourceCount();

    /**
     * Message field; check hasGmscoreRegistrationOptions first, because the getter returns a
     * default instance even when the field is unset.
     */
    boolean hasGmscoreRegistrationOptions();

    GmscoreRegistrationOptions getGmscoreRegistrationOptions();

    boolean hasMcfgFile();

    String getMcfgFile();

    ByteString getMcfgFileBytes();
}
