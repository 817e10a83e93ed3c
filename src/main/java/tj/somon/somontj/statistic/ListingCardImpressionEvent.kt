/*
 * Builds an Event named "listing_card_impression"; callers supply only the parameter map.
 */
package tj.somon.somontj.statistic

class ListingCardImpressionEvent(
    params: Map<String, Any>,
) : Event("listing_card_impression", params)
