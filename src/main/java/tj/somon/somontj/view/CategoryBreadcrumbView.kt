/*
 * Frame layout for one category breadcrumb. It inflates its layout once when constructed, and bind
 * writes the given category's name into the text view.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import tj.somon.somontj.databinding.ViewCategoryBreadcrumbBinding
import tj.somon.somontj.presentation.categoies.Category

class CategoryBreadcrumbView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    private lateinit var binding: ViewCategoryBreadcrumbBinding

    init {
        init()
    }

    private fun init() {
        binding = ViewCategoryBreadcrumbBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The lateinit binding is always assigned by the init block before any bind call can run.
     */
    fun bind(category: Category) {
        binding.textBreadcrumb.setText(category.name)
    }
}
