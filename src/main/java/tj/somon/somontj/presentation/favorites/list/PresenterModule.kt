/*
 * Builds a FavoriteListPresenter by passing the API service, the category and lite-ad interactors
 * and the preference manager straight to its constructor, in that order, with no other setup.
 */
package tj.somon.somontj.presentation.favorites.list

import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiService

object PresenterModule {

    fun provideFavoriteListPresenter(
        apiService: ApiService,
        aCategoryInteractor: CategoryInteractor,
        liteAdInteractor: LiteAdInteractor,
        prefManager: PrefManager
    ): FavoriteListPresenter =
        FavoriteListPresenter(apiService, aCategoryInteractor, liteAdInteractor, prefManager)
}
