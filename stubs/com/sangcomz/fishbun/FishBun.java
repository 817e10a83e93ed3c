// Stand-in for FishBun (com.sangcomz.fishbun, not served by any registry), the image picker: its
// entry point. FishBun.with(activity or fragment) gives the picker's options; starting it opens
// FishBunActivity, which lets the user choose images through the system picker and hands them back.
package com.sangcomz.fishbun;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public final class FishBun {

    /** The result's extra with the chosen images, an ArrayList of Uri. */
    public static final String INTENT_PATH = "intent_path";

    private FishBun() {
    }

    @NonNull
    public static FishBunCreator with(@NonNull Activity activity) {
        return new FishBunCreator(activity);
    }

    @NonNull
    public static FishBunCreator with(@NonNull Fragment fragment) {
        return new FishBunCreator(fragment.requireContext());
    }
}
