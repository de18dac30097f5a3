package com.google.apps.xplat.string;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.Immutable;

import java.util.Arrays;

/**
 * An immutable string wrapper for values that are meant to be compile-time constants, such as literals or enum
 * names, rather than values derived from dynamic or user input.
 */
@Immutable
public final class CompileTimeString {

  @SuppressWarnings("NoStaticFields") private static final String EMPTY_STRING = "";

  private final String internalString;

  // Private constructor, so only static factory methods in this class can generate CompileTimeStrings
  private CompileTimeString(String internalString) {
    // Must not be null: equals and hashCode dereference it.
    this.internalString = internalString;
  }

  /**
   * Produces a compile-time-string backed by the provided string.
   *
   * <p>The string provided should not come from user/server input or any non-deterministic source; no check is made
   * here.
   */
  public static CompileTimeString fromConstant(final String value) {
    return new CompileTimeString(value);
  }

  /** Produces a compile-time string representing the obfuscated name of an enum. */
  public static CompileTimeString fromObfuscatedEnumName(Enum<?> enumValue) {
    return new CompileTimeString(enumValue.name());
  }

  /** Appends more compile-time-strings onto the first one. */
  public static CompileTimeString append(CompileTimeString first, CompileTimeString... rest) {
    // Joins with no separator, so "ab" plus "cd" and "e" gives "abcde"; an empty rest returns
    // first's text. A null first or element throws.
    String combinedString =
        first.toString()
            + Joiner.on(EMPTY_STRING).join(Lists.transform(Arrays.asList(rest), CompileTimeString::toString));
    return new CompileTimeString(combinedString);
  }

  /** Returns a String version of this object. */
  @Override
  public String toString() {
    return internalString;
  }

  @Override
  public boolean equals(Object o) {
    // Equality is by text only, matching hashCode, so two instances built separately from the same
    // characters are equal.
    if (o instanceof CompileTimeString) {
      CompileTimeString other = (CompileTimeString) o;
      return internalString.equals(other.internalString);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return internalString.hashCode();
  }
}
