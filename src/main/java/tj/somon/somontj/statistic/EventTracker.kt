/*
 * Routes analytics events to an injected set of trackers, chosen by an AnalyticsType. logEvent
 * first lets three event kinds add to their own param map: building info entries, a filter
 * serialized to JSON, or parent categories loaded asynchronously. Every path then ends in
 * sendEvents, which picks the trackers for the type. Only the category path is asynchronous; it
 * keeps its pending load in a CompositeDisposable and sends on the UI scheduler once the load
 * succeeds.
 */
package tj.somon.somontj.statistic

import com.google.gson.Gson
import com.syverix.domain.ListingFilterAnalytics
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.system.SchedulersProvider

class EventTracker @Inject constructor(
    private val analytics: Set<@JvmSuppressWildcards AnalyticsTracker>,
    private val gson: Gson,
    private val categoryInteractor: CategoryInteractor,
    private val schedulers: SchedulersProvider,
) {

    /**
     * Holds only category-parent loads that are still running; each entry removes itself when its
     * load ends.
     */
    private var diposable = CompositeDisposable()

    /**
     * The default is ANALYTICS, so Java callers that pass only the event reach the YANDEX,
     * FIREBASE and FLYER group.
     */
    @JvmOverloads
    fun logEvent(
        event: Event,
        type: AnalyticsType = AnalyticsType.ANALYTICS
    ) {
        // Subtypes are matched in this order; any other event goes straight to sendEvents with its
        // params unchanged.
        when (event) {
            is NewBuildingInfoEvent -> handleNewBuildingCardEvent(event, type)
            is NewBuildingListingFilterEvent -> handleNewBuildingFilterEvent(event, type)
            is CategoryLevel -> handleCategoryLevelEvent(event, type)
            else -> sendEvents(type, event)
        }
    }

    private fun handleNewBuildingCardEvent(event: Event, type: AnalyticsType) {
        event as NewBuildingInfoEvent
        val params = event.param.toMutableMap()
        // Each info entry adds a key by its index. For example, two entries give info_0 and
        // info_1, each holding the Pair text such as (slug, description).
        event.info.forEachIndexed { i, it ->
            params["info_$i"] = Pair(it.slug, it.description).toString()
        }
        // The new map is written back onto the event itself, so trackers read the added keys from
        // event.param.
        event.param = params.toMap()
        sendEvents(type, event)
    }

    private fun handleNewBuildingFilterEvent(event: Event, type: AnalyticsType) {
        event as NewBuildingListingFilterEvent
        val params = event.param.toMutableMap()
        // Copies the price bounds, search string, sorting and the query as a map into a
        // ListingFilterAnalytics snapshot.
        val stats = with(event.filter) {
            ListingFilterAnalytics(
                minPrice = minPrice,
                maxPrice = maxPrice,
                searchString = searchString,
                sorting = sorting,
                query = query.asMap()
            )
        }
        // The whole snapshot is stored as one JSON string under filter_info rather than as
        // separate params.
        val json = gson.toJson(stats, ListingFilterAnalytics::class.java)
        params["filter_info"] = json
        event.param = params.toMap()

        sendEvents(type, event)
    }

    private fun handleCategoryLevelEvent(event: Event, type: AnalyticsType) {
        event as CategoryLevel
        // The event is sent only after the parent categories load, and the send happens on the UI
        // thread. A failed load is ignored and sends nothing.
        val subscription = SerialDisposable()
        // It is added to the composite before subscribing, so doFinally can remove it whether the
        // load succeeds or fails.
        diposable += subscription
        subscription.set(categoryInteractor
            .getParentsForAnalytics(event.adCategory)
            .observeOn(schedulers.ui())
            .doFinally { diposable.delete(subscription) }
            .subscribeBy(
                onSuccess = {
                    val params = event.param.toMutableMap()
                    it.forEachIndexed { i, category ->
                        when (type) {
                            // Each parent gets a key made of categoryLevelPrefix plus its index;
                            // MINDBOX gets the category name, and every other type gets the slug.
                            // For example, prefix level_ and parents [A, B] give level_0 and
                            // level_1.
                            AnalyticsType.MINDBOX -> {
                                params["${event.categoryLevelPrefix}$i"] = category.name
                            }
                            else -> {
                                params["${event.categoryLevelPrefix}$i"] = category.slug
                            }
                        }
                    }
                    if (it.isNotEmpty()) {
                        // The last parent in the list also fills the categoryPrefix key. An empty
                        // list leaves that key out, but the event is still sent.
                        val category = it.last()
                        val value =
                            if (type == AnalyticsType.MINDBOX) category.name else category.slug
                        params[event.categoryPrefix] = value
                    }
                    event.param = params
                    sendEvents(type, event)
                },
                onError = {}
            ))
    }

    // Group types fan out to several trackers; single types go to the first matching tracker only.
    private fun sendEvents(type: AnalyticsType, event: Event) {
        // Each group branch filters by trackerType and then by canLog; a type with no branch
        // throws IllegalStateException.
        when (type) {
            AnalyticsType.ANALYTICS -> analytics
                .filter {
                    it.trackerType in listOf(
                        AnalyticsType.YANDEX,
                        AnalyticsType.FIREBASE,
                        AnalyticsType.FLYER
                    )
                }
                .filter { it.canLog(event) }
                .forEach {
                    it.logEvent(event)
                }
            // DEFAULT is the ANALYTICS group without FLYER.
            AnalyticsType.DEFAULT -> analytics
                .filter {
                    it.trackerType in listOf(
                        AnalyticsType.YANDEX,
                        AnalyticsType.FIREBASE,
                    )
                }
                .filter { it.canLog(event) }
                .forEach {
                    it.logEvent(event)
                }
            // ANALYTICS2 drops YANDEX and adds CLICK_HOUSE and POST_HOG to FIREBASE and FLYER.
            AnalyticsType.ANALYTICS2 -> analytics
                .filter {
                    it.trackerType in listOf(
                        AnalyticsType.FIREBASE,
                        AnalyticsType.FLYER,
                        AnalyticsType.CLICK_HOUSE,
                        AnalyticsType.POST_HOG
                    )
                }
                .filter { it.canLog(event) }
                .forEach {
                    it.logEvent(event)
                }
            // ANALYTICS3 is ANALYTICS2 without FLYER.
            AnalyticsType.ANALYTICS3 -> analytics
                .filter {
                    it.trackerType in listOf(
                        AnalyticsType.FIREBASE,
                        AnalyticsType.CLICK_HOUSE,
                        AnalyticsType.POST_HOG
                    )
                }
                .filter { it.canLog(event) }
                .forEach {
                    it.logEvent(event)
                }
            AnalyticsType.ANALYTICS4 -> analytics
                .filter { it.trackerType in listOf(AnalyticsType.FIREBASE, AnalyticsType.POST_HOG) }
                .filter { it.canLog(event) }
                .forEach {
                    it.logEvent(event)
                }
            // ALL ignores trackerType and sends to every tracker whose canLog accepts the event.
            AnalyticsType.ALL -> analytics
                .filter { it.canLog(event) }
                .forEach { it.logEvent(event) }
            // Single types pick the tracker by class, not by trackerType. Only MINDBOX also checks
            // canLog; the others log without it. If no tracker of that class is in the set, the
            // call does nothing.
            AnalyticsType.MINDBOX -> {
                analytics.filterIsInstance(MindboxAnalytics::class.java)
                    .firstOrNull()
                    ?.takeIf { it.canLog(event) }?.logEvent(event)
            }
            AnalyticsType.YANDEX -> {
                analytics.filterIsInstance(YandexAnalytics::class.java).firstOrNull()
                    ?.logEvent(event)
            }
            AnalyticsType.FLYER -> {
                analytics.filterIsInstance(AppsFlyerAnalytics::class.java).firstOrNull()
                    ?.logEvent(event)
            }
            AnalyticsType.FIREBASE -> {
                analytics.filterIsInstance(FirebaseAnalytics::class.java).firstOrNull()
                    ?.logEvent(event)
            }
            AnalyticsType.INNER -> {
                analytics.filterIsInstance(InnerAnalytics::class.java).firstOrNull()
                    ?.logEvent(event)
            }
            AnalyticsType.CLICK_HOUSE -> {
                analytics.filterIsInstance(ClickHouseAnalytics::class.java).firstOrNull()
                    ?.logEvent(event)
            }
            AnalyticsType.POST_HOG -> {
                analytics.filterIsInstance(PostHogAnalytics::class.java).firstOrNull()
                    ?.logEvent(event)
            }
            else -> error("Unknown analytics type $type")
        }
    }

}
