/*
 * Builds a slideshow video from photos the user picks, previews it live and records it to an MP4
 * file. Picked photos accumulate in photos; addPhotos and restartAlbum turn them into a PhotoMovie
 * with the chosen transition type, hand it to mPhotoMoviePlayer and call prepare. The prepared
 * listener then starts looping playback on the texture view. Filter and transition panels slide
 * over the bottom bar and change the renderer or rebuild the movie. The complete button leads
 * through a permission request and a name dialog to save. save records a fresh copy of the movie,
 * stores an ElectronicAlbumModel and returns it to the caller.
 */
package com.aldarex.wialdf.fthree.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldarex.wialdf.fthree.App
import com.aldarex.wialdf.fthree.R
import com.aldarex.wialdf.fthree.ad.AdActivity
import com.aldarex.wialdf.fthree.adapter.FilterVideoAdapter
import com.aldarex.wialdf.fthree.adapter.TurnAdapter
import com.aldarex.wialdf.fthree.entity.ElectronicAlbumModel
import com.aldarex.wialdf.fthree.entity.FilterModel
import com.aldarex.wialdf.fthree.entity.PickerMediaParameter
import com.aldarex.wialdf.fthree.entity.PickerMediaResutl
import com.aldarex.wialdf.fthree.util.FileUtils
import com.aldarex.wialdf.fthree.util.MediaUtils
import com.aldarex.wialdf.fthree.util.MyPermissionsUtils
import com.aldarex.wialdf.fthree.view.PickerMediaContract
import com.hw.photomovie.PhotoMovie
import com.hw.photomovie.PhotoMovieFactory
import com.hw.photomovie.PhotoMoviePlayer
import com.hw.photomovie.model.PhotoData
import com.hw.photomovie.model.PhotoSource
import com.hw.photomovie.model.SimplePhotoData
import com.hw.photomovie.record.GLMovieRecorder
import com.hw.photomovie.render.GLSurfaceMovieRenderer
import com.hw.photomovie.render.GLTextureMovieRender
import com.hw.photomovie.timer.IMovieTimer
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import kotlinx.android.synthetic.main.activity_make_album.*

import java.io.File

class MakeAlbumActivity : AdActivity(), IMovieTimer.MovieListener {
    /**
     * Grows with every picture pick and is never trimmed while the activity lives, so a second
     * pick adds to the earlier photos instead of replacing them; addPhotos always rebuilds from
     * the whole list.
     */
    val photos = ArrayList<PhotoData>()
    private var mMovieType = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS
    private var mMovieRenderer: GLSurfaceMovieRenderer? = null
    var mPhotoMoviePlayer: PhotoMoviePlayer? = null
    private var mPhotoMovie: PhotoMovie<out Any>? = null
    /**
     * Stays null until the audio picker returns; addPhotos and restartAlbum apply it only when the
     * file still exists, while save passes it to the recorder whenever it is non-empty.
     */
    private var mMusicPath: String? = null
    private var pickerMedia: ActivityResultLauncher<PickerMediaParameter>? = null
    /**
     * Set when the picture picker is launched and cleared at the end of the next onResume, so that
     * onResume does not prepare again.
     */
    private var isPickerPicture = false

    override fun getContentViewId(): Int {
        return R.layout.activity_make_album
    }

