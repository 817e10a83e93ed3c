/*
 * Keeps the user's saved searches in sync between the server API and a local Realm cache, turning
 * responses into SavedSearchModel objects. Network reads go through loadFromNetwork, which
 * rebuilds each search's titles and then rewrites the whole cache; cached reads copy Realm rows
 * back into plain models and fall back to the network when the cache is empty. Saving, deleting,
 * resetting new-ad counts and switching push go only to the server, and the switch response is
 * parsed by hand in parseSavedSearch. Each network call is subscribed on the io scheduler.
 */
package tj.somon.somontj.domain.favorites.searches

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import java.io.InputStreamReader
import javax.inject.Inject
import tj.somon.somontj.model.AttributeRealmModel
import tj.somon.somontj.model.SavedSearchRealmModel
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.retrofit.ApiService

class RemoteSearchRepository@Inject constructor(

    private val apiService: ApiService,

    ) : SearchRepository {

    override
    fun saveSearch(rawQuery: String): Completable {

        // The friendly URL and the raw query are both set to the same rawQuery string.
        val frendyUrl = rawQuery

        val aModel = PostSearchModel()
        aModel.setFriendly_url(frendyUrl)
        aModel.setRaw_query(rawQuery)


        return apiService.saveSearches(aModel)
            .subscribeOn(Schedulers.io())
    }


    /**
     * Always reads from the network, so it also rewrites the Realm cache; it fails with
     * NoSuchElementException when no search has the given id.
     */
    fun getSavedSearch(savedSearch: Int): Single<SavedSearchModel> {
        return favoriteSearch(false)
            .toObservable()
            .flatMapIterable { searches -> searches }
            .filter { search -> search.id == savedSearch }
            .firstOrError()
    }

    private fun storeToRealmCache(searchModels: List<SavedSearchModel>) {
        // Runs inside loadFromNetwork's map, so the Realm instance is opened on the io thread, and
        // use closes it when the block ends.
        val realm = SafeRealm.get().realm()
        realm.use {
            // The first transaction clears every saved search and every attribute row, so searches
            // missing from the new list do not survive; an empty list leaves the cache empty, and
            // the next cached read then goes to the network.
            realm.beginTransaction()
            realm.where(SavedSearchRealmModel::class.java)
                .findAll()
                .deleteAllFromRealm()
            realm.where(AttributeRealmModel::class.java)
                .findAll()
                .deleteAllFromRealm()
            realm.commitTransaction()
            // Inserts run in a second transaction, so the cache is empty between the two commits.
            realm.beginTransaction()
            for (searchModel in searchModels) {
                val realmModel =
                    SavedSearchRealmModel(searchModel.id, searchModel.rawQuery)
                // A null newAds leaves the Realm list unset instead of storing an empty one.
                searchModel.newAds?.let {
                    val newAds = RealmList<Int>()
                    for (newAd in it) {
                        newAds.add(newAd)
                    }
                    realmModel.newAds = newAds
                }
                realmModel.totalAvertCount = searchModel.totalAvertCount
                searchModel.titles?.let {
                    val attributes = RealmList<AttributeRealmModel>()
                    for (attribute in it) {
                        attributes.add(
                            AttributeRealmModel(
                                attribute.key,
                                attribute.title,
                                RealmList<String>(
                                    *attribute.values.toTypedArray()
                                )
                            )
                        )
                    }
                    realmModel.titles = attributes
                    realmModel.isActivePush = searchModel.isPushActive
                }
                // Written once per search, all inside the single open transaction that is
                // committed below.
                realm.copyToRealmOrUpdate(realmModel)
            }
            realm.commitTransaction()
        }
    }

    override fun favoriteSearch(isCache: Boolean): Single<List<SavedSearchModel>> {
        // The cache is read synchronously when favoriteSearch is called, not when the Single is
        // subscribed.
        if (isCache) {
            val realm = SafeRealm.get().realm()
            realm.use {
                val results =
                    realm.where(SavedSearchRealmModel::class.java).findAll()
                // Every Realm value is copied into plain lists and models because the Realm
                // instance is closed when use returns.
                if (!results.isEmpty()) {
                    val list = ArrayList<SavedSearchModel>()
                    for (realmModel in results) {
                        val searchModel = SavedSearchModel()
                        searchModel.id = realmModel.id
                        searchModel.rawQuery = realmModel.rawQuery
                        searchModel.totalAvertCount = realmModel.totalAvertCount
                        searchModel.newAds = ArrayList(realmModel.newAds)
                        searchModel.isPushActive = realmModel.isActivePush
                        val attributes = ArrayList<Attribute>()
                        for (attributeRealmModel in realmModel.titles) {
                            attributes.add(
                                Attribute(
                                    attributeRealmModel.key,
                                    attributeRealmModel.title,
                                    ArrayList(attributeRealmModel.values)
                                )
                            )
                        }
                        searchModel.titles = attributes
                        list.add(searchModel)
                    }
                    return Single.just<List<SavedSearchModel>>(list).subscribeOn(Schedulers.io())
                }
            }
        }
        // Reached when isCache is false or the cache holds no searches.
        return loadFromNetwork()
    }

    override fun switchNotification(aId: Int, aPushActive: Boolean): Single<SavedSearchModel> =
        apiService.switchNotification(aId, PushActive(aPushActive))
            .map { aResponseBody ->
                val asJsonObject = JsonParser().parse(
                    InputStreamReader(aResponseBody.byteStream())
                ).asJsonObject

                val savedSearch = parseSavedSearch(asJsonObject)
                return@map savedSearch
            }
            .subscribeOn(Schedulers.io())

    /**
     * Only the server entry is removed; the cached copy stays until the next network load rewrites
     * the cache.
     */
    override fun delete(
        aId: Int,
    ): Completable = apiService.deleteFavoriteSearch(aId).subscribeOn(Schedulers.io())

    /**
     * Like delete, this does not touch the Realm cache.
     */
    override fun resetNewAdsCount(
        aId: Int,
    ): Completable =
        apiService.cleanFavoriteSearchNewAds(aId).subscribeOn(Schedulers.io())

    private fun loadFromNetwork(): Single<List<SavedSearchModel>> = apiService.favoriteSearch(50)
        .subscribeOn(Schedulers.io())
        .map {
            // Each flatMap step returns a one-item list, so this acts as a map that replaces
            // titles with one Attribute per verboseTitles entry in map order, without the min/max
            // pairing of parseSavedSearch.
            return@map it.component4().flatMap { aSavedSearch ->
                val list = mutableListOf<Attribute>()

                if (!aSavedSearch.verboseTitles.isEmpty()) {
                    for (entry in aSavedSearch.verboseTitles.entries) {
                        list.add(Attribute(entry.key, entry.value.title, entry.value.values))
                    }
                }

                aSavedSearch.titles = list

                return@flatMap listOf(aSavedSearch)
            }
                .also {
                    // The cache is rewritten before the list is emitted, so subscribers see data
                    // already stored.
                    storeToRealmCache(it)
                }
        }

    private fun parseSavedSearch(aAsJsonObject: JsonObject): SavedSearchModel {
        // id, raw_query, new_adverts and verbose_title are read without null checks, so a missing
        // key throws; adverts_cnt falls back to 0 and push_active to false.
        val id = aAsJsonObject["id"].asInt
        val totalAdvertCount = aAsJsonObject["adverts_cnt"]?.asInt ?: 0
        val pushActive = aAsJsonObject.getAsJsonPrimitive("push_active")?.asBoolean ?: false
        val rawQuery = aAsJsonObject["raw_query"].asString

        val newAds = mutableListOf<Int>()
        val adsCountJsonArray = aAsJsonObject["new_adverts"].asJsonArray
        for (adsCountEl in adsCountJsonArray) {
            newAds.add(adsCountEl.asInt)
        }

        val verboseTitlesJsonObj = aAsJsonObject["verbose_title"].asJsonObject
        val verboseTitlesMap = mutableMapOf<String, Attribute>()
        for ((titleKey, verboseEl) in verboseTitlesJsonObj.entrySet()) {
            // Only object entries are kept; a value that is neither a primitive nor an array is
            // skipped, so that key is dropped.
            if (!verboseEl.isJsonPrimitive && verboseEl.isJsonObject) {
                val valueJsonObj = verboseEl.asJsonObject
                val titleName = valueJsonObj["name"].asString

                valueJsonObj["value"].let { elValue ->
                    when {
                        // A single value becomes a one-item list, so both shapes end up as a list
                        // of strings.
                        elValue.isJsonPrimitive -> {
                            verboseTitlesMap[titleKey] =
                                Attribute(titleKey, titleName, listOf(elValue.asString))
                        }
                        elValue.isJsonArray -> {
                            val values = elValue.asJsonArray.map { it.asString }
                            verboseTitlesMap[titleKey] =
                                Attribute(titleKey, titleName, values)
                        }
                    }
                }
            }
        }
        // mutableMapOf keeps insertion order, so topics follow the JSON order except that each max
        // is moved right after its min; for keys price_min, rooms, price_max the result is
        // price_min, price_max, rooms.
        val topics = mutableListOf<Attribute>()
        for ((titleKey, titleAttr) in verboseTitlesMap) {
            if (titleKey.endsWith("min")) {
                // Drops the last three characters, so price_min gives the prefix price_ and its
                // partner key price_max.
                val prefix = titleKey.substring(0, titleKey.length - 3)
                val prefixMax = prefix + "max" // as min-max have same prefix
                topics.add(titleAttr)
                //check if "max" pair exists in map to show range correctly
                verboseTitlesMap[prefixMax]?.let { topics.add(it) }
            } else if (titleKey.endsWith("max")) {
                // A max whose min exists was already added with it, so it is added here only when
                // the min is missing.
                val prefix = titleKey.substring(0, titleKey.length - 3)
                val prefixMin = prefix + "min"
                //check if "min" pair exists
                if (!verboseTitlesMap.containsKey(prefixMin)) topics.add(titleAttr)
            } else topics.add(titleAttr)
        }
        val savedSearch = SavedSearchModel()
        savedSearch.id = id
        savedSearch.totalAvertCount = totalAdvertCount
        savedSearch.newAds = newAds
        savedSearch.rawQuery = rawQuery
        savedSearch.titles = topics
        savedSearch.isPushActive = pushActive

        return savedSearch
    }
}
