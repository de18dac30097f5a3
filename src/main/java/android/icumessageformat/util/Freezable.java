/*
 * Contract for objects that can be frozen and cloned as thawed.
 */
package android.icumessageformat.util;

public interface Freezable<T> extends Cloneable {
    T freeze();
    T cloneAsThawed();
    boolean isFrozen();
}
