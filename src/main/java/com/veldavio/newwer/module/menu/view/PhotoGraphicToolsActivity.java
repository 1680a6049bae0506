/*
 * Menu screen that offers two calculators. gotoNum opens NumCalculatorActivity and gotoLight opens
 * LightCalculatorActivity, and both take a View so they can serve as XML onClick handlers. The
 * screen needs no server calls, so it runs with EmptyPresenter, and initData only wires the title
 * bar's back button.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.widget.TitleBarView;

public class PhotoGraphicToolsActivity extends BaseMvpActivity<EmptyPresenter> {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.llLight)
    LinearLayout llLight;
    @BindView(R.id.llNum)
    LinearLayout llNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        // Only the left button finishes the screen; the right-side clicks are ignored.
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
    }

    /**
     * 数字计算
     */
    public void gotoNum(View view) {
        goToActivity(NumCalculatorActivity.class);
    }

    /**
     * 灯光计算
     */
    public void gotoLight(View view) {
        goToActivity(LightCalculatorActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_graphic_tools;
    }


}
