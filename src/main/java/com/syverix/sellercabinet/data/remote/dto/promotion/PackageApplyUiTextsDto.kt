/*
 * Groups the nested text objects for a package-apply screen and three sheets, decoded from
 * snake_case JSON keys.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sheet_error may be missing from the JSON; decoding then falls back to SheetErrorTextsDto().
 */
@Serializable
data class PackageApplyUiTextsDto(
    @SerialName("screen_package_apply") val screenPackageApply: ScreenPackageApplyTextsDto,
    @SerialName("sheet_confirm_apply") val sheetConfirmApply: SheetConfirmApplyTextsDto,
    @SerialName("sheet_limit_exceeded") val sheetLimitExceeded: SheetLimitExceededTextsDto,
    @SerialName("sheet_error") val sheetError: SheetErrorTextsDto = SheetErrorTextsDto(),
)
