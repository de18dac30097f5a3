/*
 * Holds a replaceable, process-wide source of LegacyBugfixesFlags and exposes one static getter
 * per setting. Each static call goes through INSTANCE, whose supplier is memoized, so the first
 * call fixes the flags object until setFlagsSupplier installs a new INSTANCE. By default the flags
 * come from LegacyBugfixesFlagsImpl.
 */
package googledata.experiments.mobile.gmscore.auth_account.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Class to access the current {@link LegacyBugfixesFlags}.
 */
public final class LegacyBugfixes implements Supplier<LegacyBugfixesFlags> {
    /**
     * Not final so that setFlagsSupplier can replace the whole object rather than mutate it.
     */
    private static LegacyBugfixes INSTANCE = new LegacyBugfixes();

    private final Supplier<LegacyBugfixesFlags> supplier;

    /** Replaces the supplier of the flags. */
    public static void setFlagsSupplier(Supplier<LegacyBugfixesFlags> supplier) {
        INSTANCE = new LegacyBugfixes(supplier);
    }

    public static LegacyBugfixesFlags getLegacyBugfixesFlags() {
        return INSTANCE.get();
    }

    public static boolean compiled() {
        return INSTANCE.get().compiled();
    }

    public static boolean loginAccountsChangedServiceInitInPersistent() {
        return INSTANCE.get().loginAccountsChangedServiceInitInPersistent();
    }

    public static boolean useBuildConstantGmscoreVersion() {
        return INSTANCE.get().useBuildConstantGmscoreVersion();
    }

    public static boolean useLocaleLanguageTag() {
        return INSTANCE.get().useLocaleLanguageTag();
    }

    public LegacyBugfixes(Supplier<LegacyBugfixesFlags> supplier) {
        // Memoize asks the wrapped supplier once, on the first successful get(), and returns that
        // same result on every later call.
        this.supplier = Suppliers.memoize(supplier);
    }

    public LegacyBugfixes() {
        // Because ofInstance returns an object built now, the LegacyBugfixesFlagsImpl is created
        // when the constructor runs, not on the first get().
        this(Suppliers.ofInstance(new LegacyBugfixesFlagsImpl()));
    }

    @Override
    public LegacyBugfixesFlags get() {
        return supplier.get();
    }
}
