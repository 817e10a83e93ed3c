/*
 * Runs the login screen. On creation it inflates the layout, ties the view model's loader flag to
 * the progress view, fetches API settings and registers a local broadcast receiver for one-time
 * codes. Loaded settings are copied into the view model, and a failed load opens a retry-or-cancel
 * dialog that depends on the HTTP error. Backing out or closing sets a result that echoes chosen
 * extras of the launching intent. The receiver registered in onCreate is unregistered in
 * onDestroy, so the two must stay paired.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.cyteto.mobile.sdk.im.IMService
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import net.syverix.jacars.R
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.ActivityLogInBinding
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.ui.login.viewmodel.LogInViewModel
import tj.somon.somontj.utils.AppSettings
import javax.inject.Inject

@AndroidEntryPoint
class LogInActivity : Hilt_LogInActivity(), LoginActions {

    /**
     * Nullable, so the loader observer reaches views through safe calls.
     */
    private var binding: ActivityLogInBinding? = null
    @Inject lateinit var settingsInteractor: SettingsInteractor

    private val viewModel: LogInViewModel by viewModels()
    private var smsListening = false
    /**
     * Forwards the "one_time_code" extra to the view model with postValue; a missing extra posts
     * null.
     */
    private val oneTimeCodeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.autoSMSCode.postValue(intent.getStringExtra("one_time_code"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLogInBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }


        // The observer is bound to this activity's lifecycle. True shows the loader, and false
        // hides it with GONE, so it takes no layout space.
        viewModel.loader.observe(this, Observer {
            binding?.progress?.loader?.visibility = if (it) View.VISIBLE else View.GONE
        })
        // Runs on every onCreate, so a recreated activity fetches settings again.
        requestSettings()

        // The action string must match the sender's exactly, or codes never arrive.
        // LocalBroadcastManager only delivers broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                oneTimeCodeReceiver,
                IntentFilter("net.syverix.jacarsone_time_code_action")
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every activity result is forwarded after the superclass has handled it.
        IMService.Factory.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        val mLocalBroadcastManager: LocalBroadcastManager =
            LocalBroadcastManager.getInstance(this)
        // Undoes the registration made in onCreate before the superclass tears down.
        mLocalBroadcastManager.unregisterReceiver(oneTimeCodeReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button goes through onBackPressed, so it sets the same cancelled
            // result.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        applyResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun closeLogin() {
        // Same order as on back: the result first, then finish.
        applyResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Builds a fresh intent that copies each of four extras only if the launching intent has it.
     * For example, a launch from getStartIntent(context, 42) returns only EXTRA_AD_ITEM_IDS=42.
     * The -1 defaults come back only when a key is present but does not hold an Int.
     */
    private fun applyResult(result: Int) {
        val intent = Intent()
        if (this.intent.hasExtra("EXTRA_AD_ITEM_IDS")) {
            intent.putExtra("EXTRA_AD_ITEM_IDS",
                this.intent.getIntExtra("EXTRA_AD_ITEM_IDS", -1)
            )
        }
        if (getIntent().hasExtra("PUSH_TARGET_DATA_KEY")) {
            intent.putExtra("PUSH_TARGET_DATA_KEY",
                getIntent().getStringExtra("PUSH_TARGET_DATA_KEY")
            )
        }
        if (getIntent().hasExtra("LOGIN_REQUEST_CODE_KEY")) {
            intent.putExtra("LOGIN_REQUEST_CODE_KEY",
                getIntent().getIntExtra("LOGIN_REQUEST_CODE_KEY", -1)
            )
        }
        if (getIntent().hasExtra("HOME_EVALUATION_UUID_DATA_KEY")) {
            intent.putExtra(
                "HOME_EVALUATION_UUID_DATA_KEY",
                getIntent().getStringExtra("HOME_EVALUATION_UUID_DATA_KEY")
            )
        }
        setResult(result, intent)
    }

    private fun requestSettings() {
        // The loader is posted true on subscribe. doFinally posts false after success, after error
        // or on disposal, so the loader never stays visible after the request ends. The
        // subscription is disposed with the activity.
        settingsInteractor
            .apiSettings(true)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.loader.postValue(true) }
            .doFinally { viewModel.loader.postValue(false) }
            .subscribe(
                { aApiSetting -> proceedLoadedSettings(aApiSetting) },
                { err ->
                    ErrorHandling.handleHttpError(err)
                    // HTTP 500 shows the server-error dialog. HTTP 504 gets nothing beyond
                    // handleHttpError. Any other error shows the generic retry dialog.
                    when {
                        ErrorHandling.isHttpError500(err) -> showError500RetryDialog()
                        ErrorHandling.isHttpError504(err) -> Unit
                        else -> showRepeatLoadSettingsDialog()
                    }
                }
            )
            .also { disposeOnDestroy(it) }
    }

    private fun showError500RetryDialog() {
        val title = getString(
            R.string.dialog_server_error_title,
            getString(R.string.app_name)
        )
        val description = getString(R.string.dialog_server_error_description)
        AlertDialogFactory.createDialog(
            this, title, description,
            getString(R.string.retry), { dialog, _ ->
                dialog.dismiss()
                // Retry starts a new subscription, which is also disposed on destroy. Cancel
                // finishes the screen without setting a result.
                requestSettings()
            },
            getString(R.string.cancel), { dialog, _ ->
                dialog.dismiss()
                finish()
            }
        ) { }
    }

    private fun showRepeatLoadSettingsDialog() {
        AlertDialogFactory.createDialog(this,
            getString(R.string.login_activity_settings_requests_error),
            getString(R.string.retry), { dialog, _ ->
                dialog.dismiss()
                requestSettings()
            }, getString(R.string.cancel), { dialog, _ ->
                dialog.dismiss()
                finish()
            }
        ) { }
    }

    private fun proceedLoadedSettings(aApiSetting: ApiSetting) {
        with(aApiSetting) {
            // A null authType and a null or empty support phone leave the view model's current
            // values untouched.
            authType?.let { viewModel.authTypes.postValue(it) }
            if (!authSupportPhone.isNullOrEmpty())
                viewModel.authSupportPhone.postValue(authSupportPhone)
            // A null country list becomes an empty one, so empty lists are still posted rather
            // than skipped.
            val countries = countries
                ?.map { it.toDomain() }
                .orEmpty()
            viewModel.phoneFormats = phoneFormats.orEmpty()
            // One prefix per country, in the same order as countries.
            viewModel.phonePrefixes.postValue(countries.map { it.phonePrefix })
            // A missing flag is treated as pin codes not allowed.
            viewModel.allowPinCode = isAllowPinCode ?: false
            viewModel.pinCodeLength = pinCodeLength
            viewModel.countries.postValue(countries)
            AppSettings.setCarcheckPrice(carcheckRequestPrice)
        }
    }

    override fun startSMSListening() {
        smsListening = true
        val client =
            SmsRetriever.getClient(this)
        client.startSmsRetriever()
    }

    override fun stopSMSListening() {
        smsListening = false
    }

    companion object {

        /**
         * With CLEAR_TOP, if this activity is already in the task, the activities above it are
         * cleared.
         */
        @JvmStatic fun getStartIntent(aContext: Context): Intent {
            return Intent(aContext, LogInActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        /**
         * The ad id is echoed back to the caller by applyResult.
         */
        @JvmStatic fun getStartIntent(context: Context, adId: Int): Intent {
            return Intent(context, LogInActivity::class.java)
                .putExtra("EXTRA_AD_ITEM_IDS", adId)
        }

        @JvmStatic
        fun getStartIntent(context: Context, loginCode: Int, target: String): Intent {
            // Both extras are echoed back in the result on close or back.
            return Intent(context, LogInActivity::class.java).putExtra("LOGIN_REQUEST_CODE_KEY", loginCode)
                .putExtra("PUSH_TARGET_DATA_KEY", target)
        }
    }
}
