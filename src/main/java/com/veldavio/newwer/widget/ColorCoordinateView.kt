/*
 * Draws a chromaticity chart with labelled x and y axes, a background image and a triangle of
 * three x,y vertices, and lets the user pick a point inside that triangle by touch or through
 * setColorXY. Chart values map linearly to view pixels, each 0.1 step being axisSegmentWidth
 * pixels, through colorXYToScreenPosition and its inverse screenPositionToColorXY. Drawing, hit
 * testing and snapping all work in view pixels. onDraw dims the image with a mask layer and clears
 * the mask inside the triangle, then draws an indicator filled with the image pixel that getColor
 * samples at the current point. While dragging, a touch outside the triangle snaps to the nearest
 * point on its edges, and each change of the point is reported to colorListener; init must run
 * first because it creates the paint, derives the axis sizes and loads the image.
 */
package com.veldavio.newwer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.veldavio.newwer.R
import com.veldavio.timeruler.util.DisplayUtil

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.sqrt

/**
 * The current point and the triangle vertices are kept in chart units and converted to pixels when
 * needed, so drawing and hit tests always use the layout values derived in init.
 */
class ColorCoordinateView : View {
    /**
     * Selects which vertex set toggleMode copies into pointOne, pointTwo and pointThree.
     */
    enum class ColorSpace {
        A_GAMUT, DCP_P3, BT_709
    }

    /**
     * Receives the ARGB pixel sampled from the background image at the point, plus its chart x and
     * y. It is called after toggleMode, setColorXY, a touch-down inside the triangle and every
     * drag move.
     */
    interface ColorListener {
        fun onColorChanged(color: Int, x: Float, y: Float)
    }

    // 默认三角形坐标 A_Gamut
    private var pointOne = floatArrayOf(0.1725f, 0.7058f)
    /**
     * pointOne, pointTwo and pointThree are chart-unit x,y pairs, and both the triangle path and
     * the edge snapping walk them in this order.
     */
    private var pointTwo = floatArrayOf(0.1442f, 0.0566f)
    private var pointThree = floatArrayOf(0.6879f, 0.3076f)
    /**
     * Pixel length of one 0.1 chart step on both axes, set in init. yAxisHeight, xAxisWidth and
     * backgroundRectF are derived from it once there, so assigning it later does not rescale them.
     */
    var axisSegmentWidth = 0
    /**
     * Length in pixels of each axis tick mark.
     */
    var axisSegmentHeight = 0
    private var yAxisHeight = 0f
    private var xAxisWidth = 0f
    /**
     * The y axis spans 0.0 to 0.9 in nine steps and the x axis spans 0.0 to 0.8 in eight, so the
     * top edge of the chart is y = 0.9.
     */
    private var yAxisTotalSegmentCount = 9
    private var xAxisTotalSegmentCount = 8
    var segmentTextSize = 0f
    private var segmentOffsetX = 0f
    private var segmentTextMarginLeft = 0f
    /**
     * One paint shared by every draw call, so the color or xfermode left by one step must be set
     * back before the next: onDraw resets the color and drawTriangle resets the xfermode.
     */
    private var segmentPaint: Paint? = null
    /**
     * Scratch rect that getTextBounds fills in calcTextWidth and calcTextHeight.
     */
    private var segmentTextRect = Rect()
    /**
     * Reapplied to the paint at the start of each onDraw, so assigning it takes effect on the next
     * redraw.
     */
    var segmentColor = 0
    /**
     * Scaled to backgroundOriginalWidth by backgroundOriginalHeight pixels so that getColor
     * indexes its pixels the same way whatever the resource density.
     */
    private lateinit var backgroundBitmap: Bitmap
    /**
     * Area the image and mask are drawn into, set once in init: it starts backgroundMarginLeft to
     * the right of the y axis and ends backgroundMarginBottom above the x axis.
     */
    private val backgroundRectF = RectF()
    private var backgroundMarginLeft = DisplayUtil.dip2px(context, 4f)
    private var backgroundMarginBottom = DisplayUtil.dip2px(context, 3f)

