// The accessors the kotlin-android-extensions plugin generated for this layout (the ids the code
// uses), each typed as findViewById's platform type, as the plugin's were.
package kotlinx.android.synthetic.main.fragment_color_paper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.veldavio.newwer.R
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.SelectableTextView
import java.util.Optional

val Fragment.ivSwitchColorPaper get() = requireView().findViewById<ImageView>(R.id.ivSwitchColorPaper)
val Fragment.seekBarBrightness get() = requireView().findViewById<SeekBar>(R.id.seekBarBrightness)
val Fragment.seekBarColorPaperHue get() = requireView().findViewById<SeekBar>(R.id.seekBarColorPaperHue)
val Fragment.seekBarSaturation get() = requireView().findViewById<SeekBar>(R.id.seekBarSaturation)
val Fragment.stv1ColorPaper get() = requireView().findViewById<SelectableTextView>(R.id.stv1ColorPaper)
val Fragment.stv2ColorPaper get() = requireView().findViewById<SelectableTextView>(R.id.stv2ColorPaper)
val Fragment.tvColorPaperBrightness get() = requireView().findViewById<TextView>(R.id.tvColorPaperBrightness)
val Fragment.tvColorPaperHue get() = requireView().findViewById<TextView>(R.id.tvColorPaperHue)
val Fragment.tvEffectLibColorPaper get() = requireView().findViewById<TextView>(R.id.tvEffectLibColorPaper)
val Fragment.tvFavouriteColorPaper get() = requireView().findViewById<TextView>(R.id.tvFavouriteColorPaper)
val Fragment.tvSaturation get() = requireView().findViewById<TextView>(R.id.tvSaturation)
val Fragment.tvSelectColorPaper get() = requireView().findViewById<TextView>(R.id.tvSelectColorPaper)

// Null once the fragment's view is gone, as the plugin's was; the fragment checks for that.
val Fragment.vMaskColorPaper get() = Optional.ofNullable(view?.findViewById<View>(R.id.vMaskColorPaper)).orElse(null)
