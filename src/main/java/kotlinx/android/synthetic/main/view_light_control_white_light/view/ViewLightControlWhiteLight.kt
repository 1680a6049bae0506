// The accessors the kotlin-android-extensions plugin generated for this layout (the ids the code
// uses), each typed as findViewById's platform type, as the plugin's were.
package kotlinx.android.synthetic.main.view_light_control_white_light.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.veldavio.newwer.R

val View.tabLayout get() = findViewById<TabLayout>(R.id.tabLayout)
val View.vpContent get() = findViewById<ViewPager>(R.id.vpContent)
