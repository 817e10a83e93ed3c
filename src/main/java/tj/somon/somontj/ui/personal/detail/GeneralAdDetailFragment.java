/*
 * Shows the header of one of the user's own adverts (title, photo, price) and turns the
 * presenter's requests into dialogs, activity launches and nested screens. onCreate builds the
 * injection component from the advert id and history flag in the arguments, so the presenter,
 * tracker and cicerone holder exist only after it. onCreateView then gives the presenter the slug,
 * the tariff and a router, and registers it as a lifecycle observer. Navigation runs through the
 * Cicerone instance for one fixed key: its navigator is attached in onResume and detached in
 * onPause. Progress is a delayed overlay that also blocks touches on the whole window.
 */
package tj.somon.somontj.ui.personal.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.syverix.jacars.R;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.androidx.AppNavigator;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import tj.somon.somontj.AlertDialogFactory;
import tj.somon.somontj.AppActivity;
import tj.somon.somontj.Application;
import tj.somon.somontj.EditAdActivity;
import tj.somon.somontj.FreeRiseAdActivity;
import tj.somon.somontj.PaidRiseAdvertActivity;
import tj.somon.somontj.databinding.ContentPersonalAdBinding;
import tj.somon.somontj.di.LocalCiceroneHolder;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.helper.GlideSyverix;
import com.syverix.core.network.VigoCategory;
import tj.somon.somontj.model.helpers.AdItemHelper;
import tj.somon.somontj.presentation.createadvert.base.CommonAdDetailPresenter;
import tj.somon.somontj.presentation.my.advert.detail.GeneralAdDetailView;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity;
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.common.RouterProvider;
import tj.somon.somontj.ui.detail.AdActivity;

public class GeneralAdDetailFragment extends Fragment implements GeneralAdDetailView, RouterProvider {


    @Inject
    CommonAdDetailPresenter mPresenter;

    @Inject
    EventTracker eventTracker;

    @Inject LocalCiceroneHolder ciceroneHolder;
    /**
     * Created lazily by getNavigator and kept, so each onResume reattaches the same instance.
     */
    private Navigator navigator;

    private ContentPersonalAdBinding binding;
    /**
     * Pending delayed show of the progress overlay; disposed in hideProgress and onDestroyView so
     * the overlay cannot appear after loading ended or after the view is gone.
     */
    private Disposable mSubscribe;

