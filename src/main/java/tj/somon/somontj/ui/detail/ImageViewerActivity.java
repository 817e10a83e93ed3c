/*
 * Shows an ad's images full screen in a swipeable pager, with a "position/total" counter and a
 * close button. onCreate reads the ad id, image count, starting index and preview flag from the
 * intent. The adapter builds one ImageDetailFragment per page from those values. A page listener
 * keeps the counter in step with the selected page, and both the home menu item and the close
 * button finish the activity.
 */
package tj.somon.somontj.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.view.ViewPagerFixed;

import net.syverix.jacars.R;

import tj.somon.somontj.ui.BaseActivity;

@Deprecated
public class ImageViewerActivity extends BaseActivity {

    private ViewPagerFixed mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_viewer);

        final View close = findViewById(R.id.btnClose);
        final TextView textCounter = findViewById(R.id.text_counter);

        close.setOnClickListener(v -> finish());

        final Intent intent = getIntent();
        // Missing extras fall back to -1 for the ad id, 0 images, index 0 and no preview.
        final int adId = intent.getIntExtra("adId", -1);
        final int pageSize = intent.getIntExtra("page_size", 0);
        final int startPos = intent.getIntExtra("imageIndex", 0);
        final boolean isPreview = intent.getBooleanExtra("isPreview", false);

        // Set by hand because the page listener is added after setCurrentItem and so never reports
        // the first page; for imageIndex 2 and page_size 5 this reads "3/5".
        textCounter.setText((startPos + 1) + "/" + pageSize);


        mPager = findViewById(R.id.pager);

        final ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), pageSize, adId, isPreview);

        mPager.setAdapter(pagerAdapter);
        mPager.setCurrentItem(startPos);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // position is zero-based, hence the +1 for display, matching the initial text.
                textCounter.setText((position + 1) + "/" + pageSize);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates pages on demand from the stored count, ad id and preview flag; as a
     * FragmentStatePagerAdapter it may destroy off-screen pages and recreate them through getItem.
     */
    private static class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private final int mSize;
        private final int mAdId;
        private final boolean mIsPreview;

        ImagePagerAdapter(FragmentManager fm, int aSize, final int aAdId, final boolean aIsPreview) {
            super(fm);
            mSize = aSize;
            mAdId = aAdId;
            mIsPreview = aIsPreview;
        }

        @Override
        public int getCount() {
            return mSize;
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(position, true, mAdId, mSize, mIsPreview);
        }
    }
}
