package tj.somon.somontj.ui.listing

import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.ListingBadgeViewEvent
import tj.somon.somontj.statistic.ListingCardClickEvent
import tj.somon.somontj.statistic.ListingCardImpressionEvent

/**
 * Impression and exposure dedup for social-proof cards. Dedup is BY ADVERT ID, so a card
 * rebound at a different position isn't counted again. State is in-memory; call [reset]
 * so a fresh listing counts cleanly.
 */
class SocialProofImpressionTracker(
	private val tracker: EventTracker,
	private val captureExposure: (advertId: Int) -> Unit
) {
	/**
	 * These sets hold every distinct advert id until reset, so they grow with the listing.
	 */
	private val seenImp = HashSet<Int>()
	private val seenExp = HashSet<Int>()

	fun reset() {
		seenImp.clear()
		seenExp.clear()
	}

	/**
	 * inTest only matters on the first call for an advert. Later calls log nothing, whatever
	 * variant they pass.
	 */
	fun onCardShown(params: Map<String, Any>, advertId: Int, inTest: Boolean) {
		// Exposure dedups by advert id so a card is counted at most once, even when it is
		// re-bound at a different position.
		if (seenExp.add(advertId)) captureExposure(advertId)
		// Impression once per advert; the badge view event only for the test variant.
		if (!seenImp.add(advertId)) return
		tracker.logEvent(ListingCardImpressionEvent(params), AnalyticsType.ANALYTICS3)
		if (inTest) tracker.logEvent(ListingBadgeViewEvent(params), AnalyticsType.ANALYTICS3)
	}

	/**
	 * Clicks are not deduplicated, so every click logs an event.
	 */
	fun onCardClick(params: Map<String, Any>) {
		tracker.logEvent(ListingCardClickEvent(params), AnalyticsType.ANALYTICS3)
	}
}
