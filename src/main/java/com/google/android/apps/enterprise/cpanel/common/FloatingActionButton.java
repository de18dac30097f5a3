/*
 * An ImageButton subclass that adds no behaviour of its own; the two shorter constructors chain to
 * the three-argument one, passing a null attribute set and a default style of zero.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

  public FloatingActionButton(Context context) {
    this(context, null);
  }

  public FloatingActionButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

}
