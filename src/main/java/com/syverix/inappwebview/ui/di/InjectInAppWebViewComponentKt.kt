/*
 * Each create() call returns a new InjectInAppWebViewComponent.
 */
package com.syverix.inappwebview.ui.di

import kotlin.reflect.KClass

fun KClass<InAppWebViewComponent>.create(): InAppWebViewComponent {
    return InjectInAppWebViewComponent()
}
