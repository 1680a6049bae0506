/*
 * Shows the server's message list, lets the user delete one message or clear all of them, and
 * opens a screen when certain rows are tapped. initData wires the title bar and asks the presenter
 * for the list. onGetMessageListResult rebuilds the rows through editDate and setCount, then
 * creates a fresh adapter with delete and tap listeners. Single deletes are matched to their
 * results through a queue. A successful clear-all reloads the same page. An error code of "403" or
 * "000403" shows a logout dialog that wipes the stored login state and opens LoginActivity.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.menu.BaseRecyclerViewAdapter;
import com.veldavio.newwer.adapter.menu.MessageCenterAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteMessage;
import com.veldavio.newwer.module.menu.bean.resp.RespMessageList;
import com.veldavio.newwer.module.menu.contract.MessageContract;
import com.veldavio.newwer.module.scene.view.GroupActivity;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.SlideRecyclerView;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageCenterActivity extends BaseMvpActivity<MessageContract.MessagePresenter> implements MessageContract.MessageView {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    /**
     * Page number sent with every list request; the clear-all reload asks for this same page
     * again.
     */
    private int pageNo = 1;
    /**
     * The logout dialog currently shown, kept so a repeated 403 dismisses the earlier dialog
     * before opening a new one.
     */
    private UpdateDateLadingDialogUnit updateDateLadingDialogUnit;
    /**
     * Rows on screen. Each successful load replaces this reference with editDate's new list rather
     * than filling the old one, so the adapter built on the old list has to be replaced too.
     */
    private List<RespMessageList.ResultDataBean.RecordsBean> recordsBeanList = new ArrayList<>();
    private MessageCenterAdapter messageCenterAdapter;
    /**
     * Rows whose delete is pending, in the order sent; each result removes the oldest.
     */
    private final List<RespMessageList.ResultDataBean.RecordsBean> pendingDeletes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initData() {
        title.setRightLeftText(getString(R.string.menu_clear_message));
        title.setRightLeftTextColor(getResources().getColor(R.color.main_color));
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightLeftClick() {
                // Confirming calls deleteAllMessage; its success arrives in
                // onDeleteAllMessageResult, which reloads the list.
                CommonCenterTipsDialog clearMessageDialog = new CommonCenterTipsDialog(MessageCenterActivity.this);
                clearMessageDialog.setContent(getString(R.string.menu_confirm_clear_all_message));
                clearMessageDialog.isShowRed(true);
                clearMessageDialog.setConfirm(getString(R.string.common_confirm));
                clearMessageDialog.setCancel(getString(R.string.common_cancel));
                clearMessageDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                    @Override
                    public void clickConfirm() {
                        //调用清除
                        getMPresenter().deleteAllMessage();
                    }

                    @Override
                    public void clickCancel() {
                        //取消
                        clearMessageDialog.dismiss();
                    }
                });
                // Touching outside does not dismiss the dialog, so only its confirm or cancel
                // button ends it.
                new XPopup.Builder(MessageCenterActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(clearMessageDialog)
                        .show();
            }

            @Override
            public void rightClick() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // First load; the response comes back through onGetMessageListResult or
        // onGetMessageListResultFailed.
        getMPresenter().getMessageList(pageNo);
    }

    @Override
    public void onGetMessageListResult(RespMessageList respMenuMainBaseResult) {
        // The previous adapter still holds this list object, so clearing it and notifying empties
        // the screen first. If the new response has no records or no result data, the screen stays
        // empty.
        recordsBeanList.clear();
        if (messageCenterAdapter != null) messageCenterAdapter.notifyDataSetChanged();
        Log.e("GetMessage", "respMenuMainBaseResult--->" + respMenuMainBaseResult.toString());
        if (respMenuMainBaseResult.getResultData() != null) {
            RespMessageList.ResultDataBean resultData = respMenuMainBaseResult.getResultData();
            if (resultData.getRecords() != null && resultData.getRecords().size() > 0) {
                // editDate returns a new list, which is why a new adapter is created below instead
                // of notifying the old one.
                recordsBeanList = editDate(resultData.getRecords());
                // Posted to the main looper so the clear label comes back on the UI thread after
                // an empty load removed it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        title.setRightLeftText(getString(R.string.menu_clear_message));
                    }
                });
                // The adapter shows recordsBeanList itself, so its positions are recordsBeanList
                // indexes and a removed row leaves the screen.
                messageCenterAdapter = new MessageCenterAdapter(this,recordsBeanList);
                recyclerView.setAdapter(messageCenterAdapter);
                // The row object is queued before the request is sent. The later success can then
                // remove that same object even if positions have shifted in between.
                messageCenterAdapter.setOnDeleteClickListener(new MessageCenterAdapter.OnDeleteClickLister() {
                    @Override
                    public void onDeleteClick(View view, int position) {
                        pendingDeletes.add(recordsBeanList.get(position));
                        getMPresenter().deleteMessage(recordsBeanList.get(position).getMessageId());
                    }
                });
                messageCenterAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {


                    @Override
                    public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                        // Only "TEAM" leads anywhere (GroupActivity). "NONE" and any other jump
                        // type do nothing on tap.
                        switch (recordsBeanList.get(position).getJumpType()) {
                            case "TEAM":
                                goToActivity(GroupActivity.class);
                                break;
                            //无跳转页面页面
                            case "NONE":

                                break;
                        }
                    }
                });
            } else {
                // With no records, the clear-all action text is removed from the title bar and the
                // rows cleared above leave the screen.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        title.setRightLeftText(null);
                    }
                });
                if (messageCenterAdapter != null) messageCenterAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Rewrites each record's content in place through setCount and returns the records in their
     * input order in a new list. The beans themselves are reused, not copied. Null or empty input
     * gives an empty list.
     */
    private List<RespMessageList.ResultDataBean.RecordsBean> editDate(List<RespMessageList.ResultDataBean.RecordsBean> date) {
        List<RespMessageList.ResultDataBean.RecordsBean> returnDate = new ArrayList<>();
        if (date != null && date.size() > 0) {
            for (RespMessageList.ResultDataBean.RecordsBean bean : date) {
                RespMessageList.ResultDataBean.RecordsBean records = new RespMessageList.ResultDataBean.RecordsBean();
                String newContent = setCount(bean.getContent());
                if (newContent != null) {
                    bean.setContent(newContent);
                    returnDate.add(bean);
                }
            }
        }
        Log.e("returnDate", "returnDate---" + returnDate.toString());
        return returnDate;
    }

    // Replaces the group code after the ':' with its localized text
    private String setCount(String content) {
        String countNum = null;
        // split drops trailing empty strings, so "Joined:" gives one part and "a:b:c" gives three.
        // Only text with a single ':' and something after it is rewritten. Example: "Joined:G1"
        // splits to ["Joined","G1"], countNum is "G1", and "G1" is replaced by
        // showStringByGroupCode("G1", this).
        String[] strs = content.split(":");
        Log.e("setCount", "strs---" + Arrays.toString(strs));
        if (strs != null && strs.length == 2) {
            countNum = strs[1];
        }
        if (countNum != null) {
            // Only the text after the ':' is rewritten, so any copy of the code before it stays.
            // For "X:X", only the second X is replaced.
            int idx = content.indexOf(':');
            content = content.substring(0, idx + 1) + content.substring(idx + 1).replace(countNum, ShowToastUnit.showStringByGroupCode(countNum,this));
        }
        Log.e("setCount", "setCount---" + content);
        return content;

    }

    @Override
    public void onGetMessageListResultFailed(String message) {
        // The list is left as it was; only a toast mapped from the error code is shown.
        showToast(ShowToastUnit.showToastByErrorCode(message, this));
    }

    @Override
    public void onDeleteAllMessageResult(RespDeleteMessage resultData) {
        // Reloads from the server instead of clearing locally, so the screen shows what the server
        // still holds.
        getMPresenter().getMessageList(pageNo);
    }

    @Override
    public void onDeleteAllMessageResultFailed(String message) {
        showToast(ShowToastUnit.showToastByErrorCode(message, this));
    }

    @Override
    public void onDeleteMessageResult(RespDeleteMessage resultData) {
        // Removes the oldest pending row by object equality. With an empty queue nothing is
        // removed, but the list is still refreshed and the slid-open row menu is closed.
        if (!pendingDeletes.isEmpty()) recordsBeanList.remove(pendingDeletes.remove(0));
        messageCenterAdapter.notifyDataSetChanged();
        recyclerView.closeMenu();
    }

    @Override
    public void onDeleteMessageResultFailed(String message) {
        // A failed delete also takes its row off the queue, keeping the queue in step with the
        // requests still outstanding. The row itself stays on screen.
        if (!pendingDeletes.isEmpty()) pendingDeletes.remove(0);
        showToast(ShowToastUnit.showToastByErrorCode(message, this));
    }

    @Override
    public void onGetErrorCode(String errorCode) {
        // Only these two codes trigger logout; null and any other code are ignored. The dialog is
        // posted to the main looper because the callback's thread is not known here.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    private void showLoginOut() {
        // Dismisses any earlier logout dialog so only one is ever open.
        if (MessageCenterActivity.this.updateDateLadingDialogUnit != null) {
            MessageCenterActivity.this.updateDateLadingDialogUnit.dismiss();
        }
        MessageCenterActivity.this.updateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(MessageCenterActivity.this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                // After the stored data is removed, is_agree is written true and the login and
                // click flags false. The color database is then emptied before LoginActivity opens
                // and this screen finishes.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(MessageCenterActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                MessageCenterActivity.this.updateDateLadingDialogUnit.dismiss();
                MessageCenterActivity.this.finish();

            }
        });
        MessageCenterActivity.this.updateDateLadingDialogUnit.show();
    }
}
