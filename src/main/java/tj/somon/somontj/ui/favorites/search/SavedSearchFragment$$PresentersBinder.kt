/*
 * Tells Moxy how to create and attach the presenter of SavedSearchFragment. getPresenterFields
 * lists its single presenter field, whose binder builds the presenter through the fragment and
 * writes it back.
 */
package tj.somon.somontj.ui.favorites.search

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import tj.somon.somontj.presentation.favorites.search.SearchPresenter

class `SavedSearchFragment$$PresentersBinder` : moxy.PresenterBinder<SavedSearchFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SavedSearchFragment>> =
        mutableListOf<PresenterField<in SavedSearchFragment>>(PresenterBinder())

    /**
     * Field for [SavedSearchFragment.presenter]; the instance comes from the fragment's @ProvidePresenter method.
     */
    inner class PresenterBinder : PresenterField<SavedSearchFragment>("presenter", null, SearchPresenter::class.java) {

        override fun bind(target: SavedSearchFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter handed over is of another class.
            target.presenter = presenter as SearchPresenter
        }

        override fun providePresenter(delegated: SavedSearchFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
