package tj.somon.somontj.presentation.pay.redesign

/**
 * The whole publish screen. A section left null is not drawn; the defaults are an empty screen.
 */
data class PublishAdvertUiState(
    val isLoading: Boolean = false,
    val isLoadingContentFail: Boolean = false,
    val breadcrumbs: String = "",
    val showDiscounts: Boolean = false,
    val discounts: List<String> = emptyList(),
    val premium: TierSectionUi? = null,
    val top: TierSectionUi? = null,
    val regular: RegularSectionUi? = null,
    val continueBlock: ContinueSectionUi? = null,
)
