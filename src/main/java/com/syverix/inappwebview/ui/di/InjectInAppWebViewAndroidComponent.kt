/*
 * Concrete subclass with no extra members, so the component can be instantiated.
 */
package com.syverix.inappwebview.ui.di

class InjectInAppWebViewAndroidComponent : InAppWebViewAndroidComponent()
