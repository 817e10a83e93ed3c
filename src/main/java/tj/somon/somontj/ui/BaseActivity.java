/*
 * Base for the app's activities. It opens a Realm in onCreate, reopens it in onStart if it was
 * closed, and closes it in onDestroy. Between onResume and onPause it listens for local broadcasts
 * about token expiry, server updates and blog links. A pending-logout flag kept in default shared
 * preferences makes the logout alert come back on each start until the user answers it. Subclasses
 * hand Rx subscriptions to disposeOnStop or disposeOnDestroy, and each composite is cleared at the
 * matching lifecycle step.
 */
package tj.somon.somontj.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.syverix.core.network.providers.ServerUpdateActionsProvider;
import com.syverix.inappwebview.ui.platform.InAppWebView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.sentry.Breadcrumb;

import java.io.File;

import javax.inject.Inject;

import kotlin.Unit;

import net.syverix.jacars.R;

import timber.log.Timber;

import tj.somon.somontj.AlertDialogFactory;
import tj.somon.somontj.Application;
import tj.somon.somontj.blog.BlogPushBroadcastReceiver;
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker;
import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.model.AppState;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.statistic.AnalyticsType;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.utils.AppSettings;
import tj.somon.somontj.utils.FileUtil;
import tj.somon.somontj.utils.Networks;

public class BaseActivity extends Hilt_BaseActivity {

    @Inject EventTracker eventTracker;
    @Inject ServerUpdateActionsProvider updateActionsProvider;

    /**
     * True between onStart and onStop.
     */
    protected boolean mStarted;
    protected Realm mRealm;
    protected Toolbar mToolbar;

    /**
     * Cleared in onStop, so subscriptions added here last only while the activity is visible.
     */
    protected CompositeDisposable mDisposablesClearOnStop = new CompositeDisposable();
    protected CompositeDisposable mDisposablesClearOnDestroy = new CompositeDisposable();

    private AlertDialog mLogoutAlertDialog;
    private AlertDialog mServerUpdateAlertDialog;