    /**
     * Radius of the outer white disc; the inner disc filled with the sampled color uses the
     * smaller radius, which leaves a white ring.
     */
    private var colorIndicatorRadius = 0
    private var smallColorIndicatorRadius = 0
    /**
     * Indicator centre in view pixels, kept in step with currentX and currentY by
     * refreshColorIndicator.
     */
    private var colorIndicatorPoint = PointF()
    /**
     * Square hit box around the indicator, used by isTouchColorIndicator.
     */
    private var colorIndicatorRectF = RectF()
    private val backgroundOriginalWidth = 1240f
    private val backgroundOriginalHeight = 1420f

    // 色点最开始默认指向D65坐标位置
    private val whiteColor = floatArrayOf(0.3127f, 0.3290f)
    /**
     * Current point in chart units; drawing and the reported color are derived from these, not
     * from the pixel position.
     */
    private var currentX = whiteColor[0]
    private var currentY = whiteColor[1]
    /**
     * True while a drag that began on the indicator or inside the triangle is in progress.
     */
    private var isTouchColorIndicator = false
    private var colorRangePath = Path()
    /**
     * Four decimals with US symbols, so the text always uses a dot and parses back with toFloat
     * whatever the device locale.
     */
    private var decimalFormat = DecimalFormat("0.0000", DecimalFormatSymbols(Locale.US))
    /**
     * CLEAR erases the mask layer pixels under the triangle path.
     */
    private val porterDuffXferMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private var colorWhite = 0
    /**
     * Dims the image outside the triangle; init replaces it with the background ColorDrawable's
     * RGB at alpha 180 when such a background is set.
     */
    private var maskColor = Color.parseColor("#B434383F")

