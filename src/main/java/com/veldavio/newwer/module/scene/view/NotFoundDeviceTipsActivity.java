/*
 * Shows a static tip screen, titled from a string resource, whose back arrow closes it. The screen
 * loads no data, so it uses the empty presenter type.
 */
package com.veldavio.newwer.module.scene.view;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.widget.TitleBarView;

public class NotFoundDeviceTipsActivity extends BaseMvpActivity<EmptyPresenter> {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_not_found_device_tips;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        // The title comes from a resource rather than the intent, so every launch shows the same
        // text.
        title.setTitle(getString(R.string.scene_no_find_my_device));
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                // Only the left button does anything; the two right-side callbacks are left empty.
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


}
