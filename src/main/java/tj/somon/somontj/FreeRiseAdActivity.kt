/*
 * Shows a screen for rising one of the user's ads for free. onCreate looks the ad up in Realm by
 * the id passed in the intent, or closes the screen if nothing is found. Profile and settings are
 * zipped so the countdown text and buttons are bound only once both have arrived, and Apply is
 * enabled only for profiles that are not banned. Apply calls pickUpAd, and the "status" field in
 * the JSON reply decides between showing the success group with the stored ad updated, and an
 * error dialog.
 */
package tj.somon.somontj

import android.app.Activity
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.syverix.core.network.providers.ServerTimeProvider
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.sentry.Breadcrumb
import java.io.IOException
import javax.inject.Inject
import net.syverix.jacars.R
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import tj.somon.somontj.databinding.ActivityRiseMyAdItemBinding
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

class FreeRiseAdActivity : Hilt_FreeRiseAdActivity() {

    @Inject lateinit var advertInteractor: AdvertInteractor
    @Inject lateinit var schedulers: SchedulersProvider
    @Inject lateinit var profileInteractor: ProfileInteractor
    @Inject lateinit var settingsInteractor: SettingsInteractor
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var serverTimeProvider: ServerTimeProvider

    /**
     * The ad loaded in onCreate; after a successful rise it is replaced by the record returned
     * from Advertises.createOrUpdateAd.
     */
    private var adItem: AdItem? = null
    private lateinit var binding: ActivityRiseMyAdItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRiseMyAdItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val intent = intent
        // If the Realm query finds no ad for this id, including the -1 default for a missing
        // extra, the else branch closes the screen.
        val aAdId: Int = intent.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1)
        val aAdItem = mRealm.where(AdItem::class.java).equalTo("id", aAdId).findFirst()
        this.adItem = aAdItem

        if (aAdItem != null) {
            binding.adTitle.text = aAdItem.title
            binding.contentRiseAd.btnDone.setSingleOnClickListener {
                this.setResult(Activity.RESULT_OK, null)
                this.finish()
            }
            // Handed to disposeOnStop, so this load is tied to the stop lifecycle, unlike the rise
            // request, which goes to disposeOnDestroy.
            disposeOnStop(
                profileInteractor.getProfile().zipWith(settingsInteractor.settings(), BiFunction { p: Profile, s: ApiSetting -> Pair.create(p, s) })
                    .observeOn(schedulers.ui())
                    .subscribe({ pair ->
                        bindContent(aAdItem, pair.second)

                        val applyButton = binding.contentRiseAd.btnApply
                        // A banned profile still sees the countdown but cannot press Apply.
                        applyButton.isEnabled = !pair.first.isBanned
                        applyButton.setOnClickListener { v ->
                            v.isClickable = false
                            riseMyAdItem(aAdId)
                        }
                    }, { exception ->
                        binding.contentRiseAd.let {
                            // With no settings available, both texts are filled with 0 as the
                            // period.
                            it.textFreeRiseDate.text = getString(R.string.nextDateUp, 0)
                            it.textFreeRaiseAdDescription.text = getString(R.string.raiseDescriptionTitle, 0)
                        }
                        ErrorHandling.handleWarningException(exception)
                    })
            )
        } else {
            closeScreen(aAdId)
        }
    }

    private fun closeScreen(aAdId: Int) {
        // Leaves a navigation breadcrumb with the missing id before the toast and finish.
        ErrorHandling.addBreadcrumb(Breadcrumb.navigation("Can find ad: $aAdId", ""))
        Toast.makeText(this, this.getString(R.string.ad_not_found), Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Chooses between the "rise now" state with Apply shown and a countdown with Done shown, then
     * fills the period texts from the settings.
     */
    private fun bindContent(adItem: AdItem, freeRiseSettings: ApiSetting) {
        var nextDateUp: String
        // A null, empty or passed followingLifting means a rise is allowed now, so Apply is shown
        // instead of Done.
        if (adItem.followingLifting.isNullOrEmpty() || adItem.longFollowingLifting <= ServerTimeProvider.now(this)) {
            nextDateUp = this.getString(R.string.riseNow)
            bindActionButtons(true)
        } else {
            bindActionButtons(false)
            // Example: with 2 days 5 hours 40 minutes left, remainDays is 2, remainHours is 53 and
            // extraHours is 53 % 24 = 5, giving the days text plus " " and the hours text. Integer
            // division drops the minutes, so under one hour left gives the hours plural with 0.
            val remainTime = adItem.longFollowingLifting - ServerTimeProvider.now(this)
            val remainDays = (remainTime / DateUtils.DAY_IN_MILLIS).toInt()
            val remainHours = (remainTime / DateUtils.HOUR_IN_MILLIS).toInt()
            val res = resources
            if (remainDays != 0) {
                nextDateUp = res.getQuantityString(
                    R.plurals.numberOfDaysToRiseInRiseActivity,
                    remainDays,
                    remainDays
                )
                // Hours left over after the whole days
                val extraHours = remainHours % 24
                if (extraHours > 0) {
                    nextDateUp +=
                        " " + res.getQuantityString(
                            R.plurals.numberOfHours,
                            extraHours,
                            extraHours
                        )
                }
            } else {
                nextDateUp = res.getQuantityString(
                    R.plurals.numberOfHoursToRiseInRiseActivity,
                    remainHours,
                    remainHours
                )
            }
        }
        binding.contentRiseAd.let {
            it.textFreeRiseDate.text = nextDateUp
            it.textFreeRaiseAdDescription.text =
                getString(R.string.raiseDescriptionTitle, freeRiseSettings.freeUpPeriod)
            // Text for the success group, which stays hidden until a rise returns status 0.
            it.textFreRiseUpdatedDesc.text = getString(R.string.nextDateUp, freeRiseSettings.freeUpPeriod)
            it.groupFreeRise.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps exactly one of Apply and Done visible.
     */
    private fun bindActionButtons(isNeedUpdate: Boolean) {
        binding.contentRiseAd.let {
            it.btnApply.visibility = if (isNeedUpdate) View.VISIBLE else View.GONE
            it.btnDone.visibility = if (isNeedUpdate) View.GONE else View.VISIBLE
        }
    }

    /**
     * The toolbar up arrow just closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The loader is shown when the request subscribes and hidden in doFinally. On error, the
     * dialog's OK button sets RESULT_OK and calls finishOrLogout.
     */
    private fun riseMyAdItem(aAdId: Int) {
        disposeOnDestroy(
            advertInteractor.pickUpAd(aAdId)
                .doOnSubscribe { binding.contentRiseAd.viewLoader.visibility = View.VISIBLE }
                .doFinally { binding.contentRiseAd.viewLoader.visibility = View.GONE }
                .subscribeBy(
                    onSuccess = this::handleSuccessResult,
                    onError = {
                        binding.contentRiseAd.viewLoader.visibility = View.GONE
                        AlertDialogFactory.createDialog(
                            this,
                            getString(R.string.raiseError),
                            getString(R.string.alertOKButton),
                            { _, _ ->
                                setResult(Activity.RESULT_OK, null)
                                finishOrLogout()
                            },
                            null,
                            null,
                            null
                        )
                    }
                )
        )
    }

    /**
     * The body is read as JSON. Status 0 logs the free update event, swaps the rise group for the
     * updated group, shows Done and stores the returned ad. Status 1 shows the error dialog, and
     * any other status changes nothing. A read or parse failure goes to showRiseError.
     */
    private fun handleSuccessResult(body: ResponseBody) {
        try {
            val responseJSON = JSONObject(body.string())
            val status = responseJSON.getInt("status")
            when (status) {
                0 -> {
                    eventTracker.logEvent(Event.UpdateAdFree, AnalyticsType.DEFAULT)
                    binding.contentRiseAd.let {
                        it.groupFreeRiseUpdated.visibility = View.VISIBLE
                        it.groupFreeRise.visibility = View.INVISIBLE
                    }
                    bindActionButtons(false)
                    adItem = Advertises.createOrUpdateAd(responseJSON.getJSONObject("advert"))
                }
                1 -> {
                    AlertDialogFactory.createDialog(
                        this,
                        getString(R.string.raiseError),
                        getString(R.string.alertOKButton),
                        null
                    )
                }
            }
        } catch (ignored: JSONException) {
            showRiseError()
        } catch (ignored: IOException) {
            showRiseError()
        }
        // Reached after success, status 1, other statuses, and JSON or read errors, so
        // the loader is always hidden.
        binding.contentRiseAd.viewLoader.visibility = View.GONE
    }

    /**
     * Makes Apply clickable again so the user can retry after the dialog.
     */
    private fun showRiseError() {
        binding.contentRiseAd.btnApply.isClickable = true
        AlertDialogFactory.createDialog(
            this,
            getString(R.string.raiseError),
            getString(R.string.alertOKButton),
            null
        )
    }
}
