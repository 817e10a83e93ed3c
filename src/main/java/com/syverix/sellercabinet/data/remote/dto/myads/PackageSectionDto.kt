/*
 * Holds one titled group of VAS packages for serialization.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import com.syverix.sellercabinet.data.remote.dto.VasPackageDto
import kotlinx.serialization.Serializable

/**
 * title and packages must be present when decoding; a missing subtitle becomes null.
 */
@Serializable
data class PackageSectionDto(
    val title: String,
    val subtitle: String? = null,
    val packages: List<VasPackageDto>,
)
