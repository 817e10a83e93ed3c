/*
 * Screen for buying a paid lift of one ad. loadData fetches the ad and the profile, then the
 * settings, the profile again and the ad's "update" tariffs, and fills in the balance, the price
 * and the time to the next free lift. If the balance covers the price, a pay button calls
 * orderService. Otherwise a top-up button opens the payment screen, and its request code 777
 * triggers a reload. mAdItem and mTariff are set by loadData and read by both buttons.
 */
package tj.somon.somontj;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.syverix.core.network.providers.ServerTimeProvider;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.syverix.jacars.R;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

import timber.log.Timber;

import tj.somon.somontj.databinding.ActivityPaidRiseBinding;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.extension.CommonExtensionsKt;
import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.model.interactor.ExtensionsKt;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.advertise.Advertise;
import tj.somon.somontj.statistic.AnalyticsType;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.payment.NewPaymentActivity;
import tj.somon.somontj.util.CustomFormats;

public class PaidRiseAdvertActivity extends Hilt_PaidRiseAdvertActivity {
    @Inject ProfileInteractor mProfileInteractor;
    @Inject PaymentInteractor paymentInteractor;
    @Inject CategoryInteractor mCategoryInteractor;
    @Inject CurrencyInteractor mCurrencyInteractor;
    @Inject SettingsInteractor settingsInteractor;

    @Inject SchedulersProvider schedulers;
    @Inject EventTracker eventTracker;

    /**
     * Holds only the loadData subscription, which onDestroy disposes; button actions are bound to
     * onStop through disposeOnStop instead.
     */
    private Disposable mSubscribe;
    private Advertise mAdItem;
    /**
     * The last tariff returned by getTariffs. It stays null until loading succeeds, which
     * buyRiseAdvert checks.
     */
    private TariffEntity mTariff;
    /**
     * Hours between free lifts, read from settings; it is 0 when settings are null, and it is
     * reused for the text shown after buying.
     */
    private int freeUpPeriod;
    private ActivityPaidRiseBinding binding;

    /**
     * Only the ad id is passed, as an int extra; the ad itself is fetched later by loadData.
     */
    public static Intent getStartIntent(Context aContext, int aAdId) {
        return new Intent(aContext, PaidRiseAdvertActivity.class)
                .putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", aAdId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaidRiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.paid_rise_activity_title);
        enableToolbarWithHomeAsUp();

        loadData();

        binding.contentPaidRise.btnPay.setEnabled(false);
        // The lambda returns null because the Kotlin listener type expects a return value.
        ExtensionsKt.setSingleOnClickListener(binding.contentPaidRise.btnAddBalance, v -> {
            onBtnBalanceClicked();
            return null;
        });
        binding.contentPaidRise.btnFinish.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        binding.contentPaidRise.btnPay.setOnClickListener(v -> buyRiseAdvert());
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.contentPaidRise.loader.loader.setVisibility(View.GONE);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

    @Override protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 777 is the code used when opening the payment screen; returning from that screen reloads
        // the balance and tariffs whatever the result code is.
        if (requestCode == 777) {
            loadData();
        }
    }

    /**
     * Orders the "update" service for the current tariff, then opens the payment screen for a
     * result once both the profile call and the order succeed. It requires mAdItem and mTariff to
     * have been set by loadData.
     */
    public void onBtnBalanceClicked() {
        disposeOnStop(mProfileInteractor
                .getProfile()
                .zipWith(paymentInteractor.orderService("update", mAdItem.getId(), mTariff.getId()), Pair::new)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe(it -> showProgress())
                .doFinally(this::hideProgress)
                .subscribe(
                        it -> startActivityForResult(getPaymentIntent(), 777),
                        this::handleError
                ));
    }

    @NotNull
    private Intent getPaymentIntent() {
        return NewPaymentActivity.Companion.getIntent(
                this,
                getAdId(),
                mTariff.getPrice(),
                "update"
        );
    }

