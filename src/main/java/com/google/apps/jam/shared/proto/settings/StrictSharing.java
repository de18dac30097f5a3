/*
 * Defines the three-valued strict sharing status as a protobuf lite enum, tying each constant to
 * its wire number 0, 1 or 2. Lookup by number goes through forNumber, which both the value map and
 * the range verifier call, so an unknown number yields null from the map and false from the
 * verifier.
 */
package com.google.apps.jam.shared.proto.settings;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class StrictSharing {
  private StrictSharing() {}

  /**
   * The body is empty, so calling it leaves the registry unchanged; this class declares no
   * extensions.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
  public enum StrictSharingStatus
      implements Internal.EnumLite {
    STRICT_SHARING_UNSPECIFIED(0),
    DISABLED(1),
    ENABLED(2),
    ;

    /**
     * These are plain int copies of the wire numbers, usable where a constant expression is
     * needed, such as switch labels.
     */
    public static final int STRICT_SHARING_UNSPECIFIED_VALUE = 0;
    public static final int DISABLED_VALUE = 1;
    public static final int ENABLED_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * Maps a wire number back to its constant; any number outside 0 to 2, such as 3 or -1, returns
     * null instead of throwing, so callers must check the result.
     */
    public static StrictSharingStatus forNumber(int value) {
      switch (value) {
        case 0: return STRICT_SHARING_UNSPECIFIED;
        case 1: return DISABLED;
        case 2: return ENABLED;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<StrictSharingStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Holds no state of its own and defers to forNumber, so its answers always match that method.
     */
    private static final Internal.EnumLiteMap<
        StrictSharingStatus> internalValueMap =
          new Internal.EnumLiteMap<StrictSharingStatus>() {
            @Override
            public StrictSharingStatus findValueByNumber(int number) {
              return StrictSharingStatus.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return StrictSharingStatusVerifier.INSTANCE;
    }

    /**
     * Singleton check that accepts a number only when forNumber finds a constant for it, so 2
     * passes and 5 fails.
     */
    private static final class StrictSharingStatusVerifier implements 
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier           INSTANCE = new StrictSharingStatusVerifier();
            @Override
            public boolean isInRange(int number) {
              return StrictSharingStatus.forNumber(number) != null;
            }
          };

    private final int value;

    private StrictSharingStatus(int value) {
      this.value = value;
    }
    /**
     * Builds a debug string from the class name, the identity hash in hex, the number and the
     * name, ending for example in number=2 name=ENABLED>.
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("<");
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(getNumber());
      sb.append(" name=").append(name());;
      sb.append('>');
      return sb.toString();
    }

  }

}
