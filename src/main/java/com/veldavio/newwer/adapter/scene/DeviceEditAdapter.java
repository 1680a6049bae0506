/*
 * Renders edit-menu rows with an icon resource and a name from each bean. A left-side tip appears
 * only on the row named with the light-update string, and only while the stored isUpdate flag is
 * true.
 */
package com.veldavio.newwer.adapter.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.scene.bean.EditBean;

import java.util.List;

public class DeviceEditAdapter extends BaseQuickAdapter<EditBean, BaseViewHolder> {

    public DeviceEditAdapter(List<EditBean> data){
        super(R.layout.item_device_edit,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, EditBean s) {
        ImageView mImg = baseViewHolder.getView(R.id.mImg);
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        TextView tvTipsLeft = baseViewHolder.getView(R.id.tvTipsLeft);

        mImg.setImageResource(s.getImgRes());
        tvName.setText(s.getName());

        // The flag is read from MMKV on every bind, so rows pick up its current value after a
        // rebind. It defaults to false when unset.
        boolean isUpdate = App.application.mmkv.getBoolean("isUpdate", false);

        // Matching uses display text against the localized string, so the tip depends on the
        // bean's name equalling that resource in the current language.
        if(isUpdate&& s.getName().equals(getContext().getString(R.string.scene_light_update))){
            tvTipsLeft.setVisibility(View.VISIBLE);
        }else {
            tvTipsLeft.setVisibility(View.GONE);
        }

    }
}
