package com.syverix.core.network.providers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The language may be null. The prefix is always non-null.
 */
public interface LanguageProvider {
    @Nullable
    String getLanguage();

    @NonNull
    String getPrefix();
}
