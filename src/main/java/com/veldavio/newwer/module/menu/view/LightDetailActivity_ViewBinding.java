// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.menu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.RoundImageView;
import com.veldavio.newwer.widget.TitleBarView;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nineteen views of LightDetailActivity. They are nine TextViews (tvLightName, tvColor,
 * tvTime, tvSaturate, tvLight, tvName, tvContent, tvCollectionNum, tvStatus), a Banner, a
 * StandardGSYVideoPlayer, ImageViews mImgLight, mImgCollectStatus and mImgPlay, a RoundImageView
 * mImgHead, a RecyclerView, two RelativeLayouts, and the title widget.
 */
public class LightDetailActivity_ViewBinding implements Unbinder {
  private LightDetailActivity target;

  @UiThread
  public LightDetailActivity_ViewBinding(LightDetailActivity target) {
    // Uses the window's decor view, so all nineteen ids must be present somewhere in the
    // Activity's content when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LightDetailActivity_ViewBinding(LightDetailActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing id or wrong type throws; every field
    // assigned before it stays set, and the rest keep their previous values.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
    target.tvLightName = Utils.findRequiredViewAsType(source, R.id.tvLightName, "field 'tvLightName'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Banner comes from an external library, so the Activity field must be declared with that
    // exact library class or a supertype.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvSaturate = Utils.findRequiredViewAsType(source, R.id.tvSaturate, "field 'tvSaturate'", TextView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tvLight, "field 'tvLight'", TextView.class);
    target.mImgLight = Utils.findRequiredViewAsType(source, R.id.mImgLight, "field 'mImgLight'", ImageView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.mImgHead, "field 'mImgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tvCollectionNum, "field 'tvCollectionNum'", TextView.class);
    target.mImgCollectStatus = Utils.findRequiredViewAsType(source, R.id.mImgCollectStatus, "field 'mImgCollectStatus'", ImageView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    // The layout id detail_player differs from the field name detailPlayer, so renaming either
    // side means updating the other. The player must be a StandardGSYVideoPlayer or a subclass.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.mImgPlay, "field 'mImgPlay'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind() into an IllegalStateException.
    this.target = null;

    target.title = null;
    target.tvLightName = null;
    target.tvColor = null;
    target.tvTime = null;
    target.banner = null;
    target.tvSaturate = null;
    target.tvLight = null;
    target.mImgLight = null;
    target.mImgHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvCollectionNum = null;
    target.mImgCollectStatus = null;
    target.rvDetail = null;
    target.tvStatus = null;
    target.titleBar = null;
    // Nulling the player field only drops the reference; this method does not stop or release
    // playback.
    target.detailPlayer = null;
    target.mImgPlay = null;
    target.rlVideo = null;
  }
}
