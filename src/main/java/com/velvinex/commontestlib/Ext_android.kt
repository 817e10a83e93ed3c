/*
 * Exposes Dispatchers.IO as the IOCompat extension property, resolved lazily on first access.
 */
package com.velvinex.commontestlib

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

private val ioCompatLazy = lazy { Dispatchers.IO }

val Dispatchers.IOCompat: CoroutineDispatcher by ioCompatLazy