    var colorListener: ColorListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init(context, attrs)
    }

    /**
     * Order matters: initPaint must come first because calcTextWidth measures with segmentPaint,
     * and segmentOffsetX must exist before backgroundRectF and refreshColorIndicator use it.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        // A clickable view gets true from View.onTouchEvent for the down event, so it keeps
        // receiving the move and up events of the gesture.
        isClickable = true
        initPaint()
        axisSegmentWidth = DisplayUtil.dip2px(context, 30f)
        axisSegmentHeight = DisplayUtil.dip2px(context, 2f)
        yAxisHeight = (axisSegmentWidth * yAxisTotalSegmentCount).toFloat()
        xAxisWidth = (axisSegmentWidth * xAxisTotalSegmentCount).toFloat()
        segmentTextMarginLeft = DisplayUtil.dip2px(context, 4f).toFloat()
        // X pixel of the y axis line: left padding, room for a y label measured as "0.9", then a
        // gap. paddingLeft is read here only once.
        segmentOffsetX = paddingLeft + calcTextWidth("0.9") + segmentTextMarginLeft
        colorIndicatorRadius = DisplayUtil.dip2px(context, 11f)
        smallColorIndicatorRadius = DisplayUtil.dip2px(context, 10f)
        initBackgroundBitmap()

        // Example with axisSegmentWidth 30 and margins of 4 and 3 pixels: the rect spans
        // segmentOffsetX + 4 to segmentOffsetX + 240 across and 0 to 267 down, inside the 240 by
        // 270 axis area.
        backgroundRectF.top = 0f
        backgroundRectF.left = segmentOffsetX + backgroundMarginLeft
        backgroundRectF.right = backgroundRectF.left + xAxisWidth - backgroundMarginLeft
        backgroundRectF.bottom = backgroundRectF.top + yAxisHeight - backgroundMarginBottom

        // Places the indicator at the default D65 point before the first draw.
        refreshColorIndicator(currentX, currentY)

        colorWhite = ContextCompat.getColor(context, R.color.white)

        // Only a solid ColorDrawable background is matched; any other background keeps the default
        // mask color.
        if (background is ColorDrawable) {
            val color: Int = (background as ColorDrawable).color
            val red: Int = (color shr 16) and 0xFF
            val green: Int = (color shr 8) and 0xFF
            val blue: Int = color and 0xFF
            maskColor = Color.argb(180, red, green, blue)
        }
    }

    /**
     * Converts a chart point to pixels, moves the indicator centre and its hit box there and
     * requests a redraw; it does not change currentX or currentY.
     */
    private fun refreshColorIndicator(x: Float, y: Float) {
        val xyToScreenPosition = colorXYToScreenPosition(floatArrayOf(x, y))
        colorIndicatorPoint!!.x = xyToScreenPosition!![0]
        colorIndicatorPoint!!.y = xyToScreenPosition[1]
        colorIndicatorRectF!!.left = colorIndicatorPoint!!.x - colorIndicatorRadius
        colorIndicatorRectF!!.top = colorIndicatorPoint!!.y - colorIndicatorRadius
        colorIndicatorRectF!!.right = colorIndicatorPoint!!.x + colorIndicatorRadius
        colorIndicatorRectF!!.bottom = colorIndicatorPoint!!.y + colorIndicatorRadius
        invalidate()
    }

    private fun initPaint() {
        segmentColor = Color.parseColor("#A5A6A7")
        segmentTextSize = DisplayUtil.dip2px(context, 8f).toFloat()
        segmentPaint = Paint().apply {
            isAntiAlias = true
            color = segmentColor
            textSize = segmentTextSize
        }
    }

    /**
     * Axes and image come first, then the mask and triangle in a separate layer, then the
     * indicator on top, so the indicator is never masked.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // drawColorIndicator leaves the paint set to the sampled color, so the axis color is
        // restored before the axes are drawn.
        segmentPaint!!.color = segmentColor
        // draw yAxis
        drawYAxis(canvas)
        // draw xAxis
        drawXAxis(canvas)
        // draw background
        canvas.drawBitmap(backgroundBitmap, null, backgroundRectF, segmentPaint)
        // draw mask
        val saved = canvas.saveLayer(
            backgroundRectF.left,
            backgroundRectF.top,
            backgroundRectF.right,
            backgroundRectF.bottom,
            segmentPaint
        )
        // Inside the layer bounded to backgroundRectF the whole mask is painted and the triangle
        // is then cleared, so restoring the layer leaves the image undimmed only inside the
        // triangle.
        drawMask(canvas)
        drawTriangle(canvas)
        canvas.restoreToCount(saved)
        drawColorIndicator(canvas)
    }

    /**
     * AT_MOST sizes to the content: the height is the y axis plus room for the x labels below it,
     * and the width is the y label column plus the x axis. Other modes take the given size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var heightMeasureSpec = heightMeasureSpec
        // A spec of 0 is UNSPECIFIED with size 0; it is turned into AT_MOST so that the content
        // height is used instead of 0.
        if (heightMeasureSpec == 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST)
        }
        val finalWidth: Int
        val finalHeight: Int

        finalHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            (yAxisHeight + segmentTextMarginLeft + calcTextHeight("0.0")).toInt()
        } else {
            heightSize
        }

        finalWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            (segmentOffsetX + xAxisWidth).toInt()
        } else {
            widthSize
        }
        setMeasuredDimension(finalWidth, finalHeight)
    }

    /**
     * Swaps the triangle vertices to the chosen set, moves the point back to D65 and notifies the
     * listener. The vertex arrays are shared with the lists, not copied.
     */
    fun toggleMode(colorSpace: ColorSpace) {
        val mode = colorSpace
        when (mode) {
            ColorSpace.A_GAMUT -> {
                pointOne = aGamutColor[0]
                pointTwo = aGamutColor[1]
                pointThree = aGamutColor[2]
            }

            ColorSpace.DCP_P3 -> {
                pointOne = dciP3Color[0]
                pointTwo = dciP3Color[1]
                pointThree = dciP3Color[2]
            }

            ColorSpace.BT_709 -> {
                pointOne = bt709Color[0]
                pointTwo = bt709Color[1]
                pointThree = bt709Color[2]
            }

            else -> {}
        }
        currentX = whiteColor[0]
        currentY = whiteColor[1]
        refreshColorIndicator(currentX, currentY)
        if (colorListener != null) {
            colorListener!!.onColorChanged(getColor(currentX, currentY), currentX, currentY)
        }
    }

    // 初始化背景位图
    private fun initBackgroundBitmap() {
        // The decoded resource is scaled to a fixed pixel size, so the index math in getColor does
        // not depend on the density of the resource.
        val colorCoordinateBitmap = BitmapFactory.decodeResource(resources, R.drawable.color_coordinate)
        backgroundBitmap = Bitmap.createScaledBitmap(
            colorCoordinateBitmap,
            backgroundOriginalWidth.toInt(),
            backgroundOriginalHeight.toInt(),
            true
        )
    }

    // 画Y轴
    private fun drawYAxis(canvas: Canvas) {
        val stopX = segmentOffsetX
        canvas.drawLine(segmentOffsetX, 0f, stopX, yAxisHeight, segmentPaint!!)
        // The y axis is drawn top down, with tick i at i * axisSegmentWidth. Tick 0 is labelled Y
        // and the others (9 - i) / 10, so i = 1 shows 0.8 and i = 8 shows 0.1; 0.0 is drawn by
        // drawXAxis at the origin.
        for (i in 0 until yAxisTotalSegmentCount) {
            val startX = segmentOffsetX
            val startY = (axisSegmentWidth * i).toFloat()
            // The tick is horizontal, and this value is its end x, axisSegmentHeight to the right
            // of the axis.
            val stopY = segmentOffsetX + axisSegmentHeight
            canvas.drawLine(startX, startY, stopY, startY, segmentPaint!!)
            if (i == 0) {
                canvas.drawText(
                    "Y",
                    (segmentOffsetX - calcTextWidth("Y") - segmentTextMarginLeft),
                    (calcTextHeight("Y")).toFloat(),
                    segmentPaint!!
                )
            } else {
                // Labels start at paddingLeft and are centred on the tick by half the text height.
                val text = ((9 - i) / 10f).toString()
                canvas.drawText(
                    text,
                    paddingLeft.toFloat(),
                    (calcTextHeight(text) / 2 + axisSegmentWidth * i).toFloat(),
                    segmentPaint!!
                )
            }
        }
    }

    // 画X轴
    private fun drawXAxis(canvas: Canvas) {
        canvas.drawLine(segmentOffsetX, yAxisHeight, segmentOffsetX + xAxisWidth, yAxisHeight, segmentPaint!!)
        // Nine ticks for eight steps: i = 0 is labelled 0.0 left of the origin, i = 8 is labelled
        // X at the right end, and i = 1 to 7 show i / 10 centred under the tick, so i = 3 shows
        // 0.3 at segmentOffsetX + 3 * axisSegmentWidth.
        for (i in 0 until xAxisTotalSegmentCount + 1) {
            val startY = yAxisHeight
            val stopX = segmentOffsetX + axisSegmentWidth * i
            val stopY = yAxisHeight - axisSegmentHeight
            canvas.drawLine(stopX, startY, stopX, stopY, segmentPaint!!)
            if (i == 0) {

                val textWidth = calcTextWidth("0.0")

                canvas.drawText(
                    "0.0",
                    (segmentOffsetX - textWidth) - segmentTextMarginLeft,
                    yAxisHeight + segmentTextMarginLeft + calcTextHeight("0.0"),
                    segmentPaint!!
                )
            } else if (i == xAxisTotalSegmentCount) {
                val text = "X"
                canvas.drawText(
                    text,
                    stopX - calcTextWidth(text),
                    yAxisHeight + segmentTextMarginLeft + calcTextHeight(text),
                    segmentPaint!!
                )
            } else {
                val text = (i / 10f).toString()
                canvas.drawText(
                    text,
                    stopX - calcTextWidth(text) / 2,
                    yAxisHeight + segmentTextMarginLeft + calcTextHeight(text),
                    segmentPaint!!
                )
            }
        }
    }

    // 画蒙层
    private fun drawMask(canvas: Canvas) {
        // Paints the whole image area with the mask color inside the layer opened in onDraw.
        segmentPaint!!.color = maskColor
        canvas.drawRect(backgroundRectF, segmentPaint!!)
    }

    // 画三角形
    private fun drawTriangle(canvas: Canvas) {

        // set foreground color
        segmentPaint!!.color = 0xffffff

        // set xferModel
        segmentPaint!!.xfermode = porterDuffXferMode

        // draw triangle
        buildColorRangePath()
        // Under CLEAR the paint color has no effect, and the area of the path becomes transparent
        // in the layer.
        canvas.drawPath(colorRangePath!!, segmentPaint!!)

        // revert xferModel
        segmentPaint!!.xfermode = null
    }

    /**
     * Sets colorRangePath to the triangle of the three current points, in screen coordinates.
     */
    private fun buildColorRangePath() {
        // The path is reset first so that repeated calls from onDraw and checkIfPositionInTriangle
        // do not append a second triangle.
        colorRangePath!!.reset()
        val pointOneNewPositionArray = colorXYToScreenPosition(pointOne)
        colorRangePath!!.moveTo(pointOneNewPositionArray!![0], pointOneNewPositionArray[1])
        val pointTwoNewPositionArray = colorXYToScreenPosition(pointTwo)
        colorRangePath!!.lineTo(pointTwoNewPositionArray!![0], pointTwoNewPositionArray[1])
        val pointThreeNewPositionArray = colorXYToScreenPosition(pointThree)
        colorRangePath!!.lineTo(pointThreeNewPositionArray!![0], pointThreeNewPositionArray[1])
        colorRangePath!!.close()
    }

    /**
     * A white outer disc comes first, then the sampled color on the smaller disc, which gives a
     * white ring around the current color.
     */
    private fun drawColorIndicator(canvas: Canvas) {
        segmentPaint!!.color = colorWhite
        canvas.drawCircle(colorIndicatorPoint!!.x, colorIndicatorPoint!!.y, colorIndicatorRadius.toFloat(), segmentPaint!!)
        segmentPaint!!.color = getColor(currentX, currentY)
        canvas.drawCircle(
            colorIndicatorPoint!!.x,
            colorIndicatorPoint!!.y,
            smallColorIndicatorRadius.toFloat(),
            segmentPaint!!
        )
    }

    /**
     * Maps chart x,y to a pixel of the scaled image. The divisor width + backgroundMarginLeft
     * equals xAxisWidth, so x from 0 to 0.8 spans pixels 0 to 1240 (x * 1550), and y from 0.9 down
     * to 0 spans pixels 0 to 1420. Example: D65 (0.3127, 0.3290) reads pixel (484, 900). It
     * returns 0, a transparent color, when the position is past the right or bottom edge.
     */
    private fun getColor(x: Float, y: Float): Int {
        val xPosition =
            x * 10 * axisSegmentWidth * (backgroundOriginalWidth / (backgroundRectF!!.width() + backgroundMarginLeft))
        val yPosition =
            (0.9f - y) * 10 * axisSegmentWidth * (backgroundOriginalHeight / (backgroundRectF!!.height() + backgroundMarginBottom))
        if (xPosition > backgroundBitmap!!.width || yPosition > backgroundBitmap!!.height) {
            return 0
        }
        return backgroundBitmap!!.getPixel(xPosition.toInt(), yPosition.toInt())
    }

    /**
     * 计算文字宽度
     */
    private fun calcTextWidth(segmentText: String): Int {
        // Both text helpers measure the tight glyph bounds of the string with the current paint,
        // not its advance width.
        segmentPaint!!.getTextBounds(segmentText, 0, segmentText.length, segmentTextRect)
        return segmentTextRect.width()
    }

    /**
     * 检测坐标是否在三角形内
     */
    private fun checkIfPositionInTriangle(x: Float, y: Float): Boolean {
        // This rebuilds colorRangePath from the current triangle points before testing, so it
        // checks the current triangle even before the first draw. Coordinates are truncated to
        // whole pixels.
        val region = Region()
        val rectF = RectF()
        buildColorRangePath()
        colorRangePath!!.computeBounds(rectF, true)
        // The clip region is the path's own bounds, so the resulting region is the filled
        // triangle, and positions are tested as truncated integers.
        region.setPath(colorRangePath!!, Region(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt()))
        return region.contains(x.toInt(), y.toInt())
    }

    /**
     * 判断是否点击到色点
     */
    private fun isTouchColorIndicator(x: Float, y: Float): Boolean {
        // Inclusive test against the square around the indicator, so touches near its corners
        // count even though they fall outside the circle.
        return x >= colorIndicatorRectF!!.left && x <= colorIndicatorRectF!!.right && y >= colorIndicatorRectF!!.top && y <= colorIndicatorRectF!!.bottom
    }

    /**
     * 计算文字高度
     */
    private fun calcTextHeight(segmentText: String): Int {
        segmentPaint!!.getTextBounds(segmentText, 0, segmentText.length, segmentTextRect)
        return segmentTextRect.height()
    }

    /**
     * Asks the parent to stop intercepting from touch-down until up or cancel, so that a scrolling
     * parent does not take over a drag.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 触摸事件处理，当点击到色点时，开始响应拖动，拖动到三角范围外时，自动吸附到三角形最近的点位上
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y
        when (event.action) {
            // A down on the indicator starts a drag without moving it. A down inside the triangle
            // moves the point there and starts a drag. A down anywhere else is ignored, so the
            // moves that follow do nothing.
            MotionEvent.ACTION_DOWN -> if (isTouchColorIndicator(touchX, touchY)) {
                isTouchColorIndicator = true
            } else if (checkIfPositionInTriangle(touchX, touchY)) {
                isTouchColorIndicator = true
                val colorXY = screenPositionToColorXY(touchX, touchY)
                currentX = colorXY[0]
                currentY = colorXY[1]
                refreshColorIndicator(currentX, currentY)
                if (colorListener != null) {
                    colorListener!!.onColorChanged(getColor(currentX, currentY), currentX, currentY)
                }
            }

            // Inside the triangle the point follows the finger, and outside it snaps to the
            // nearest edge point. The listener is told on every move, even when the point has not
            // changed.
            MotionEvent.ACTION_MOVE -> if (isTouchColorIndicator) {
                if (checkIfPositionInTriangle(touchX, touchY)) {
                    val colorXY = screenPositionToColorXY(touchX, touchY)
                    currentX = colorXY[0]
                    currentY = colorXY[1]
                    refreshColorIndicator(currentX, currentY)
                } else {
                    fixAndRefreshColorIndicator(touchX, touchY)
                }
                if (colorListener != null) {
                    colorListener!!.onColorChanged(getColor(currentX, currentY), currentX, currentY)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouchColorIndicator = false
        }
        // This view is clickable, so super returns true and the rest of the gesture keeps coming
        // here.
        return super.onTouchEvent(event)
    }

    /**
     * 将色点吸附到最接近的位置并刷新色点位置
     */
    private fun fixAndRefreshColorIndicator(touchX: Float, touchY: Float) {
        // Snaps in pixel space, then converts back to chart units, so currentX and currentY remain
        // the values that drawing starts from.
        val nearestPointPosition = calcNearestPoint(touchX, touchY)
        val colorXY = screenPositionToColorXY(nearestPointPosition[0], nearestPointPosition[1])
        currentX = colorXY[0]
        currentY = colorXY[1]
        refreshColorIndicator(currentX, currentY)
    }

    /**
     * 根据传入的View坐标，计算出三角形三条边上距离最近的点
     */
    private fun calcNearestPoint(x: Float, y: Float): FloatArray {
        // Projects the point onto edges 1-2, 1-3 and 2-3 and keeps the closest. On a tie the
        // earlier edge wins because only a strictly smaller distance replaces it.
        val pointOneNewPositionArray = colorXYToScreenPosition(pointOne)
        val pointTwoNewPositionArray = colorXYToScreenPosition(pointTwo)
        val pointThreeNewPositionArray = colorXYToScreenPosition(pointThree)
        val distanceOne =
            calcDistance(pointOneNewPositionArray!![0], pointOneNewPositionArray[1], pointTwoNewPositionArray!![0], pointTwoNewPositionArray[1], x, y)
        val distanceTwo =
            calcDistance(pointOneNewPositionArray[0], pointOneNewPositionArray[1], pointThreeNewPositionArray!![0], pointThreeNewPositionArray[1], x, y)
        val distanceThree =
            calcDistance(pointTwoNewPositionArray[0], pointTwoNewPositionArray[1], pointThreeNewPositionArray[0], pointThreeNewPositionArray[1], x, y)
        var distance: Float
        var resultX: Float
        var resultY: Float
        distance = distanceOne[2]
        resultX = distanceOne[0]
        resultY = distanceOne[1]
        if (distance > distanceTwo[2]) {
            distance = distanceTwo[2]
            resultX = distanceTwo[0]
            resultY = distanceTwo[1]
        }
        // The distance is not updated here because no comparison follows.
        if (distance > distanceThree[2]) {
            resultX = distanceThree[0]
            resultY = distanceThree[1]
        }
        return floatArrayOf(resultX, resultY)
    }

    /**
     * View坐标位置转换为比色色域坐标位置
     */
    private fun screenPositionToColorXY(x: Float, y: Float): FloatArray {
        // Inverse of colorXYToScreenPosition. The x offset terms cancel because
        // segmentTextMarginLeft and backgroundMarginLeft both come from dip2px(context, 4f), so x
        // = (px - segmentOffsetX) / axisSegmentWidth / 10.
        val colorXY = FloatArray(2)
        colorXY[0] = (x - segmentOffsetX - segmentTextMarginLeft + backgroundMarginLeft) / axisSegmentWidth / 10f
        // y is measured down from the top edge, which is 0.9, after undoing the
        // backgroundMarginBottom shift.
        colorXY[1] = 0.9f - (y + backgroundMarginBottom) / axisSegmentWidth / 10f
        return colorXY
    }

    /**
     * 比色色域坐标位置转换为View坐标位置
     */
    private fun colorXYToScreenPosition(floatArray: FloatArray): FloatArray {
        // Example with axisSegmentWidth 30 and backgroundMarginBottom 3 pixels: D65 (0.3127,
        // 0.3290) maps to x = segmentOffsetX + 93.81 and y = (9 - 3.29) * 30 - 3 = 168.3.
        return floatArrayOf(
            floatArray[0] * 10 * axisSegmentWidth + segmentOffsetX - segmentTextMarginLeft + backgroundMarginLeft,
            (9 - floatArray[1] * 10) * axisSegmentWidth - backgroundMarginBottom
        )
    }

    /**
     * 计算点到线段之间的最短距离
     */
    private fun calcDistance(x1: Float, y1: Float, x2: Float, y2: Float, x: Float, y: Float): FloatArray {
        // Projects (x, y) onto the segment from (x1, y1) to (x2, y2). u is the position along the
        // segment, clamped to 0..1 so the result stays on it, and the method returns that closest
        // point and its distance. Example: segment (0,0)-(10,0) and point (15,5) give u = 1.5,
        // clamped to 1, so the result is (10, 0) at distance 7.07.
        val dx = x2 - x1
        val dy = y2 - y1
        val u = ((x - x1) * dx + (y - y1) * dy) / (dx * dx + dy * dy)
        val ux = if (u > 1) 1f else if (u < 0) 0f else u
        val resultX = x1 + ux * dx
        val resultY = y1 + ux * dy
        val reverseX = resultX - x
        val reverseY = resultY - y
        return floatArrayOf(resultX, resultY, sqrt((reverseX * reverseX + reverseY * reverseY).toDouble()).toFloat())
    }

    /**
     * 根据传入的比色色域坐标刷新色点位置
     */
    fun setColorXY(x: Float, y: Float) {
        // A point outside the triangle is snapped to the nearest edge point rather than rejected,
        // and the listener is notified in either case.
        val colorXYToScreenPosition = colorXYToScreenPosition(floatArrayOf(x, y))
        val screenX = colorXYToScreenPosition!![0]
        val screenY = colorXYToScreenPosition[1]
        if (checkIfPositionInTriangle(screenX, screenY)) {
            currentX = x
            currentY = y
            refreshColorIndicator(x, y)
        } else {
            fixAndRefreshColorIndicator(screenX, screenY)
        }
        if (colorListener != null) {
            colorListener!!.onColorChanged(getColor(currentX, currentY), currentX, currentY)
        }
    }

    /**
     * 获取当前比色点坐标
     */
    fun getColorXY(): FloatArray {
        // Returns a new array, so callers cannot change the stored point through it.
        return floatArrayOf(currentX, currentY)
    }

    /**
     * 获取当前比色点颜色值
     */
    fun getCurrentColor(): Int {
        // Sampled from the image on each call, not cached.
        return getColor(currentX, currentY)
    }

    /**
     * 校验比色色域坐标，超出三角形范围时返回吸附后的坐标（保留四位小数）
     */
    fun checkAndReturnFixedColorXY(x: Float, y: Float): FloatArray {
        // Snaps like setColorXY but changes no state and notifies no one. Points inside the
        // triangle are returned as given, while snapped ones are rounded to four decimals through
        // decimalFormat.
        val colorXYToScreenPosition = colorXYToScreenPosition(floatArrayOf(x, y))
        if (checkIfPositionInTriangle(colorXYToScreenPosition!![0], colorXYToScreenPosition!![1])) {
            return floatArrayOf(x, y)
        }
        val nearestPointPosition = calcNearestPoint(colorXYToScreenPosition[0], colorXYToScreenPosition[1])
        val colorXY = screenPositionToColorXY(nearestPointPosition[0], nearestPointPosition[1])
        val formatedColorXY = FloatArray(2)
        formatedColorXY[0] = decimalFormat!!.format(colorXY[0]).toFloat()
        formatedColorXY[1] = decimalFormat!!.format(colorXY[1]).toFloat()
        return formatedColorXY
    }

    //A_Gamut
    private val aGamutColor: List<FloatArray> = listOf(
        floatArrayOf(0.1725f, 0.7058f),
        floatArrayOf(0.1442f, 0.0566f),
        floatArrayOf(0.6879f, 0.3076f)
    )

    //DCI_P3
    private val dciP3Color: List<FloatArray> = listOf(
        floatArrayOf(0.265f, 0.69f),
        floatArrayOf(0.15f, 0.06f),
        floatArrayOf(0.68f, 0.32f)
    )

    //BT_709
    private val bt709Color: List<FloatArray> = listOf(
        floatArrayOf(0.3f, 0.6f),
        floatArrayOf(0.15f, 0.06f),
        floatArrayOf(0.64f, 0.33f)
    )
}
