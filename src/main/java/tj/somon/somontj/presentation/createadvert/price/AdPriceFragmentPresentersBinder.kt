/*
 * Lets Moxy fill AdPriceFragment's presenter field: the fragment builds the presenter in
 * providePresenter, and bind casts it and assigns it to the field.
 */
package tj.somon.somontj.presentation.createadvert.price

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy finds this class by its name (the fragment's name plus $$PresentersBinder); no code calls it.
 */
@Suppress("unused")
class `AdPriceFragment$$PresentersBinder` : moxy.PresenterBinder<AdPriceFragment>() {
    /**
     * The list holds exactly one entry, because the fragment has one presenter field.
     */
    override fun getPresenterFields(): List<PresenterField<in AdPriceFragment>> =
        ArrayList<PresenterField<in AdPriceFragment>>(1).apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<AdPriceFragment>(
        "presenter",
        null,
        AdPricePresenter::class.java
    ) {
        override fun bind(target: AdPriceFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is not an AdPricePresenter.
            target.presenter = presenter as AdPricePresenter
        }

        /**
         * The fragment itself decides how the presenter is built.
         */
        override fun providePresenter(delegated: AdPriceFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
