/*
 * Titled group of VasPackage items; the subtitle is nullable and may be absent.
 */
package com.syverix.sellercabinet.domain.model

data class PackageSection(
    val title: String,
    val subtitle: String?,
    val packages: List<VasPackage>,
)