    /**
     * Tariff and slug are optional: a null tariff or an empty slug is simply not stored, and
     * onCreateView then reads null for it.
     */
    public static GeneralAdDetailFragment newInstance(int aAdId,
                                                      final boolean aShowHistory,
                                                      TariffEntity tariff,
                                                      String slug) {
        Bundle args = new Bundle();

        GeneralAdDetailFragment fragment = new GeneralAdDetailFragment();
        args.putInt("net.syverix.jacars.advert_id", aAdId);
        args.putBoolean("net.syverix.jacars.history", aShowHistory);
        if (tariff != null)
            args.putSerializable("net.syverix.jacars.tariff", tariff);
        // An empty slug is stored as absent, so getString later returns null rather than "".
        if (!TextUtils.isEmpty(slug))
            args.putString("net.syverix.jacars.slug", slug);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Arguments must be set, as newInstance does; a missing advert id falls back to -1 and a
        // missing history flag to false.
        final Bundle arguments = getArguments();
        int advertId = arguments.getInt("net.syverix.jacars.advert_id", -1);
        boolean showHistory = arguments.getBoolean("net.syverix.jacars.history", false);

        // The component takes this fragment as both view and owner; inject fills mPresenter,
        // eventTracker and ciceroneHolder, and it must run before anything below uses them,
        // including the event logged next.
        Application.getInstance().getComponentHolder().getAppComponent().commonAdComponentBuilder()
                .view(this)
                .owner(this)
                .advertId(advertId)
                .history(showHistory)
                .build()
                .inject(this);

        // Runs on every onCreate, so a recreated fragment logs the screen view again.
        eventTracker.logEvent(Event.MyAdScreenView.INSTANCE);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        // The single-argument inflate does not attach the root to the container; the fragment
        // manager adds it.
        binding = ContentPersonalAdBinding.inflate(getLayoutInflater());

        final View v = binding.getRoot();
        // Added here and removed in onDestroyView, so the presenter follows the lifecycle only
        // while a view exists.
        getLifecycle().addObserver(mPresenter);

        String slug = getArguments().getString("net.syverix.jacars.slug");
        TariffEntity tariffEntity = getArguments().containsKey("net.syverix.jacars.tariff") ?
                (TariffEntity) getArguments().getSerializable("net.syverix.jacars.tariff") : null;
        mPresenter.setSlug(slug);
        mPresenter.setTariff(tariffEntity);
        // The router comes from the same keyed Cicerone whose navigator onResume attaches.
        mPresenter.setRouter(getRouter());
        // Tapping the header asks the presenter to open the advert; the presenter answers through
        // showAd.
        binding.pnlAdDetail.setOnClickListener(view -> mPresenter.onShowAdvert());
        return v;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity)requireActivity()).enableToolbarWithHomeAsUp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a touch block that showProgressDialog may have left if the screen was left while
        // progress was shown.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        getCicerone().getNavigatorHolder().setNavigator(getNavigator());
    }

    @Override
    public void onPause() {
        // Detached before super so router commands issued while paused are not applied by this
        // fragment.
        getCicerone().getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        super.onDestroyView();
        getLifecycle().removeObserver(mPresenter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home arrow takes the same path as onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            backAfterPush();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // Opened from a push: go to the main screen instead of the previous one
    private void backAfterPush() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent activityStartIntent = getActivity().getIntent();
            // A push launch is recognised by a non-empty push extra; with the extra absent the
            // default "" is empty, so control goes to the presenter's back handling.
            if (activityStartIntent != null && activityStartIntent.getExtras() != null
                    && !activityStartIntent.getExtras().getString("extra_from_push_key", "").isEmpty()) {
                // Opens the main screen first, then closes this host through finish.
                startActivity(AppActivity.startIntent(activity));
                finish();
            } else {
                mPresenter.onBackPressed();
            }
        } else {
            // Without an activity the intent cannot be read, so the presenter handles back.
            mPresenter.onBackPressed();
        }

    }

    @Override
    public void showProgress() {
        // The overlay appears only if loading still runs after 200 ms: a hideProgress within that
        // time disposes the timer and nothing is shown, avoiding a flicker on fast loads.
        mSubscribe = Single.just(true)
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showProgressView());
    }

    @Override
    public void hideProgress() {
        // hideProgressDialog runs even when the overlay never appeared; hiding and clearing the
        // flag then has no effect.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        hideProgressDialog();
    }

    @Override
    public void showProgress(boolean isShow) {
        // A separate loader view, shown at once and independent of the delayed overlay.
        binding.viewLoader.loader.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHeader(@NonNull final MyAdvert aMyAdvert) {
        binding.tvTitle.setText(aMyAdvert.getTitle());
        // No image URL means the photo view is hidden instead of left empty.
        if (TextUtils.isEmpty(aMyAdvert.getAdImage())) {
            binding.ivPhoto.setVisibility(View.GONE);
        } else {
            binding.ivPhoto.setVisibility(View.VISIBLE);
            GlideSyverix.Companion
                    .with(requireActivity())
                    .load(aMyAdvert.getAdImage(), VigoCategory.IMAGE)
                    .into(binding.ivPhoto);
        }
        // The price text is built from the amount, its description and the currency id together.
        binding.tvPrice.setText(AdItemHelper.formatPrice(getContext(), aMyAdvert.getPrice(),
                aMyAdvert.getPriceDescription(),
                aMyAdvert.getCurrencyId()));
    }

    @Override
    public void showAdNotFound(final int aAdId) {
        showLoadingErrorDialog(getString(R.string.ad_not_found, String.valueOf(aAdId)));
    }

    @Override
    public void showError(final String aMessage) {
        // Passes "", which selects the generic connection-error branch of showLoadingErrorDialog.
        showLoadingErrorDialog("");
    }

    private void showLoadingErrorDialog(String errorMessage) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Empty text gives the connection-error title and message; any other text is shown under
        // the upload-error title.
        if (errorMessage.isEmpty()) {
            builder.setTitle(R.string.connection_error);
            builder.setMessage(R.string.unable_connect_error_try_again);
        } else {
            builder.setTitle(R.string.adUploadError);
            builder.setMessage(errorMessage);
        }
        // A failing dismiss is ignored so the host is still closed or the user logged out.
        builder.setNegativeButton(R.string.cancel, (dialog, whichButton) -> {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            ((BaseActivity) requireActivity()).finishOrLogout();
        });
        builder.setPositiveButton(R.string.retry, (dialog, whichButton) -> {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }

            // Retry asks the presenter to load the advert again.
            mPresenter.loadAdvert();
        });

        // Not cancelable, so only Cancel or Retry can close it and one of the two paths always
        // runs.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void showAd(final int aAdId) {
        Context context = requireActivity();
        context.startActivity(AdActivity.advertDetailIntent(context, aAdId, true, null, false, null, false));
    }

    @Override
    public void showTopView(final int advertId, boolean aExtendTop) {
        // Opens the publish screen with the detail-ad source, started from the activity without
        // waiting for a result.
        Intent intent = PublishAdvertActivity.createIntent(requireContext(),
                advertId,
                PublishScreenOpenSource.DETAIL_AD);
        requireActivity().startActivity(intent);
    }

    @Override
    public void editAd(final int aAdId, final boolean aActivateAd) {
        final ComponentActivity activity = requireActivity();
        final Intent intent = new Intent(activity, EditAdActivity.class)
                .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", aAdId)
                .putExtra("net.syverix.jacars.EXTRA_ACTIVATE_AD", aActivateAd);
        // Started from the activity, so the result with code 1234 goes to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 1234);
    }

    @Override
    public void showPaid(final int advertId) {
        PublishScreenOpenSource sourceAdId = PublishScreenOpenSource.DETAIL_AD;
        Intent intent = PublishAdvertActivity.createIntent(requireContext(), advertId, sourceAdId);
        // Started from the fragment, unlike editAd, so the result is routed back to this fragment.
        startActivityForResult(intent, 1234);
    }

    @Override
    public void showFreeRiseActivity(final int aAdId) {
        ComponentActivity activity = requireActivity();
        Intent intent = new Intent(activity, FreeRiseAdActivity.class)
                .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", aAdId);
        activity.startActivityForResult(intent, 1234);
    }

    @Override
    public void showRestoreError(final String aMessage) {
        final FragmentActivity activity = requireActivity();
        // A single OK button with no listener; it only informs.
        AlertDialogFactory.createDialog(activity, aMessage, getString(R.string.alertOKButton), null);
    }

    @Override
    public void showMessageConfirmationDialog(final String aMessage, final Callback aCallback) {
        final String yesMessage = getString(android.R.string.yes);
        final String cancelMessage = getString(android.R.string.cancel);
        // Yes runs the callback, Cancel only dismisses, and the last listener does nothing.
        AlertDialogFactory.createDialog(requireActivity(),
                aMessage,
                yesMessage,
                (dialog, which) -> aCallback.invoke(),
                cancelMessage,
                (dialog, which) -> dialog.dismiss(),
                dialog -> {//nothing to do
                });
    }

    @Override
    public void startPaidRiseIntent(final int advertId) {
        ComponentActivity activity = requireActivity();
        Intent intent = PaidRiseAdvertActivity.getStartIntent(activity, advertId);
        // Started from the activity with code 1234, as editAd and the free rise screen are.
        activity.startActivityForResult(intent, 1234);
    }

    /**
     * Used by the push path of backAfterPush; the host must be a BaseActivity.
     */
    public void finish() {
        ((BaseActivity) requireActivity()).finishOrLogout();
    }

    /**
     * Each call asks the keyed Cicerone again, so every caller gets the router tied to the
     * navigator set in onResume.
     */
    public Router getRouter() {
        return getCicerone().getRouter();
    }

    public void showProgressView() {
        showProgressDialog();
    }

    /**
     * Lets the host send system back through the same push-aware path as the home arrow.
     */
    public void onBackPressed() {
        backAfterPush();
    }

    private void hideProgressDialog() {
        binding.progress.setVisibility(View.GONE);
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * The flag makes the window ignore all touches while progress shows; hideProgressDialog or
     * onResume clear it.
     */
    private void showProgressDialog() {
        requireActivity()
                .getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        binding.progress.setVisibility(View.VISIBLE);
    }


    private Cicerone<Router> getCicerone() {
        // Every router and navigator holder of this screen comes from the Cicerone for this key.
        return ciceroneHolder.getCicerone("PERSONAL_AD_DETAIL");
    }

    @NonNull
    private Navigator getNavigator() {
        if (navigator == null) {
            // Screens are placed in the header panel through the child fragment manager, so nested
            // screens stay inside this fragment.
            navigator = new AppNavigator(requireActivity(), R.id.pnlAdDetail, getChildFragmentManager()) {
                private Command command;

                @Override
                protected void applyCommand(@NonNull Command command) {
                    // Stored so setupFragmentTransaction, which super.applyCommand reaches, knows
                    // which command built the transaction.
                    this.command = command;
                    super.applyCommand(command);
                }

                @Override
                protected void setupFragmentTransaction(@NonNull FragmentScreen screen,
                                                        @NonNull FragmentTransaction fragmentTransaction,
                                                        Fragment currentFragment,
                                                        @NonNull Fragment nextFragment) {
                    super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment);
                    // Only Forward gets slide animations (enter, exit, pop enter, pop exit);
                    // Replace and other commands switch without them.
                    if (command instanceof Forward) {
                        fragmentTransaction.setCustomAnimations(
                                R.anim.enter_from_right, R.anim.exit_to_left,R.anim.enter_from_left,  R.anim.exit_to_right);
                    }

                }
            };
        }
        return navigator;
    }
}
