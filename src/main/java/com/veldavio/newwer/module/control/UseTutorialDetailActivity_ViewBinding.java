// Generated code from Butter Knife. Do not modify!
package com.veldavio.newwer.module.control;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.TitleBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects UseTutorialDetailActivity's views to its fields and sends clicks on tvSend and mImgPlay
 * to target.onClick. unbind undoes both and can run only once.
 */
public class UseTutorialDetailActivity_ViewBinding implements Unbinder {
  private UseTutorialDetailActivity target;

  /**
   * Kept so unbind can detach the tvSend listener; the next field does the same for mImgPlay.
   */
  private View view7f0a07bc;

  private View view7f0a0823;

  @UiThread
  public UseTutorialDetailActivity_ViewBinding(UseTutorialDetailActivity target) {
    // Uses the window's decor view as source, so the ids are searched across the whole window. The
    // activity's content must already be set, or the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseTutorialDetailActivity_ViewBinding(final UseTutorialDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // source or the view has another type. Fields assigned before the failure stay set.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.edShare = Utils.findRequiredViewAsType(source, R.id.edShare, "field 'edShare'", EditText.class);
    // The view is fetched untyped first so the same view can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    view7f0a07bc = view;
    // Both listeners forward to the single target.onClick, which has to tell the views apart. The
    // debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mImgPlay, "field 'mImgPlay' and method 'onClick'");
    target.mImgPlay = Utils.castView(view, R.id.mImgPlay, "field 'mImgPlay'", ImageView.class);
    view7f0a0823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseTutorialDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the activity and the views from keeping references
    // to each other after unbinding.
    target.detailPlayer = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvTime = null;
    target.edShare = null;
    target.tvSend = null;
    target.recyclerView = null;
    target.mImgPlay = null;
    target.titleBar = null;
    target.title = null;

    view7f0a07bc.setOnClickListener(null);
    view7f0a07bc = null;
    view7f0a0823.setOnClickListener(null);
    view7f0a0823 = null;
  }
}
