/*
 * Turns a listing card into its analytics payload: socialProofParamsFor derives the variant from
 * the test flag, the badge type from the ad's social proof, and a fixed project, then hands them
 * to socialProofParams to assemble the map.
 */
@file:JvmName("SocialProofImpressionTrackerKt")

package tj.somon.somontj.ui.listing

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.SocialProof

/** Stable `badge_type` name for the analytics payload. */
fun SocialProof.badgeTypeName(): String = when (this) {
	is SocialProof.Popular -> "popular"
	is SocialProof.New -> "new"
	is SocialProof.Views -> "views"
}

/**
 * Builds the (variant, is_premium, badge_type, advert_id, layout, surface, project,
 * category_level_0, platform) analytics payload for a listing card.
 */
fun socialProofParamsFor(
	liteAd: LiteAd,
	layout: String,
	inTest: Boolean,
	surface: String
): Map<String, Any> {
	val variant = if (inTest) "test" else "control"
	// An ad without social proof reports badge_type "none"; the category goes out as its string
	// form.
	return socialProofParams(
		variant = variant,
		advertId = liteAd.id,
		badgeType = liteAd.socialProof?.badgeTypeName() ?: "none",
		layout = layout,
		surface = surface,
		project = "ja",
		category = liteAd.category.toString()
	)
}

/**
 * Every payload also carries is_premium true and platform "android", whatever the arguments.
 */
fun socialProofParams(
	variant: String,
	advertId: Int,
	badgeType: String,
	layout: String,
	surface: String,
	project: String,
	category: String
): Map<String, Any> = mapOf(
	"variant" to variant,
	"is_premium" to true,
	"badge_type" to badgeType,
	"advert_id" to advertId,
	"layout" to layout,
	"surface" to surface,
	"project" to project,
	"category_level_0" to category,
	"platform" to "android"
)
