package com.aldenex.extensions

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.syverix.models.android.FastFilterParcelable
import com.syverix.models.android.toDomain
import com.syverix.models.domain.FastFilter

/**
 * Reads the filter a fast-filter sheet posted with FastFilter.toBundle; throws when it is absent.
 */
fun Bundle.requireFastFilter(): FastFilter =
    requireNotNull(
        BundleCompat.getParcelable(this, FastFilter::class.java.name, FastFilterParcelable::class.java)
    ).toDomain()
