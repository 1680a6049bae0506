/*
 * Bitmap helpers that build a hue gradient with rounded corners, turn a YUV byte frame into an
 * ARGB bitmap, and scale, crop or copy out the raw pixel bytes of a bitmap. getHueBitmap fills an
 * RGB_565 bitmap one pixel at a time and then passes it to getRoundBitmap, which masks it into a
 * new ARGB_8888 bitmap. The other methods each stand alone.
 */
package com.veldavio.newwer.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import java.nio.ByteBuffer
import kotlin.math.roundToInt

object BitmapUtil {
    /**
     * 生成hue图片
     */
    fun getHueBitmap(width: Int, height: Int, roundPx: Int, maxAngle: Float): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        var h = 0f
        var s: Float
        val v = 1f
        for (x in 0 until width) {
            // Hue runs along the longer side, from 0 up to just below maxAngle. For example, width
            // 360, height 20 and maxAngle 360 give h = x, so column 359 has hue 359. When width <=
            // height, hue changes down the rows instead.
            if (width > height) {
                h = maxAngle * x / width
            }
            for (y in 0 until height) {
                if (width <= height) {
                    h = maxAngle * y / height
                }
                s = 1f
                val hsv = floatArrayOf(h, s, v)
                val color = Color.HSVToColor(hsv)
                bitmap.setPixel(x, y, color)
            }
        }
        return getRoundBitmap(bitmap, roundPx)
    }

    /**
     * 圆角矩形
     *
     * @param bitmap
     * @param roundPx
     * @return Bitmap
     */
    private fun getRoundBitmap(bitmap: Bitmap, roundPx: Int): Bitmap {
        val output = Bitmap.createBitmap(
                bitmap.width, bitmap.height,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        //left top right bottom
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        // The opaque rounded rect is drawn first, so the SRC_IN draw below keeps source pixels
        // only where the rect covers them and leaves the corners transparent.
        canvas.drawRoundRect(rectF, roundPx.toFloat(), roundPx.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    fun yuvToBitmap(data: ByteArray, width: Int, height: Int): Bitmap {
        var r: Int
        var g: Int
        var b: Int
        val pixels = IntArray(width * height)
        val threshold = width * height
        for (i in 0 until height) {
            for (j in 0 until width) {
                var y: Int
                val pY = i * width + j
                y = data[pY].toInt() and 0xff
                // Luma below 16 is raised to 16, so y - 16 is never negative.
                y = if (y < 16) 16 else y
                // data is read as a width*height luma plane followed by interleaved chroma pairs,
                // with one chroma row for every two luma rows. j and 1.inv() rounds j down to an
                // even number, so pixels 2k and 2k+1 share a pair. With width 4, pixel (row 3,
                // column 3) reads the pair at 16 + 1*4 + 2 = 22. The first byte of the pair is
                // used as u and the second as v.
                val pUV = threshold + (i shr 1) * width + (j and 1.inv())
                val u: Int = (data[pUV + 0].toInt() and 0xff) - 128
                val v: Int = (data[pUV + 1].toInt() and 0xff) - 128
                val y1192 = 1.164f * (y - 16)
                r = (y1192 + 1.596f * v).roundToInt()
                g = (y1192 - 0.813f * v - 0.391f * u).roundToInt()
                b = (y1192 + 2.018f * u).roundToInt()
                // The converted values can fall outside 0..255 for extreme inputs, so each channel
                // is clamped before it is packed.
                r = if (r < 0) 0 else if (r > 255) 255 else r
                g = if (g < 0) 0 else if (g > 255) 255 else g
                b = if (b < 0) 0 else if (b > 255) 255 else b
                pixels[pY] = 255 shl 24 or (b shl 16) or (g shl 8) or r
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    fun scaleBitMap(srcBitmap: Bitmap, scaleX: Float, scaleY: Float): Bitmap {
        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY)
        // filter true smooths the resampled pixels. The result is about width*scaleX by
        // height*scaleY pixels.
        return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.width, srcBitmap.height, matrix, true)
    }

    fun cutBitmap(srcBitmap: Bitmap, startX: Int, startY: Int, cutWidth: Int, cutHeight: Int): Bitmap {
        return Bitmap.createBitmap(srcBitmap, startX, startY, cutWidth, cutHeight)
    }

    fun bitmapToBytes(srcBitmap: Bitmap): ByteArray {
        // The buffer is sized from byteCount so copyPixelsToBuffer fills it exactly. The returned
        // bytes follow the bitmap's own pixel config.
        val buffer = ByteBuffer.allocate(srcBitmap.byteCount)
        srcBitmap.copyPixelsToBuffer(buffer)
        return buffer.array()
    }
}
