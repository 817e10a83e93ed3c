// Stand-in for FishBun's album screen (com.sangcomz.fishbun): lets the user choose images through the
// system picker and hands back at most max count of them, as an ArrayList of Uri under
// FishBun.INTENT_PATH. Fewer than min count, or none, cancels.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class FishBunActivity extends Activity {

    static final String EXTRA_MAX_COUNT = "com.sangcomz.fishbun.max_count";
    static final String EXTRA_MIN_COUNT = "com.sangcomz.fishbun.min_count";
    private static final int PICK_IMAGES = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(pick, PICK_IMAGES);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGES) {
            return;
        }
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        int minCount = getIntent().getIntExtra(EXTRA_MIN_COUNT, 1);
        ArrayList<Uri> chosen = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // Images past max count are silently dropped; FishBun's own album stops the user
                // choosing more than that.
                for (int i = 0; i < clip.getItemCount() && chosen.size() < maxCount; i++) {
                    chosen.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null && maxCount > 0) {
                chosen.add(data.getData());
            }
        }
        if (chosen.isEmpty() || chosen.size() < minCount) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FishBun.INTENT_PATH, chosen));
        }
        finish();
    }
}