    /**
     * Pays for the lift from the balance with the "update" service, logging the paid event on
     * success before the result is moved to the ui thread.
     */
    void buyRiseAdvert() {
        if (mTariff == null) {
            return;
        }

        int adId = mAdItem.getId();
        disposeOnStop(paymentInteractor.orderService("update", adId, mTariff.getId())
                .doOnSuccess(it -> eventTracker.logEvent(Event.PaidServiceUpdateAdPaid.INSTANCE, AnalyticsType.DEFAULT))
                .observeOn(schedulers.ui())
                .doOnSubscribe((it) -> showProgress())
                .doFinally(this::hideProgress)
                .subscribe(
                        orderTariffResponse -> {
                            // A response can arrive without an HTTP error yet still report
                            // failure; its error text is then shown in a dialog.
                            if (orderTariffResponse.isSuccess()) {
                                // After buying, the text switches from the countdown to the full
                                // interval of freeUpPeriod hours.
                                updateFreePeriodAfterBuying(freeUpPeriod);
                                enableFinish();
                            } else {
                                AlertDialogFactory.createDialog(this, orderTariffResponse.getError(),
                                        getString(android.R.string.ok), null);
                            }
                        },
                        throwable -> {
                            // Every error goes to handleHttpError, but only an HttpException also
                            // gets a dialog with its message.
                            ErrorHandling.handleHttpError(throwable);
                            if (throwable instanceof HttpException) {
                                AlertDialogFactory.createDialog(this, ((HttpException) throwable).message(),
                                        getString(android.R.string.ok), null);
                            }
                        }));
    }

    /**
     * Runs in two phases: first the ad and the profile, shown on the ui thread, then the settings,
     * profile and tariffs through requestBalanceWithTariffs. The tariffs request reads mAdItem, so
     * it must come after the step that assigns it.
     */
    private void loadData() {
        mSubscribe = getAd()
                .zipWith(mProfileInteractor.getProfile(true), Pair::create)
                .observeOn(schedulers.ui())
                .doOnSubscribe(it -> showProgress())
                .doOnSuccess(it -> {
                    mAdItem = it.first;
                    binding.toolbar.setSubtitle(mAdItem.getTitle());
                    showBalance(it.second);
                })
                .observeOn(schedulers.io())
                .flatMap(it -> requestBalanceWithTariffs())
                .observeOn(schedulers.ui())
                .doFinally(this::hideProgress)
                .subscribe(
                        it -> {
                            List<TariffEntity> tariffs = it.second;
                            // Each tariff overwrites mTariff and the UI, so the last one in the
                            // list wins. With an empty list, mTariff keeps its previous value, and
                            // on the first load the pay button stays disabled.
                            for (TariffEntity tariff : tariffs) {
                                mTariff = tariff;
                                binding.contentPaidRise.containerBalancePay.tvToPay.setText(CommonExtensionsKt.convertToPriceConversation(new BigDecimal(mTariff.getPrice()), this, -1));
                                // A balance at least equal to the price shows the pay button. For
                                // example, balance 50 and price 50 give compareTo 0, so pay is
                                // shown; balance 49 shows the top-up button instead.
                                if (BigDecimal.valueOf(it.first.getBalance()).compareTo(new BigDecimal(mTariff.getPrice())) >= 0) {
                                    binding.contentPaidRise.btnAddBalance.setVisibility(View.GONE);
                                    binding.contentPaidRise.btnPay.setVisibility(View.VISIBLE);
                                } else {
                                    binding.contentPaidRise.btnAddBalance.setVisibility(View.VISIBLE);
                                    binding.contentPaidRise.btnPay.setVisibility(View.GONE);
                                }
                                binding.contentPaidRise.btnPay.setEnabled(true);
                                Timber.v(tariff.toString());
                            }
                        },
                        Timber::e
                );
    }

    private void enableFinish() {
        binding.contentPaidRise.tvServiceAdded.setVisibility(View.VISIBLE);
        binding.contentPaidRise.containerBalancePay.pnlPrice.setVisibility(View.GONE);
        binding.contentPaidRise.btnPay.setVisibility(View.GONE);
        binding.contentPaidRise.tvIncludedTax.setVisibility(View.GONE);
        binding.contentPaidRise.btnFinish.setVisibility(View.VISIBLE);
    }

