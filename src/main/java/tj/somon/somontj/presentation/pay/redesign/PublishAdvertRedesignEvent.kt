/*
 * Gives each user action on the publish screen its own value. Screen-wide actions (start, retry,
 * back, continue) come first. The premium, top and regular tiers then share the same four kinds: a
 * publish click, a tap on a tariff chip, a tariff returned from the picker dialog, and a rejected
 * transaction carrying its id.
 */
package tj.somon.somontj.presentation.pay.redesign

import tj.somon.somontj.domain.entity.TariffEntity

/**
 * What the publish screen sends to PublishAdvertRedesignViewModel.onEvent.
 */
sealed interface PublishAdvertRedesignEvent {
    data object OnScreenStart : PublishAdvertRedesignEvent
    data object OnRetryClick : PublishAdvertRedesignEvent
    data object OnBack : PublishAdvertRedesignEvent
    data object OnContinueClick : PublishAdvertRedesignEvent

    data object OnPremiumPublishClick : PublishAdvertRedesignEvent
    data class OnPremiumTariffChip(val tariff: TariffEntity) : PublishAdvertRedesignEvent
    data class OnPremiumTariffDialogResult(val tariff: TariffEntity) : PublishAdvertRedesignEvent
    data class OnPremiumTransactionReject(val transactionId: Long) : PublishAdvertRedesignEvent

    /**
     * Unlike the premium and regular publish clicks, the top one carries the tariff to publish
     * with.
     */
    data class OnTopPublishClick(val tariff: TariffEntity) : PublishAdvertRedesignEvent
    data class OnTopTariffChip(val tariff: TariffEntity) : PublishAdvertRedesignEvent
    data class OnTopTariffDialogResult(val tariff: TariffEntity) : PublishAdvertRedesignEvent
    data class OnTopTransactionReject(val transactionId: Long) : PublishAdvertRedesignEvent

    data object OnRegularPublishClick : PublishAdvertRedesignEvent
    data class OnRegularTariffChip(val tariff: TariffEntity) : PublishAdvertRedesignEvent
    data class OnRegularTariffDialogResult(val tariff: TariffEntity) : PublishAdvertRedesignEvent
    data class OnRegularTransactionReject(val transactionId: Long) : PublishAdvertRedesignEvent
}
