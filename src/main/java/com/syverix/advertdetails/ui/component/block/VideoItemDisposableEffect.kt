/*
 * A disposable effect result whose dispose step performs no cleanup work.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.runtime.DisposableEffectResult

class VideoItemDisposableEffect : DisposableEffectResult {
    override fun dispose() {

    }
}
