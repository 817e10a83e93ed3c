/*
 * Holds a single private LiteAd, which nothing shown here reads.
 */
package tj.somon.somontj.ui.listing.viewmodel

import tj.somon.somontj.model.LiteAd

class LineAdWidgetHomeEvaluationModel(
	private val liteAd: LiteAd,
)
