/*
 * A text view that toggles between two looks, selected and unselected, each with its own
 * background, top compound drawable and text colour, all read from XML attributes. init reads the
 * attributes, applies a default text size and colour, and then draws the current state. select and
 * unSelect flip the flag and redraw.
 */
package com.veldavio.newwer.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import com.veldavio.newwer.R

class SelectableTextView : AppCompatTextView{

    private var isSelect: Boolean = false
    private var unselectedTextColor: Int? = null
    private var selectedTextViewColor: Int? = null

    private var unSelectedDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null

    private var unSelectedDrawableTop: Drawable? = null
    private var selectedDrawableTop: Drawable? = null

    constructor(context: Context) : super(context) {

        init(context, null)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        init(context, attrs)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        init(context, attrs)

    }

    /**
     * The order matters: initView reads the drawables and colours that initParams loads.
     */
    private fun init(context: Context, attrs: AttributeSet?){

        initParams(attrs)

        initDefault(attrs)

        initView()

    }

    private fun initParams(attrs: AttributeSet?) {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.SelectableTextView)

        unSelectedDrawable = ta.getDrawable(R.styleable.SelectableTextView_unselected_drawable_bg)
        selectedDrawable = ta.getDrawable(R.styleable.SelectableTextView_selected_drawable_bg)
        unSelectedDrawableTop = ta.getDrawable(R.styleable.SelectableTextView_unselected_drawable_top)
        selectedDrawableTop = ta.getDrawable(R.styleable.SelectableTextView_selected_drawable_top)
        // A fallback colour is passed to getColor, so both colour fields are non-null once this
        // runs, which the !! in initView relies on.
        unselectedTextColor = ta.getColor(R.styleable.SelectableTextView_unselected_text_color,
            ActivityCompat.getColor(context, R.color.color_white_30))
        selectedTextViewColor = ta.getColor(R.styleable.SelectableTextView_selected_text_color,
            ActivityCompat.getColor(context, R.color.white))

        isSelect = ta.getBoolean(R.styleable.SelectableTextView_is_select, false)
        ta.recycle()
    }

    private fun initDefault(attrs: AttributeSet?) {

        // Scans the raw attribute names, treating a null attrs as having none. Size 12 (the
        // TextView setter takes sp) and white text are applied only where the XML set neither
        // attribute.
        val attributeCount = attrs?.attributeCount ?: 0
        var hasTextSize = false
        var hasTextColor = false

        for(i in 0 until attributeCount){
            val attrName = attrs!!.getAttributeName(i)
            if("textColor".contentEquals(attrName)){
                hasTextColor = true
            }
            if("textSize".contentEquals(attrName)){
                hasTextSize = true
            }
        }
        if(!hasTextSize) textSize = 12f
        if(!hasTextColor) setTextColor(ActivityCompat.getColor(context, android.R.color.white))

    }

    private fun initView(){

        gravity = Gravity.CENTER

        if(isSelect){

            background = selectedDrawable

            // setCompoundDrawables uses whatever bounds the drawable already has, so they are set
            // here by hand: from 15 px down to the drawable's minimum height, at its intrinsic
            // width.
            selectedDrawableTop?.apply {
                setBounds(0, 15, intrinsicWidth, minimumHeight)
            }
            setCompoundDrawables(null, selectedDrawableTop, null, null)
        }else{

            background = unSelectedDrawable

            unSelectedDrawableTop?.apply {
                setBounds(0, 15, intrinsicWidth, minimumHeight)
            }
            setCompoundDrawables(null, unSelectedDrawableTop, null, null)
        }

        setTextColor((if(isSelect) selectedTextViewColor else unselectedTextColor)!!)
    }

    /**
     * Sets the private flag before redrawing, then also sets View's selected state so anything
     * reading isSelected sees the change.
     */
    fun select(){
        isSelect = true
        initView()
        isSelected = true
    }

    fun unSelect(){
        isSelect = false
        initView()
        isSelected = false
    }

}
