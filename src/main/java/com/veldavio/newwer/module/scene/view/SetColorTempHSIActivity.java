/*
 * Runs the scene screen for picking either a colour temperature or an HSI colour, and returns the
 * choice to the calling activity. The colour-temperature page keeps eight preset slots in two rows
 * of four (flColorTemper1 holds slots 0–3, flColorTemper2 holds slots 4–7). The HSI page keeps
 * numbered colour swatches plus a live preview. Long-pressing a slot or the current preview starts
 * a drag. The drag listeners then swap, fill or empty slots, and keep colorTemperatureList in step
 * with what is shown. The picker listeners update hsiColor, colorTemp, hue and saturation, which
 * the confirm click packs into the result along with mode.
 */
package com.veldavio.newwer.module.scene.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.base.util.DisplayUtil;
import com.veldavio.base.widget.round.RoundRelativeLayout;
import com.veldavio.base.widget.round.RoundTextView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.constant.LightControlConst;
import com.veldavio.newwer.device.util.ConvertUtils;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.module.control.dialog.ParamsSettingDialog;
import com.veldavio.newwer.utils.ColorUtil;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.widget.ColorTemperaturePickView;
import com.veldavio.newwer.widget.SeekBar;
import com.veldavio.newwer.widget.SelectableTextView;
import com.veldavio.newwer.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SetColorTempHSIActivity extends BaseMvpActivity<EmptyPresenter> {

  /**
   * Intent-extra keys used inside the drag ClipData. The long-click listeners write them and the
   * drop handlers read them back, so both sides must use the same keys.
   */
  private static final String EXTRA_COLOR_TEMPERATURE = "colorTemperature";
  private static final String EXTRA_COLOR = "color";


  /**
   * Last colour reported by the HSI colour picker or set from a swatch. It is returned under
   * "hsiColor" on confirm.
   */
  private int hsiColor;

  /**
   * "#RRGGBB"-style text form of hsiColor, rebuilt on every picker change so it can be split into
   * RGB.
   */
  private String colorHex;

  /**
   * True while the colour-temperature tab is active. While it is set, picker changes still update
   * saturation but leave the hue labels untouched.
   */
  private boolean isInSeekBarPage = false;

  /**
   * Four layout params, one per column of a colour-temperature row. Each is 66dp square with a
   * start margin of 0, 77, 155 or 233dp, and is picked by slotIndex % 4.
   */
  private final List<FrameLayout.LayoutParams> colorTemperLayoutParamList = new ArrayList<>();
  /**
   * Column positions for empty colour-temperature placeholders. They are wrap-content with start
   * margins of -12, 66, 144 and 222dp, also picked by slotIndex % 4.
   */
  private final List<FrameLayout.LayoutParams> emptyColorTemperLayoutParamList = new ArrayList<>();
  /**
   * Kelvin value for each of the eight slots, indexed by slot tag. Integer.MIN_VALUE marks an
   * empty slot. Drops and removals must update this list along with the views, or
   * chooseColorTemper will show a stale value.
   */
  private final List<Integer> colorTemperatureList = new ArrayList<>();

  /**
   * Set on DRAG_STARTED/ENTERED of any slot and cleared on DRAG_EXITED. The root container's drop
   * handler only empties the dragged slot while this is false, meaning the last slot event seen
   * was an exit.
   */
  private boolean isInView = false;

  /**
   * Five column positions for HSI swatches, copied from ivColor1–ivColor5 after layout. New
   * swatches reuse these same param objects.
   */
  private final List<FrameLayout.LayoutParams> colorLayoutParams = new ArrayList<>();
  private final List<FrameLayout.LayoutParams> emptyColorLayoutParams = new ArrayList<>();

  /**
   * Colour that the temperature picker last reported. It is returned under "colorTemp" on confirm.
   */
  private int colorTemp;

  /**
   * Kelvin value currently selected on the temperature picker. It is sent as the drag payload when
   * the preview tvColorTemp is long-pressed.
   */
  private int currentTemperature;

  /**
   * Starts a drag from a colour-temperature slot or from the tvColorTemp preview. The dragged view
   * itself is passed as local state so the drop handler can read its tag and parent.
   */
  private final View.OnLongClickListener colorTemperOnLongClickListener = new View.OnLongClickListener() {
    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public boolean onLongClick(View v) {
      v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
              HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
      Intent intent = new Intent();
      View dragView = v;
      // A preset slot supplies its own background colour, and its Kelvin value comes from
      // colorTemperatureList via its tag.
      if (v instanceof RoundRelativeLayout) {
        intent.putExtra(EXTRA_COLOR,
                ((RoundRelativeLayout) v).getDelegate().getBackgroundColor());
        // The tag is the slot index as a string. For example, tag "5" sends
        // colorTemperatureList.get(5), which is 6500 before any edits.
        int viewIndex = Integer.parseInt(v.getTag().toString());
        intent.putExtra(EXTRA_COLOR_TEMPERATURE, colorTemperatureList.get(viewIndex));
      } else {
        // The preview's colour is read from its ColorDrawable, which tvColorTemp gets through
        // setBackgroundColor in the temperature listener.
        int backgroundColor = ((ColorDrawable) ((TextView) v).getBackground()).getColor();
        intent.putExtra(EXTRA_COLOR, backgroundColor);
        intent.putExtra(EXTRA_COLOR_TEMPERATURE, currentTemperature);

        // The preview is tinted and labelled into rrlTempColor so the drag shadow looks like a
        // slot. Local state still stays the preview view itself.
        rrlTempColor.getDelegate().setBackgroundColor(backgroundColor);
        ((TextView) rrlTempColor.getChildAt(0)).setText(currentTemperature + "K");
        dragView = rrlTempColor;
      }
      // Colour and Kelvin value travel as Intent extras inside the ClipData. The drop handler
      // reads item 0 of this clip.
      ClipData dragBody = ClipData.newIntent("params", intent);
      // startDragAndDrop exists from API 24. Older devices fall back to the deprecated startDrag
      // with the same arguments.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        v.startDragAndDrop(dragBody, new View.DragShadowBuilder(dragView), v, 0);
      } else {
        v.startDrag(dragBody, new View.DragShadowBuilder(dragView), v, 0);
      }
      // Returning true consumes the long press, so the click listener does not also fire.
      return true;
    }
  };

  /**
   * Handles drops onto a colour-temperature slot, either filled or empty. It rebuilds the views of
   * both slots and writes the new Kelvin values into colorTemperatureList.
   */
  private final View.OnDragListener colorTemperOnDragListener = new View.OnDragListener() {
    @Override
    public boolean onDrag(View v, DragEvent event) {
      switch (event.getAction()) {
        case DragEvent.ACTION_DROP:
          // The local state is the view that was long-pressed. Its tag gives the source slot
          // index, or a negative index when the drag came from the preview.
          View dragView = (View) event.getLocalState();
          int viewIndex1 = Integer.parseInt(dragView.getTag().toString());
          int viewIndex2 = Integer.parseInt(v.getTag().toString());
          // Dropping a slot onto itself changes nothing.
          if (viewIndex1 == viewIndex2) {
            return true;
          }
          // Source and target may sit in different rows, so each keeps its own FrameLayout parent.
          FrameLayout parent1 = (FrameLayout) dragView.getParent();
          FrameLayout parent2 = (FrameLayout) v.getParent();
          ClipData clipData = event.getClipData();
          ClipData.Item itemAt = clipData.getItemAt(0);
          Intent intent = itemAt.getIntent();
          int color = intent.getIntExtra(EXTRA_COLOR, 0);
          int colorTemperature = intent.getIntExtra(EXTRA_COLOR_TEMPERATURE, 0);
          // A source other than -1 is a slot, so this is a move. The source becomes an empty
          // placeholder and MIN_VALUE, and the dragged view is re-tagged and re-positioned into
          // the target column. Example: dragging slot 1 (2800K) onto slot 6 leaves slot 1 empty
          // and puts 2800 in list index 6. Whatever was in the target before is discarded.
          if (viewIndex1 != -1) {
            parent1.removeView(dragView);
            RelativeLayout emptyColorTemperItem = createEmptyColorTemperItem(viewIndex1);
            emptyColorTemperItem.setOnDragListener(this);
            // The child position is the column (index % 4). It assumes each row's children stay
            // ordered by column.
            parent1.addView(emptyColorTemperItem, viewIndex1 % 4);
            // 当前色温的颜色改变, 其实是删除了对应颜色
            onColorTemperatureOfItemChanged(viewIndex1, Integer.MIN_VALUE);
            colorTemperatureList.set(viewIndex1, Integer.MIN_VALUE);

            // The target is removed before the moved view is added, so the row keeps one child per
            // column.
            parent2.removeView(v);
            dragView.setTag(String.valueOf(viewIndex2));
            dragView.setLayoutParams(colorTemperLayoutParamList.get(viewIndex2 % 4));
            parent2.addView(dragView, viewIndex2 % 4);
          } else {
            RoundRelativeLayout newColorTemperItem =
                    createColorTemperItem(viewIndex2, color, colorTemperature);
            parent2.removeView(v);
            parent2.addView(newColorTemperItem, viewIndex2 % 4);
          }
          // 替换色温的颜色
          onColorTemperatureOfItemChanged(viewIndex2, colorTemperature);
          // In both branches the target slot now holds the dragged Kelvin value.
          colorTemperatureList.set(viewIndex2, colorTemperature);
          return true;
        // Returning true for DRAG_STARTED keeps this view registered for the rest of the drag,
        // which it needs in order to receive the drop.
        case DragEvent.ACTION_DRAG_STARTED:
        case DragEvent.ACTION_DRAG_ENTERED:
          isInView = true;
          return true;
        // Leaving a slot clears the flag, which lets a later drop on the root container empty the
        // source slot.
        case DragEvent.ACTION_DRAG_EXITED:
          isInView = false;
          return true;
        default:
          break;
      }
      return true;
    }
  };

  /**
   * A tap on a filled colour-temperature slot selects its Kelvin value.
   */
  private final View.OnClickListener colorTemperatureOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Repeated taps within StringUtils' fast-click window are ignored.
      if (StringUtils.isFastClick()) {
        return;
      }
      int viewIndex = Integer.parseInt(v.getTag().toString());
      chooseColorTemper(viewIndex);

    }
  };

  /**
   * Starts a drag from an HSI swatch or from the tvChooseColor preview. It carries the swatch
   * colour in the ClipData and the source view as local state.
   */
  private final View.OnLongClickListener colorItemLongClickLister = new View.OnLongClickListener() {
    @Override
    public boolean onLongClick(View v) {
      v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
              HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
      Intent intent = new Intent();
      View dragView = v;
      // Filled swatches are RoundTextViews and give their colour through the round delegate.
      if (v instanceof RoundTextView) {
        intent.putExtra(EXTRA_COLOR,
                ((RoundTextView) v).getDelegate().getBackgroundColor());
      } else {
        // The preview's colour comes from its ColorDrawable, set by refreshColorByColorPickView.
        // rtvTempColor is tinted to match and serves as the shadow.
        int backgroundColor = ((ColorDrawable) v.getBackground()).getColor();
        intent.putExtra(EXTRA_COLOR, backgroundColor);
        Timber.e(
                "white color:${ContextCompat.getColor(requireContext(), android.R.color.white)}");

        rtvTempColor.getDelegate().setBackgroundColor(backgroundColor);
        dragView = rtvTempColor;
      }
      intent.putExtra("index", String.valueOf(v.getTag()));
      ClipData dragBody = ClipData.newIntent("params", intent);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        v.startDragAndDrop(dragBody, new View.DragShadowBuilder(dragView), v, 0);
      } else {
        v.startDrag(dragBody, new View.DragShadowBuilder(dragView), v, 0);
      }
      return true;
    }
  };

  /**
   * Handles drops onto an HSI swatch. The target is always replaced with a new swatch of the
   * dragged colour. Unless the source is the preview, the source becomes an empty placeholder.
   */
  private final View.OnDragListener colorItemDragListener = new View.OnDragListener() {
    @Override
    public boolean onDrag(View view, DragEvent event) {
      switch (event.getAction()) {
        case DragEvent.ACTION_DROP:
          View dragView = (View) event.getLocalState();
          int viewIndex1 = Integer.parseInt(dragView.getTag().toString());
          int viewIndex2 = Integer.parseInt(view.getTag().toString());
          // Dropping a swatch on itself is ignored.
          if (viewIndex1 == viewIndex2) {
            return true;
          }
          FrameLayout parent1 = (FrameLayout) dragView.getParent();
          FrameLayout parent2 = (FrameLayout) view.getParent();
          ClipData clipData = event.getClipData();
          ClipData.Item itemAt = clipData.getItemAt(0);
          Intent intent = itemAt.getIntent();
          int color = intent.getIntExtra(EXTRA_COLOR, 0);
          // The new swatch is built before either parent changes. Its column comes from the target
          // index, as mapped in createColorItem.
          RoundTextView newColorItem = createColorItem(viewIndex2, color);
          // Index 0 is the preview. It is never emptied, so dragging it only copies its colour
          // into the target.
          if (viewIndex1 != 0) {
            parent1.removeView(dragView);
            ImageView emptyColorItem = createEmptyColorItem(viewIndex1);
            emptyColorItem.setOnDragListener(this);
            // The placeholder is appended without a child index. Its position comes from its
            // layout params, not from child order.
            parent1.addView(emptyColorItem);
            // 当前颜色改变, 其实是删除了颜色
            onColorChanged(viewIndex1, Integer.MIN_VALUE);
          }

          // The target view is removed before its replacement is added, leaving one view for that
          // swatch index.
          parent2.removeView(view);
          parent2.addView(newColorItem);
          // 替换的颜色
          onColorChanged(viewIndex2, color);
          return true;
        case DragEvent.ACTION_DRAG_STARTED:
        case DragEvent.ACTION_DRAG_ENTERED:
          isInView = true;
          return true;
        case DragEvent.ACTION_DRAG_EXITED:
          isInView = false;
          return true;
        default:
          break;
      }
      return true;
    }
  };

  /**
   * Builds a filled colour-temperature slot for a given slot index. It is a rounded box in the
   * slot colour with a centred white "<Kelvin>K" label (child 0) and a hidden check image (child
   * 1). It gets the same click, long-click and drag listeners as the preset slots.
   * chooseColorTemper relies on the check image being child 1.
   */
  private RoundRelativeLayout createColorTemperItem(int viewIndex,
                                                    int color, int colorTemperature) {

    RoundRelativeLayout roundRelativeLayout = new RoundRelativeLayout(this);
    roundRelativeLayout.setTag(String.valueOf(viewIndex));
    roundRelativeLayout.getDelegate().setBackgroundColor(color);
    // The pressed colour matches the normal one, so the slot does not flash on touch.
    roundRelativeLayout.getDelegate().setBackgroundPressColor(color);
    roundRelativeLayout.getDelegate().setCornerRadius(5);
    // Only the column matters for layout. For example, slot 6 uses
    // colorTemperLayoutParamList.get(2), the 155dp margin.
    int i = viewIndex % 4;
    roundRelativeLayout.setLayoutParams(colorTemperLayoutParamList.get(i));
    roundRelativeLayout.setOnLongClickListener(colorTemperOnLongClickListener);
    roundRelativeLayout.setOnDragListener(colorTemperOnDragListener);
    roundRelativeLayout.setOnClickListener(colorTemperatureOnClickListener);

    TextView textView = new TextView(this);
    textView.setTextSize(14);
    textView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
    textView.setText(colorTemperature + "K");
    RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    textView.setLayoutParams(layoutParams);
    roundRelativeLayout.addView(textView);

    ImageView imageView = new ImageView(this);
    imageView.setImageResource(R.mipmap.set_color_select);
    layoutParams =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
    imageView.setLayoutParams(layoutParams);
    // The check image starts hidden. chooseColorTemper shows it only on the selected slot.
    imageView.setVisibility(View.GONE);
    roundRelativeLayout.addView(imageView);
    return roundRelativeLayout;
  }

  /**
   * Builds an empty colour-temperature placeholder for a slot index. It accepts drops only, with
   * no click or long-click, so an empty slot cannot be selected or dragged.
   */
  private RelativeLayout createEmptyColorTemperItem(int viewIndex) {
    RelativeLayout relativeLayout = new RelativeLayout(this);
    relativeLayout.setTag(String.valueOf(viewIndex));
    relativeLayout.setBackground(
            ContextCompat.getDrawable(this, R.mipmap.light_color_black));
    // Placeholders use their own column offsets (e.g. column 1 → 66dp), not the filled-slot ones.
    int viewIndex1 = viewIndex % 4;
    Timber.e("viewIndex layout:" + viewIndex1);
    relativeLayout.setLayoutParams(
            emptyColorTemperLayoutParamList.get(viewIndex1));
    relativeLayout.setOnDragListener(colorTemperOnDragListener);
    return relativeLayout;
  }

  /**
   * Hook called whenever a slot's Kelvin value changes, with Integer.MIN_VALUE meaning the slot
   * was emptied. At present it only logs.
   */
  private void onColorTemperatureOfItemChanged(int viewIndex, int colorTemperature) {
    Timber.e("onColorTemperatureChanged, index:" + viewIndex + ", colorTemperature:" +
            colorTemperature);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  /**
   * Sets up the screen once the views are bound. It reads the launch bundle to choose the single
   * or set-all layout and the result code, then wires listeners, builds layout params and fills
   * the preset slots. Finally it copies the picker's current temperature into the label.
   */
  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void initData() {
    title.setTitle(getString(R.string.scene_set_matrix_color_temp));
    title.setOnViewClick(new TitleBarView.onViewClick() {
      @Override
      public void leftClick() {
        finish();
      }

      @Override
      public void rightClick() {

      }

      @Override
      public void rightLeftClick() {

      }
    });
    // Without this bundle, resultCode keeps its default of 0. With "isAll" true, the set-all
    // layout is shown and the light, single-HSI and single-set sections are hidden.
    Bundle bundleExtra = getIntent().getBundleExtra("setHSI&ColorTemp");
    if (bundleExtra != null) {
      Boolean isAll = bundleExtra.getBoolean("isAll");
      if (isAll) {
        resultCode = 10002;
        llSetAll.setVisibility(View.VISIBLE);
        llSetSingle.setVisibility(View.GONE);
        flChooseColor.setVisibility(View.VISIBLE);
        llHSISingle.setVisibility(View.GONE);
        llLight.setVisibility(View.GONE);
      } else {
        resultCode = 10003;
      }
    }
    // The brightness bar starts at the middle and its label is filled straight away, giving "50%",
    // since setProgress here is not relied on to fire the listener.
    seekBarLight.setProgress(50);
    tvLightPercent.setText((int) seekBarLight.getSingleProgress() + "%");
    List<Integer> rgb  = new ArrayList<>();
    rgb.add(255);
    rgb.add(4);
    rgb.add(1);
    hsl = new float[3];
    ColorUtils.RGBToHSL(255,4,1,hsl);

    // Listeners are attached before the slots are filled, so every preset slot already responds
    // once the screen appears.
    initListener();
    initLayoutParams();

    initColorTemperatures();

    // Read after initListener, so later picker changes keep currentTemperature in sync through
    // onColorTemperatureChanged.
    currentTemperature = colorTemperaturePickView.getColorTemperature();
    tvColorTempTag.setText(currentTemperature + "K");
  }

  /**
   * Fills the eight slot values and tints the seven preset views. Each colour comes from the
   * temperature picker's own mapping, so slots match the picker's gradient.
   */
  private void initColorTemperatures() {
    colorTemperatureList.add(2300);
    colorTemperatureList.add(2800);
    colorTemperatureList.add(3200);
    colorTemperatureList.add(4300);
    colorTemperatureList.add(5600);
    colorTemperatureList.add(6500);
    colorTemperatureList.add(7500);
    // Slot 7 (rl8) starts empty, marked with MIN_VALUE.
    colorTemperatureList.add(Integer.MIN_VALUE);

    int color = colorTemperaturePickView.getColorByColorTemperature(colorTemperatureList.get(0));
    rl1.getDelegate().setBackgroundColor(color);
    rl1.getDelegate().setBackgroundPressColor(color);
    int color2 = colorTemperaturePickView.getColorByColorTemperature(colorTemperatureList.get(1));
    rl2.getDelegate().setBackgroundColor(color2);
    rl2.getDelegate().setBackgroundPressColor(color2);
    int color3 = colorTemperaturePickView.getColorByColorTemperature(colorTemperatureList.get(2));
    rl3.getDelegate().setBackgroundColor(color3);
    rl3.getDelegate().setBackgroundPressColor(color3);
    int color4 = colorTemperaturePickView.getColorByColorTemperature(colorTemperatureList.get(3));
    rl4.getDelegate().setBackgroundColor(color4);
    rl4.getDelegate().setBackgroundPressColor(color4);

    int color5 = colorTemperaturePickView.getColorByColorTemperature(colorTemperatureList.get(4));
    rl5.getDelegate().setBackgroundColor(color5);
    rl5.getDelegate().setBackgroundPressColor(color5);
    int color6 = colorTemperaturePickView.getColorByColorTemperature(colorTemperatureList.get(5));
    rl6.getDelegate().setBackgroundColor(color6);
    rl6.getDelegate().setBackgroundPressColor(color6);
    int color7 = colorTemperaturePickView.getColorByColorTemperature(colorTemperatureList.get(6));
    rl7.getDelegate().setBackgroundColor(color7);
    rl7.getDelegate().setBackgroundPressColor(color7);
  }

  /**
   * Attaches every picker, seek-bar, click, long-click and drag listener. This includes the
   * root-container drop handler that empties a slot dragged outside all slots.
   */
  @SuppressLint("ClickableViewAccessibility")
  private void initListener() {
    colorPickerView.setColorListener(new ColorListener() {
      @Override
      public void onColorSelected(int mColor, boolean fromUser) {
        // A thin ring, 0.5dp converted to pixels, in the chosen colour is drawn around the picker
        // selection as its border.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setStroke(DisplayUtil.dip2px(SetColorTempHSIActivity.this, 0.5f), mColor);
        vChooseColorBorder.setBackground(gradientDrawable);
        refreshColorByColorPickView(mColor, fromUser);
      }
    });

    // Temperature picker changes update two separate fields. The colour feeds colorTemp and the
    // preview background, and the Kelvin value feeds currentTemperature and its label.
    colorTemperaturePickView.setValueListener(new ColorTemperaturePickView.ValueListener() {
      @Override
      public void onColorChanged(int color) {
        colorTemp = color;
        tvColorTemp.setBackgroundColor(color);
      }

      @Override
      public void onColorTemperatureChanged(int colorTemperature) {
        currentTemperature = colorTemperature;
        tvColorTempTag.setText(colorTemperature + "K");
      }
    });

    seekBarLight.setProgressListener(new SeekBar.ProgressListener() {
      @Override
      public void onProgressChanged(float leftValue, float rightValue, boolean isFromUser) {
        tvLightPercent.setText((int) leftValue + "%");
      }
    });

    seekBarHz.setProgressListener(new SeekBar.ProgressListener() {
      @Override
      public void onProgressChanged(float leftValue, float rightValue, boolean isFromUser) {
        tvHz.setText((int) leftValue + "Hz");
      }
    });

    // The number bar's label shows the raw integer followed by the fixed "(0.4S)" text.
    seekBarNum.setProgressListener(new SeekBar.ProgressListener() {
      @Override
      public void onProgressChanged(float leftValue, float rightValue, boolean isFromUser) {
        tvNum.setText((int) leftValue + "(0.4S)");
      }
    });

    // The preview tvColorTemp can be dragged into slots but has no click or drag-target listener.
    tvColorTemp.setOnLongClickListener(colorTemperOnLongClickListener);
    rl1.setOnClickListener(colorTemperatureOnClickListener);
    rl1.setOnLongClickListener(colorTemperOnLongClickListener);
    rl1.setOnDragListener(colorTemperOnDragListener);
    rl2.setOnClickListener(colorTemperatureOnClickListener);
    rl2.setOnLongClickListener(colorTemperOnLongClickListener);
    rl2.setOnDragListener(colorTemperOnDragListener);
    rl3.setOnClickListener(colorTemperatureOnClickListener);
    rl3.setOnLongClickListener(colorTemperOnLongClickListener);
    rl3.setOnDragListener(colorTemperOnDragListener);
    rl4.setOnClickListener(colorTemperatureOnClickListener);
    rl4.setOnLongClickListener(colorTemperOnLongClickListener);
    rl4.setOnDragListener(colorTemperOnDragListener);
    rl5.setOnClickListener(colorTemperatureOnClickListener);
    rl5.setOnLongClickListener(colorTemperOnLongClickListener);
    rl5.setOnDragListener(colorTemperOnDragListener);
    rl6.setOnClickListener(colorTemperatureOnClickListener);
    rl6.setOnLongClickListener(colorTemperOnLongClickListener);
    rl6.setOnDragListener(colorTemperOnDragListener);
    rl7.setOnClickListener(colorTemperatureOnClickListener);
    rl7.setOnLongClickListener(colorTemperOnLongClickListener);
    rl7.setOnDragListener(colorTemperOnDragListener);
    // rl8 starts empty, so it is only a drop target.
    rl8.setOnDragListener(colorTemperOnDragListener);
    // The root container catches drops that land outside any slot, meaning the drop was not
    // consumed by a slot and isInView is false. It empties the dragged item: a swatch when the HSI
    // page is visible, a colour-temperature slot otherwise.
    rlContainer.setOnDragListener(new View.OnDragListener() {
      @Override
      public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
          case DragEvent.ACTION_DROP:
            if (!isInView) {
              View dragView = (View) event.getLocalState();
              FrameLayout parent = (FrameLayout) dragView.getParent();
              int viewIndex = Integer.parseInt(dragView.getTag().toString());
              if (llHSI.getVisibility() == View.VISIBLE) {
                // Index 0 is the colour preview, which has no slot to empty.
                if (viewIndex == 0) {
                  return true;
                }
                parent.removeView(dragView);
                ImageView imageView = createEmptyColorItem(viewIndex);
                parent.addView(imageView);
              } else {
                // Negative tags belong to the temperature preview, which has no slot to empty.
                if (viewIndex < 0) {
                  return true;
                }
                Timber.e("viewIndex:" + viewIndex);
                parent.removeView(dragView);
                onColorTemperatureOfItemChanged(viewIndex, Integer.MIN_VALUE);
                colorTemperatureList.set(viewIndex, Integer.MIN_VALUE);
                RelativeLayout layout =
                        createEmptyColorTemperItem(viewIndex);
                // The placeholder goes back into the same column position in its row, and the list
                // entry becomes MIN_VALUE so the slot reads as empty.
                parent.addView(layout, viewIndex % 4);
              }
            }
            break;
          case DragEvent.ACTION_DRAG_ENTERED:
          case DragEvent.ACTION_DRAG_ENDED:
            break;
          default:
            break;
        }
        return true;
      }
    });

    ivColor1.setOnClickListener(colorItemOnClickListener);
    ivColor1.setOnLongClickListener(colorItemLongClickLister);
    ivColor1.setOnDragListener(colorItemDragListener);
    // The preview tvChooseColor is a drag source only. Its index 0 keeps it from being emptied or
    // treated as a swatch.
    tvChooseColor.setOnLongClickListener(colorItemLongClickLister);
    ivColor2.setOnClickListener(colorItemOnClickListener);
    ivColor2.setOnLongClickListener(colorItemLongClickLister);
    ivColor2.setOnDragListener(colorItemDragListener);
    ivColor3.setOnClickListener(colorItemOnClickListener);
    ivColor3.setOnLongClickListener(colorItemLongClickLister);
    ivColor3.setOnDragListener(colorItemDragListener);
    ivColor4.setOnClickListener(colorItemOnClickListener);
    ivColor4.setOnLongClickListener(colorItemLongClickLister);
    ivColor4.setOnDragListener(colorItemDragListener);
    ivColor5.setOnClickListener(colorItemOnClickListener);
    ivColor5.setOnLongClickListener(colorItemLongClickLister);
    ivColor5.setOnDragListener(colorItemDragListener);
    ivColor6.setOnClickListener(colorItemOnClickListener);
    ivColor6.setOnLongClickListener(colorItemLongClickLister);
    ivColor6.setOnDragListener(colorItemDragListener);
    ivColor7.setOnClickListener(colorItemOnClickListener);
    ivColor7.setOnLongClickListener(colorItemLongClickLister);
    ivColor7.setOnDragListener(colorItemDragListener);
    ivColor8.setOnClickListener(colorItemOnClickListener);
    ivColor8.setOnLongClickListener(colorItemLongClickLister);
    ivColor8.setOnDragListener(colorItemDragListener);
    ivColor9.setOnClickListener(colorItemOnClickListener);
    ivColor9.setOnLongClickListener(colorItemLongClickLister);
    ivColor9.setOnDragListener(colorItemDragListener);
    // ivColor10 has no click or long-click, so it only accepts dropped colours.
    ivColor10.setOnDragListener(colorItemDragListener);
  }

  /**
   * Builds the position tables that createColorTemperItem, createEmptyColorTemperItem,
   * createColorItem and createEmptyColorItem index into. The HSI tables are filled only after
   * layout, so swatch drops before that point have no params to use.
   */
  private void initLayoutParams() {
    // 66dp is both the slot size and the base for the column spacing of about 77–78dp.
    int l = DisplayUtil.dip2px(this, 66);
    colorTemperLayoutParamList.add(createFrameLayoutParams(0, l, l));
    colorTemperLayoutParamList.add(
            createFrameLayoutParams(DisplayUtil.dip2px(this, 77), l, l));
    colorTemperLayoutParamList.add(
            createFrameLayoutParams(DisplayUtil.dip2px(this, 155), l, l));
    colorTemperLayoutParamList.add(
            createFrameLayoutParams(DisplayUtil.dip2px(this, 233), l, l));


    emptyColorTemperLayoutParamList.add(
            createFrameLayoutParams(DisplayUtil.dip2px(this, -12),
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    emptyColorTemperLayoutParamList.add(
            createFrameLayoutParams(DisplayUtil.dip2px(this, 66),
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    emptyColorTemperLayoutParamList.add(
            createFrameLayoutParams(DisplayUtil.dip2px(this, 144),
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    emptyColorTemperLayoutParamList.add(
            createFrameLayoutParams(DisplayUtil.dip2px(this, 222),
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    // Posted so that it runs after ivColor1–5 have been laid out and their XML layout params
    // exist. The empty placeholders get 46dp steps from 0 to 184dp.
    ivColor1.post(new Runnable() {
      @Override
      public void run() {
        colorLayoutParams.add((FrameLayout.LayoutParams) ivColor1.getLayoutParams());
        colorLayoutParams.add((FrameLayout.LayoutParams) ivColor2.getLayoutParams());
        colorLayoutParams.add((FrameLayout.LayoutParams) ivColor3.getLayoutParams());
        colorLayoutParams.add((FrameLayout.LayoutParams) ivColor4.getLayoutParams());
        colorLayoutParams.add((FrameLayout.LayoutParams) ivColor5.getLayoutParams());

        emptyColorLayoutParams.add(createEmptyColorLayoutParams(DisplayUtil.dip2px(SetColorTempHSIActivity.this, 0)));
        emptyColorLayoutParams.add(createEmptyColorLayoutParams(DisplayUtil.dip2px(SetColorTempHSIActivity.this, 46)));
        emptyColorLayoutParams.add(createEmptyColorLayoutParams(DisplayUtil.dip2px(SetColorTempHSIActivity.this, 92)));
        emptyColorLayoutParams.add(createEmptyColorLayoutParams(DisplayUtil.dip2px(SetColorTempHSIActivity.this, 138)));
        emptyColorLayoutParams.add(createEmptyColorLayoutParams(DisplayUtil.dip2px(SetColorTempHSIActivity.this, 184)));
      }
    });
  }

  /**
   * Builds vertically centred frame params of the given size, offset only by a start margin in
   * pixels.
   */
  private FrameLayout.LayoutParams createFrameLayoutParams(
          int marginStart, int width, int height) {
    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(width, height);
    frameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
    frameLayoutParams.setMargins(marginStart, 0, 0, 0);
    return frameLayoutParams;
  }

  /**
   * Builds wrap-content frame params offset only by a start margin in pixels, for empty swatch
   * placeholders.
   */
  private FrameLayout.LayoutParams createEmptyColorLayoutParams(int marginStart) {
    FrameLayout.LayoutParams imageLayoutParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
    imageLayoutParams.setMargins(marginStart, 0, 0, 0);
    return imageLayoutParams;
  }

  /**
   * Loads the preset HSI colour for a 1-based swatch index and pushes it into the picker and the
   * readouts. For example, swatch tag "3" uses DEFAULT_HSI_COLOR element 2.
   */
  private void setColor(int colorIndex) {
    Timber.e("setColor, colorIndex:" + colorIndex);
    int color = LightControlConst.Companion.getDEFAULT_HSI_COLOR().get(colorIndex - 1);
    // The readouts are refreshed directly here rather than left to the picker listener, and the
    // call is marked as user-initiated.
    colorPickerView.setInitialColor(color);
    refreshColorByColorPickView(color, true);
  }

  /**
   * Builds a filled HSI swatch for a given index, copying the column params of ivColor1–5.
   */
  private RoundTextView createColorItem(int viewIndex, int color) {
    RoundTextView view = new RoundTextView(this);
    view.setTag(String.valueOf(viewIndex));
    view.getDelegate().setBackgroundColor(color);
    view.getDelegate().setBackgroundPressColor(color);
    view.getDelegate().setCornerRadius(5);
    // Indices above 5 wrap into the second row's columns. For example, 7 → 2 →
    // colorLayoutParams.get(1). Index 0 or anything that maps below 1 has no column.
    viewIndex = viewIndex > 5 ? viewIndex - 5 : viewIndex;
    view.setLayoutParams(colorLayoutParams.get(viewIndex - 1));
    view.setOnLongClickListener(colorItemLongClickLister);
    view.setOnDragListener(colorItemDragListener);
    return view;
  }

  /**
   * Builds an empty HSI placeholder for a given index. It is a drop target only and uses the same
   * 1-based wrap as createColorItem, so for example 9 → 4 gives the 138dp margin.
   */
  private ImageView createEmptyColorItem(int viewIndex) {
    ImageView imageView = new ImageView(this);
    imageView.setTag(String.valueOf(viewIndex));
    imageView.setImageResource(R.mipmap.light_color10);
    viewIndex = viewIndex > 5 ? viewIndex - 5 : viewIndex;
    imageView.setLayoutParams(emptyColorLayoutParams.get(viewIndex - 1));
    imageView.setOnDragListener(colorItemDragListener);
    return imageView;
  }

  /**
   * Hook for swatch changes, where Integer.MIN_VALUE means the swatch was emptied. At present it
   * only logs.
   */
  private void onColorChanged(int index, int color) {
    Timber.e("color changed, index:" + index + ", color:" + color);
  }

  /**
   * Tapping a swatch created by drag-and-drop loads its preset colour by tag. Dropped swatches do
   * not get this listener, so only the original views use it.
   */
  private final View.OnClickListener colorItemOnClickListener = view ->
          setColor(Integer.parseInt(view.getTag().toString()));

  /**
   * Handles the tab switches, the confirm action, the nine original swatches and the
   * hue/saturation readouts. View ids are matched against the raw values listed in the annotation.
   */
  @OnClick({2131363117, 2131363155, 2131362344, 2131362346, 2131362347, 2131362348,
          2131362349, 2131362240, 2131362350, 2131362351, 2131362352, 2131362353,
          2131363437, 2131363507, 2131363438, 2131363508, 2131363373})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.stvColorTemp:
        title.setTitle(getString(R.string.scene_set_matrix_color_temp));
        isInSeekBarPage = true;
        llColorTemp.setVisibility(View.VISIBLE);
        llHSI.setVisibility(View.GONE);
        stvColorTemp.select();
        stvHSI.unSelect();
        // mode is returned on confirm: 1 means the colour-temperature tab was active last, 2 means
        // HSI.
        mode = 1;
        break;
      case R.id.stvHSI:
        title.setTitle(getString(R.string.scene_set_matrix_h_s_i));
        isInSeekBarPage = false;
        llColorTemp.setVisibility(View.GONE);
        llHSI.setVisibility(View.VISIBLE);
        stvHSI.select();
        stvColorTemp.unSelect();
        mode = 2;
        break;
      // This is the id bound to tvConfirm. It returns colorTemp, hsiColor and mode with the code
      // chosen in initData, then closes the screen.
      case 2131363373:
        Intent intent=new Intent();
        intent.putExtra("colorTemp",colorTemp);
        intent.putExtra("hsiColor",hsiColor);
        intent.putExtra("mode",mode);
        setResult(resultCode,intent);
        finish();
        break;
      // These ids are the ones bound to ivColor1–ivColor9. Each view's tag gives its 1-based
      // preset index.
      case 2131362344:
      case 2131362346:
      case 2131362347:
      case 2131362348:
      case 2131362349:
      case 2131362350:
      case 2131362351:
      case 2131362352:
      case 2131362353:
        setColor(Integer.parseInt((String) view.getTag()));
        break;
      // These ids are the ones bound to tvHue1 and tvSaturation1. They open a dialog seeded with
      // the current hue and saturation, and the entered values are passed back through
      // refreshColorBySetting.
      case 2131363438:
      case 2131363508:
        ParamsSettingDialog paramsSettingDialog = new ParamsSettingDialog(this);
        paramsSettingDialog.setHue(hue);
        paramsSettingDialog.setSaturation(saturation);
        paramsSettingDialog.setValueChangeListener(new ParamsSettingDialog.ValueChangeListener() {
          @Override
          public void onValueChanged(int hue, int saturation) {
            refreshColorBySetting(hue, saturation);
          }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(paramsSettingDialog)
                .show();
        break;
      default:
        break;
    }
  }

  /**
   * Selects a slot. It shows its Kelvin value, moves the temperature picker to it, and shows the
   * check mark only on that slot.
   */
  private void chooseColorTemper(int index) {
    Timber.e("chooseColorTemper: " + index);
    int model = colorTemperatureList.get(index);
    tvColorTempTag.setText(model + "K");
    colorTemperaturePickView.setColorTemperature(model);

    // Both rows are walked with the first row's child count. getChildAt past the end of the second
    // row returns null, which the instanceof check skips. Example: index 5 hides every first-row
    // check and shows the one on child 1 of the second row.
    for (int i = 0; i < flColorTemper1.getChildCount(); i++) {
      View view = flColorTemper1.getChildAt(i);
      if (view instanceof RoundRelativeLayout) {
        ((RoundRelativeLayout) view).getChildAt(1).setVisibility(
                index < 4 && i == index ? View.VISIBLE : View.INVISIBLE);
      }
      View view2 = flColorTemper2.getChildAt(i);
      if (view2 instanceof RoundRelativeLayout) {
        ((RoundRelativeLayout) view2).getChildAt(1).setVisibility(
                index > 3 && i == index % 4 ? View.VISIBLE : View.INVISIBLE);
      }
    }
  }

  /**
   * hue, 色相[0-360) saturation, 饱和度[0-100]
   */
  private void refreshColorBySetting(int hue, int saturation) {
    // Builds a full-brightness (V = 1) colour from the dialog values, scaled to 0–1. An empty RGB
    // result leaves everything unchanged.
    ArrayList<Integer> rgbList = ColorUtil.INSTANCE.hsvToRgb(hue / 360f, saturation / 100f, 1f);
    if (rgbList.isEmpty()) {
      return;
    }
    String color = ColorUtil.INSTANCE.rgbToHex(rgbList.get(0), rgbList.get(1), rgbList.get(2));
    colorPickerView.setInitialColor(Color.parseColor(color));
    // The hue label is written 100ms later through tvHue1's handler, so it shows the hue as
    // entered.
    tvHue1.postDelayed(new Runnable() {
      @Override
      public void run() {
        tvHue1.setText(hue + "°");
      }
    }, 100);
  }

  /**
   * 根据取色器的颜色刷新色相和饱和度的显示
   */
  private void refreshColorByColorPickView(int color, boolean fromUser) {
    // Stores the colour and paints both previews. tvChooseColor's ColorDrawable is what a later
    // long-press drag reads back.
    hsiColor = color;
    tvChooseColor.setBackgroundColor(color);
    tvChooseColor1.setBackgroundColor(color);

    // Colour 0 is mapped straight to black text.
    if (color == 0) {
      colorHex = "#000000";
    } else {
      // Drops the first two characters of the hex string before adding "#". For an 8-digit ARGB
      // string this removes the alpha pair.
      String colorStr = ConvertUtils.int2HexString(color).substring(2);
      colorHex = "#" + colorStr;
      Timber.e(colorStr);
    }
    ArrayList<Integer> rgbList = ColorUtil.INSTANCE.hexToRgb(colorHex);
    ArrayList<Integer> rgbList1 = new ArrayList<>();
    rgbList1.add(rgbList.get(0));
    rgbList1.add(rgbList.get(1));
    rgbList1.add(rgbList.get(2));
    // Only the first three RGB components are passed on to the HSV conversion.
    float[] hsvArray = ColorUtil.INSTANCE.rgbToHsv(rgbList1);
    int hue = (int) hsvArray[0];
    // Saturation is truncated to a whole percent. For example, 0.456 gives 45%.
    int saturation = (int) (hsvArray[1] * 100);
    float brightnessValue = hsvArray[2];

    tvSaturation.setText(saturation + "%");
    tvSaturation1.setText(saturation + "%");
    // The hue labels change only on the HSI tab. The stored hue below is updated in every case.
    if (!isInSeekBarPage) {
      tvHue.setText(hue + "°");
      tvHue1.setText(hue + "°");
    }
    // These values seed the settings dialog the next time a hue or saturation readout is tapped.
    this.hue = hue;
    this.saturation = saturation;
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_set_color_temp_h_s_i;
  }


  @BindView(R.id.title)
  TitleBarView title;
  @BindView(R.id.llLight)
  LinearLayout llLight;
  @BindView(R.id.seekBarLight)
  SeekBar seekBarLight;
  @BindView(R.id.tvLightPercent)
  TextView tvLightPercent;
  @BindView(R.id.seekBarHz)
  SeekBar seekBarHz;
  @BindView(R.id.tvHz)
  TextView tvHz;
  @BindView(R.id.seekBarNum)
  SeekBar seekBarNum;
  @BindView(R.id.tvNum)
  TextView tvNum;
  @BindView(2131362344)
  RoundTextView ivColor1;
  @BindView(2131362346)
  RoundTextView ivColor2;
  @BindView(2131362347)
  RoundTextView ivColor3;
  @BindView(2131362348)
  RoundTextView ivColor4;
  @BindView(2131362349)
  RoundTextView ivColor5;
  @BindView(2131362350)
  RoundTextView ivColor6;
  @BindView(2131362351)
  RoundTextView ivColor7;
  @BindView(2131362352)
  RoundTextView ivColor8;
  @BindView(2131362353)
  RoundTextView ivColor9;
  @BindView(2131362345)
  ImageView ivColor10;
  /**
   * rtvTempColor is only tinted as the drag shadow for the HSI preview and never takes part in a
   * drop.
   */
  @BindView(2131362897)
  RoundTextView rtvTempColor;


  @BindView(R.id.rlContainer)
  RelativeLayout rlContainer;
  @BindView(R.id.titleBar)
  RelativeLayout titleBar;
  @BindView(2131362465)
  LinearLayout llColorTemp;
  @BindView(R.id.tvChooseColor1)
  TextView tvChooseColor1;
  @BindView(2131363508)
  TextView tvSaturation1;
  @BindView(2131363438)
  TextView tvHue1;


  @BindView(R.id.flColorTemper1)
  FrameLayout flColorTemper1;
  @BindView(R.id.flColorTemper2)
  FrameLayout flColorTemper2;


  @BindView(R.id.flChooseColor)
  FrameLayout flChooseColor;

  @BindView(R.id.flColor1)
  FrameLayout flColor1;
  @BindView(R.id.flColor2)
  FrameLayout flColor2;

  @BindView(2131362505)
  LinearLayout llHSI;
  @BindView(R.id.llHSISingle)
  LinearLayout llHSISingle;

  @BindView(R.id.llSetAll)
  LinearLayout llSetAll;
  @BindView(R.id.llSetSingle)
  LinearLayout llSetSingle;
  @BindView(2131362055)
  ColorPickerView colorPickerView;
  @BindView(2131363364)
  TextView tvColorTemp;
  @BindView(R.id.colorTemperaturePickView)
  ColorTemperaturePickView colorTemperaturePickView;
  @BindView(2131363350)
  TextView tvChooseColor;
  @BindView(2131363373)
  TextView tvConfirm;
  @BindView(2131363507)
  TextView tvSaturation;
  @BindView(2131363437)
  TextView tvHue;
  @BindView(2131363663)
  View vChooseColorBorder;
  /**
   * rrlTempColor is only tinted and labelled as the drag shadow for the temperature preview.
   */
  @BindView(R.id.rrlTempColor)
  RoundRelativeLayout rrlTempColor;


  @BindView(R.id.rl1)
  RoundRelativeLayout rl1;
  @BindView(R.id.rl2)
  RoundRelativeLayout rl2;
  @BindView(R.id.rl3)
  RoundRelativeLayout rl3;
  @BindView(R.id.rl4)
  RoundRelativeLayout rl4;
  @BindView(R.id.rl5)
  RoundRelativeLayout rl5;

  @BindView(R.id.rl6)
  RoundRelativeLayout rl6;
  @BindView(R.id.rl7)
  RoundRelativeLayout rl7;

  /**
   * rl8 is a plain RelativeLayout, not a round slot, so it starts as an empty drop target at slot
   * 7.
   */
  @BindView(R.id.rl8)
  RelativeLayout rl8;


  /**
   * tvColorTempTag shows the selected Kelvin value as "<value>K".
   */
  @BindView(R.id.tvColorTempTag)
  RoundTextView tvColorTempTag;

  @BindView(R.id.stvColorTemp)
  SelectableTextView stvColorTemp;
  @BindView(R.id.stvHSI)
  SelectableTextView stvHSI;
  private float[] hsl;
  /**
   * hue and saturation hold the last values derived from the picker, or those set through
   * refreshColorByColorPickView. The dialog is seeded from them.
   */
  int hue;
  int saturation;
  /**
   * mode starts at 1, the colour-temperature mode, until a tab is clicked.
   */
  int mode=1;
  /**
   * resultCode is set from the launch bundle: 10002 for set-all, 10003 otherwise. It stays 0 when
   * the bundle is absent.
   */
  private int resultCode;


}
