/*
 * Lets Moxy locate the fragment's single presenter field, create the presenter through the
 * fragment, and assign it back to that field.
 */
package tj.somon.somontj.presentation.createadvert.description

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdDescriptionFragment$$PresentersBinder` : moxy.PresenterBinder<AdDescriptionFragment>() {

	override fun getPresenterFields(): List<PresenterField<in AdDescriptionFragment>> {
		// The capacity of 1 matches the one presenter field added below.
		val presenterFields = ArrayList<PresenterField<in AdDescriptionFragment>>(1)

		presenterFields.add(PresenterBinder())
		return presenterFields
	}

	/**
	 * The `null` tag passed to the superclass leaves the tag choice to Moxy for the `presenter`
	 * field.
	 */
	inner class PresenterBinder : PresenterField<AdDescriptionFragment>(
		"presenter",
		null,
		AdDescriptionPresenter::class.java
	) {
		override fun bind(target: AdDescriptionFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as AdDescriptionPresenter
		}

		override fun providePresenter(delegated: AdDescriptionFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
