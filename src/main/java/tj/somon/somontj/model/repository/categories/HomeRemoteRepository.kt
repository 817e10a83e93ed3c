/*
 * Fetches home page data by calling the injected main screen API directly, with no caching or
 * mapping, and implements HomeRemoteSource.
 */
package tj.somon.somontj.model.repository.categories

import javax.inject.Inject
import tj.somon.somontj.model.data.server.response.HomePageRemote
import tj.somon.somontj.retrofit.MainScreenApiService

class HomeRemoteRepository @Inject constructor(
    private val apiService: MainScreenApiService
) : HomeRemoteSource {

    suspend fun mainPage(): HomePageRemote {
        return apiService.mainPage()
    }
}
