package tj.somon.somontj.ui.categories

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import tj.somon.somontj.presentation.categoies.CategoryPresenter

/**
 * Moxy looks this class up to bind the fragment's presenter field.
 */
class `CategoriesFragment$$PresentersBinder` : moxy.PresenterBinder<CategoriesFragment>() {

	override fun getPresenterFields(): List<PresenterField<in CategoriesFragment>> {
		val presenterFields = ArrayList<PresenterField<in CategoriesFragment>>(1)

		presenterFields.add(PresenterBinder())
		return presenterFields
	}

	/**
	 * The field name and presenter class tell Moxy where the instance belongs. Creation goes
	 * through the fragment's providePresenter, which hands over the injected presenter.
	 */
	inner class PresenterBinder : PresenterField<CategoriesFragment>(
		"presenter",
		null,
		CategoryPresenter::class.java
	) {
		override fun bind(target: CategoriesFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as CategoryPresenter
		}

		override fun providePresenter(delegated: CategoriesFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
