package tj.somon.somontj.presentation.createadvert.price

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy uses this class through its binder lookup, and no code here calls it by name.
 */
@Suppress("unused")
class AdPriceFragmentPresentersBinder : moxy.PresenterBinder<AdPriceFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AdPriceFragment>> =
        ArrayList<PresenterField<in AdPriceFragment>>(1).apply {
            add(PresenterBinder())
        }

    /**
     * It binds the fragment field named "presenter" with no tag.
     */
    inner class PresenterBinder : PresenterField<AdPriceFragment>(
        "presenter",
        null,
        AdPricePresenter::class.java
    ) {
        override fun bind(target: AdPriceFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdPricePresenter
        }

        /**
         * The instance comes from the fragment's providePresenter, which is the Hilt-injected one.
         */
        override fun providePresenter(delegated: AdPriceFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
