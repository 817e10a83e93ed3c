/*
 * Tells Moxy about the fragment's single presenter field: Moxy obtains the instance through the
 * fragment's providePresenter, and bind then writes it into the presenter field.
 */
package tj.somon.somontj.presentation.createadvert.category

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates the binder by the fragment's class name plus "$$PresentersBinder"
class `AdCategoryFragment$$PresentersBinder` : moxy.PresenterBinder<AdCategoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AdCategoryFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<AdCategoryFragment>(
        "presenter",
        null,
        AdCategoryPresenter::class.java
    ) {
        override fun providePresenter(delegated: AdCategoryFragment): MvpPresenter<*> = delegated.providePresenter()
        override fun bind(target: AdCategoryFragment, presenter: MvpPresenter<*>) {
            // The cast matches the field, whose declared class is AdCategoryPresenter.
            target.presenter = presenter as AdCategoryPresenter
        }
    }
}
