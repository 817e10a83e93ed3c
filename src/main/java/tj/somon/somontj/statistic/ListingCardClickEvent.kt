/*
 * Builds an Event named "listing_card_click", passing the caller's parameter map straight through.
 */
package tj.somon.somontj.statistic

class ListingCardClickEvent(
    params: Map<String, Any>,
) : Event("listing_card_click", params)
