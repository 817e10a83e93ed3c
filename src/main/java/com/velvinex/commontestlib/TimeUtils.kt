/*
 * Reports milliseconds elapsed since TimeUtils was first accessed, not wall-clock time.
 */
package com.velvinex.commontestlib

import kotlin.time.Clock

internal object TimeUtils {
    private val startTime = Clock.System.now()
    val currentTimeMills get() = (Clock.System.now() - startTime).inWholeMilliseconds
}
