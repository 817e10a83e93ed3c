/*
 * Tells Moxy that AdSubCategoryFragment has one presenter field, named presenter, of type
 * AdSubCategoryPresenter. The instance is obtained through the fragment's providePresenter and
 * written into that field by bind.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdSubCategoryFragment$$PresentersBinder`: moxy.PresenterBinder<AdSubCategoryFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AdSubCategoryFragment>> = mutableListOf<PresenterField<in AdSubCategoryFragment>>(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<AdSubCategoryFragment>(
        "presenter",
		null,
        AdSubCategoryPresenter::class.java
    ) {

		override fun bind(target: AdSubCategoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdSubCategoryPresenter
		}

		override fun providePresenter(delegated: AdSubCategoryFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
