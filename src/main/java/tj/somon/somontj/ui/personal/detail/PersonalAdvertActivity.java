/*
 * Hosts a personal advert card screen. The getStartIntent overloads pack the advert id and
 * optional extras into an Intent, and onCreate reads them back to build a PersonalAdCardFragment.
 * setAdvertResult returns the advert id and a changed flag to the caller. markDataChanged sets the
 * flag and refreshes the result, so the result set last before finishing is what the caller
 * receives.
 */
package tj.somon.somontj.ui.personal.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import net.syverix.jacars.R;

import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.ui.AdvertBaseActivity;
import tj.somon.somontj.ui.personal.detail.detail.redesing.PersonalAdCardFragment;

public class PersonalAdvertActivity extends AdvertBaseActivity {
    private Fragment fragment;
    /**
     * Starts false and is set to true only by markDataChanged; nothing here resets it.
     */
    private boolean dataChanged = false;

    /**
     * Adds a push origin marker. The history flag is left out, so onCreate reads it as false.
     */
    public static Intent getStartIntent(Context aContext, int aAdId, String fromPush) {
        return new Intent(aContext, PersonalAdvertActivity.class)
                .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", aAdId)
                .putExtra("extra_from_push_key", fromPush);
    }

    public static Intent getStartIntent(Context aContext, int aAdId){
        return new Intent(aContext, PersonalAdvertActivity.class)
                .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", aAdId);
    }

    /**
     * A null tariff, or a null or empty slug, is left out of the Intent, so onCreate reads null
     * for each of them.
     */
    public static Intent getStartIntent(Context aContext, int aAdId, TariffEntity tariff, String slug, String fromPush) {
        Intent intent = new Intent(aContext, PersonalAdvertActivity.class);
        if (tariff != null) {
            // The cast selects the Serializable overload of putExtra, which onCreate reads back
            // with getSerializableExtra.
            intent.putExtra("net.syverix.jacars.EXTRA_TARIFF", (Serializable) tariff);
        }
        if (!TextUtils.isEmpty(slug)) {
            intent.putExtra("net.syverix.jacars.EXTRA_SLUG", slug);
        }
        return intent
                .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", aAdId)
                .putExtra("extra_from_push_key", fromPush);
    }

    public static Intent getStartIntent(Context aContext, int aAdId, TariffEntity tariff, String slug) {
        Intent intent = new Intent(aContext, PersonalAdvertActivity.class);
        if (tariff != null) {
            intent.putExtra("net.syverix.jacars.EXTRA_TARIFF", (Serializable) tariff);
        }
        if (!TextUtils.isEmpty(slug)) {
            intent.putExtra("net.syverix.jacars.EXTRA_SLUG", slug);
        }
        return intent.putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", aAdId);
    }

    public static Intent getStartIntent(Context aContext, int aAdId, boolean aSwitchToHistory) {
        return new Intent(aContext, PersonalAdvertActivity.class)
                .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", aAdId)
                .putExtra("net.syverix.jacars.EXTRA_HISTORY", aSwitchToHistory);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_advert);

        TariffEntity entity = getIntent().hasExtra("net.syverix.jacars.EXTRA_TARIFF")
                ? (TariffEntity) getIntent().getSerializableExtra("net.syverix.jacars.EXTRA_TARIFF")
                : null;
        fragment = PersonalAdCardFragment.Companion.newInstance(
                getAdId(),
                getIntent().getBooleanExtra("net.syverix.jacars.EXTRA_HISTORY", false),
                entity,
                getIntent().getStringExtra("net.syverix.jacars.EXTRA_SLUG")
        );

        // commitNow attaches the fragment synchronously, so it is in place before onCreate
        // returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame, fragment)
                .commitNow();

        // Sets a result right away, so even an exit with no changes returns the advert id with the
        // changed flag false.
        setAdvertResult();
    }

    @Override
    public void onBackPressed() {
        // The fragment handles the back press entirely here, because super is not called in this
        // branch.
        if (fragment instanceof PersonalAdCardFragment) {
            ((PersonalAdCardFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    public void markDataChanged() {
        dataChanged = true;
        setAdvertResult();
    }

    private void setAdvertResult() {
        // A value of -1 means no id was passed, and then no result is set. For example, an id of
        // 42 yields RESULT_OK with id 42.
        int adId = getIntent().getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1);
        if (adId != -1) {
            Intent data = new Intent();
            data.putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", adId);
            data.putExtra("extra_data_changed", dataChanged);
            setResult(RESULT_OK, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false reports that no item was handled here, and super is not called.
        return false;
    }
}
