// The accessors the kotlin-android-extensions plugin generated for this layout (the ids the code
// uses), each typed as findViewById's platform type, as the plugin's were.
package kotlinx.android.synthetic.main.view_light_control_colorful_light.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.veldavio.newwer.R

val View.tabLayout1 get() = findViewById<TabLayout>(R.id.tabLayout1)
val View.vpContent1 get() = findViewById<ViewPager>(R.id.vpContent1)
