package com.veldavio.newwer.module.control.lighteffect

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.newwer.R
import com.veldavio.newwer.app.App
import com.veldavio.newwer.app.AppConstant
import com.veldavio.newwer.event.FinishEvent
import com.veldavio.newwer.module.control.bean.color.ColorDatabase
import com.veldavio.newwer.module.control.bean.resp.RespDeleteLightPreset
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectSelect
import com.veldavio.newwer.module.control.bean.resp.RespRenameLightEffect
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightPreset
import com.veldavio.newwer.module.control.bean.resp.RespShareLightPreset
import com.veldavio.newwer.module.control.contract.LightContract
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth
import com.veldavio.newwer.module.user.view.LoginActivity
import com.veldavio.newwer.utils.DataPreferences
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.SelectableTextView
import org.greenrobot.eventbus.EventBus

/**
 * Shows the scene parameters of a light effect on seek bars and handles LightView callbacks. Only
 * the detail failure and error code callbacks act; the others leave the screen unchanged.
 */
class SystemFragment : BaseMvpFragment<LightContract.LightPresenter>(), View.OnClickListener,
    LightContract.LightView {

    private var localUpdateDateLadingDialogUnit: UpdateDateLadingDialogUnit? = null

    /** 1：色温/白光；2：HSI/色相；3：混合 */
    private var colorModel = 2

    /**
     * Every reset method below uses view!!, so it may only run while the fragment's view exists.
     * Otherwise it throws.
     */
    private fun resetFlameSceneParam(
        startBrightness: Float,
        endBrightness: Float,
        colorTemperature: Float,
        frequency: Float,
        gm: Float,
        ember: Float
    ) {
        // seekBarBrightness2 takes a start and end pair, whereas seekBarBrightnessSys takes one
        // brightness.
        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2)
            .setProgress(startBrightness, endBrightness)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarGm).setProgress(gm)
        val mEmberLeft = view!!.findViewById<SeekBar>(R.id.seekBarEmber)
        view!!.findViewById<SeekBar>(R.id.seekBarEmber).setProgress(ember)
    }

    private fun resetColorSceneParam(
        brightness: Float,
        frequency: Float,
        startHue: Float,
        endHue: Float
    ) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightness)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarHue2).setProgress(startHue, endHue)
    }

    private fun resetColorTemperCycleSceneParam(
        brightness: Float,
        frequency: Float,
        startColorTemper: Float,
        endColorTemper: Float
    ) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightness)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2)
            .setProgress(startColorTemper, endColorTemper)
    }

    private fun resetBrightnessCycleSceneParam(
        startBrightness: Float,
        endBrightness: Float,
        brightnessCycleModel: String?,
        colorTemperature: Float,
        hue: Float,
        frequency: Float
    ) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2)
            .setProgress(startBrightness, endBrightness)
        // Only "CCT" and "HSI" switch the colour mode. Null or any other value leaves colorModel,
        // the selectors and both rows as they were, but brightness and frequency are still
        // applied.
        if (brightnessCycleModel == "CCT") {
            colorModel = 1
            view!!.findViewById<SelectableTextView>(R.id.stvSelect1).select()
            view!!.findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
            // In CCT mode the hue row is hidden and the colour temperature row is shown. The HSI
            // branch does the reverse, so only one of the two is ever visible after a match.
            view!!.findViewById<LinearLayout>(R.id.llHue).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llColorTemp).visibility = View.VISIBLE
            view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        } else if (brightnessCycleModel == "HSI") {
            colorModel = 2
            view!!.findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
            view!!.findViewById<SelectableTextView>(R.id.stvSelect2).select()
            view!!.findViewById<LinearLayout>(R.id.llHue).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.llColorTemp).visibility = View.GONE
            view!!.findViewById<SeekBar>(R.id.seekBarHue).setProgress(hue)
        }
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
    }

    private fun resetScreenSceneParam(
        startBrightness: Float,
        endBrightness: Float,
        colorTemperature: Float,
        frequency: Float,
        gm: Float
    ) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2)
            .setProgress(startBrightness, endBrightness)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarGm).setProgress(gm)
    }

    private fun resetFireworksSceneParam(
        brightness: Float,
        frequency: Float,
        ember: Float,
        colorEffect: String
    ) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightness)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarEmber).setProgress(ember)
        // Maps the effect name onto colorModel: "WHITE_LIGHT" to 1, "HUE" to 2, "MIXTURE" to 3.
        // The three selectors are set so exactly one is selected. An unknown name changes neither
        // the selectors nor colorModel.
        when (colorEffect) {
            "WHITE_LIGHT" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).select()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()
                colorModel = 1
            }

            "HUE" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).select()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()
                colorModel = 2
            }

            "MIXTURE" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).select()
                colorModel = 3
            }
        }
    }

    private fun resetPartySceneParam(brightness: Float, frequency: Float, colorEffect: String) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightness)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        // Same mapping as for fireworks: "WHITE_LIGHT" is 1, "HUE" is 2, "MIXTURE" is 3. Other
        // names leave the selection untouched.
        when (colorEffect) {
            "WHITE_LIGHT" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).select()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()
                colorModel = 1
            }

            "HUE" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).select()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()
                colorModel = 2
            }

            "MIXTURE" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).select()
                colorModel = 3
            }
        }
    }

    private fun resetFollowMusicSceneParam(brightness: Float) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightness)
    }

    /**
     * 获取光效详情失败
     * @param errorMessage String
     */
    override fun onGetLightEffectDetailResultFailed(errorMessage: String?) {
        // A null message shows no toast.
        errorMessage?.apply {
            showToast(errorMessage)
        }
    }

    /**
     * 通过错误值判读是否需要登录
     * @param errorCode String
     */
    override fun onGetErrorCode(errorCode: String?) {
        errorCode?.let {
            // Both "000403" and "403" force a logout. Other codes, and null, are ignored.
            if (errorCode == "000403" || errorCode == "403") {
                // Posted to the main looper so the dialog is built and shown on the main thread
                // whichever thread reports the code.
                Handler(Looper.getMainLooper()).post {
                    showLoginOut()
                }
            }
        }
    }

    private fun showLoginOut() {
        // Any dialog already open is dismissed first, so repeated auth errors leave a single
        // logout dialog on screen.
        localUpdateDateLadingDialogUnit?.dismiss()
        // With no context, such as when the fragment is detached, this yields null and the show
        // call below throws.
        localUpdateDateLadingDialogUnit = context?.let {
            UpdateDateLadingDialogUnit(
                it, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST
            ) {
                // On confirm, stored user data, login and click status and all ColorDatabase rows
                // are cleared, while "is_agree" is kept true.
                DataPreferences.removeData()
                App.application.mmkv.putBoolean("is_agree", true)
                DataPreferences.saveLoginStatus(false)
                DataPreferences.saveClickStatus(false)
                ColorDatabase.getInstance(context).deleteAll()
                goToActivity(LoginActivity::class.java)

                // FinishEvent is posted only after LoginActivity has been started.
                EventBus.getDefault()
                    .post(FinishEvent(true))
                // The field still holds this dialog here, because it is assigned before show is
                // called and the callback runs later.
                localUpdateDateLadingDialogUnit!!.dismiss()
            }
        }
        localUpdateDateLadingDialogUnit!!.show()
    }

    /**
     * Logs the visibility change and nothing more.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e(tag, "isVisibleToUser--------isVisibleToUser------->$isVisibleToUser")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_system
    }

    override fun initImmersionBar() {

    }

    override fun requestData() {


    }

    /**
     * 获取光效列表成功
     *
     */
    override fun onGetLightEffectListResult(resultData: RespLightEffectList?) {

    }

    /**
     * 获取光效列表失败
     *
     */
    override fun onGetLightEffectListResultFailed(errorMessage: String?) {

    }

    /**
     * 获取OSSToken成功
     *
     */
    override fun onGetOSSUploadAuthResult(resultData: RespOSSUploadAuth?) {

    }

    /**
     * 获取OSSToken失败
     *
     */
    override fun onGetOSSUploadAuthResultFailed(errorMessage: String?) {

    }

    /**
     * 保存灯光预设成功
     *
     */
    override fun onSaveLightPresetResult(respMenuMainBaseResult: RespSaveLightPreset?) {

    }

    /**
     * 保存灯光预设失败
     *
     */
    override fun onSaveLightPresetResultFailed(errorMessage: String?) {

    }

    /**
     * Delete, share, select and rename results are not handled on this screen.
     */
    override fun onDeleteLightPresetResult(resultData: RespDeleteLightPreset?) {

    }

    override fun onDeleteLightPresetResultFailed(errorMessage: String?) {

    }

    override fun onShareLightPresetResult(resultData: RespShareLightPreset?) {
    }

    override fun onShareLightPresetResultFailed(errorMessage: String?) {
    }

    override fun onSelectLightPresetResult(resultData: RespLightEffectSelect?) {
    }

    override fun onSelectLightPresetResultFailed(errorMessage: String?) {
    }

    override fun onRenameLightEffectResult(resultData: RespRenameLightEffect?) {
    }

    override fun onRenameLightEffectResultFailed(errorMessage: String?) {
    }
}
