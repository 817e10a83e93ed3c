/*
 * Groupie row for the add-photo button; bind is empty, so the row shows only its layout's own
 * content.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AddPhotoButtonBinding

/**Кнопка добавить изображения в объявлении*/
class AddImageItem : BindableItem<AddPhotoButtonBinding>() {

    override fun bind(binding: AddPhotoButtonBinding, position: Int) {
    }

    override fun initializeViewBinding(view: View): AddPhotoButtonBinding =
            AddPhotoButtonBinding.bind(view)

    override fun getLayout() = R.layout.add_photo_button

    /**
     * Any two add-photo rows count as the same item, so the button stays one stable entry across
     * list diffs.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is AddImageItem
}
