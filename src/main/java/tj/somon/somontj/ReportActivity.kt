/*
 * Lets the user send a complaint about one ad. On start it looks up the ad in Realm by the id in
 * the intent extra and closes the screen if there is none. It also disables the send button while
 * the profile interactor reports the user as banned. Sending posts the typed reason as a Claim
 * through the common repository, and processResponse reads the JSON reply. Status 0 closes the
 * screen with RESULT_OK; any other status shows the returned errors under the text field, and the
 * next edit clears them.
 */
package tj.somon.somontj

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import tj.somon.somontj.databinding.ActivityReportBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.extension.getAppComponent
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.retrofit.request.Claim
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.BaseActivity
import javax.inject.Inject

class ReportActivity : BaseActivity() {

    @Inject lateinit var commonRepository: CommonRepository
    @Inject lateinit var profileInteractor: ProfileInteractor
    @Inject lateinit var eventTracker: EventTracker

    private lateinit var binding: ActivityReportBinding
    var adItem: AdItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before anything
        // else in the activity runs.
        getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableToolbarWithHomeAsUp()
        // A true ban flag disables the send button. A failed check is only logged and leaves the
        // button as it was, and the subscription is handed to disposeOnStop.
        disposeOnStop(profileInteractor.isUserBanned()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.layoutReport.button2.isEnabled = !it }, { Timber.e(it) }))
        with(binding.layoutReport.claimEdiText) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    //Empty
                }

                // Any edit clears the server error shown by processResponse, so an old message
                // does not stay while the reason is rewritten.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.layoutReport.claimEditTextLayout.error = ""
                    binding.layoutReport.claimEditTextLayout.isErrorEnabled = false
                }

                override fun afterTextChanged(s: Editable?) {
                    //Empty
                }

            })
        }

        // A missing extra falls back to id -1. If no AdItem matches, the screen finishes, and that
        // is what onReportClick's adItem!! depends on.
        adItem = mRealm.where(AdItem::class.java)
            .equalTo("id", intent.getIntExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", -1))
            .findFirst()
        if (adItem == null) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun onReportClick(v: View) {
        // Blocks a second send while the request is in flight; both callbacks make the view
        // clickable again. An empty reason is still sent.
        v.isClickable = false
        eventTracker.logEvent(Event.SendReport)
        val reason = binding.layoutReport.claimEdiText.text.toString()
        val claim = Claim(reason)
        commonRepository.claim(adItem!!.id, claim).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.e(t)
                runOnUiThread { v.isClickable = true }
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                runOnUiThread { v.isClickable = true }
                try {
                    // A missing body becomes "", which JSONObject rejects with a JSONException.
                    // That exception is only logged, so the screen stays unchanged.
                    val json = JSONObject(response.body()?.string() ?: "")
                    processResponse(json)
                } catch (e: JSONException) {
                    Timber.d("Json exception %s", e.message)
                }

            }
        })
    }

    /**
     * For example, {"status":1,"errors":["Too short","Spam"]} shows two lines, "Too short" and
     * "Spam". A missing "status", or a missing "errors" array on failure, throws a JSONException
     * that is only logged.
     */
    internal fun processResponse(jsonObject: JSONObject) {
        try {
            val status = jsonObject.getInt("status")
            if (status == 0) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                val errors = jsonObject.getJSONArray("errors")
                binding.layoutReport.claimEditTextLayout.error =
                    (0 until errors.length()).joinToString("\n") { errors.optString(it) }
            }
        } catch (e: JSONException) {
            Timber.d("Json exception %s", e.message)
        }
    }
}
