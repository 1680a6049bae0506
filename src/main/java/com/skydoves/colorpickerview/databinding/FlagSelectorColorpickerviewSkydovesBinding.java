/*
 * Gives typed access to the selector flag layout, a FrameLayout root holding an image view with id
 * bubble. inflate builds the layout and hands it to bind, which finds bubble and reuses the root
 * itself as layout_2, so getRoot and layout_2 return the same view.
 */
package com.skydoves.colorpickerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.colorpickerview.R;

public final class FlagSelectorColorpickerviewSkydovesBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView bubble;

  public final FrameLayout layout_2;

  private FlagSelectorColorpickerviewSkydovesBinding(FrameLayout rootView,
      AppCompatImageView bubble, FrameLayout layout_2) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.layout_2 = layout_2;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FlagSelectorColorpickerviewSkydovesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlagSelectorColorpickerviewSkydovesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards only on request, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.flag_selector_colorpickerview_skydoves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlagSelectorColorpickerviewSkydovesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bubble;
      AppCompatImageView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      // layout_2 is the root itself, not a child, so bind needs a FrameLayout root or this cast
      // throws ClassCastException.
      FrameLayout layout_2 = (FrameLayout) rootView;

      return new FlagSelectorColorpickerviewSkydovesBinding((FrameLayout) rootView, bubble,
          layout_2);
    }
    // Reached only through the break above; the failing id is turned into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
