package tj.somon.somontj.ui.detail

import android.annotation.SuppressLint
import android.util.DisplayMetrics
import android.view.View
import androidx.core.net.toUri
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.cloudinary.Transformation
import com.cloudinary.android.MediaManager
import com.syverix.coreui.ImagesPreviewActivity
import com.syverix.presentation.map.MapboxActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import io.realm.RealmList
import moxy.MvpAppCompatActivity
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.VideoApp
import tj.somon.somontj.presence.UserPresenceViewModel
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.detail.adapter.AdAttributeItem
import tj.somon.somontj.ui.detail.adapter.AttrAdapter
import tj.somon.somontj.ui.detail.viewmodel.SellerAction
import tj.somon.somontj.utils.StickyViewHelper
import tj.somon.somontj.view.CategoryBreadcrumbDividerView
import tj.somon.somontj.view.CategoryBreadcrumbView

@AndroidEntryPoint
class AdActivity :
    MvpAppCompatActivity(),
    AuthorActions,
    CarCheckActions,
    DocsVerifyListener {
    private var adItem: AdItem? = null
    private lateinit var binding: ActivityAdBinding
    private var mAdId = 0
    private var scrollDownOneTime = false
    private var videoExoPlayer: ExoPlayer? = null
    private val attrAdapter = AttrAdapter()
    private val stickyButtonHelper = StickyViewHelper()
    private val mediaManager: MediaManager = MediaManager.get()

    @SuppressLint("CheckResult")
    private fun showAdItem(adItem: AdItem, parentCategories: List<Category>) {
        // The category lookup never blocks rendering: an empty result or an error still renders
        // the ad, with a null category.
        disposeOnDestroy(
            categoryInteractor.getCategory(adItem.category)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onComplete = { showAdItem(adItem, parentCategories, null) },
                    onError = { showAdItem(adItem, parentCategories, null) },
                    onSuccess = { showAdItem(adItem, parentCategories, it) },
                )
        )
    }

    private fun bindBreadcrumbs(parentCategories: List<Category>) {
        val breadcrumbsToAdd = mutableListOf<View>()

        // Clear old views first so that binding again does not duplicate breadcrumbs.
        binding.contentAdLayout?.categoriesBlock?.removeAllViews()
        parentCategories.forEachIndexed { index, model ->
            val breadcrumbView = CategoryBreadcrumbView(this).apply { bind(model) }

            breadcrumbsToAdd.add(breadcrumbView)

            // Dividers go only between breadcrumbs, so N categories give N-1 dividers. An empty
            // list leaves the block empty.
            if (index != parentCategories.lastIndex) {
                breadcrumbsToAdd.add(CategoryBreadcrumbDividerView(this))
            }
        }

        breadcrumbsToAdd.forEach {
            binding.contentAdLayout?.categoriesBlock?.addView(it)
        }
    }

    private fun createUserPresenceFactory(
        adId: Int,
        activity: AdActivity
    ): ViewModelProvider.Factory {
        // The presence view model is scoped to this ad id and uses the server time provider.
        return UserPresenceViewModel.Factory(adId, activity.serverTimeProvider)
    }

    private fun openMapboxScreen(
        coordinates: Coordinates?,
        title: String,
        district: District?,
        radius: Float?,
    ) {
        // The analytics event needs the loaded ad, but the map opens either way.
        adItem?.let { adItemNonNull ->
            eventTracker.logEvent(
                Event.ShowOnMap(adItemNonNull.id.toString(), adItemNonNull.authorId.toString()),
                AnalyticsType.MINDBOX,
            )
        }

        startActivity(
            MapboxActivity.getInstance(
                this,
                coordinates,
                title,
                radius,
                district?.name,
            ),
        )
    }

    private fun initStickyButtonHelper(adCategory: Category) {
        // Job ads get no floating button panel, and no scroll tracking is set up for them.
        if (isJobRubric(adCategory)) {
            binding.layoutAdButtons.root.visibility = View.GONE
            return
        }

        stickyButtonHelper.setPanelView(binding.layoutAdButtons.root)
        stickyButtonHelper.setInlineView(binding.contentAdLayout.layoutAdButtons.pnlButton)
        stickyButtonHelper.setParentView(binding.contentAdLayout.root)

        // The pinned buttons are shown only while the author block is below the screen.
        binding.contentAdLayout.layoutAdButtons.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val location = IntArray(2)
            // This is the Y position in window coordinates, compared with the full display height
            // rather than the scroll view height.
            binding.contentAdLayout.authorBlock.getLocationInWindow(location)
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels

            binding.layoutAdButtons.root.visibility =
                if (location[1] > height) View.VISIBLE else View.GONE
            stickyButtonHelper.onScrollChanged()
        }

        binding.contentAdLayout.nestedScrollView.apply {
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                if (!scrollDownOneTime) {
                    eventTracker.logEvent(
                        Event.ScrollingDown(
                            Analytics.Page.ADVERT,
                            adItem?.id ?: 0,
                            adItem?.category ?: 0
                        ), AnalyticsType.ANALYTICS3
                    )
                    scrollDownOneTime = true
                }

                stickyButtonHelper.onScrollChanged()
            })
        }

        binding.contentAdLayout.content.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> stickyButtonHelper.onScrollChanged() }

        // More than one quick action, or any action that includes CONTACT_SELLER, makes the panel
        // move out. A single other action, or none, keeps it pinned.
        authorViewModel.getQuickActionSet().observe(this) { mode ->
            stickyButtonHelper.setPanelBehavior(
                if (mode.size > 1 || mode.contains(SellerAction.CONTACT_SELLER)) {
                    StickyViewHelper.Behavior.MOVE_OUT
                } else {
                    StickyViewHelper.Behavior.PIN
                },
            )
        }

        // Sync the panel state once before any scroll or layout callback fires.
        stickyButtonHelper.onScrollChanged()
    }

    private fun closeScreen() {
        // A missing ad is logged and the screen closes.
        Timber.w("Ad (id=%d) not found", mAdId)
        finish()
    }

    @SuppressLint("CheckResult")
    private fun bindCityBlock(adItem: AdItem, category: Category?) {

        // Only the ad's city is requested, and only the first entry of the result is used. An
        // empty result leaves the city block hidden.
        disposeOnDestroy(
            cityInteractor.getCitiesWithDistricts(linkedMapOf(adItem.city to adItem.districts.toList()))
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.ui())
                .subscribeBy { map ->
                    val cityEntry = map.entries.iterator().takeIf { it.hasNext() }?.next() ?: return@subscribeBy
                    with(binding.contentAdLayout) {
                        viewInfoDivider.visibility = View.VISIBLE
                        cityContainer.tvCityValue.apply {
                            text = addressBlock(map)
                            visibility = View.VISIBLE
                        }
                        viewCityDivider.visibility = View.VISIBLE
                        val locationString = buildLocationString(map)
                        // With districts, the first district drives the coordinate panel. Without
                        // them, the ad's coordinates are used, or the city's coordinates if the ad
                        // has none.
                        if (cityEntry.value.isNotEmpty()) {
                            addCoordinatePanel(
                                adItem.coordinates,
                                adItem.title,
                                cityEntry.value.firstOrNull(),
                                locationString,
                                category
                            )
                        } else {
                            bindCityContainerBlock(
                                title = adItem.title,
                                coordinates = adItem.coordinates ?: cityEntry.key.coordinates,
                                locationLabel = locationString,
                                category = category
                            )
                        }
                    }
                }
        )
    }

    private fun handleImageClick(index: Int, images: List<String>) {
        if (images.isEmpty()) return

        // A negative index is clamped to 0.
        val safeIndex = if (index < 0) 0 else index
        startActivity(
            ImagesPreviewActivity.createIntent(
                this,
                images,
                safeIndex
            )
        )
    }


    private fun initExoPlayer(video: VideoApp?) {
        val player = ExoPlayer.Builder(this)
            .build()

        // A direct MP4 link is preferred. Otherwise the video is streamed from Cloudinary by its
        // public id at quality 70.
        val mediaItem = if (video?.videoMp4?.isNotEmpty() == true) {
            MediaItem.fromUri(video.videoMp4.toString().toUri())
        } else {
            MediaItem.fromUri(
                mediaManager.url()
                    .resourcType("video")
                    .publicId(video?.cloudinaryId ?: "")
                    .transformation(Transformation().quality(70))
                    .generate()
                    .toUri()
            )
        }

        player.setMediaItem(mediaItem)


        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                with(binding.contentAdLayout) {
                    when (playbackState) {
                        // When playback ends, the play icon shows again and the player rewinds to
                        // 0 paused, so the next tap replays from the start.
                        Player.STATE_ENDED -> {
                            iconPlayVideo.visibility = View.VISIBLE
                            videoPlayer.hideController()
                            // This reads the field, which is assigned below before playback can
                            // ever reach the end.
                            videoExoPlayer?.apply {
                                pause()
                                seekTo(0L)
                            }
                        }
                    }
                }
            }
        })

        videoExoPlayer = player
    }


    private fun bindCloudinaryVideo(video: RealmList<VideoApp>?) {
        with(binding.contentAdLayout) {
            val showVideoView = video.isNullOrEmpty().not()
            if (showVideoView) {
                // Only the first video of the list is played.
                initExoPlayer(video?.get(0))

                with(videoPlayer) {
                    player = videoExoPlayer
                    hideController()
                }

                with(iconPlayVideo) {
                    setOnClickListener {
                        it.visibility = View.GONE
                        videoExoPlayer?.play()
                        videoPlayer.showController()
                    }
                }

                setVideoViewVisibility(true)

                // Prepare only after the player is attached to the view. Playback itself starts
                // only when the play icon is tapped.
                videoExoPlayer?.prepare()

            } else {
                setVideoViewVisibility(false)
            }
        }
    }

    private fun loadVideoThumb() {
        // Any failure while binding the thumbnail is reported as a warning instead of crashing the
        // screen.
        try {
            val videoLink = adItem?.videoLink ?: ""
            with(binding.contentAdLayout) {
                if (videoLink.isNotEmpty()) {
                    pnlVideo.visibility = View.VISIBLE
                    // The video id is the text after the last '/'. For example, ".../watch/abc"
                    // gives "abc", while a trailing '/' gives an empty id and the block is hidden.
                    val videoId = videoLink.substring(videoLink.lastIndexOf("/") + 1)
                    if (videoId.isNotEmpty()) {
                        with(ivVideo) {
                            GlideSyverix.with(ivVideo)
                                .load("https://img.youtube.com/vi/$videoId/0.jpg")
                                .into(binding.contentAdLayout.ivVideo)
                            setOnClickListener { startActivity(VideoViewActivity.getIntent(this@AdActivity, videoLink)) }
                        }
                    } else {
                        hideYoutubeView()
                    }
                } else {
                    hideYoutubeView()
                }
            }
        } catch (t: Throwable) {
            ErrorHandling.handleWarningException(t)
        }
    }

    private fun hideYoutubeView() {
        binding.contentAdLayout.pnlVideo.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    private fun addAdvertAttributes(item: AdItem, category: Category?) {
        // Without a category no attributes are shown, and the adapter is not attached.
        if (category == null) {
            return
        }
        binding.contentAdLayout.attrList.adapter = attrAdapter
        categoryInteractor.getAttributes(category.id)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    val attributesMap = AdItem.getAttributesMap(item.attributes)
                    val adAttributeItems = viewModel.getAttributeItemList(attributesMap, it)
                    val finalList = adAttributeItems.toMutableList()
                    if ((item.article ?: "").isNotEmpty()) {
                        val article = getString(R.string.ad_component_article)
                        finalList.add(0, AdAttributeItem(article, item.article ?: ""))
                    }
                    attrAdapter.submitList(finalList)
                },
                onError = {
                    val attributesMap = AdItem.getAttributesMap(item.attributes)
                    val adAttributeItems = viewModel.getAttributeItemList(attributesMap, emptyList())
                    attrAdapter.submitList(adAttributeItems)
                },
            )
    }
}
