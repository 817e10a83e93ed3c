/*
 * Tells the moxy library about ListingFragment's single presenter field: it creates the presenter
 * through the fragment's createPresenter() and writes it into listingPresenter.
 */
package tj.somon.somontj.ui.listing

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ListingFragment$$PresentersBinder` : moxy.PresenterBinder<ListingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ListingFragment>> =
        mutableListOf<PresenterField<in ListingFragment>>(PresenterBinder())

    /**
     * Field for [ListingFragment.listingPresenter]; the instance comes from the fragment's @ProvidePresenter method.
     */
    inner class PresenterBinder : PresenterField<ListingFragment>("listingPresenter", null, ListingPresenter::class.java) {

        override fun bind(target: ListingFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter passed in is not a ListingPresenter.
            target.listingPresenter = presenter as ListingPresenter
        }

        override fun providePresenter(delegated: ListingFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
