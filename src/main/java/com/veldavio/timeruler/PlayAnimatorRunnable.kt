/*
 * Runs when playback ends. If repeat is on, it resets the play time outside full mode, or checks
 * whether to continue in full mode. If repeat is off, it hides the play indicator, shows the time
 * indicator, clears the playing flag, resets the time and notifies onStop.
 */
package com.veldavio.timeruler

/**
 * 播放动画结束后的处理：循环播放时继续，否则停止播放
 */
internal class PlayAnimatorRunnable(private val ruler: TimeRuler) : Runnable {
    override fun run() {
        if (ruler.isRepeatPlay) {
            if (!ruler.isFullMode) {
                ruler.resetPlayTime()
            } else {
                ruler.checkIfNeedToContinuePlay()
            }
        } else {
            ruler.playIndicator.isVisible = false
            ruler.timeIndicator.isVisible = true
            ruler.isPlaying = false
            ruler.resetPlayTime()
            ruler.playListener?.onStop()
        }
    }
}