    /**
     * Handles the token-expired action. It logs out only while AppSettings reports a logged-in
     * user, so a broadcast that arrives after logout has already happened does nothing.
     */
    private final BroadcastReceiver mLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Timber.v("Unauthorized in %s: receiver", getClass().getSimpleName());
            if (AppSettings.isLogged()) {
                logout();
            } else {
                Timber.v("Skip logout broadcast in %s: already did logout", getClass().getSimpleName());
            }
        }
    };

    private final BroadcastReceiver mServerUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Timber.v("%s:showServerUpdateAlert %s", getClass().getSimpleName(),
                    mServerUpdateAlertDialog);
            // Returns early while the alert is already visible, so repeated broadcasts do not
            // stack dialogs.
            if (mServerUpdateAlertDialog != null && mServerUpdateAlertDialog.isShowing()) {
                Timber.v("%s:showServerUpdateAlert: already showing - nothing to do", getClass().getSimpleName());
                return;
            }

            mServerUpdateAlertDialog = AlertDialogFactory.createDialog(BaseActivity.this,
                getString(R.string.error_504),
                getString(R.string.btn_enter_504),
                (di, i) -> {
                    // The only button also clears the pending-logout flag before closing the
                    // dialog.
                    setPendingLogoutActive(false);
                    di.dismiss();
                }, null, null, null);
        }
    };

    private final BroadcastReceiver mBlogUrlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String blogUrl = intent.getStringExtra("extra_blog_url");
            Timber.v("%s: Received blog URL via LocalBroadcast: %s", getClass().getSimpleName(), blogUrl);
            // Null or empty URLs are ignored.
            if (blogUrl != null && !blogUrl.isEmpty()) {
                showBlogDialog(blogUrl, context);
            }
        }
    };

    private void checkPendingBlogUrl() {
        // Reads the URL that BlogPushBroadcastReceiver kept and clears it before showing it, so
        // each stored link opens at most once.
        String pendingUrl = BlogPushBroadcastReceiver.Companion.getPendingBlogUrl(this);
        if (pendingUrl != null && !pendingUrl.isEmpty()) {
            Timber.v("%s: Found pending blog URL: %s", getClass().getSimpleName(), pendingUrl);
            BlogPushBroadcastReceiver.Companion.clearPendingBlogUrl(this);
            showBlogDialog(pendingUrl, this);
        }
    }

    /**
     * Shows blogUrl in an in-app web view dialog and shows a toast when the link is not supported.
     * An IllegalStateException from the fragment work stores the URL under "pending_blog_url" in
     * the "blog_push_prefs" preferences instead of losing it.
     */
    protected void showBlogDialog(String blogUrl, Context context) {
        InAppWebView webView = new InAppWebView(getSupportFragmentManager());
        try {
            DialogFragment existing = webView.getDialog();
            // Closes any dialog the web view reports as open, so only one blog dialog is shown.
            if (existing != null) existing.dismissAllowingStateLoss();
            
            webView.open(blogUrl, () -> {
                Toast.makeText(context, R.string.this_link_is_not_supported, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            });
        } catch (IllegalStateException e) {
            Timber.e(e, "Cannot show blog dialog - saving for later");
            getSharedPreferences("blog_push_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putString("pending_blog_url", blogUrl)
                    .apply();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context through Application.setupLanguage before the activity uses it, so
        // resources are resolved from the returned context.
        super.attachBaseContext(Application.setupLanguage(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reapplies the manifest label of this activity. A label of 0 keeps the current title, and
        // a missing component is ignored.
        resetTitle();
        Timber.v("%s@%d onCreate: state %s", getClass().getSimpleName(), hashCode(), savedInstanceState != null);
        mRealm = SafeRealm.get().realm();
        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("onCreate: " + this.getClass().getSimpleName() + " state: " + (savedInstanceState != null), ""));

        // This listener is tied to the activity. Only a successful token is queued for upload, and
        // failures are dropped.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                String token = task.getResult();
                PushTokenUploadWorker.startNow(token);
            }
        });
    }

    private void resetTitle() {
        try {
            int labelRes = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).labelRes;
            if (labelRes != 0) setTitle(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    @Override
    protected void onStart() {
        Timber.v("%s@%d onStart", getClass().getSimpleName(), hashCode());
        super.onStart();
        mStarted = true;
        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("onStart: ", ""));
        // The flag survives process and activity restarts, so an unanswered logout alert reappears
        // here.
        if (isPendingLogoutActive()) showLogoutAlert();
        // Reopens Realm only when the instance exists but was closed. A null mRealm is left as it
        // is.
        if (mRealm != null && mRealm.isClosed()) {
            mRealm = SafeRealm.get().realm();
            Timber.v("Realm %s", mRealm.hashCode());
        }
    }

    @Override
    protected void onStop() {
        Timber.v("%s@%d onStop", getClass().getSimpleName(), hashCode());
        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("onStop: ", ""));
        mStarted = false;
        // clear disposes the current subscriptions but keeps the composite usable for the next
        // start.
        mDisposablesClearOnStop.clear();
        // Closing the alert leaves the pending flag set, so onStart shows it again.
        hideLogoutAlert();
        super.onStop();
        if (mServerUpdateAlertDialog != null) mServerUpdateAlertDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        Timber.v("%s@%d onDestroy", getClass().getSimpleName(), hashCode());
        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("onDestroy: ", ""));
        super.onDestroy();
        mDisposablesClearOnDestroy.clear();
        // Closes Realm after super.onDestroy, once subclasses are done with it.
        if (!mRealm.isClosed()) mRealm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Unregistering here pairs with the registration in onResume, so only the activity in
        // front reacts to these broadcasts.
        localBroadcastManager.unregisterReceiver(mLogoutReceiver);
        localBroadcastManager.unregisterReceiver(mServerUpdateReceiver);
        localBroadcastManager.unregisterReceiver(mBlogUrlReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The action strings for token expiry and server update come from the injected provider,
        // and the blog action is fixed.
        localBroadcastManager.registerReceiver(mLogoutReceiver, new IntentFilter(updateActionsProvider.getTokenExpiredAction()));
        localBroadcastManager.registerReceiver(mServerUpdateReceiver, new IntentFilter(updateActionsProvider.getUpdateServerAction()));
        localBroadcastManager.registerReceiver(mBlogUrlReceiver, new IntentFilter("tj.somon.somontj.ACTION_SHOW_BLOG_DIALOG"));
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Pending blog links are checked once fragments have resumed, when dialog fragments can be
        // shown.
        checkPendingBlogUrl();
    }

    public ActionBar enableToolbarWithHomeAsUp() {
        // Needs a layout that contains R.id.toolbar. The returned action bar may be null.
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        return actionBar;
    }

    public void showToolbar(boolean show) {
        if (getSupportActionBar() == null) return;
        if (show) getSupportActionBar().show();
        else getSupportActionBar().hide();
    }

    public void finishOrLogout() {
        // While a logout is pending, the alert is shown instead of closing the screen.
        if (isPendingLogoutActive()) showLogoutAlert();
        else finish();
    }

    protected void disposeOnStop(@NonNull Disposable aDisposable) {
        mDisposablesClearOnStop.add(aDisposable);
    }

    protected void disposeOnDestroy(@NonNull Disposable aDisposable) {
        mDisposablesClearOnDestroy.add(aDisposable);
    }

    private boolean isPendingLogoutActive() {
        // Key "pending.logout"; false when it was never written.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pending.logout", false);
    }

    private void setPendingLogoutActive(boolean aActive) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pending.logout", aActive).apply();
    }

    private void logout() {
        // The flag is set before the session is cleared, so an alert closed by onStop before an
        // answer is shown again on the next start.
        setPendingLogoutActive(true);
        AppState.logout();
        eventTracker.logEvent(Event.Logout.INSTANCE, AnalyticsType.DEFAULT);
        showLogoutAlert();
    }

    /**
     * Builds the 401 alert unless one is already visible. Both buttons clear the pending flag and
     * dismiss it.
     */
    private void showLogoutAlert() {
        Timber.v("%s:showLogoutAlert %s", getClass().getSimpleName(), mLogoutAlertDialog);
        if (mLogoutAlertDialog != null && mLogoutAlertDialog.isShowing()) {
            Timber.v("%s:showLogoutAlert: already showing - nothing to do", getClass().getSimpleName());
            return;
        }

        mLogoutAlertDialog = AlertDialogFactory.createDialog(this,
                getString(R.string.error_401),
                getString(R.string.btn_enter_401),
                (di, i) -> {
                    setPendingLogoutActive(false);
                    di.dismiss();
                },
                getString(R.string.btn_skip_401),
                (di, i) -> {
                    setPendingLogoutActive(false);
                    di.dismiss();
                }, null);
    }

    private void hideLogoutAlert() {
        Timber.v("%s:hideLogoutAlert %s", getClass().getSimpleName(), mLogoutAlertDialog);
        if (mLogoutAlertDialog != null) {
            mLogoutAlertDialog.dismiss();
            // Resetting to null makes the next showLogoutAlert build a fresh dialog.
            mLogoutAlertDialog = null;
        }
    }

    protected void handleError(Throwable e) {
        // Connection failures get the timeout text, and every other error gets the generic error
        // text.
        int messageRes = Networks.isConnectionException(e) ? R.string.error_message_socket_timeout : R.string.activity_remove_account_error;
        String message = getString(messageRes);
        // No dialog is created while the activity is finishing.
        if (!isFinishing()) AlertDialogFactory.createDialog(this, message, "ok", null);
    }

    protected Uri getUriForFile(int draftId, SourceType pickType) {
        // Creates a temp file for the draft with a "jpg" extension for IMAGE and "mp4" for any
        // other source type.
        File tmpFile = FileUtil.createTmpFile(BaseActivity.this, draftId, pickType == SourceType.IMAGE ? "jpg" : "mp4");
        // The authority is the package name plus ".fileprovider". FileProvider throws
        // IllegalArgumentException if no provider is declared with that authority.
        return FileProvider.getUriForFile(BaseActivity.this.getApplicationContext(),
                BaseActivity.this.getApplicationContext().getPackageName() + ".fileprovider",
                tmpFile);
    }
}
