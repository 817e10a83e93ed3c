/*
 * A statistic table made of header strings plus rows, both nullable.
 */
package com.syverix.data.statistic

class RealEstateStatisticTableRemote(
    val columns: List<String>? = null,
    val rows: List<RealEstateStatisticRowRemote>? = null,
)
