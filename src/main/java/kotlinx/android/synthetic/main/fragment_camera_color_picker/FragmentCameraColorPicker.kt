// The accessors the kotlin-android-extensions plugin generated for this layout (the ids the code
// uses), each typed as findViewById's platform type, as the plugin's were.
package kotlinx.android.synthetic.main.fragment_camera_color_picker

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jaygoo.widget.RangeSeekBar
import com.veldavio.base.widget.round.RoundTextView
import com.veldavio.newwer.R
import java.util.Optional

/**
 * Each accessor here calls requireView() on every read. It throws IllegalStateException when the
 * fragment has no view, before onCreateView returns or after onDestroyView. It also repeats the
 * findViewById walk each time, so hold the result in a local where a view is used repeatedly.
 */
val Fragment.cameraPreview get() = requireView().findViewById<FrameLayout>(R.id.cameraPreview)
/**
 * The same name is declared in the fragment_color_temperature package, so a file that imports both
 * must alias one or the call is ambiguous.
 */
val Fragment.ivSwitch get() = requireView().findViewById<ImageView>(R.id.ivSwitch)
/**
 * The type argument is only a cast: if the layout's view with this id is not a RangeSeekBar, the
 * read fails with ClassCastException. A missing id gives null as a platform type, which fails only
 * where it is used.
 */
val Fragment.rsbBrightness get() = requireView().findViewById<RangeSeekBar>(R.id.rsbBrightness)
val Fragment.rsbHue get() = requireView().findViewById<RangeSeekBar>(R.id.rsbHue)
val Fragment.rsbSaturation get() = requireView().findViewById<RangeSeekBar>(R.id.rsbSaturation)
val Fragment.tvBigHue get() = requireView().findViewById<TextView>(R.id.tvBigHue)
val Fragment.tvBigSaturation get() = requireView().findViewById<TextView>(R.id.tvBigSaturation)
val Fragment.tvBrightness get() = requireView().findViewById<TextView>(R.id.tvBrightness)
val Fragment.tvColor get() = requireView().findViewById<RoundTextView>(R.id.tvColor)
val Fragment.tvEffectLib get() = requireView().findViewById<TextView>(R.id.tvEffectLib)
val Fragment.tvFavourite get() = requireView().findViewById<TextView>(R.id.tvFavourite)
val Fragment.tvHue get() = requireView().findViewById<TextView>(R.id.tvHue)
val Fragment.tvHue1 get() = requireView().findViewById<TextView>(R.id.tvHue1)
val Fragment.tvPickColor get() = requireView().findViewById<TextView>(R.id.tvPickColor)
val Fragment.tvRealtimeColor get() = requireView().findViewById<RoundTextView>(R.id.tvRealtimeColor)
val Fragment.tvSaturation get() = requireView().findViewById<TextView>(R.id.tvSaturation)
val Fragment.tvSaturation1 get() = requireView().findViewById<TextView>(R.id.tvSaturation1)
val Fragment.vPickColor get() = requireView().findViewById<View>(R.id.vPickColor)
val Fragment.vSmallMask get() = requireView().findViewById<View>(R.id.vSmallMask)

// Null once the fragment's view is gone, as the plugin's was; the fragment checks for that.
val Fragment.vBigMask get() = Optional.ofNullable(view?.findViewById<View>(R.id.vBigMask)).orElse(null)
