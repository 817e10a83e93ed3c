/*
 * Gives callers access to the remote lite-ads repository. Gallery, recommendation and count
 * queries come back as Singles with the base interactor's schedulers applied, while advCount is a
 * plain suspend passthrough. It also keeps an in-memory map from lite ad id to CustomGallery,
 * which callers fill with putGallery and read with getGalley. loadAllAdverts fetches a page of ads
 * and then, on an io thread, fills in each ad's city and districts by blocking on suspend lookups
 * in the city repository.
 */
package tj.somon.somontj.model.interactor.ads

import io.reactivex.Single
import io.realm.RealmList
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl
import tj.somon.somontj.model.AllTypeLiteAdsPage
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.District
import tj.somon.somontj.model.Recommendation
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.repository.city.CityRepositoryImpl
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.ui.filter.AdFilter

@Singleton
class AdsInteractor @Inject constructor(
    private var remoteRepository: RemoteLiteAdsRepositoryImpl,
    private val localFavoriteRepository: LocalFavoriteRepository,
    private val categoryRepository: CategoryRepository,
    internal val cityRepository: CityRepositoryImpl,
    schedulers: SchedulersProvider
) : BaseInteractor(schedulers) {

    private val customGalleryCache: MutableMap<Int, List<CustomGallery>> = LinkedHashMap()
    /**
     * Keyed by lite ad id, and a second put for the same id replaces the earlier gallery.
     */
    private val customGalleryListingCache: MutableMap<Int, CustomGallery> = LinkedHashMap()

    fun putGallery(liteId: Int, gallery: CustomGallery) {
        customGalleryListingCache[liteId] = gallery
    }

    /**
     * Returns null when no gallery was stored for that id.
     */
    fun getGalley(liteId: Int) = customGalleryListingCache[liteId]

    fun customGallery(): Single<List<CustomGallery>> = remoteRepository.customGallery().applySchedulers()

    fun recommendations(): Single<List<Recommendation>> = remoteRepository.recommendations().applySchedulers()

    fun advertCount(filter: AdFilter): Single<Int> = remoteRepository.advertCount(filter)
        .applySchedulers()

    suspend fun advCount(filter: AdFilter): Int? {
        return remoteRepository.advCount(filter)
    }

    // Fills in the city and districts of every loaded ad from the city repository
    fun loadAllAdverts(filter: AdFilter, advertPageInfo: PageInfo)
            : Single<AllTypeLiteAdsPage> =
        remoteRepository.allTypeAdverts(filter, advertPageInfo)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .map { page ->
                for (adWrap in page.results) {
                    // Kotlin skips both the assignment and its right side when liteAd is null, so
                    // the !! below runs only on a non-null ad.
                    adWrap.liteAd?.city =
                        runBlocking { cityRepository.cityById(adWrap.liteAd!!.cityId) }
                    // Ads with null districtIds keep their existing districts.
                    adWrap.liteAd?.districtIds?.let {
                        // runBlocking is needed because map is not a coroutine, so the io thread
                        // waits until districtsById returns.
                        adWrap.liteAd?.districts = runBlocking {
                            RealmList<District>().apply {
                                addAll(
                                    cityRepository.districtsById(it)
                                )
                            }
                        }
                    }
                }
                // The page is returned as the same object, with its ads changed in place.
                page
            }
}
