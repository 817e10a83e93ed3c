/*
 * Three display tiers an advert can have: premium, top or regular.
 */
package tj.somon.somontj.view

enum class AdvertStatus { PREMIUM, TOP, REGULAR }
