/*
 * Shows a bubble image as the colour picker's flag and recolours it to the selected colour on
 * every refresh.
 */
package com.skydoves.colorpickerview.flag;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.R;

/** SelectorFlag : a simple selector flagView. */
public class SelectorFlag extends FlagView {

  private AppCompatImageView bubble;

  /**
   * init SelectorFlag.
   *
   * <p>use {@link R.layout#flag_selector_colorpickerview_skydoves} with this.
   *
   * @param context context.
   */
  public SelectorFlag(Context context) {
    super(context, R.layout.flag_selector_colorpickerview_skydoves);
    // Looked up after the superclass constructor, which receives the layout above; onRefresh
    // depends on this field.
    bubble = findViewById(R.id.bubble);
  }

  @Override
  public void onRefresh(ColorEnvelope colorEnvelope) {
    // valueOf builds a single-colour list, so the tint is the same in every view state, pressed or
    // not.
    ImageViewCompat.setImageTintList(
        bubble, ColorStateList.valueOf(colorEnvelope.getColor()));
  }
}
