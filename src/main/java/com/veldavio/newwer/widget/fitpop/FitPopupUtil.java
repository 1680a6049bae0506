/*
 * Builds a fixed item menu once from a layout and shows it in a FitPopupWindow anchored to a given
 * view. A tap on an item passes that item's localized string to the listener and closes the popup.
 * The content view is reused across shows, so items hidden with the hide methods stay hidden for
 * the life of this object. showPopup must run before any item tap, because onClick dismisses the
 * window it creates.
 */
package com.veldavio.newwer.widget.fitpop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.veldavio.newwer.R;
import com.veldavio.newwer.utils.StringUtils;

public class FitPopupUtil implements View.OnClickListener {
    private Activity context;
    private FitPopupWindow mPopupWindow;
    private View contentView;
    private RelativeLayout rlReName;
    private RelativeLayout rlRefreshName;
    private RelativeLayout rlSetMain;
    private RelativeLayout rlUpdate;
    private RelativeLayout rlDelete;


    public FitPopupUtil(Activity context) {
        this.context = context;
        // Inflated once with no parent so the same view can be handed to the popup on every show.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow, null);

        rlReName = contentView.findViewById(R.id.rlReName);
        rlRefreshName = contentView.findViewById(R.id.rlRefreshName);
        rlSetMain = contentView.findViewById(R.id.rlSetMain);
        rlUpdate = contentView.findViewById(R.id.rlUpdate);
        rlDelete = contentView.findViewById(R.id.rlDelete);

        rlReName.setOnClickListener(this);
        rlRefreshName.setOnClickListener(this);
        rlSetMain.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);
        rlDelete.setOnClickListener(this);
    }

    /**
     * Optional; with none set, taps still close the popup.
     */
    private OnCommitClickListener listener;

    public void setOnClickListener(OnCommitClickListener listener) {
        this.listener = listener;
    }

    /**
     * Creates the window on first use, 180dp wide and as tall as its content, then reuses it,
     * rebinding the same content to the new anchor each time.
     */
    public View showPopup(View anchorView) {
        if (mPopupWindow == null) {
            mPopupWindow = new FitPopupWindow(context, DensityUtils.dp2px(180f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.setView(contentView, anchorView);
        mPopupWindow.show();
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // A rapid repeat tap is ignored and leaves the popup open.
        if (StringUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rlReName:
                if (listener != null) {
                    // The type passed is the resolved string resource text, so a listener
                    // comparing it must use the same resource in the current locale.
                    listener.onClick(context.getString(R.string.scene_re_name));
                }
                mPopupWindow.dismiss();
                break;
            case R.id.rlRefreshName:
                if (listener != null) {
                    listener.onClick(context.getString(R.string.scene_refresh_name));
                }
                mPopupWindow.dismiss();
                break;
            case R.id.rlSetMain:
                if (listener != null) {
                    listener.onClick(context.getString(R.string.scene_set_main));
                }
                mPopupWindow.dismiss();
                break;
            case R.id.rlUpdate:
                if (listener != null) {
                    listener.onClick(context.getString(R.string.scene_light_update));
                }
                mPopupWindow.dismiss();
                break;
            case R.id.rlDelete:
                if (listener != null) {
                    listener.onClick(context.getString(R.string.scene_delete_device));
                }
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnCommitClickListener {
        void onClick(String type);
    }

    /**
     * Hides the row permanently for this object, since the content view is never reinflated.
     */
    public void hideDelete() {
        rlDelete.setVisibility(View.GONE);
    }

    public void hideSetMainNode() {
        rlSetMain.setVisibility(View.GONE);
    }

    public void hideRename() {
        rlReName.setVisibility(View.GONE);
    }

    public void hideRefreshName() {
        rlRefreshName.setVisibility(View.GONE);
    }
}
