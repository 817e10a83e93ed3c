/*
 * Resolves the category for the filter screen. Every value of categoryId triggers a lookup that
 * posts either null or a CategoryValue with its job and service flags. The flags come from the
 * first repository source, and the second source is used only when the first finds nothing.
 */
package tj.somon.somontj.ui.filter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aldenex.extensions.launch
import tj.somon.somontj.model.advert.CategoryValue
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.ui.filter.AdFilter

class FiltersViewModelV1(
    categoryRepository: CategoryRepository,
    val adFilter: AdFilter
) : ViewModel() {

    /**
     * Starts from the filter's category id. Setting it causes a new lookup.
     */
    val categoryId = MutableLiveData(adFilter.category)
    val category = MutableLiveData<CategoryValue?>(null)

    init {
        // observeForever is used, so the lookup runs whenever the value is set and does not depend
        // on a lifecycle owner.
        categoryId.observeForever { category ->
            launch {
                // The filter's own category of -1 means no category, so null is posted.
                if (adFilter.category == -1) {
                    this@FiltersViewModelV1.category.postValue(null)
                } else {
                    // The flags are computed through separate id checks, and only an exact true
                    // counts.
                    val res = categoryRepository.categoryById(category)?.let {
                        CategoryValue(it.id, it.name).apply {
                            isJobRubric = categoryRepository.isJobCategoryById(category) == true
                            isServiceRubric = categoryRepository.isServiceCategoryById(category) == true
                        }
                    } ?: categoryRepository.getCategoryById(category)?.let {
                        CategoryValue(it.id, it.name).apply {
                            isJobRubric = it.jobRubric
                            isServiceRubric = it.serviceRubric
                        }
                    }

                    this@FiltersViewModelV1.category.postValue(res)
                }
            }
        }
    }

    interface Factory {
        fun create(adFilter: AdFilter): FiltersViewModelV1
    }
}
