// Stand-in for FishBun's options builder (com.sangcomz.fishbun): the options the callers set, and the
// start of the picker. The system picker draws its own screen and returns when the user confirms, so
// the look and album options (colours, titles, drawables, span counts, closing at the limit) are
// taken and have nothing to act on; the counts bound the choice.
package com.sangcomz.fishbun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sangcomz.fishbun.adapter.image.ImageAdapter;

public class FishBunCreator {

    private final Context context;
    private ImageAdapter imageAdapter;
    private int maxCount = 10;
    private int minCount = 1;

    FishBunCreator(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public FishBunCreator setImageAdapter(@NonNull ImageAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
        return this;
    }

    @NonNull
    public FishBunCreator setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    @NonNull
    public FishBunCreator setMinCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    @NonNull
    public FishBunCreator setReachLimitAutomaticClose(boolean close) {
        return this;
    }

    @NonNull
    public FishBunCreator setIsUseDetailView(boolean useDetailView) {
        return this;
    }

    @NonNull
    public FishBunCreator setPickerSpanCount(int spanCount) {
        return this;
    }

    @NonNull
    public FishBunCreator setAlbumSpanCount(int portraitSpanCount, int landscapeSpanCount) {
        return this;
    }

    @NonNull
    public FishBunCreator setActionBarColor(int actionBarColor, int statusBarColor, boolean isStatusBarLight) {
        return this;
    }

    @NonNull
    public FishBunCreator setActionBarTitleColor(int color) {
        return this;
    }

    @NonNull
    public FishBunCreator setActionBarTitle(@Nullable String title) {
        return this;
    }

    @NonNull
    public FishBunCreator setAllViewTitle(@Nullable String title) {
        return this;
    }

    @NonNull
    public FishBunCreator setDoneButtonDrawable(@Nullable Drawable drawable) {
        return this;
    }

    @NonNull
    public FishBunCreator setHomeAsUpIndicatorDrawable(@Nullable Drawable drawable) {
        return this;
    }

    @NonNull
    public FishBunCreator setButtonInAlbumActivity(boolean inAlbum) {
        return this;
    }

    @NonNull
    public FishBunCreator setSelectCircleStrokeColor(int color) {
        return this;
    }

    @NonNull
    public FishBunCreator setIsShowCount(boolean showCount) {
        return this;
    }

    @NonNull
    public FishBunCreator enableEdgeToEdge(boolean enable) {
        return this;
    }

    /** Opens the picker; the launcher gets RESULT_OK with the chosen images under INTENT_PATH. */
    public void startAlbumWithActivityResultCallback(@NonNull ActivityResultLauncher<Intent> launcher) {
        if (imageAdapter == null) {
            throw new NullPointerException("ImageAdapter is Null");
        }
        launcher.launch(new Intent(context, FishBunActivity.class)
                .putExtra(FishBunActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(FishBunActivity.EXTRA_MIN_COUNT, minCount));
    }
}
