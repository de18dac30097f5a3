/*
 * Wraps a Double as a runtime value, and a null input becomes NaN. getString renders the number in
 * JavaScript style. NaN and the infinities appear by name, decimal exponents from -6 to 20 print
 * as plain digits, and other exponents use e-notation with an explicit sign. NaN and zero are
 * falsy. Equality and hashing follow Double.equals.
 */
package com.google.analytics.runtime.entities;

import com.google.analytics.runtime.Scope;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

/**
 * A primitive double implementation of {@link RuntimeEntityValue}.
 */
public class DoubleValue implements RuntimeEntityValue {
  private final Double doubleValue;

  public DoubleValue(Double doubleValue) {
    // Default to NaN for a null double input.
    if (doubleValue == null) {
      this.doubleValue = Double.NaN;
    } else {
      this.doubleValue = doubleValue;
    }
  }

  @Override
  public String getString() {
    if (Double.isNaN(doubleValue)) {
      return "NaN";
    }
    if (Double.isInfinite(doubleValue)) {
      return (doubleValue > 0) ? "Infinity" : "-Infinity";
    }
    // BigDecimal.valueOf starts from the shortest decimal text of the double, and stripping zeros
    // leaves minimal precision, e.g. 1.50 becomes 1.5 with precision 2. Both 0.0 and -0.0 become
    // zero, so they print as "0".
    BigDecimal numberBigDecimal = BigDecimal.valueOf(doubleValue)
        .stripTrailingZeros();

    // Format in scientific notation, keeping every significant digit of a
    // decimal value in the mantissa.
    final NumberFormat scientificFormat = new DecimalFormat("0E0");
    scientificFormat.setRoundingMode(RoundingMode.HALF_UP);
    // precision - 1 fraction digits keep every significant digit, e.g. 0.000123 has precision 3,
    // giving 2 digits and "1.23E-4".
    final int fractionDigits = numberBigDecimal.precision() - 1;
    scientificFormat.setMinimumFractionDigits(fractionDigits);

    // For example, 1.5E21 has precision 2, so one fraction digit gives "1.5E21", and 123.0 gives
    // "1.23E2".
    String doubleString = scientificFormat.format(numberBigDecimal);

    // check if we need scientific notation
    final int expIndex = doubleString.indexOf("E");
    if (expIndex > 0) {
      final int exponent = Integer
          .parseInt(doubleString.substring(expIndex + 1));
      // Worked cases: "1.23E2" has exponent 2 and becomes the plain text "123". "1E-7" has
      // exponent -7 and stays in exponent form.
      if ((exponent < 0) && (exponent > -7) || (exponent >= 0)
          && (exponent < 21)) {
        doubleString = numberBigDecimal.toPlainString();
      } else {
        // "E-" is replaced first so that a negative exponent is not turned into "e+-". For
        // example, "1E-7" becomes "1e-7" and "1.5E21" becomes "1.5e+21".
        doubleString = doubleString.replace("E-", "e-")
            .replace("E", "e+");
      }
    }
    return doubleString;
  }

  @Override
  public Double getDouble() {
    return doubleValue;
  }

  @Override
  public Boolean getBoolean() {
    // NaN and both zeros are false, and every other value, infinities included, is true.
    return !Double.isNaN(doubleValue) && (doubleValue != 0);
  }

  @Override
  public Object getPrimitive() {
    return doubleValue;
  }

  @Override
  public Iterator<RuntimeEntityValue> getEnumerableProperties() {
    return null;
  }
  
  @Override
  public RuntimeEntityValue apply(String functionName, Scope scope,
      List<RuntimeEntityValue> arguments) {
    if ("toString".equals(functionName)) {
      return new StringValue(getString());
    } else {
      throw new IllegalArgumentException(String
          .format("%s.%s is not a function.", getString(), functionName));
    }
  }

  @Override
  public int hashCode() {
    return doubleValue.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof DoubleValue)) {
      return false;
    }
    DoubleValue doubleValueObj = (DoubleValue) obj;
    // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, and
    // hashCode agrees with this.
    return doubleValue.equals(doubleValueObj.doubleValue);
  }

  @Override
  public String toString() {
    return getString();
  }
  
  @Override
  public RuntimeEntityValue copy() {
    return new DoubleValue(this.doubleValue);
  }
}
