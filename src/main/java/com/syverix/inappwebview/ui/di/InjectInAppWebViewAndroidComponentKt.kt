/*
 * Lets callers write InAppWebViewAndroidComponent::class.create(), and each call returns a new
 * instance.
 */
package com.syverix.inappwebview.ui.di

import kotlin.reflect.KClass

fun KClass<InAppWebViewAndroidComponent>.create(): InAppWebViewAndroidComponent {
    return InjectInAppWebViewAndroidComponent()
}
