// Stand-in for the quantum animation library's Hidable: a view that can be shown and hidden.
package com.google.android.libraries.quantum.animation;

/**
 * Something that can be shown and hidden, usually with an animation run by a
 * {@link HidableChoreographer}.
 */
public interface Hidable {

  boolean isHidden();

  void show();

  void hide();
}
