package com.veldavio.newwer.utils

import android.graphics.Bitmap
import java.util.Locale
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Colour conversions of the control screens. RGB channels are 0..255; colour temperatures are in
 * kelvin and go through CIE 1931 xy with the sRGB (D65) matrices.
 */
object ColorUtil {

    /** h, s and v in 0..1 (h = hue / 360) to [r, g, b]. */
    fun hsvToRgb(h: Float, s: Float, v: Float): ArrayList<Int> {
        val sector = (h * 6f) % 6f
        val i = floor(sector).toInt()
        val f = sector - i
        val p = v * (1 - s)
        val q = v * (1 - s * f)
        val t = v * (1 - s * (1 - f))
        val rgb = when (i) {
            0 -> floatArrayOf(v, t, p)
            1 -> floatArrayOf(q, v, p)
            2 -> floatArrayOf(p, v, t)
            3 -> floatArrayOf(p, q, v)
            4 -> floatArrayOf(t, p, v)
            else -> floatArrayOf(v, p, q)
        }
        return rgb.mapTo(ArrayList()) { (it * 255).roundToInt() }
    }

    /** [r, g, b] to hue in degrees [0, 360) and saturation and value in 0..1, as Color.colorToHSV. */
    fun rgbToHsv(rgb: List<Int>): FloatArray {
        val r = rgb[0] / 255f
        val g = rgb[1] / 255f
        val b = rgb[2] / 255f
        val max = maxOf(r, g, b)
        val delta = max - minOf(r, g, b)
        var hue = when {
            delta == 0f -> 0f
            max == r -> 60 * ((g - b) / delta)
            max == g -> 60 * ((b - r) / delta + 2)
            else -> 60 * ((r - g) / delta + 4)
        }
        if (hue < 0) hue += 360
        return floatArrayOf(hue, if (max == 0f) 0f else delta / max, max)
    }

    /** "#RRGGBB". */
    fun rgbToHex(r: Int, g: Int, b: Int): String = String.format(Locale.ENGLISH, "#%02X%02X%02X", r, g, b)

    /** "#RRGGBB" (or "#AARRGGBB", alpha ignored) to [r, g, b]. */
    fun hexToRgb(hex: String): ArrayList<Int> {
        val value = hex.removePrefix("#").toLong(16).toInt()
        return arrayListOf(value shr 16 and 0xFF, value shr 8 and 0xFF, value and 0xFF)
    }

    /**
     * Correlated colour temperature of an sRGB colour: linear RGB to XYZ, chromaticity xy, then
     * McCamy's formula. Black has no chromaticity and gives NaN.
     */
    fun convertRGBToCCT(r: Int, g: Int, b: Int): Double {
        val lr = toLinear(r)
        val lg = toLinear(g)
        val lb = toLinear(b)
        val x = 0.4124 * lr + 0.3576 * lg + 0.1805 * lb
        val y = 0.2126 * lr + 0.7152 * lg + 0.0722 * lb
        val z = 0.0193 * lr + 0.1192 * lg + 0.9505 * lb
        val sum = x + y + z
        val n = (x / sum - 0.3320) / (0.1858 - y / sum)
        return 449 * n.pow(3) + 3525 * n.pow(2) + 6823.3 * n + 5520.33
    }

    /**
     * The sRGB colour of a black body at cct kelvin, at full brightness: xy on the Planckian locus
     * (Kim et al. cubic approximation, defined for 1667 K to 25000 K, so cct is clamped to that
     * range), XYZ, linear sRGB scaled so the largest channel is 1, then gamma encoded.
     */
    fun colorTemperatureToRGB(cct: Int): List<Int> {
        val t = cct.coerceIn(1667, 25000).toDouble()
        val x = if (t <= 4000) {
            -0.2661239e9 / t.pow(3) - 0.2343589e6 / t.pow(2) + 0.8776956e3 / t + 0.179910
        } else {
            -3.0258469e9 / t.pow(3) + 2.1070379e6 / t.pow(2) + 0.2226347e3 / t + 0.240390
        }
        val y = when {
            t <= 2222 -> -1.1063814 * x.pow(3) - 1.34811020 * x.pow(2) + 2.18555832 * x - 0.20219683
            t <= 4000 -> -0.9549476 * x.pow(3) - 1.37418593 * x.pow(2) + 2.09137015 * x - 0.16748867
            else -> 3.0817580 * x.pow(3) - 5.87338670 * x.pow(2) + 3.75112997 * x - 0.37001483
        }
        val bigX = x / y
        val bigZ = (1 - x - y) / y
        val linear = listOf(
            3.2406 * bigX - 1.5372 - 0.4986 * bigZ,
            -0.9689 * bigX + 1.8758 + 0.0415 * bigZ,
            0.0557 * bigX - 0.2040 + 1.0570 * bigZ
        ).map { it.coerceAtLeast(0.0) }
        val max = linear.maxOrNull()!!
        return linear.map { toGamma(it / max) }
    }

    /** Mean [r, g, b] over all pixels of the bitmap. */
    fun getBitmapAvgColor(bitmap: Bitmap): IntArray {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        var r = 0L
        var g = 0L
        var b = 0L
        for (pixel in pixels) {
            r += pixel shr 16 and 0xFF
            g += pixel shr 8 and 0xFF
            b += pixel and 0xFF
        }
        return intArrayOf((r / pixels.size).toInt(), (g / pixels.size).toInt(), (b / pixels.size).toInt())
    }

    /** Mean luma of an NV21/YUV420 camera frame (its first width × height bytes) as 0..100. */
    fun getLight(data: ByteArray, width: Int, height: Int): Float {
        val size = width * height
        var sum = 0L
        for (i in 0 until size) {
            sum += data[i].toInt() and 0xFF
        }
        return sum * 100f / (size * 255f)
    }

    private fun toLinear(channel: Int): Double {
        val c = channel / 255.0
        return if (c <= 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
    }

    private fun toGamma(linear: Double): Int {
        val c = if (linear <= 0.0031308) 12.92 * linear else 1.055 * linear.pow(1 / 2.4) - 0.055
        return (c * 255).roundToInt()
    }

    /** Colour at a fraction 0..1 of the straight line from startColor to endColor, per ARGB channel. */
    class LinearGradient(private val startColor: Int, private val endColor: Int) {

        fun getColor(fraction: Float): Int {
            var color = 0
            for (shift in intArrayOf(24, 16, 8, 0)) {
                val start = startColor shr shift and 0xFF
                val end = endColor shr shift and 0xFF
                color = color or ((start + (end - start) * fraction).roundToInt() shl shift)
            }
            return color
        }
    }
}
