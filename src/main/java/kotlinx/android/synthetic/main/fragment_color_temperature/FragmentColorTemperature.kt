// The accessors the kotlin-android-extensions plugin generated for this layout (the ids the code
// uses), each typed as findViewById's platform type, as the plugin's were.
package kotlinx.android.synthetic.main.fragment_color_temperature

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.veldavio.newwer.R
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.SelectableTextView
import com.veldavio.newwer.widget.XYTouchView
import java.util.Optional

/**
 * This shares its name with the accessor in the fragment_camera_color_picker package, so importing
 * both needs an alias. Like every requireView accessor here, it throws when the fragment has no
 * view and looks the id up anew on each read.
 */
val Fragment.ivSwitch get() = requireView().findViewById<ImageView>(R.id.ivSwitch)
val Fragment.ivSwitch1 get() = requireView().findViewById<ImageView>(R.id.ivSwitch1)
/**
 * llCoordinate, llCurve, llRegulate and llRegulateLight are typed LinearLayout by cast only. If
 * the layout's container class changes for any of them, the read fails with ClassCastException at
 * run time, not at build time.
 */
val Fragment.llCoordinate get() = requireView().findViewById<LinearLayout>(R.id.llCoordinate)
val Fragment.llCurve get() = requireView().findViewById<LinearLayout>(R.id.llCurve)
val Fragment.llRegulate get() = requireView().findViewById<LinearLayout>(R.id.llRegulate)
val Fragment.llRegulateLight get() = requireView().findViewById<LinearLayout>(R.id.llRegulateLight)
val Fragment.sbColorTemp get() = requireView().findViewById<SeekBar>(R.id.sbColorTemp)
val Fragment.sbGreen get() = requireView().findViewById<SeekBar>(R.id.sbGreen)
val Fragment.sbGreen2 get() = requireView().findViewById<SeekBar>(R.id.sbGreen2)
/**
 * fragment_color_paper declares a getter of the same name with the same R.id, so either import
 * finds the same view. Importing both is an ambiguity error.
 */
val Fragment.seekBarBrightness get() = requireView().findViewById<SeekBar>(R.id.seekBarBrightness)
val Fragment.scrollView get() = requireView().findViewById<ScrollView>(R.id.scrollView)
val Fragment.stv1 get() = requireView().findViewById<SelectableTextView>(R.id.stv1)
val Fragment.stv2 get() = requireView().findViewById<SelectableTextView>(R.id.stv2)
val Fragment.stv3200 get() = requireView().findViewById<SelectableTextView>(R.id.stv3200)
val Fragment.stv4000 get() = requireView().findViewById<SelectableTextView>(R.id.stv4000)
val Fragment.stv5600 get() = requireView().findViewById<SelectableTextView>(R.id.stv5600)
val Fragment.stvAll get() = requireView().findViewById<SelectableTextView>(R.id.stvAll)
val Fragment.stvCoordinate get() = requireView().findViewById<SelectableTextView>(R.id.stvCoordinate)
val Fragment.stvRegulate get() = requireView().findViewById<SelectableTextView>(R.id.stvRegulate)
/**
 * The result is an XYTouchView by cast only; a layout that gives this id another view class fails
 * at the read with ClassCastException.
 */
val Fragment.touchView get() = requireView().findViewById<XYTouchView>(R.id.touchView)
val Fragment.tvColorTemp get() = requireView().findViewById<TextView>(R.id.tvColorTemp)
val Fragment.tvColorTempBrightness get() = requireView().findViewById<TextView>(R.id.tvColorTempBrightness)
val Fragment.tvCurveTips get() = requireView().findViewById<TextView>(R.id.tvCurveTips)
val Fragment.tvEffectLib1 get() = requireView().findViewById<TextView>(R.id.tvEffectLib1)
val Fragment.tvFavourite1 get() = requireView().findViewById<TextView>(R.id.tvFavourite1)
val Fragment.tvGreen get() = requireView().findViewById<TextView>(R.id.tvGreen)
val Fragment.tvGreenValue get() = requireView().findViewById<TextView>(R.id.tvGreenValue)
/**
 * vMask1 and vMask2 go through requireView, unlike vMask below, so they throw instead of returning
 * null once the view is gone. Code that may run after onDestroyView should test the fragment's
 * view first.
 */
val Fragment.vMask1 get() = requireView().findViewById<View>(R.id.vMask1)
val Fragment.vMask2 get() = requireView().findViewById<View>(R.id.vMask2)

// Null once the fragment's view is gone, as the plugin's was; the fragment checks for that.
val Fragment.vMask get() = Optional.ofNullable(view?.findViewById<View>(R.id.vMask)).orElse(null)

// Null while the fragment has no view, unchecked, as the plugin's were.
@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.orNull(id: Int): T = view?.findViewById<View>(id) as T
/**
 * These four never call requireView. With no view, the null passes the non-null declared type and
 * fails with NullPointerException only where it is dereferenced, not at this read. A caller that
 * may run without a view must compare with null despite the type.
 */
val Fragment.stvIndex: SelectableTextView get() = orNull(R.id.stvIndex)
val Fragment.stvLinear: SelectableTextView get() = orNull(R.id.stvLinear)
val Fragment.stvLogarithm: SelectableTextView get() = orNull(R.id.stvLogarithm)
val Fragment.stvS: SelectableTextView get() = orNull(R.id.stvS)
