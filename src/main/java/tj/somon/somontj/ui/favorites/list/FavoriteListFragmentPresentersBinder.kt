/*
 * Moxy binder for FavoriteListFragment's single presenter field. Moxy asks providePresenter for an
 * instance, which comes from the fragment's createPresenter, then calls bind to assign it back to
 * the fragment.
 */
package tj.somon.somontj.ui.favorites.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter

class `FavoriteListFragment$$PresentersBinder` : moxy.PresenterBinder<FavoriteListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FavoriteListFragment>> {
        return mutableListOf<PresenterField<in FavoriteListFragment>>(PresenterBinder())
    }

    /**
     * Field for [FavoriteListFragment.presenter]
     */
    inner class PresenterBinder : PresenterField<FavoriteListFragment>("presenter", null, FavoriteListPresenter::class.java) {

        override fun bind(target: FavoriteListFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds because the field is declared with FavoriteListPresenter as its
            // presenter class.
            target.presenter = presenter as FavoriteListPresenter
        }

        override fun providePresenter(delegated: FavoriteListFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
