/*
 * Draws an ImageView as a round floating action button whose size, fill color, ripple color and
 * elevation come from styled attributes or setters. The constructor reads the attributes, then
 * calls setColors and setSize. setColors builds an oval background through createBackground and
 * installs it with setBackgroundAndKeepPadding, so the padding chosen by setSize survives. setSize
 * stores a pixel diameter that getLayoutParams writes onto both width and height whenever the
 * layout parameters are read.
 */
package com.google.android.libraries.quantum.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.libraries.quantum.animation.Animations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nullable;

/** Simple floating action button (FAB). */
public class FloatingActionButton extends ImageView {

  /** Normal FAB size (default). */
  public static final int SIZE_NORMAL = 0;
  /** Mini FAB size. */
  public static final int SIZE_MINI = 1;

  /**
   * Marks ints meant to be SIZE_NORMAL or SIZE_MINI; with SOURCE retention it is dropped at
   * compile time and is never visible at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Size {}

  /**
   * Pixel diameter from the last setSize call; getLayoutParams applies it to both width and
   * height.
   */
  private int diameter;
  /**
   * Colors last applied by setColors; both start at 0 and are compared there to skip rebuilding
   * the background.
   */
  private int color;
  private int rippleColor;

  public FloatingActionButton(Context context) {
    this(context, null /* attrs */);
  }

  public FloatingActionButton(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0 /* defStyle */);
  }

  public FloatingActionButton(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray a =
        context.obtainStyledAttributes(
            attrs,
            R.styleable.QuantumFloatingActionButton,
            defStyle,
            R.style.QuantumFloatingActionButton);
    // Color.TRANSPARENT is 0, so if neither color attribute resolves, setColors(0, 0) matches the
    // initial fields and returns early, leaving no oval background.
    int color = a.getColor(R.styleable.QuantumFloatingActionButton_quantumFabColor, Color.TRANSPARENT);
    int rippleColor =
        a.getColor(R.styleable.QuantumFloatingActionButton_quantumFabRippleColor, Color.TRANSPARENT);
    @Size int size = a.getInt(R.styleable.QuantumFloatingActionButton_quantumSize, SIZE_NORMAL);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Only API 21 and later have view elevation, so older platforms skip this call and with it
      // the animator installed by the override.
      setElevation(a.getDimension(R.styleable.QuantumFloatingActionButton_android_elevation, 0));
    }
    setColors(color, rippleColor);
    setSize(size);
    a.recycle();
  }

  @Override
  public void setElevation(float elevation) {
    super.setElevation(elevation);
    // Every elevation change also replaces the state list animator with one from
    // Animations.liftOnTouch.
    setStateListAnimator(Animations.liftOnTouch(this));
  }

  public void setSize(@Size int size) {
    int padding;
    Resources resources = getResources();
    switch (size) {
      case SIZE_MINI:
        diameter = resources.getDimensionPixelSize(R.dimen.quantum_fab_diameter_mini);
        padding = resources.getDimensionPixelSize(R.dimen.quantum_fab_padding_mini);
        break;
      // Placing default before SIZE_NORMAL makes any unrecognized size fall through to the normal
      // dimensions.
      default:
      case SIZE_NORMAL:
        diameter = resources.getDimensionPixelSize(R.dimen.quantum_fab_diameter_default);
        padding = resources.getDimensionPixelSize(R.dimen.quantum_fab_padding_default);
    }
    setScaleType(ScaleType.CENTER_INSIDE);
    setPadding(padding, padding, padding, padding);
    // The new diameter only takes effect when layout reads getLayoutParams again.
    requestLayout();
  }

  @Override
  @Nullable
  public ViewGroup.LayoutParams getLayoutParams() {
    ViewGroup.LayoutParams layoutParams = super.getLayoutParams();
    // The params are null until the view has them, for example before it is added to a parent;
    // then nothing is overridden.
    if (layoutParams != null) {
      layoutParams.height = diameter;
      layoutParams.width = diameter;
    }
    return layoutParams;
  }

  /** Set the color of the floating action button */
  public void setColor(int color) {
    setColors(color, rippleColor);
  }

  /**
   * Set the color of the ripple on the floating action button.
   *
   * <p>On platform version < API 21, this only changes the color of the ripple that can be seen on
   * the image when a user presses down on the button.
   *
   * <p>On platform version >= API 21, this changes the color of the ripple
   */
  public void setRippleColor(int rippleColor) {
    setColors(color, rippleColor);
  }

  /** Set the colors for the floating action button */
  public void setColors(int color, int rippleColor) {
    // Returns early when nothing changed, so repeated calls with the same pair do not rebuild the
    // drawables.
    if (this.color == color && this.rippleColor == rippleColor) {
      return;
    }
    this.color = color;
    this.rippleColor = rippleColor;
    setBackgroundAndKeepPadding(this, createBackground(color, rippleColor));
  }

  private static Drawable createBackground(int color, int rippleColor) {
    Drawable background = oval(color);
    // RippleDrawable is looked up by reflection; if unavailable, fall back below.
    try {
      // On platforms without RippleDrawable, Class.forName throws, the exception is swallowed, and
      // the layered fallback below is used.
      return (Drawable)
          Class.forName("android.graphics.drawable.RippleDrawable")
              .getConstructor(ColorStateList.class, Drawable.class, Drawable.class)
              .newInstance(ColorStateList.valueOf(rippleColor), background, null /* content */);
    } catch (Exception e) {
      // Do nothing. Fallback below.
    }

    StateListDrawable stateList = new StateListDrawable();
    // The pressed layer draws an oval in the ripple color over the base oval, standing in for a
    // ripple.
    stateList.addState(new int[] {android.R.attr.state_pressed}, oval(rippleColor));
    stateList.addState(new int[] {}, oval(android.R.color.transparent));
    Drawable layerDrawable = new LayerDrawable(new Drawable[] {background, stateList});
    return layerDrawable;
  }

  /** Set the background while maintaining padding. */
  private static void setBackgroundAndKeepPadding(View view, Drawable drawable) {
    // Stored in the order top, left, right, bottom, so the restore below reindexes into
    // setPadding's left, top, right, bottom order.
    int[] padding = {
      view.getPaddingTop(), view.getPaddingLeft(), view.getPaddingRight(), view.getPaddingBottom()
    };
    // Setting a background drawable can replace the view's padding, which is why the saved values
    // are reapplied afterwards.
    view.setBackgroundDrawable(drawable);
    view.setPadding(padding[1], padding[0], padding[2], padding[3]);
  }

  private static GradientDrawable oval(int color) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.OVAL);
    drawable.setColor(color);
    return drawable;
  }
}
