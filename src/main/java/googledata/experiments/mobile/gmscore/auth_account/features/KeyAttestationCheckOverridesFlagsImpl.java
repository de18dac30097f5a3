/*
 * Provides a second KeyAttestationCheckFlags implementation. Its flag names, defaults and factory
 * settings are identical to those of KeyAttestationCheckFlagsImpl. As there, the static
 * initializer creates the three flags once per class load and all instances share them. Each
 * getter only reads the matching flag's current value.
 */
package googledata.experiments.mobile.gmscore.auth_account.features;

import com.google.android.libraries.phenotype.client.PhenotypeConstants;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protos.experiments.proto.TypedFeatures;

import javax.inject.Inject;

/**
 * An implementation of KeyAttestationCheckFlags backed by PhenotypeFlags.
 */
public final class KeyAttestationCheckOverridesFlagsImpl implements KeyAttestationCheckFlags {
    public static final PhenotypeFlag<Boolean> enableKaCheck;
    public static final PhenotypeFlag<Boolean> includeDeviceProperties;
    public static final PhenotypeFlag<TypedFeatures.Int64ListParam> kaWarningErrorCodes;

    static {
        // The factory settings match KeyAttestationCheckFlagsImpl; keep both in step if one
        // changes, or the two implementations will read differently.
        PhenotypeFlag.Factory factory = new PhenotypeFlag.Factory(
                PhenotypeConstants.getContentProviderUri("com.google.android.gms.auth_account"))
                .skipGservices()
                .disableBypassPhenotypeForDebug();
        enableKaCheck = factory.createFlagRestricted(
                "KeyAttestationCheck__enable_ka_check",
                false);
        includeDeviceProperties = factory.createFlagRestricted(
                "KeyAttestationCheck__include_device_properties",
                false);
        try {
            // The empty-array parse gives the default message, and the parser reference decodes
            // stored values into the same type.
            kaWarningErrorCodes = factory.createFlagRestricted(
                    "KeyAttestationCheck__ka_warning_error_codes",
                    TypedFeatures.Int64ListParam.parseFrom(new byte[0]),
                            TypedFeatures.Int64ListParam::parseFrom);
        } catch (InvalidProtocolBufferException e) {
            // Converts the checked parse exception into an error, since a static block cannot
            // declare checked exceptions; the class then fails to load.
            throw new AssertionError("Could not parse proto flag \"KeyAttestationCheck__ka_warning_error_codes\"");
        }
    }

    @Inject
    public KeyAttestationCheckOverridesFlagsImpl() {
    }

    @Override
    public boolean compiled() {
        // Fixed true, independent of any flag.
        return true;
    }

    @Override
    public boolean enableKaCheck() {
        // Reads the flag on every call; nothing is cached in this object.
        return enableKaCheck.get().booleanValue();
    }

    @Override
    public boolean includeDeviceProperties() {
        return includeDeviceProperties.get().booleanValue();
    }

    @Override
    public TypedFeatures.Int64ListParam kaWarningErrorCodes() {
        return kaWarningErrorCodes.get();
    }
}
