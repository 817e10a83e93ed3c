/*
 * JvmName plus JvmMultifileClass put these functions into the ContextExtKt facade class, so Java
 * callers find them there alongside any other file with that name.
 */
@file:JvmName("ContextExtKt")
@file:JvmMultifileClass

package tj.somon.somontj.extension

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import tj.somon.somontj.Application
import tj.somon.somontj.di.AppComponent

/**
 * The legacy (pre-Hilt) component that the older screens inject themselves with.
 */
fun Context.getAppComponent(): AppComponent = (applicationContext as Application).componentHolder.appComponent

val Activity.appComponent: AppComponent
    get() = getAppComponent()

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
val Fragment.appComponent: AppComponent
    get() = requireContext().getAppComponent()
