// Stand-in for FishBun's UiUtil (com.sangcomz.fishbun.util): the dimension helper the callers use.
package com.sangcomz.fishbun.util;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

public final class UiUtil {

    private UiUtil() {
    }

    /** The dimension resource id in whole pixels. */
    public static int getDimension(@NonNull Context context, @DimenRes int id) {
        return (int) context.getResources().getDimension(id);
    }
}
