/*
 * Pairs the fixed name "listing_badge_view" with caller-supplied parameters through Event's
 * constructor.
 */
package tj.somon.somontj.statistic

class ListingBadgeViewEvent(
    params: Map<String, Any>,
) : Event("listing_badge_view", params)
