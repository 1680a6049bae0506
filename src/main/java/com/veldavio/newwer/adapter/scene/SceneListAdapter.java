/*
 * Binds each scene card: the title, then either a creator line or a more button depending on
 * whether the list shows shared scenes, and a horizontal list of the scene's devices built with
 * SceneChildListAdapter. Tapping any device row opens MyDeviceActivity for the whole scene. That
 * happens after a lookup, answered through a callback, of the scene's main node MAC. Scene data is
 * passed both through MMKV and through an intent bundle.
 */
package com.veldavio.newwer.adapter.scene;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.db.impl.DBCallback;
import com.veldavio.newwer.db.impl.SceneDaoImpl;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;
import com.veldavio.newwer.module.scene.view.MyDeviceActivity;

import java.util.List;

public class SceneListAdapter extends BaseQuickAdapter<RespSceneList.ResultDataBean.SceneListBean, BaseViewHolder> {


    private boolean select;
    private int thisPosition;
    private boolean isShareScene; //是否分享场景

    /**
     * This constructor leaves isShareScene false, so cards show the more button and no creator
     * line.
     */
    public SceneListAdapter(List<RespSceneList.ResultDataBean.SceneListBean> data) {
        super(R.layout.scene_list_item, data);
    }


    public SceneListAdapter(List<RespSceneList.ResultDataBean.SceneListBean> data,boolean isShareScene) {
        super(R.layout.scene_list_item, data);
        this.isShareScene = isShareScene;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespSceneList.ResultDataBean.SceneListBean sceneBean) {
        TextView titleText = baseViewHolder.getView(R.id.tvSceneTitle);
        TextView desText = baseViewHolder.getView(R.id.tvSceneDes);
        TextView creatNameText = baseViewHolder.getView(R.id.tvCreatName);
        ImageView moreImg = baseViewHolder.getView(R.id.mImgMore);
        if(isShareScene){
            creatNameText.setVisibility(View.VISIBLE);
            // The creator line is the localized prefix joined directly to the nickname, with no
            // separator added.
            creatNameText.setText(getContext().getResources().getString(R.string.neewer_master_code_scene_creat_name)+sceneBean.getNickname());
            moreImg.setVisibility(View.GONE);
        }else{
            creatNameText.setVisibility(View.GONE);
            moreImg.setVisibility(View.VISIBLE);
        }
        titleText.setText(sceneBean.getSceneName());
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        // A new layout manager and child adapter are made on every bind, so a recycled card shows
        // this scene's devices whenever getDevices is not null.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The scene's full count goes to the child adapter, which uses it to decide the more
        // marker even when fewer devices are listed.
        int deviceNum = sceneBean.getDeviceNum();
        // With no device list, the nested RecyclerView gets no new adapter and keeps whatever
        // adapter it already had.
        if (sceneBean.getDevices() != null) {
            List<DevicesBean> devices = sceneBean.getDevices();
            SceneChildListAdapter adapter = new SceneChildListAdapter(devices,deviceNum);
            // Every device row opens the same scene screen; the tapped position is not used.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // These MMKV values are written before the activity starts: not a demo scene,
                    // the scene id under set_add_network_no, and the share flag.
                    App.application.mmkv.putBoolean("is_demo_scene", false);
                    App.application.mmkv.putInt("set_add_network_no", sceneBean.getSceneId());
                    App.application.mmkv.putBoolean("isShareScene",isShareScene);
                    Log.e("title", "---------sdad-1111" + isShareScene);
                    Intent intent = new Intent(getContext(), MyDeviceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("scene_name", sceneBean.getSceneName());
                    bundle.putInt("scene_id", sceneBean.getSceneId());
                    bundle.putBoolean("isShareScene",isShareScene);
                    bundle.putString("deviceMac","00:00:5E:00:53:01");
                    //查询该场景可用的主控灯mac
                    intent.putExtra("into_my_device", bundle);
                    // The activity is started from both callbacks, so it opens whether or not the
                    // lookup succeeds. On error, a toast shows the message and main_node_mac is
                    // never put.
                    SceneDaoImpl.queryMainNodeMacOfScene(sceneBean.getSceneId(), new DBCallback<String>() {
                        @Override
                        public void onResult(String s) {
                            bundle.putString("main_node_mac", s);
                            getContext().startActivity(intent);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            getContext().startActivity(intent);
                        }
                    });
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

}
