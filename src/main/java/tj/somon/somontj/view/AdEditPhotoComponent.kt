/*
 * Shows the ad's photos as a horizontal list under a title with the photo count, or an add-photo
 * prompt when there are none. init connects a Groupie adapter to the RecyclerView. Clicks on any
 * item, the list, the prompt or the root all pass the bound key to editListener. bind must run
 * before any click, since key is lateinit.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdEditPhotoComponentBinding
import tj.somon.somontj.model.advert.AdEditPhotoItem
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.view.util.OnFeatureEditBtnClickListener

class AdEditPhotoComponent(context: Context) : FrameLayout(context) {

    private var binding: AdEditPhotoComponentBinding? = null
    var editListener: OnFeatureEditBtnClickListener? = null
    private val groupAdapter = GroupieAdapter()
    lateinit var key: FieldKey

    init {
        init()
    }

    fun init() {
        binding = AdEditPhotoComponentBinding.inflate(LayoutInflater.from(context), this, true)

        // The clicked item is ignored, so every photo reports the same field key.
        groupAdapter.setOnItemClickListener { _, _ ->
            editListener?.onEditBtnClicked(key)
        }
        binding?.rvPhotos?.setHasFixedSize(true)
        binding?.rvPhotos?.isNestedScrollingEnabled = false
        binding?.rvPhotos?.let {
            with(it) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = groupAdapter
            }
        }

        binding?.root?.setOnClickListener { editListener?.onEditBtnClicked(key) }
        binding?.rvPhotos?.setOnClickListener { editListener?.onEditBtnClicked(key) }
        binding?.viewAddPhoto?.setOnClickListener { editListener?.onEditBtnClicked(key) }
    }

    fun bind(photos: List<AdEditPhotoItem>, key: FieldKey) {
        this.key = key
        // Exactly one of the prompt and the list is visible. With an empty list the prompt shows
        // and the list is GONE; with 3 photos the list shows and the title is formatted with 3.
        binding?.viewAddPhoto?.visibility = if (photos.isEmpty()) View.VISIBLE else View.GONE

        binding?.viewAddPhoto?.bind(R.string.addPhoto)
        binding?.rvPhotos?.visibility = if (photos.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.tvTitle?.text = context.getString(R.string.uploaded_photos_format,
            photos.size)
        // Replaces the adapter's items with the new photo list.
        groupAdapter.update(photos)
    }
}