    /**
     * Sets up the bar, registers one picker launcher for both photos and audio, builds the player,
     * fills both option lists and loads the banner ads; the picker's request code decides which
     * branch handles a result.
     */
    override fun init() {
        topBar.setTitle("电子相册制作").setTextColor(Color.WHITE)
        topBar.addLeftBackImageButton().setOnClickListener { view: View? -> finish() }
        val tvComplete = topBar.addRightImageButton(
            R.mipmap.ic_complete, R.id.top_bar_right_image
        )
        tvComplete.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // With no photos only a tip is shown; otherwise the storage permission is requested and
        // the name dialog opens only once it is granted.
        tvComplete.setOnClickListener { v: View? ->
            if (!photos.isEmpty()) {
                MyPermissionsUtils.requestPermissionsTurn(
                    this,
                    object : MyPermissionsUtils.HavePermissionListener {
                        override fun havePermission() {
                            beName()
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
            } else {
                showNormalTip(topBar, "未选择图片")
            }
        }
        pickerMedia = registerForActivityResult(
            PickerMediaContract()
        ) { result: PickerMediaResutl ->
            if (result.isPicker) {
                when (result.requestCode) {
                    com.biaoqing.dzxc.fthree.R.id.qib_add -> {
                        // Preview playback is stopped before new photos are added, since addPhotos
                        // replaces the player's data source and prepares it again.
                        if (!photos.isEmpty() && mPhotoMoviePlayer != null) {
                            mPhotoMoviePlayer!!.stop()
                        }
                        val ivMakeAlbum = findViewById<ImageView>(R.id.iv_make_album)
                        ivMakeAlbum.visibility = View.GONE
                        // Each picked path becomes a SimplePhotoData appended to the existing
                        // list, so picking 3 and then 4 photos gives a 7-photo movie.
                        for (model in result.resultData) {
                            photos.add(SimplePhotoData(this, model.path, 2))
                        }
                        addPhotos()
                    }
                    com.biaoqing.dzxc.fthree.R.id.qib_music -> {
                        // Only the first returned item is used as the soundtrack.
                        mMusicPath = result.resultData[0].path
                        if (mPhotoMoviePlayer != null) {
                            mPhotoMoviePlayer!!.setMusic(mMusicPath)
                        }
                        // With no photos the player has no movie yet, so only the music is set and
                        // prepare is left for addPhotos.
                        if (!photos.isEmpty() && mPhotoMoviePlayer != null) {
                            mPhotoMoviePlayer!!.prepare()
                        }
                    }
                }
            }
        }
        // The player must exist before initData and initListener wire the panels, because their
        // click handlers reach mMovieRenderer and mPhotoMoviePlayer.
        initMoviePlayer()
        initData()
        initListener()
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    /**
     * The renderer draws into gl_texture, and the activity receives the movie timer callbacks,
     * although all of them are empty.
     */
    private fun initMoviePlayer() {
        mMovieRenderer = GLTextureMovieRender(gl_texture)
        mPhotoMoviePlayer = PhotoMoviePlayer(App.getContext())
        mPhotoMoviePlayer!!.setMovieRenderer(mMovieRenderer)
        mPhotoMoviePlayer!!.setMovieListener(this)
        // Looping makes the preview repeat until stop is called by a pick, a transition change or
        // save.
        mPhotoMoviePlayer!!.setLoop(true)
        mPhotoMoviePlayer!!.setOnPreparedListener(object : PhotoMoviePlayer.OnPreparedListener {
            override fun onPreparing(moviePlayer: PhotoMoviePlayer, progress: Float) {}
            override fun onPrepared(
                moviePlayer: PhotoMoviePlayer,
                prepared: Int,
                total: Int
            ) {
                // Every successful prepare, whether from addPhotos, restartAlbum, the music pick
                // or onResume, ends here and starts playback on the UI thread.
                runOnUiThread {
                    if (mPhotoMoviePlayer != null) {
                        mPhotoMoviePlayer!!.start()
                    }
                }
            }

            override fun onError(moviePlayer: PhotoMoviePlayer) {}
        })
    }

    private fun initData() {
        val filterAdapter = FilterVideoAdapter(FilterModel.getAlbumModel())
        filterAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (filterAdapter.updateCheckPosition(position) && mMovieRenderer != null) {
                mMovieRenderer!!.setMovieFilter(
                    FilterModel.initFilter(
                        filterAdapter.getItem(position).icon
                    )
                )
            }
        }
        recycler_filter.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        recycler_filter.setAdapter(filterAdapter)
        (recycler_filter.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        val turnAdapter = TurnAdapter()
        turnAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (turnAdapter.updateCheckPosition(position)) {
                mMovieType = turnAdapter.getItem(position).type
                if (!photos.isEmpty()) {
                    restartAlbum()
                }
            }
        }
        recycler_turn.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        recycler_turn.setAdapter(turnAdapter)
        (recycler_turn.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
    }

    private fun initListener() {
        // Tapping the preview closes whichever panel is open, with the filter panel checked first.
        v_make_album.setOnClickListener { v: View? ->
            if (recycler_filter.visibility == View.VISIBLE) {
                hideOp(recycler_filter)
            } else if (recycler_turn.visibility == View.VISIBLE) {
                hideOp(recycler_turn)
            }
        }
        qib_filter.setOnClickListener { v: View? ->
            showOp(
                recycler_filter
            )
        }
        qib_turn.setOnClickListener { v: View? -> showOp(recycler_turn) }
        qib_music.setOnClickListener { v: View? ->
            val pickerMediaParameter = PickerMediaParameter()
            pickerMediaParameter
                .audio()
                .requestCode(com.biaoqing.dzxc.fthree.R.id.qib_music)
            if (pickerMedia != null) {
                pickerMedia!!.launch(pickerMediaParameter)
            }
        }
        qib_add.setOnClickListener { v: View? ->
            isPickerPicture = true
            val pickerMediaParameter = PickerMediaParameter()
            pickerMediaParameter
                .picture()
                .max(20)
                .requestCode(com.biaoqing.dzxc.fthree.R.id.qib_add)
            if (pickerMedia != null) {
                pickerMedia!!.launch(pickerMediaParameter)
            }
        }
    }

    /**
     * The bottom bar is hidden at once while the panel slides up over 200 ms.
     */
    private fun showOp(view: View) {
        ll_make_album.visibility = View.GONE
        QMUIViewHelper.slideIn(
            view,
            200,
            null,
            true,
            QMUIDirection.BOTTOM_TO_TOP
        )
    }

    /**
     * The bottom bar comes back only in onAnimationEnd, so it never shows while the panel is still
     * sliding out.
     */
    private fun hideOp(view: View) {
        QMUIViewHelper.slideOut(
            view,
            200,
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    ll_make_album.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            },
            true,
            QMUIDirection.TOP_TO_BOTTOM
        )
    }

    /**
     * Builds a new movie from the full photos list, so each call reflects every photo picked so
     * far.
     */
    private fun addPhotos() {
        mPhotoMovie = mMovieType?.let {
            PhotoMovieFactory.generatePhotoMovie(
                PhotoSource(photos),
                it
            )
        }
        if (mPhotoMoviePlayer != null) {
            mPhotoMoviePlayer!!.setDataSource(mPhotoMovie)
        }
        // A music path whose file no longer exists is skipped here, and the movie plays without
        // sound.
        if (!mMusicPath.isNullOrEmpty()) {
            val music = File(mMusicPath!!)
            if (music.exists()) {
                if (mPhotoMoviePlayer != null) {
                    mPhotoMoviePlayer!!.setMusic(mMusicPath)
                }
            }
        }
        if (mPhotoMoviePlayer != null) {
            mPhotoMoviePlayer!!.prepare()
        }
    }

    /**
     * Unlike addPhotos, this reuses the photo source of the current mPhotoMovie and only swaps the
     * transition type, so the player is stopped first.
     */
    private fun restartAlbum() {
        if (mPhotoMoviePlayer != null) {
            mPhotoMoviePlayer!!.stop()
        }
        mPhotoMovie = mMovieType?.let {
            PhotoMovieFactory.generatePhotoMovie(
                mPhotoMovie!!.photoSource,
                it
            )
        }
        if (mPhotoMoviePlayer != null) {
            mPhotoMoviePlayer!!.setDataSource(mPhotoMovie)
        }
        if (!mMusicPath.isNullOrEmpty()) {
            val music = File(mMusicPath!!)
            if (music.exists()) {
                if (mPhotoMoviePlayer != null) {
                    mPhotoMoviePlayer!!.setMusic(mMusicPath)
                }
            }
        }
        if (mPhotoMoviePlayer != null) {
            mPhotoMoviePlayer!!.prepare()
        }
    }

    override fun onMovieStarted() {}
    override fun onMoviedPaused() {}
    override fun onMovieResumed() {}
    override fun onMovieUpdate(playedTime: Int) {}
    override fun onMovieEnd() {}
    /**
     * Both dialog actions close the dialog except a confirm with empty text, which leaves it open
     * with a toast; a name of only spaces passes the check.
     */
    fun beName() {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setTitle("相册名称")
            .setPlaceholder("请输入相册名称")
            .addAction("取消") { dialog, index -> dialog.dismiss() }
            .addAction("确定") { dialog, index ->
                val nameText = builder.editText.text.toString()
                if (nameText.isEmpty()) {
                    showToast("请输入相册名称")
                } else {
                    dialog.dismiss()
                    save(nameText)
                }
            }
        builder.show()
    }

    /**
     * Preview playback is stopped, and a loading indicator stays up until onRecordFinish.
     */
    private fun save(name: String) {
        if (mPhotoMoviePlayer != null) {
            mPhotoMoviePlayer!!.stop()
        }
        showLoading("正在保存视频...")
        val recorder = GLMovieRecorder(this)
        val videoFile = FileUtils.createFile(
            App.getContext().videoPath
                    + "/video_" + FileUtils.getRandomFileName() + ".mp4"
        )
        val width = gl_texture.width
        val height = gl_texture.height
        // Bit rate depends on the pixel count: 1080×1920 gives 2,073,600 pixels, above 1,500,000,
        // so 8,000,000; 720×1280 gives 921,600, so 4,000,000.
        val bitRate = if ((width * height > 1500000)) 8000000 else 4000000
        val frameRate = 30
        var outputWidth = gl_texture.width
        var outputHeight = gl_texture.height
        // Cap the output height at 1920 while keeping the aspect ratio
        if (outputHeight > 1920) {
            // For a 1440×2560 view, 1.0 × 1440 / 2560 × 1920 = 1080, giving 1080×1920 output; the
            // bit rate was already chosen from the uncapped size.
            outputWidth = (1.0 * outputWidth / outputHeight * 1920).toInt()
            outputHeight = 1920
        }
        recorder.configOutput(
            outputWidth, outputHeight, bitRate,
            frameRate, 1, videoFile.absolutePath
        )
        // The recorder gets its own movie built from the same photo source and transition type, so
        // the preview's playback state is left alone.
        val samePhotoMovie = mMovieType?.let {
            PhotoMovieFactory.generatePhotoMovie(
                mPhotoMovie!!.photoSource,
                it
            )
        }
        val movieRenderer = GLSurfaceMovieRenderer(mMovieRenderer)
        movieRenderer.setPhotoMovie(samePhotoMovie)
        if (!TextUtils.isEmpty(mMusicPath)) {
            recorder.setMusic(mMusicPath)
        }
        recorder.setDataSource(movieRenderer)
        recorder.startRecord(object : GLMovieRecorder.OnRecordListener {
            override fun onRecordProgress(
                recordedDurationMs: Int,
                totalDurationMs: Int
            ) {
                // Progress is printed as a whole percent: 1500 of 6000 ms gives 25.
                println(
                    "onRecordProgress: " + ((1.0f *
                            recordedDurationMs / totalDurationMs * 100).toInt())
                )
            }

            override fun onRecordFinish(result: Boolean) {
                hideLoading()
                // An audio recording exception is checked before result, so it is reported as a
                // failure even when result is true.
                if (recorder.audioRecordException != null) {
                    showNormalTip(topBar, "视频创建失败")
                } else if (result) {
                    Toast.makeText(this@MakeAlbumActivity, "保存成功！", Toast.LENGTH_SHORT).show()
                    MediaUtils.refreshSystemMedia(mContext, videoFile.absolutePath)
                    val model = ElectronicAlbumModel()
                    model.name = name
                    model.path = videoFile.absolutePath
                    model.save()
                    val intent = Intent()
                    // The saved model goes back to the caller as a Parcelable extra with RESULT_OK
                    // before the activity finishes.
                    intent.putExtra("ElectronicAlbumModel", model as Parcelable)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    showNormalTip(topBar, "视频创建失败")
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        gl_texture.onResume()
        // When returning from the picture picker, prepare is skipped once, even if the pick was
        // cancelled; otherwise a stopped player with photos is prepared and restarts through
        // onPrepared.
        if (!photos.isEmpty() && !isPickerPicture) {
            if ((mPhotoMoviePlayer != null) && (!mPhotoMoviePlayer!!.isPlaying)) {
                mPhotoMoviePlayer!!.prepare()
            }
        }
        isPickerPicture = false
    }

    override fun onPause() {
        super.onPause()
        gl_texture.onPause()
    }

    /**
     * Back first closes an open panel, filter before transition, and only leaves the screen when
     * neither is visible.
     */
    override fun doOnBackPressed() {
        if (recycler_filter.visibility == View.VISIBLE) {
            hideOp(recycler_filter)
        } else if (recycler_turn.visibility == View.VISIBLE) {
            hideOp(recycler_turn)
        } else {
            super.doOnBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player and its music are released and the photo list is emptied when the activity
        // is destroyed.
        if (mPhotoMoviePlayer != null) {
            mPhotoMoviePlayer!!.release()
        }
        photos.clear()
    }
}
