/*
 * Holds immutable display state for a regular tariff section: texts, the tariff list with an
 * optional selection, a pending transaction and flags choosing which parts show, including whether
 * the whole section is visible.
 */
package tj.somon.somontj.presentation.pay.redesign

import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransactionPublish

data class RegularSectionUi(
    val headerTitle: String,
    val descriptionFull: String,
    val descriptionBoldPart: String?,
    val descriptionPositionPart: String,
    val tariffs: List<TariffEntity>,
    val publishButtonText: String,
    val showWalletEnough: Boolean,
    val showPriceSelector: Boolean,
    val regularSelected: TariffEntity?,
    val waitingTransaction: WaitingTransactionPublish?,
    val showWaitingUi: Boolean,
    val showRejectButton: Boolean,
    val extendRemain: String?,
    val preview: PreviewLines,
    val visible: Boolean
)
