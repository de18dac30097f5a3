/*
 * Maps a fixed set of request-service labels to the integer numbers 0 to 13 used by the protobuf
 * lite runtime. Each constant stores its number, which getNumber returns. forNumber turns a number
 * back into a constant and returns null for any number not in the set. The value map and the range
 * verifier both delegate to forNumber, so a new constant that has no matching case there is
 * treated as unknown by both. toString reports the identity hash, number and name instead of the
 * plain constant name.
 */
package com.google.support.intelligence.moltron.v1.logging;

public enum RequestService
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>REQUEST_SERVICE_UNKNOWN = 0;</code>
   */
  REQUEST_SERVICE_UNKNOWN(0),
  /**
   * <code>REQUEST_SERVICE_ULTRON = 1;</code>
   */
  REQUEST_SERVICE_ULTRON(1),
  /**
   * <code>REQUEST_SERVICE_MOJO = 2;</code>
   */
  REQUEST_SERVICE_MOJO(2),
  /**
   * <code>REQUEST_SERVICE_MOLTRON = 3;</code>
   */
  REQUEST_SERVICE_MOLTRON(3),
  /**
   * <code>REQUEST_SERVICE_MOLTRON_SEARCH = 4;</code>
   */
  REQUEST_SERVICE_MOLTRON_SEARCH(4),
  /**
   * <code>REQUEST_SERVICE_MOLTRON_FORUM = 5;</code>
   */
  REQUEST_SERVICE_MOLTRON_FORUM(5),
  /**
   * <code>REQUEST_SERVICE_MOLTRON_TAXONOMY = 6;</code>
   */
  REQUEST_SERVICE_MOLTRON_TAXONOMY(6),
  /**
   * <code>REQUEST_SERVICE_MOLTRON_CONVERSATION = 7;</code>
   */
  REQUEST_SERVICE_MOLTRON_CONVERSATION(7),
  /**
   * <code>REQUEST_SERVICE_MOLTRON_SNIPPET_FINDER = 8;</code>
   */
  REQUEST_SERVICE_MOLTRON_SNIPPET_FINDER(8),
  /**
   * <code>REQUEST_SERVICE_MOLTRON_LOGGING = 9;</code>
   */
  REQUEST_SERVICE_MOLTRON_LOGGING(9),
  /**
   * <code>REQUEST_SERVICE_MOLTRON_FEEDBACK = 10;</code>
   */
  REQUEST_SERVICE_MOLTRON_FEEDBACK(10),
  /**
   * <code>REQUEST_SERVICE_MOLTRON_CASES = 11;</code>
   */
  REQUEST_SERVICE_MOLTRON_CASES(11),
  /**
   * <code>REQUEST_SERVICE_MOLTRON_ASSISTIVE_FLOWS = 12;</code>
   */
  REQUEST_SERVICE_MOLTRON_ASSISTIVE_FLOWS(12),
  /**
   * <code>REQUEST_SERVICE_MOLTRON_CASE_INSIGHT = 13;</code>
   */
  REQUEST_SERVICE_MOLTRON_CASE_INSIGHT(13),
  /**
   * The semicolon closes the constant list. The numbers passed to these constructors must match
   * the VALUE fields below and the cases in forNumber, because nothing else keeps those three
   * places in step.
   */
  ;

  /**
   * <code>REQUEST_SERVICE_UNKNOWN = 0;</code>
   */
  public static final int REQUEST_SERVICE_UNKNOWN_VALUE = 0;
  /**
   * <code>REQUEST_SERVICE_ULTRON = 1;</code>
   */
  public static final int REQUEST_SERVICE_ULTRON_VALUE = 1;
  /**
   * <code>REQUEST_SERVICE_MOJO = 2;</code>
   */
  public static final int REQUEST_SERVICE_MOJO_VALUE = 2;
  /**
   * <code>REQUEST_SERVICE_MOLTRON = 3;</code>
   */
  public static final int REQUEST_SERVICE_MOLTRON_VALUE = 3;
  /**
   * <code>REQUEST_SERVICE_MOLTRON_SEARCH = 4;</code>
   */
  public static final int REQUEST_SERVICE_MOLTRON_SEARCH_VALUE = 4;
  /**
   * <code>REQUEST_SERVICE_MOLTRON_FORUM = 5;</code>
   */
  public static final int REQUEST_SERVICE_MOLTRON_FORUM_VALUE = 5;
  /**
   * <code>REQUEST_SERVICE_MOLTRON_TAXONOMY = 6;</code>
   */
  public static final int REQUEST_SERVICE_MOLTRON_TAXONOMY_VALUE = 6;
  /**
   * <code>REQUEST_SERVICE_MOLTRON_CONVERSATION = 7;</code>
   */
  public static final int REQUEST_SERVICE_MOLTRON_CONVERSATION_VALUE = 7;
  /**
   * <code>REQUEST_SERVICE_MOLTRON_SNIPPET_FINDER = 8;</code>
   */
  public static final int REQUEST_SERVICE_MOLTRON_SNIPPET_FINDER_VALUE = 8;
  /**
   * <code>REQUEST_SERVICE_MOLTRON_LOGGING = 9;</code>
   */
  public static final int REQUEST_SERVICE_MOLTRON_LOGGING_VALUE = 9;
  /**
   * <code>REQUEST_SERVICE_MOLTRON_FEEDBACK = 10;</code>
   */
  public static final int REQUEST_SERVICE_MOLTRON_FEEDBACK_VALUE = 10;
  /**
   * <code>REQUEST_SERVICE_MOLTRON_CASES = 11;</code>
   */
  public static final int REQUEST_SERVICE_MOLTRON_CASES_VALUE = 11;
  /**
   * <code>REQUEST_SERVICE_MOLTRON_ASSISTIVE_FLOWS = 12;</code>
   */
  public static final int REQUEST_SERVICE_MOLTRON_ASSISTIVE_FLOWS_VALUE = 12;
  /**
   * <code>REQUEST_SERVICE_MOLTRON_CASE_INSIGHT = 13;</code>
   */
  public static final int REQUEST_SERVICE_MOLTRON_CASE_INSIGHT_VALUE = 13;


  /**
   * Returns the number fixed at construction; for example, REQUEST_SERVICE_MOJO gives 2.
   */
  public final int getNumber() {
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static RequestService forNumber(int value) {
    // Each number from 0 through 13 returns the constant built with that number. Negative numbers
    // and anything above 13 fall to the default branch.
    switch (value) {
      case 0: return REQUEST_SERVICE_UNKNOWN;
      case 1: return REQUEST_SERVICE_ULTRON;
      case 2: return REQUEST_SERVICE_MOJO;
      case 3: return REQUEST_SERVICE_MOLTRON;
      case 4: return REQUEST_SERVICE_MOLTRON_SEARCH;
      case 5: return REQUEST_SERVICE_MOLTRON_FORUM;
      case 6: return REQUEST_SERVICE_MOLTRON_TAXONOMY;
      case 7: return REQUEST_SERVICE_MOLTRON_CONVERSATION;
      case 8: return REQUEST_SERVICE_MOLTRON_SNIPPET_FINDER;
      case 9: return REQUEST_SERVICE_MOLTRON_LOGGING;
      case 10: return REQUEST_SERVICE_MOLTRON_FEEDBACK;
      case 11: return REQUEST_SERVICE_MOLTRON_CASES;
      case 12: return REQUEST_SERVICE_MOLTRON_ASSISTIVE_FLOWS;
      case 13: return REQUEST_SERVICE_MOLTRON_CASE_INSIGHT;
      // Unknown numbers give null rather than an exception, so callers must check the result;
      // forNumber(14) and forNumber(-1) both return null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<RequestService>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * A single shared map returned by internalGetValueMap. Its lookup is just forNumber, so it
   * returns the same constants and the same null for numbers outside the set.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      RequestService> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<RequestService>() {
          public RequestService findValueByNumber(int number) {
            return RequestService.forNumber(number);
          }
        };

  /**
   * Returns the one shared verifier, which the runtime can use to decide whether a number belongs
   * to this enum.
   */
  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return RequestServiceVerifier.INSTANCE;
  }

  /**
   * Overrides the default Enum text. The hex part is the identity hash, which can differ from run
   * to run, so use name() or getNumber() rather than parsing this string.
   */
  @java.lang.Override
  public String toString() {
    StringBuilder result = new StringBuilder("<");
    result.append(getClass().getName()).append('@')
        .append(Integer.toHexString(System.identityHashCode(this)));
    // Number comes before name; with the hash, the result reads like "<...RequestService@hash
    // number=4 name=REQUEST_SERVICE_MOLTRON_SEARCH>".
    result.append(" number=").append(getNumber());
    return result.append(" name=").append(name()).append('>').toString();
  }

  private static final class RequestServiceVerifier implements 
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new RequestServiceVerifier();
          /**
           * True exactly when forNumber finds a constant, so 0 to 13 pass and 14 fails; it widens
           * on its own when a case is added to forNumber.
           */
          public boolean isInRange(int number) {
            return RequestService.forNumber(number) != null;
          }
        };

  /**
   * Wire number for each constant, set once by the private constructor and never changed.
   */
  private final int value;

  private RequestService(int value) {
    this.value = value;
  }
}