    private void showBalance(Profile profile) {
        if (profile != null) {
            binding.contentPaidRise.containerBalancePay.tvBalance.setText(CustomFormats.formatPriceExact(this, profile.getBalance()));
        }
    }

    /**
     * Reads settings to set freeUpPeriod and the countdown text, refreshes the displayed balance
     * from a new profile, then pairs that profile with the tariffs.
     */
    private Single<Pair<Profile, List<TariffEntity>>> requestBalanceWithTariffs() {
        return settingsInteractor.settings()
                .observeOn(schedulers.ui())
                .doOnSuccess(it -> {
                    if (isFinishing()) return;
                    freeUpPeriod = it != null ? it.getFreeUpPeriod() : 0;
                    updateFreePeriod(freeUpPeriod);
                })
                .flatMap(it -> mProfileInteractor.getProfile(true))
                .observeOn(schedulers.ui())
                .doOnSuccess(this::showBalance)
                .zipWith(getTariffs(), Pair::new);
    }

    private Single<List<TariffEntity>> getTariffs() {
        return paymentInteractor.getTariffs("update", mAdItem.getId());
    }

    /**
     * Sets the interval text and the time left until the next free lift. If the ad has a
     * following-lifting value, the remaining time is that timestamp minus the server time; if not,
     * the current server time itself is split.
     */
    private void updateFreePeriod(final int freeUpPeriod) {
        Resources res = getResources();
        binding.contentPaidRise.tvRiseInterval.setText(res.getString(R.string.paid_rise_description_times, freeUpPeriod));

        long now = ServerTimeProvider.now(this);

        if (!TextUtils.isEmpty(mAdItem.getFollowingLifting())) {
            now = mAdItem.getFollowingLiftingAsLong() - now;
        }

        // Split the remaining time into days, hours and minutes
        int days = (int) TimeUnit.MILLISECONDS.toDays(now);
        // For example, 93,600,000 ms left (26 h) gives days 1, then 7,200,000 ms remain, so hours
        // is 2 and minutes is 0.
        now -= TimeUnit.DAYS.toMillis(days);
        int hours = (int) TimeUnit.MILLISECONDS.toHours(now);
        now -= TimeUnit.HOURS.toMillis(hours);
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(now);

        // A remainder with no whole hours or minutes is raised to one minute, so the text never
        // reads zero hours and zero minutes; when days is nonzero, minutes is not shown.
        if (hours == 0 && minutes == 0) {
            minutes = 1;
        }

        String daysStr = res.getQuantityString(R.plurals.numberOfDays, days, days);
        String hoursStr = res.getQuantityString(R.plurals.numberOfHours, hours, hours);
        String minutesStr = res.getQuantityString(R.plurals.numberOfMinutes, minutes, minutes);

        String riseDate;
        if (days == 0) {
            riseDate = res.getString(R.string.paid_rise_free_raise_in_hours, hoursStr, minutesStr);
        } else {
            if (hours > 0) {
                riseDate = res.getString(R.string.paid_rise_free_raise_in_days_with_hour, daysStr, hoursStr);
            } else {
                riseDate = res.getString(R.string.paid_rise_free_raise_in_days, daysStr);
            }
        }

        binding.contentPaidRise.tvRiseDate.setText(riseDate);
    }

    /**
     * Shows the full interval after buying. For example, freeUpPeriod 24 puts the hours plural for
     * 24 into the paid_rise_free_raise_in_days text.
     */
    private void updateFreePeriodAfterBuying(final int freeUpPeriod) {
        Resources res = getResources();
        String days = res.getQuantityString(R.plurals.numberOfHours, freeUpPeriod, freeUpPeriod);
        binding.contentPaidRise.tvRiseInterval.setText(res.getString(R.string.paid_rise_description_times, freeUpPeriod));
        binding.contentPaidRise.tvRiseDate.setText(res.getString(R.string.paid_rise_free_raise_in_days, days));
    }

    private void hideProgress() {
        binding.contentPaidRise.loader.loader.setVisibility(View.GONE);
    }

    private void showProgress() {
        binding.contentPaidRise.loader.loader.setVisibility(View.VISIBLE);
    }
}
