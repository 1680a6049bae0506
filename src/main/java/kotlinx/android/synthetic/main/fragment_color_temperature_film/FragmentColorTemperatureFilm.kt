// The accessors the kotlin-android-extensions plugin generated for this layout (the ids the code
// uses), each typed as findViewById's platform type, as the plugin's were.
package kotlinx.android.synthetic.main.fragment_color_temperature_film

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.aigestudio.wheelpicker.WheelPicker
import com.veldavio.newwer.R
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.SelectableTextView
import java.util.Optional

val Fragment.ivSwitchFilm get() = requireView().findViewById<ImageView>(R.id.ivSwitchFilm)
val Fragment.main_wheel_center get() = requireView().findViewById<WheelPicker>(R.id.main_wheel_center)
val Fragment.sbBrightness get() = requireView().findViewById<SeekBar>(R.id.sbBrightness)
val Fragment.tvBrightness1 get() = requireView().findViewById<TextView>(R.id.tvBrightness1)
val Fragment.tvDysprosiumLamp get() = requireView().findViewById<SelectableTextView>(R.id.tvDysprosiumLamp)
val Fragment.tvTungstenLamp get() = requireView().findViewById<SelectableTextView>(R.id.tvTungstenLamp)
val Fragment.tvEffectLib get() = requireView().findViewById<TextView>(R.id.tvEffectLib)
val Fragment.tvErrorMessage get() = requireView().findViewById<TextView>(R.id.tvErrorMessage)
val Fragment.tvFavourite get() = requireView().findViewById<TextView>(R.id.tvFavourite)
val Fragment.tvLampType get() = requireView().findViewById<TextView>(R.id.tvLampType)

// Null once the fragment's view is gone, as the plugin's was; the fragment checks for that.
val Fragment.vMaskFilm get() = Optional.ofNullable(view?.findViewById<View>(R.id.vMaskFilm)).orElse(null)
