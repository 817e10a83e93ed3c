/*
 * Full-screen image gallery that pages through a list of image URLs, starting at a given index,
 * with an "n/total" counter that follows the swipes. createIntent packs the URLs and the start
 * index into one ImagesInfo extra, keyed by the class name, and onCreate reads that same key back,
 * throwing if it is absent. onCreate builds the pager, fills it, then jumps to the start index.
 * The activity tracks its orientation so that onDestroy can record in preferences when the gallery
 * was closed in landscape.
 */
package com.syverix.coreui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.PagerSnapHelper
import com.syverix.coreui.items.CommonImageItem
import com.syverix.domain.common.ImagesInfo
import com.aldenex.extensions.addSystemBottomPadding
import com.aldenex.extensions.addSystemTopPadding
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.ActivityImagesPreviewBinding
import tj.somon.somontj.extension.transparentStatusBar
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.utils.OnSnapPositionChangeListener
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener

@AndroidEntryPoint
class ImagesPreviewActivity : Hilt_ImagesPreviewActivity() {

    /**
     * Hilt injects this during super.onCreate, so it is ready before onDestroy uses it.
     */
    @Inject lateinit var prefManager: PrefManager

    private lateinit var binding: ActivityImagesPreviewBinding
    private val adapter = GroupieAdapter()

    /**
     * Holds the orientation last seen in onCreate or onConfigurationChanged, which onDestroy reads
     * when the screen closes.
     */
    private var currentOrientation = Configuration.ORIENTATION_PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate on API 30 and above, and the inset padding added at
        // the end of onCreate keeps content clear of the system bars on the same API levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) transparentStatusBar(transparent = true)
        super.onCreate(savedInstanceState)
        currentOrientation = resources.configuration.orientation

        binding = ActivityImagesPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33 and above use the typed overload, and older levels use the deprecated one; both
        // read the key that createIntent writes.
        val imagesInfo: ImagesInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ImagesInfo::class.java.name, ImagesInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(ImagesInfo::class.java.name)
        } ?: throw IllegalArgumentException("Required value was null.")

        binding.toolbar.setNavigationOnClickListener { finish() }

        // The counter is 1-based, so index 0 shows 1 and index 3 shows 4, which is always index +
        // 1.
        val index = if (imagesInfo.index != 0) imagesInfo.index + 1 else 1
        binding.textCounter.text = "$index/${imagesInfo.images.size}"

        binding.rvImages.adapter = adapter
        // After each page snap, the counter shows the snapped position plus one over the adapter's
        // item count, e.g. position 2 of 5 shows "3/5".
        binding.rvImages.attachSnapHelperWithListener(
            snapHelper = PagerSnapHelper(),
            behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            onSnapPositionChangeListener = OnSnapPositionChangeListener { position ->
                binding.textCounter.text = "${position+1}/${binding.rvImages.adapter?.itemCount}"
            }
        )

        adapter.update(imagesInfo.images.map { CommonImageItem(it) })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.addSystemBottomPadding()
            binding.appBarLayout.addSystemTopPadding()
        }

        // The scroll runs after adapter.update so that the item at the start index exists; the
        // counter was already set from the same index.
        binding.rvImages.scrollToPosition(imagesInfo.index)
    }

    /**
     * This is called only when the activity handles orientation changes itself. If the activity is
     * recreated, the new instance reads the current orientation in onCreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        currentOrientation = newConfig.orientation
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is only ever set to true here, and only when the screen closes in landscape,
        // not when a rotation recreates it. Nothing in this class resets it.
        if (isFinishing && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            prefManager.setImagesScreenClosedInLandscape(true)
        }
    }

    companion object {
        /**
         * Any caller must go through this so that the extra key and type match what onCreate
         * expects.
         */
        fun createIntent(context: Context, images: List<String>, index: Int): Intent {
            return Intent(context, ImagesPreviewActivity::class.java).apply {
                putExtra(ImagesInfo::class.java.name, ImagesInfo(images, index))
            }
        }
    }
}
