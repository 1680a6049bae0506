/*
 * Provides a title bar with a left menu, a centered title and a right area that holds text, an
 * icon and a second text to its left. The three-argument constructor inflates a fixed layout into
 * itself, caches the children and applies only the attributes set in XML. It then attaches click
 * listeners to the left area, the right area and the second right text. All three listeners pass
 * through one debounce check that shares lastClickTime, then forward to the onViewClick given
 * later through setOnViewClick. The public setters change text, colors, sizes, icons and
 * visibility after construction.
 */
package com.veldavio.newwer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldavio.newwer.R;

public class TitleBarView extends RelativeLayout {
    private TextView tvLeft, tvTitle, tvRight, tv_right_left;
    private ImageView ivLeft, ivRight,ivRightToTvRight;
    /**
     * Time of the last accepted click on any of the three targets; it starts at 0, so the first
     * click always passes.
     */
    private long lastClickTime;
    private LinearLayout layoutRight;
    private LinearLayout layoutLeft;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The layout must be inflated and initView called before attributes are read, because the
        // loop writes straight into the cached children.
        LayoutInflater.from(context).inflate(R.layout.custom_title_bar, this);
        initView();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyle, 0);
        // getIndexCount and getIndex visit only attributes that were set, so unset ones keep the
        // layout's defaults; each number compared is a position in R.styleable.TitleBarView.
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            if (attr == 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Before M the XML value is ignored and the text is white.
                    tvLeft.setTextColor(ta.getColor(attr,context.getColor(R.color.white)));
                }else {
                    tvLeft.setTextColor(context.getResources().getColor(R.color.white));
                }

            } else if (attr == 2) {//判断左边布局图标
                ivLeft.setImageResource(ta.getResourceId(attr, 0));
            } else if (attr == 3) {//判断左边文字
                tvLeft.setText(ta.getString(attr));
            } else if (attr == 0) {
                tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            } else if (attr == 1) {
                tvTitle.setText(ta.getString(attr));
            } else if (attr == 5) {
                ivRight.setImageResource(ta.getResourceId(attr, 0));
            } else if (attr == 9) {//判断右边文字
                tvRight.setText(ta.getString(attr));
            } else if (attr == 10) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvRight.setTextColor(ta.getColor(attr,context.getColor(R.color.white)));
                }else {
                    tvRight.setTextColor(context.getResources().getColor(R.color.white));
                }
            }else if (attr == 6) {//右边文字里的图标
                ivRightToTvRight.setImageResource(ta.getResourceId(attr, 0));
            }else if (attr == 7) {//右二左边文字
                tv_right_left.setText(ta.getString(attr));
            }else if (attr == 8) {//右二左边文字颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv_right_left.setTextColor(ta.getColor(attr,context.getColor(R.color.white)));
                }else {
                    tv_right_left.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        }
        ta.recycle();

        // With no listener set, the click is dropped and the debounce time is not touched.
        layoutLeft.setOnClickListener(v -> {
            if (mClick != null) {
                if(!isFastDoubleClick())
                {
                    mClick.leftClick();
                }
            }
        });

        layoutRight.setOnClickListener(v -> {
            if (mClick != null) {
                if(!isFastDoubleClick())
                {
                    mClick.rightClick();
                }
            }
        });

        tv_right_left.setOnClickListener(v -> {
            if (mClick != null) {
                if(!isFastDoubleClick())
                {
                    mClick.rightLeftClick();
                }
            }
        });


    }
    /**
     * Rejects a click less than 100 ms after the last accepted one, and a rejected click does not
     * move lastClickTime. For example, after a click accepted at 1000, a click at 1050 gives 50
     * and is dropped, and a click at 1120 gives 120 and passes. A difference of 0 or less also
     * passes.
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ( 0 < timeD && timeD < 100) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    private void initView() {
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tv_right_left  = findViewById(R.id.tv_right_left);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        ivRightToTvRight = findViewById(R.id.iv_right_to_tv_right);
        layoutLeft = findViewById(R.id.layout_left);
        layoutRight = findViewById(R.id.layout_right);
    }

    public interface onViewClick {
        void leftClick();

        void rightClick();
        void rightLeftClick();
    }

    /**
     * Read at click time, so it can be set any time after construction; while it is null, all
     * three click targets do nothing.
     */
    private onViewClick mClick;

    public void setOnViewClick(onViewClick click) {
        this.mClick = click;
    }

    public void setTitle(String title) {
        // A null or empty title leaves the current title unchanged.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
    }

    public String getTitle(){
        return tvTitle.getText().toString().trim();
    }

    public void setLeftText(String title) {
        // Empty text hides the left text with INVISIBLE, which keeps its space, while the two
        // right-side setters below use GONE and collapse it.
        if (!TextUtils.isEmpty(title)) {
            tvLeft.setText(title);
            tvLeft.setVisibility(View.VISIBLE);
        } else {
            tvLeft.setVisibility(INVISIBLE);
        }
    }
    public void setRightText(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvRight.setText(title);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }
    public void setRightLeftText(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_right_left.setText(title);
            tv_right_left.setVisibility(View.VISIBLE);
        } else {
            tv_right_left.setVisibility(View.GONE);
        }
    }

    /**
     * The size is in sp, so 18 becomes 18 sp scaled by the user's font setting.
     */
    public void setTitleSize(int size) {
        if (tvTitle != null)
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleColor(int color) {
        if (tvTitle != null)
            tvTitle.setTextColor(color);
    }

    public void setLeftTextColor(int color) {
        if (tvLeft != null)
            tvLeft.setTextColor(color);
    }
    public void setRightTextColor(int color) {
        if (tvRight != null)
            tvRight.setTextColor(color);
    }
    public void setRightLeftTextColor(int color) {
        if (tv_right_left != null)
            tv_right_left.setTextColor(color);
    }

    public void setLeftTextSize(int size) {
        if (tvLeft != null)
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightTextSize(int size) {
        if (tvRight != null)
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLeftDrawable(int res) {
        if (ivLeft != null)
            ivLeft.setImageResource(res);
    }

    public void setRightDrawable(int res) {
        if (ivRight != null)
            ivRight.setImageResource(res);
    }

    public void setTvRightDrawable(int res) {
        if (ivRightToTvRight != null)
            ivRightToTvRight.setImageResource(res);
    }
    /**
     * Showing or hiding covers both the icon and its click area; an INVISIBLE area keeps its space
     * but receives no clicks.
     */
    public void showLeftMenu() {
        if (ivLeft != null){
            ivLeft.setVisibility(View.VISIBLE);
            layoutLeft.setVisibility(View.VISIBLE);
        }

    }
    public void hideLeftMenu() {
        if (ivLeft != null) {
            ivLeft.setVisibility(View.INVISIBLE);
            layoutLeft.setVisibility(View.INVISIBLE);
        }
    }
    public void showRightMenu() {
        if (ivRight != null){
            ivRight.setVisibility(View.VISIBLE);
            layoutRight.setVisibility(View.VISIBLE);
        }

    }
    public void hideRightMenu() {
        if (ivLeft != null) {
            ivRight.setVisibility(View.INVISIBLE);
            layoutRight.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Performs the left and right show steps together, each side guarded by a check on its own
     * icon.
     */
    public void showTitleMenu() {
        if (ivLeft != null){
            ivLeft.setVisibility(View.VISIBLE);
            layoutLeft.setVisibility(View.VISIBLE);
        }
        if (ivRight != null){
            ivRight.setVisibility(View.VISIBLE);
            layoutRight.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides both sides with INVISIBLE, so the title keeps its position.
     */
    public void hideTitleMenu() {
        if (ivLeft != null) {
            ivLeft.setVisibility(View.INVISIBLE);
            layoutLeft.setVisibility(View.INVISIBLE);
        }
        if (ivRight != null){
            ivRight.setVisibility(View.INVISIBLE);
            layoutRight.setVisibility(View.INVISIBLE);
        }
    }

}
