/*
 * Builds one settings-style row from one of three layouts chosen by an integer attribute: text on
 * both sides, icons plus text, or text with a switch. The two-argument constructor copies every
 * styled value into fields, recycles the array, then calls initThis. initThis inflates the chosen
 * layout into this view, binds the child views and pushes the stored values onto them. Children a
 * layout lacks stay null after binding, which is why the public setters check for null. Switch
 * changes go to an optional OnSwitchChecked callback.
 */
package com.veldavio.newwer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.veldavio.newwer.R;
import com.veldavio.newwer.utils.ResourcesUtils;

public class TextItem extends LinearLayout {


    /**
     * Holds the return value of inflate with this as root, so it is this view itself; ButterKnife
     * binds against it.
     */
    View view;
    private int type;//0：左边文本，右边文本 1：左边图标和文本，右边图标和文本 2：左边文本，右边是switch
    private Context context;

    @BindView(R.id.rl_container)
    RelativeLayout container;
    @BindView(R.id.right)
    TextView rightTv;
    @BindView(R.id.left)
    TextView leftTv;
    private String rightText;
    private String leftText;
    private Drawable leftTvLeftDrawable;
    private int leftTvDrawablePadding;
    private int leftTvGravity;
    private float rightTextSize;
    private float leftTextSize;
    private int leftTextColor;
    private int rightTextColor;
    private boolean rightIvShowCircle;
    @BindView(R.id.right_iv)
    ImageView imgIv;
    @BindView(R.id.left_iv)
    ImageView leftImgIv;
    private Drawable img;
    private Drawable leftImg;
    @BindView(R.id.bottom_divider)
    View bottomDivider;
    @BindView(R.id.right_switch)
    SwitchButton aSwitch;
    private boolean right_IsVisibility;
    private boolean rightIsVisibility;
    private boolean leftIsVisibility;
    private boolean dividerIsVisibility;
    private String right_Text;
    private int right_TextColor;
    private float right_TextSize;
    /**
     * Stored in pixels; MATCH_PARENT (-1) is the default so initContainer can tell an unset width
     * from a real one.
     */
    private float containerWidth;
    private float containerHeight;
    private int rightTvRightDrawablePadding;
    private Drawable rightTvRightDrawable;
    /**
     * -1 means unset; a view's layout size is replaced only when both its width and its height are
     * given.
     */
    private float ivHeight;
    private float leftIvHeight;
    private float ivWidth;
    private float leftIvWidth;
    private OnSwitchChecked onSwitchChecked;


    public TextItem(Context context) {
        this(context, null);
    }

    public TextItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Values are read by position, so each index must match its place in the
        // R.styleable.TextItem array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextItem);
        // A type outside 0 to 2 reaches no case in initThis, so nothing is inflated and every
        // bound field stays null.
        type = typedArray.getInteger(23, 0);


        leftTvLeftDrawable = typedArray.getDrawable(9);
        leftTvDrawablePadding = typedArray.getDimensionPixelOffset(7, 0);
        leftText = typedArray.getString(5);
        leftTvGravity = typedArray.getInteger(8, -1);

        rightText = typedArray.getString(15);
        // getDimension returns pixels, which is why the text sizes are later applied with
        // COMPLEX_UNIT_PX.
        leftTextSize = typedArray.getDimension(10,getResources().getDimension(R.dimen.dp_32));
        rightTextSize = typedArray.getDimension(17,getResources().getDimension(R.dimen.dp_28));
        leftTextColor = typedArray.getColor(6, getResources().getColor(R.color.white));
        rightTextColor = typedArray.getColor(16, getResources().getColor(R.color.white));
        img = typedArray.getDrawable(11);
        leftImg = typedArray.getDrawable(2);

        // All three default to true, so the right side, the left icon and the divider show unless
        // the XML turns them off.
        rightIsVisibility = typedArray.getBoolean(22, true);
        leftIsVisibility = typedArray.getBoolean(21, true);
        dividerIsVisibility = typedArray.getBoolean(20, true);

        // A float default of MATCH_PARENT gives -1.0, the value initContainer compares against.
        containerWidth = typedArray.getDimension(1, LayoutParams.MATCH_PARENT);
        containerHeight = typedArray.getDimension(0, getResources().getDimension(R.dimen.dp_49));

