/*
 * Frame layout that inflates the breadcrumb divider layout into itself once, on construction, and
 * holds no other state or behaviour.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import tj.somon.somontj.databinding.ViewCategoryBreadcrumbDividerBinding

class CategoryBreadcrumbDividerView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    private lateinit var binding: ViewCategoryBreadcrumbDividerBinding

    init {
        init()
    }

    private fun init() {
        binding = ViewCategoryBreadcrumbDividerBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
