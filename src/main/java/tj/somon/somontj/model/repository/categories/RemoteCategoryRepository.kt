/*
 * Fetches category data from the API: category id lookup by link, the full and lite trees, items
 * by type, and counts by city and district. Four of the five Rx methods apply subscribeOn with the
 * IO scheduler from SchedulersProvider, so the request is made off the subscriber's thread.
 * liteTree is a suspend call instead.
 */
package tj.somon.somontj.model.repository.categories

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.data.server.response.CategoryLiteResponse
import tj.somon.somontj.model.data.server.response.CategoryResponse
import tj.somon.somontj.model.data.server.response.CountResponse
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.FindCategoryIdRequest
import tj.somon.somontj.retrofit.response.FindCategoryIdResponse

class RemoteCategoryRepository @Inject constructor(
    private val api: ApiService,
    private val schedulers: SchedulersProvider
) {
    fun getCategoryIdByLink(url: String): Single<FindCategoryIdResponse> {
        return api.getCategoryIdByLink(FindCategoryIdRequest(url))
            .subscribeOn(schedulers.io())
    }

    /**
     * Wrapping the list in Response lets the caller read the HTTP status and error body, since
     * Retrofit emits non-2xx replies as a Response rather than as an error.
     */
    fun getFullTree(): Single<Response<List<CategoryResponse>>> {
        return api.getFullTree().subscribeOn(schedulers.io())
    }

    fun getLiteTree(): Single<Response<List<CategoryLiteResponse>>> {
        return api.getLiteTree().subscribeOn(schedulers.io())
    }

    fun getCategoriesByType(typeId: Int): Single<List<Suggested>> {
        return api.getSimpleItemsTreeByType(typeId)
    }

    fun categoriesCount(cities: String?, districts: String?): Single<List<CountResponse>> {
        return api.itemsCount(cities, districts).subscribeOn(schedulers.io())
    }

    /**
     * Returns the parsed list directly, with no scheduler applied here.
     */
    suspend fun liteTree(): List<LiteCategoryRemote> = api.liteTree()
}