        rightIvShowCircle=typedArray.getBoolean(12,false);

        ivWidth=typedArray.getDimension(14, -1.0F);
        leftIvWidth=typedArray.getDimension(4, -1.0F);
        ivHeight=typedArray.getDimension(13, -1.0F);
        leftIvHeight=typedArray.getDimension(3, -1.0F);


        // -1 means no padding was given; initRightTv then leaves the TextView's padding unchanged.
        rightTvRightDrawablePadding=typedArray.getDimensionPixelOffset(19,-1);
        rightTvRightDrawable = typedArray.getDrawable(18);
        // Recycled before initThis runs; every value needed later has already been copied into a
        // field.
        typedArray.recycle();


        initThis(context);

    }

    private void initThis(final Context context) {
        this.context = context;
        // Each case inflates one layout, binds it, then applies only the settings that layout has
        // views for; rightIsVisibility drives whichever right-hand view the layout shows.
        switch (type) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.view_item_left_tv_right_tv, this);
                ButterKnife.bind(this, view);
                initContainer();
                initLeftTv();
                initRightTv();
                initDividerVisibility();
                initRightVisibility(rightTv);
                break;
            case 1:
                // Here the right flag hides both the right image and the right text, while
                // leftIsVisibility hides only the left image, never the left text.
                view = LayoutInflater.from(context).inflate(R.layout.view_item_left_iv_left_tv_right_iv, this);
                ButterKnife.bind(this, view);
                initContainer();
                initLeftTv();
                initImgIv();
                initLeftImgIv();
                initDividerVisibility();
                initRightVisibility(imgIv);
                initLeftVisibility(leftImgIv);
                initRightTv();
                initRightVisibility(rightTv);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.view_item_left_tv_right_switch, this);
                ButterKnife.bind(this, view);
                initContainer();
                initLeftTv();
                initSwitch();
                initDividerVisibility();
                initRightVisibility(aSwitch);
                break;

        }


    }

    /**
     * The height always comes from containerHeight (default dp_49); a width given in XML, such as
     * 320.6 px, is truncated to 320.
     */
    private void initContainer() {
        if(containerWidth==LayoutParams.MATCH_PARENT)
        {
            container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) containerHeight));
        }else {
            container.setLayoutParams(new LinearLayout.LayoutParams((int)containerWidth, (int) containerHeight));
        }

    }

    private void initDividerVisibility() {
        if (dividerIsVisibility) {
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            bottomDivider.setVisibility(View.GONE);
        }
    }

    private void initRightVisibility(View view) {
        if (rightIsVisibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void initLeftVisibility(View view) {
        if (leftIsVisibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void initLeftTv() {
        leftTv.setText(leftText);
        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        leftTv.setTextColor(leftTextColor);
        if (leftTvLeftDrawable != null) {
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; the padding is applied only when a drawable exists.
            leftTvLeftDrawable.setBounds(0, 0, leftTvLeftDrawable.getMinimumWidth(), leftTvLeftDrawable.getMinimumHeight());
            leftTv.setCompoundDrawables(leftTvLeftDrawable, null, null, null);
            leftTv.setCompoundDrawablePadding(leftTvDrawablePadding);
        }
        // Gravity changes only for value 0 (center); -1 or any other value keeps the layout's
        // gravity.
        if (leftTvGravity != -1) {
            switch (leftTvGravity) {
                case 0:
                    leftTv.setGravity(Gravity.CENTER);
                    break;
            }
        }
    }

    private void initRightTv() {
        rightTv.setText(rightText);
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightTv.setTextColor(rightTextColor);


        if(rightTvRightDrawable!=null)
        {
            rightTvRightDrawable.setBounds(0, 0, rightTvRightDrawable.getMinimumWidth(), rightTvRightDrawable.getMinimumHeight());
            rightTv.setCompoundDrawables(null, null, rightTvRightDrawable,null);
        }
        // The padding check does not depend on the drawable check, so a padding given without a
        // drawable still applies.
        if(rightTvRightDrawablePadding!=-1)
        {
            rightTv.setCompoundDrawablePadding(rightTvRightDrawablePadding);
        }
    }

    private void initImgIv() {

        // New layout params are set only when both width and height were given; setting just one
        // leaves both at the layout's values.
        if(ivWidth!=-1.0F&&ivHeight!=-1.0F)
        {
            ViewGroup.LayoutParams parames = imgIv.getLayoutParams();
            parames.width = (int)ivWidth;
            parames.height = (int)ivHeight;
            imgIv.setLayoutParams(parames);
        }


        if(img!=null)
        {
            imgIv.setImageDrawable(img);
        }else {
            // Resource id 0 clears any image the layout declared.
            imgIv.setImageResource(0);
        }


    }

    private void initLeftImgIv() {


        // Same rule as the right image: both sizes must be given, otherwise the layout's size
        // stays.
        if(leftIvWidth!=-1.0F&&leftIvHeight!=-1.0F)
        {
            ViewGroup.LayoutParams parames = leftImgIv.getLayoutParams();
            parames.width = (int)leftIvWidth;
            parames.height = (int)leftIvHeight;
            leftImgIv.setLayoutParams(parames);
        }


        if(leftImg!=null)
        {
            leftImgIv.setImageDrawable(leftImg);
        }else {
            leftImgIv.setImageResource(0);
        }


    }



    public void setRightIvCircle(String url, String lastTime) {

    }

    /**
     * Needs a layout that has right_iv; in the other layouts imgIv is null and, with no guard
     * here, this call fails.
     */
    public void setImgIv(int id) {
        imgIv.setImageResource(id);
    }

    /**
     * aSwitch is bound only in the switch layout; in the others this call does nothing.
     */
    public void setSwitchChecked(boolean check) {
        if (aSwitch != null) {
            aSwitch.setChecked(check);
        }
    }

    private void initSwitch() {
        if (aSwitch != null) {


            // Starts with the gray thumb; the listener below switches to blue when checked and
            // back to gray when unchecked, while the back drawable is the same in both states.
            aSwitch.setThumbDrawable(getResources().getDrawable(R.drawable.gray_circle_bg));
            aSwitch.setBackDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg_16));
            aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if(isChecked){
                        aSwitch.setThumbDrawable(getResources().getDrawable(R.drawable.blue_circle_bg));
                        aSwitch.setBackDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg_16));

                    }else {
                        aSwitch.setThumbDrawable(getResources().getDrawable(R.drawable.gray_circle_bg));
                        aSwitch.setBackDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg_16));
                    }
                    // The callback is read when the change happens, so it can be set at any time
                    // after construction.
                    if (onSwitchChecked != null) {
                        onSwitchChecked.onCkecked(isChecked);
                    }
                }
            });
        }
    }


    public void setRightText(String text) {
        if (rightTv != null) rightTv.setText(text);
    }

    public String getRightText() {
        // Returns the trimmed text, or an empty string when no right TextView was bound.
        return rightTv != null ? rightTv.getText().toString().trim() : "";
    }

    public void setRightTextVisiable(boolean visiable) {
        if (rightTv != null) {
            if (visiable)
                rightTv.setVisibility(VISIBLE);
            else
                rightTv.setVisibility(GONE);
        }
    }

    public void setRightTextSize(int size) {
        // The size is in pixels, the same unit as the XML value.
        if (rightTv != null) rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setRightTextColor(int color) {
        if (rightTv != null) rightTv.setTextColor(color);
    }

    public void setLeftText(String text) {
        if (leftTv != null) leftTv.setText(text);
    }

    /**
     * The compound padding is not touched here, so whatever initLeftTv set stays in effect.
     */
    public void setLeftTvLeftDrawable(int id) {
        if (leftTv != null) {
            Drawable drawable = ResourcesUtils.getDrawable(context, id);
            //必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            leftTv.setCompoundDrawables(drawable, null, null, null);

        }
    }

    /**
     * Returns the right image view, or null when the layout has no right_iv.
     */
    public ImageView getAvatarView() {
        return imgIv;
    }

    public void setOnSwitchChecked(OnSwitchChecked onSwitchChecked) {
        this.onSwitchChecked = onSwitchChecked;
    }

    public interface OnSwitchChecked {
        void onCkecked(boolean isChecked);
    }
}
