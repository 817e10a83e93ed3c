/*
 * Holds immutable display state for one badged tier section: texts with a required bold part and
 * an optional discount footer, tariffs with an optional selection, a pending transaction and
 * visibility flags.
 */
package tj.somon.somontj.presentation.pay.redesign

import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransactionPublish

data class TierSectionUi(
    val badge: TierBadge,
    val headerTitle: String,
    val descriptionFull: String,
    val descriptionBoldPart: String,
    val descriptionPositionPart: String,
    val footerDiscountText: String?,
    val tariffs: List<TariffEntity>,
    val selectedTariff: TariffEntity?,
    val publishButtonText: String,
    val showPublishButton: Boolean,
    val showWalletEnough: Boolean,
    val waitingTransaction: WaitingTransactionPublish?,
    val showWaitingUi: Boolean,
    val showRejectButton: Boolean,
    val extendRemain: String?,
    val preview: PreviewLines
)
