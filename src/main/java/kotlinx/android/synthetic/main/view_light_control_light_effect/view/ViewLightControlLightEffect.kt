// The accessors the kotlin-android-extensions plugin generated for this layout (the ids the code
// uses), each typed as findViewById's platform type, as the plugin's were.
package kotlinx.android.synthetic.main.view_light_control_light_effect.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.veldavio.newwer.R

val View.tabLayout2 get() = findViewById<TabLayout>(R.id.tabLayout2)
val View.vpContent2 get() = findViewById<ViewPager>(R.id.vpContent2)
