/*
 * Supplies KeyAttestationCheckFlags values from three Phenotype flags registered for the
 * auth_account package. The static initializer builds one factory and creates every flag once,
 * when the class loads. All instances therefore share the same flag objects. Each getter just
 * reads its flag's current value, and the injectable constructor holds no state.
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
public final class KeyAttestationCheckFlagsImpl implements KeyAttestationCheckFlags {
    public static final PhenotypeFlag<Boolean> enableKaCheck;
    public static final PhenotypeFlag<Boolean> includeDeviceProperties;
    public static final PhenotypeFlag<TypedFeatures.Int64ListParam> kaWarningErrorCodes;

    static {
        // Every flag created below inherits this provider URI and both builder options, so
        // changing them here changes how all three flags are read.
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
            // The default is parsed from a zero-length array, which yields the message's default
            // instance; the method reference turns stored bytes into the same message type.
            kaWarningErrorCodes = factory.createFlagRestricted(
                    "KeyAttestationCheck__ka_warning_error_codes",
                    TypedFeatures.Int64ListParam.parseFrom(new byte[0]),
                            TypedFeatures.Int64ListParam::parseFrom);
        } catch (InvalidProtocolBufferException e) {
            // parseFrom declares a checked exception that a static initializer may not throw, so
            // it is rethrown as an AssertionError and class loading fails.
            throw new AssertionError("Could not parse proto flag \"KeyAttestationCheck__ka_warning_error_codes\"");
        }
    }

    @Inject
    public KeyAttestationCheckFlagsImpl() {
    }

    @Override
    public boolean compiled() {
        // Returns true unconditionally; no flag is consulted.
        return true;
    }

    @Override
    public boolean enableKaCheck() {
        // Each call goes through get() again; this class keeps no copy of the value.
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
