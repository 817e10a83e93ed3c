/*
 * Pairs a VIN with a flag saying whether it was verified.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class VinAdvertBlockState(val vinVerified: Boolean, val vinNumber: String)
