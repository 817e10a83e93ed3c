/*
 * Lists the two badge kinds a tier section can carry.
 */
package tj.somon.somontj.presentation.pay.redesign

enum class TierBadge { VIP, TOP }
