/*
 * After the play indicator moves, it prepares playback outside full mode, or otherwise checks
 * whether to continue.
 */
package com.veldavio.timeruler

/**
 * 播放指示器移动动画结束后的处理
 */
internal class PlayIndicatorMoveRunnable(private val ruler: TimeRuler) : Runnable {
    override fun run() {
        if(!ruler.isFullMode){
            ruler.preparePlay()
        }else{
            ruler.checkIfNeedToContinuePlay()
        }
    }
}
