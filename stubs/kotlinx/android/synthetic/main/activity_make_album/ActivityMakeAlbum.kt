// Stand-in for the views that the removed kotlin-android-extensions plugin made for layout activity_make_album.
package kotlinx.android.synthetic.main.activity_make_album

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.aldarex.wialdf.fthree.R
import com.hw.photomovie.render.GLTextureView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each property calls findViewById on every read, whereas the plugin's synthetic properties cache
 * each view per activity after the first lookup.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.gl_texture: GLTextureView get() = findViewById(R.id.gl_texture)
val Activity.v_make_album: View get() = findViewById(R.id.v_make_album)
val Activity.ll_make_album: LinearLayout get() = findViewById(R.id.ll_make_album)
val Activity.qib_add: QMUIAlphaImageButton get() = findViewById(R.id.qib_add)
val Activity.qib_filter: QMUIAlphaImageButton get() = findViewById(R.id.qib_filter)
val Activity.qib_turn: QMUIAlphaImageButton get() = findViewById(R.id.qib_turn)
val Activity.qib_music: QMUIAlphaImageButton get() = findViewById(R.id.qib_music)
val Activity.recycler_filter: RecyclerView get() = findViewById(R.id.recycler_filter)
val Activity.recycler_turn: RecyclerView get() = findViewById(R.id.recycler_turn)
val Activity.bannerView: FrameLayout get() = findViewById(R.id.bannerView)
val Activity.bannerView2: FrameLayout get() = findViewById(R.id.bannerView2)
