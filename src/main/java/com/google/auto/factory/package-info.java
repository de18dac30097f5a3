/**
 * Types in this package are non-null by default unless marked nullable.
 */
@NullMarked
package com.google.auto.factory;

import org.jspecify.nullness.NullMarked;
