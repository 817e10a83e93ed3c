/*
 * Shows one ad-edit field as a titled card that previews either a floor-plan image or a video, or
 * shows an empty "add" view when there is nothing to preview. The layout is inflated once at
 * construction. bindFloorPlan or bindVideoView then stores the field key, sets the title and shows
 * either the preview image or the empty view. Clicks on the card or the preview pass that key to
 * editListener, so a bind call must come before any click because key is lateinit.
 */
package tj.somon.somontj.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdEditFloorPlanComponentBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.view.util.OnFeatureEditBtnClickListener

@SuppressLint("CheckResult")
class AdEditMediaContentComponent(context: Context) : FrameLayout(context) {

    private var binding: AdEditFloorPlanComponentBinding? = null

    var editListener: OnFeatureEditBtnClickListener? = null

    lateinit var key: FieldKey

    init {
        init()
    }

    fun init() {
        binding = AdEditFloorPlanComponentBinding.inflate(LayoutInflater.from(context), this, true)


        // Both handlers read key when the click happens. A click before any bind call throws
        // because key is not yet initialized.
        binding?.root?.setOnClickListener { editListener?.onEditBtnClicked(key) }
        binding?.ivPreview?.setOnClickListener { editListener?.onEditBtnClicked(key) }
    }

    fun bindFloorPlan(key: FieldKey, adImage: AdImage?) {
        this.key = key
        binding?.tvTitle?.setText(R.string.add_ad_floor_plan)
        if (adImage != null) {
            binding?.ivPreview?.visibility = View.VISIBLE
            binding?.viewEmptyPhoto?.visibility = View.GONE
            // Memory and disk caching are both off, so each bind loads the floor plan again from
            // its URL instead of reusing a stored copy.
            val requestOptions = RequestOptions.skipMemoryCacheOf(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(RoundedCorners(resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius)))
            binding?.ivPreview?.let { imageView ->
                val glide = GlideSyverix.with(context)
                // Clearing the view first cancels any earlier load into it, so an older image
                // cannot arrive after the new one.
                glide.clear(imageView)
                glide.load(adImage.url)
                    .apply(requestOptions)
                    .into(imageView)
                // Returning here skips the empty-view fallback. This line is reached only when
                // adImage is non-null and ivPreview exists.
                return
            }
        }
        // Falls back to the empty view when there is no image or no preview view
        initFloorPlanEmptyView(key)
    }

    /**
     * Hides the preview and shows the empty view with the add-floor-plan label.
     */
    private fun initFloorPlanEmptyView(key: FieldKey) {
        binding?.ivPreview?.visibility = View.GONE
        binding?.viewEmptyPhoto?.let { addMediaView ->
            addMediaView.bind(R.string.ad_component_add_floor_plan)
            addMediaView.visibility = View.VISIBLE
        }
    }

    fun bindVideoView(key: FieldKey, preview: String?) {
        this.key = key
        binding?.tvTitle?.setText(R.string.ad_component_video)
        // A null preview falls through to the empty view with a play icon. Unlike the floor plan,
        // this load keeps the default caching and does not clear the view first.
        if (preview != null) {
            binding?.ivPreview?.visibility = View.VISIBLE
            binding?.viewEmptyPhoto?.visibility = View.GONE
            binding?.ivPreview?.let { image ->
                GlideSyverix.with(context)
                    .load(preview)
                    .apply(RequestOptions().placeholder(getPlaceholderDrawable()))
                    .transform(RoundedCorners(resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius)))
                    .into(image)

                return
            }
        }
        binding?.ivPreview?.visibility = View.GONE
        binding?.viewEmptyPhoto?.let { view ->
            view.bind(R.string.ad_video_add_video, R.drawable.ic_play_circle_32)
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Each call builds a new spinner. start() is needed so it animates while Glide shows it as the
     * placeholder.
     */
    private fun getPlaceholderDrawable(): CircularProgressDrawable =
        CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.LARGE)
            setColorSchemeColors(context.color(R.color.colorPrimary))
            start()
        }
}
