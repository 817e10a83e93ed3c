/*
 * Shows one image of an ad, with optional pinch zoom, and opens a full-screen viewer on tap.
 * onCreate reads the arguments written by newInstance and caches the ad's image URLs from Realm.
 * onActivityCreated picks the URL for the index and loads it with Glide into the bound image view.
 * Glide's listener then adjusts the zoom attacher that onViewCreated set up. The binding exists
 * only between onCreateView and onDestroyView.
 */
package tj.somon.somontj.ui.detail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoViewAttacher
import io.realm.RealmResults
import io.realm.kotlin.where
import tj.somon.somontj.databinding.FragmentImageBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.realm.SafeRealm

class ImageDetailFragment : Fragment() {

    private var mAdId = 0
    private var mImageIndex = 0
    private var mHasPhotoAttacher = false
    private var mImagesCount = 0
    private var mImageUrlList: List<String>? = null
    private var mIsPreview = false
    private var mAttacher: PhotoViewAttacher? = null
    var binding: FragmentImageBinding? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = getArguments()
        // Without arguments the index of -1 and the count of 0 make onActivityCreated load
        // nothing.
        if (arguments == null) {
            mImageIndex = -1
            mHasPhotoAttacher = false
            mAdId = -1
            mImagesCount = 0
            mIsPreview = false
        } else {
            // Only adId has an explicit -1 fallback; a missing index or count reads as 0.
            mAdId = arguments.getInt("adId", -1)
            mImageIndex = arguments.getInt("resId")
            mHasPhotoAttacher = arguments.getBoolean("ARG_HAS_PHOTO_ATTACHER", false)
            mImagesCount = arguments.getInt("page_size")
            mIsPreview = arguments.getBoolean("isPreview")
        }
        // The URLs are mapped into a plain list of strings inside use, so they can still be read
        // after the realm is closed.
        SafeRealm.get()
            .realm().use { realm ->
            val item = realm.where<AdItem>()
                .equalTo("id", mAdId)
                .findFirst()
            // An unknown ad gives an empty list, so non-preview taps then send no URL extra.
            mImageUrlList =
                item?.images?.map { adImage -> adImage.url } ?: emptyList()
        }
    }

    private fun loadImage(aImageUrl: String?) {
        // The trim drops leading and trailing spaces and control characters; a failed load shows
        // the platform error icon.
        if ((context != null) && (aImageUrl != null) && (aImageUrl.isNotEmpty())) {
            GlideSyverix.with(requireContext())
                .load(aImageUrl.trim { it <= ' ' })
                .apply(RequestOptions.errorOf(android.R.drawable.stat_notify_error))
                .listener(mImageLoadingListener)
                .into(binding?.imageView!!)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentImageBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Example: a count of 3 and an index of 1 load the second URL; a count of 0 loads nothing.
        if (mImagesCount > 0 && mImageIndex >= 0) {
            val url = if (mIsPreview) getPreviewImages()
            else getImageUrl(mImageIndex, mImageUrlList)
            loadImage(url)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The attacher wraps the image view for zooming, after the view is set to FIT_CENTER.
        if (mHasPhotoAttacher) {
            binding?.imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
            mAttacher = PhotoViewAttacher(binding!!.imageView)
            mAttacher?.apply {
                this.setZoomable(true)
                update()
            }
        }
        // Taps open the viewer only when the fragment was given a nonzero image count.
        if (mImagesCount != 0) {
            binding?.imageView?.setOnClickListener {
                activity?.let { activity ->
                    val intent = Intent(activity, ImageViewerActivity::class.java)
                        .putExtra("imageIndex", mImageIndex)
                        .putExtra("page_size", mImagesCount)
                        .putExtra("adId", mAdId)
                        .putExtra("isPreview", mIsPreview)
                    // In preview the viewer gets only the index, count and ad id; otherwise the
                    // URL is added only when the index is inside the cached list, so index 2 of a
                    // two-URL list sends none.
                    if (!mIsPreview) {
                        if (mImageIndex < mImageUrlList!!.size) {
                            intent.putExtra("URL", mImageUrlList!![mImageIndex])
                        }
                    }
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Both callbacks return false, so Glide still applies its own result or error drawable to the
     * target.
     */
    private val mImageLoadingListener: RequestListener<Drawable> =
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                // After a failure zoom is turned off and the error icon is centered.
                if (mAttacher != null) {
                    mAttacher!!.setZoomable(false)
                    mAttacher!!.setScaleType(ImageView.ScaleType.FIT_CENTER)
                    mAttacher!!.update()
                } else {
                    binding?.imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
                }
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // update() resyncs the zoom matrix with the size of the new drawable.
                binding?.imageView?.setImageDrawable(resource.current)
                if (mAttacher != null) {
                    mAttacher!!.update()
                }
                return false
            }
        }

    /**
     * Returns null when the index is past the end, for example index 3 with three URLs.
     */
    private fun getImageUrl(aImageIndex: Int, aImageUrlList: List<String>?): String? {
        var url: String? = null
        if (aImageIndex < aImageUrlList!!.size) {
            url = aImageUrlList[mImageIndex]
        }
        return url
    }

    /**
     * Reads AdImage rows whose mAdvertId matches the ad, in result order, and takes the URL before
     * use closes the realm.
     */
    private fun getPreviewImages(): String? {
        var images: RealmResults<AdImage>
        return SafeRealm.get()
            .realm().use { realm ->
            images = realm.where<AdImage>()
                .equalTo("mAdvertId", mAdId)
                .findAll()
            if (mImageIndex < images.size) images[mImageIndex]?.url else null
        }
    }

    override fun onDestroyView() {
        // The binding is cleared here; the listener and click handler reach the view only through
        // safe calls.
        binding = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Writes the same argument keys that onCreate reads; "resId" holds the image index, not a
         * resource.
         */
        @JvmStatic
        fun newInstance(
            aImageIndex: Int,
            aHasPhotoAttacher: Boolean,
            aAdId: Int,
            aImagesCount: Int,
            aIsPreview: Boolean
        ): ImageDetailFragment {
            val f = ImageDetailFragment()
            val bun = Bundle()
            bun.putInt("resId", aImageIndex)
            bun.putBoolean("ARG_HAS_PHOTO_ATTACHER", aHasPhotoAttacher)
            bun.putInt("adId", aAdId)
            bun.putInt("page_size", aImagesCount)
            bun.putBoolean("isPreview", aIsPreview)
            f.arguments = bun
            return f
        }
    }
}
