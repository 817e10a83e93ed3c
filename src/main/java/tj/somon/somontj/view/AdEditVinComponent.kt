/*
 * Reuses the photo-component layout to show the ad's VIN entries as a list, or an add-VIN prompt
 * when there are none. bind wraps each Vin in a VinItem and passes the items to a Groupie adapter.
 * Clicks on an item, the list, the prompt or the root all pass the bound key to editListener. bind
 * must run first, since key is lateinit.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.aldenex.coreui.items.VinItem
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdEditPhotoComponentBinding
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.view.util.OnFeatureEditBtnClickListener

class AdEditVinComponent(context: Context) : FrameLayout(context) {

    private var binding: AdEditPhotoComponentBinding? = null
    var editListener: OnFeatureEditBtnClickListener? = null
    private val adapter = GroupieAdapter()
    lateinit var key: FieldKey

    init {
        init()
    }

    fun init() {
        binding = AdEditPhotoComponentBinding.inflate(LayoutInflater.from(context), this, true)

        adapter.setOnItemClickListener { _, _ ->
            editListener?.onEditBtnClicked(key)
        }
        binding?.rvPhotos?.setHasFixedSize(true)
        binding?.rvPhotos?.isNestedScrollingEnabled = false
        binding?.rvPhotos?.adapter = adapter

        binding?.root?.setOnClickListener { editListener?.onEditBtnClicked(key) }
        binding?.rvPhotos?.setOnClickListener { editListener?.onEditBtnClicked(key) }
        binding?.viewAddPhoto?.setOnClickListener { editListener?.onEditBtnClicked(key) }
    }

    fun bind(vins: List<Vin>, key: FieldKey) {
        this.key = key
        binding?.let {
            it.tvTitle.text = context.getString(R.string.ad_vin_edit_title)
            it.viewAddPhoto.bind(R.string.ad_vin_title)
            // INVISIBLE rather than GONE keeps the hidden view's space in the layout. With no VINs
            // the prompt shows and the list is invisible; with any VINs it is the other way round.
            it.viewAddPhoto.visibility = if (vins.isEmpty()) View.VISIBLE else View.INVISIBLE
            it.rvPhotos
                    .apply {
                        // The adapter was already set in init, so this reassigns the same
                        // instance.
                        adapter = this@AdEditVinComponent.adapter
                        visibility = if (vins.isEmpty()) View.INVISIBLE else View.VISIBLE
                    }
        }
        // Each Vin becomes one VinItem, so the list shows as many rows as vins has entries.
        adapter.update(vins.map { VinItem(it) })
    }
}
