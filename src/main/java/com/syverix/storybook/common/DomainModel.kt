/*
 * Lets a Parcelable model put itself into a Bundle keyed by its runtime class name.
 */
package com.syverix.storybook.common

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

@Deprecated("")
interface DomainModel : Parcelable {
    fun toBundle(): Bundle = bundleOf(this::class.java.name to this)
}
