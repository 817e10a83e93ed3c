/*
 * Shows the user's payments in three tabs (all, debit, credit) and lets the user cancel a payment
 * or open its advert. requestPayments fetches JSON over the network and passes the "results" array
 * with the shared Realm to Payments.parseAndStore. The tab lists do not come from the response:
 * they come from one async Realm query per tab on that same Realm. Each tab's latest list is
 * cached in pages and resubmitted to the pager adapter on every change. Network calls follow
 * onStart/onStop, Realm listeners follow onViewCreated/onDestroyView, and the loading flag lives
 * in the activity-scoped ProfileViewModel.
 */
package tj.somon.somontj.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort
import java.io.IOException
import javax.inject.Inject
import net.syverix.jacars.R
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import tj.somon.somontj.databinding.ActivityPaymentsBinding
import tj.somon.somontj.model.Payment
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.realm.Payments
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AppViewModel
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.payment.adapter.PaymentsPage
import tj.somon.somontj.ui.payment.adapter.PaymentsPagerAdapter
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

@AndroidEntryPoint
class PaymentsFragment : Hilt_PaymentsFragment() {

    private val viewModel: AppViewModel by activityViewModels()
    private val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * Every query built by rebuildQuery is kept here so its change listeners can be removed in
     * onDestroyView and onDestroy.
     */
    private var queries: MutableList<RealmResults<Payment>> = mutableListOf()

    /**
     * Keyed by transfer type, where the empty key is the unfiltered "all" tab; it is filled in
     * onCreate, so it exists before onViewCreated reads it.
     */
    private lateinit var pages: MutableMap<String, PaymentsPage>

    private var binding: ActivityPaymentsBinding? = null

    /**
     * Built when the fragment is constructed, but the lambdas call requireContext only when
     * invoked, which is after the fragment is attached.
     */
    private val adapter = PaymentsPagerAdapter().apply {
        // Nothing happens unless the user confirms; the negative button just dismisses the dialog.
        cancelPaymentListener = { payment ->
            AlertDialog.Builder(requireContext()).setMessage(R.string.cancel_payment_message)
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    cancelPayment(payment)
                }.setNegativeButton(R.string.cancel, null)
                .show()
        }
        openPaymentListener = { payment ->
            startActivity(
                PersonalAdvertActivity.getStartIntent(
                    requireContext(),
                    payment.advertId.toInt(),
                        )
                    )
                }
                // Re-running requestPayments cancels any in-flight payments or cancel call before
                // fetching again.
                reloadListener = {
                    requestPayments()
                }
            }

    @Inject
    lateinit var eventTracker: EventTracker

    private var mPaymentsCall: Call<ResponseBody>? = null
    private var mCancelPaymentCall: Call<ResponseBody>? = null

    @Inject
    lateinit var commonRepository: CommonRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker.logEvent(Event.MyPaymentsScreenView, AnalyticsType.DEFAULT)
        // Each key equals its page's tag, so rebuildQuery callbacks can find their page by tag.
        pages = mutableMapOf(
            ""       to PaymentsPage("",       getString(R.string.payments_all)),
            "debit"  to PaymentsPage("debit",  getString(R.string.payments_debit)),
            "credit" to PaymentsPage("credit", getString(R.string.payments_credit))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityPaymentsBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.viewPager?.adapter = adapter

        // Titles are read from the adapter's current list by position, so the adapter must be set
        // on the pager first.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, position ->
            tab.text = adapter.currentList[position].title
        }.attach()

        // Submits the three pages with empty data so the tabs appear before any query delivers
        // results.
        updatePages()
        for ((tag, page) in pages) {
            // Only the changed tab's cached data is replaced; for example, a change in the
            // "credit" results swaps credit's list while "all" and "debit" keep theirs, then all
            // three pages are resubmitted.
            rebuildQuery(tag) {
                val _page = pages[tag]
                _page?.data = it
                updatePages()
            }
        }
    }

    /**
     * The local array shadows the pages field, while getDataByTag still reads the field, so every
     * call builds new PaymentsPage objects from the cached data.
     */
    private fun updatePages() {
        val pages = arrayOf(
            PaymentsPage("",       getString(R.string.payments_all),    getDataByTag("")),
            PaymentsPage("debit",  getString(R.string.payments_debit),  getDataByTag("debit")),
            PaymentsPage("credit", getString(R.string.payments_credit), getDataByTag("credit")),
        )
        adapter.submitList(pages.toList())
    }

    private fun getDataByTag(tag: String): List<Payment> {
        // Returns an empty list when the tag is not in the map or its data is still null.
        return pages[tag]?.data ?: emptyList()
    }

    override fun onStart() {
        super.onStart()
        // Refetches every time the fragment becomes visible again.
        requestPayments()
    }

    override fun onStop() {
        // The loading flag is reset here so it is not left on after the pending requests are
        // dropped.
        cancelRequests()
        hideLoadingProgress()

        super.onStop()
    }

    override fun onDestroyView() {
        // Stops query callbacks from updating pages once the view is gone; onViewCreated registers
        // new queries when the view returns.
        for (query in queries) {
            query.removeAllChangeListeners()
        }
        queries.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        for (query in queries) {
            query.removeAllChangeListeners()
        }
        // If onDestroyView already cleared the list, this loop does nothing.
        queries.clear()

        super.onDestroy()
    }

    private fun cancelRequests() {
        mPaymentsCall?.cancel()
        mPaymentsCall = null

        mCancelPaymentCall?.cancel()
        mCancelPaymentCall = null
    }

    private fun requestPayments() {
        showLoadingProgress()
        // Cancelling after turning progress on keeps at most one payments call in flight; it also
        // cancels any pending cancel-payment call.
        cancelRequests()

        // If payments() returns null, nothing is enqueued and mPaymentsCall stays null.
        mPaymentsCall = commonRepository.payments()?.also {
            it.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    hideLoadingProgress()

                    if (response.isSuccessful) {
                        try {
                            // The body must be a JSON object with a "results" array; a read or
                            // parse failure is only logged. Unsuccessful responses only hide the
                            // progress.
                            val aBody = response.body()!!.string()
                            val aJsonResults = JSONObject(aBody)
                            Payments.parseAndStore(aJsonResults.getJSONArray("results"), viewModel.realm)
                        } catch (e: IOException) {
                            Timber.e(e)
                        } catch (e: JSONException) {
                            Timber.e(e)
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoadingProgress()
                    Timber.e(t)
                }
            })
        }
    }

    private fun hideLoadingProgress() {
        profileViewModel.loading.value = false
    }

    private fun showLoadingProgress() {
        profileViewModel.loading.value = true
    }

    private fun cancelPayment(aPayment: Payment) {
        showLoadingProgress()

        mCancelPaymentCall = commonRepository.cancelPayment(aPayment.pk)?.also {
            it.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    hideLoadingProgress()

                    if (response.isSuccessful) {
                        // A successful cancel triggers a refetch, so the stored payments and the
                        // tabs reflect the new state.
                        requestPayments()
                    } else {
                        // Shown when the error body cannot be read.
                        var message = "Failed to cancel transaction"
                        try {
                            message = response.errorBody()!!.string()
                        } catch (e: IOException) {
                            // Silently eat exception
                        }
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoadingProgress()
                    Timber.e(t, "Payment cancelling failed")
                }
            })
        }

    }

    /**
     * An empty aType queries all payments; any other value filters by transferType, e.g. "debit"
     * keeps only debit rows. Results are sorted newest date first. Each change is copied out of
     * Realm into detached objects before reaching resultListener.
     */
    private fun rebuildQuery(aType: String, resultListener: (List<Payment>) -> Unit) {
        val query = viewModel.realm.where(Payment::class.java).let {
            if (aType.isNotEmpty()) {
                it.equalTo("transferType", aType)
            } else it
        }
        query.sort("date", Sort.DESCENDING).findAllAsync().apply {
            addChangeListener(RealmChangeListener { newDataFromRealm: RealmResults<Payment> ->
                val resultData = newDataFromRealm.filterNotNull().map { payment ->
                    viewModel.realm.copyFromRealm(payment)
                }
                resultListener(resultData)
            })
        }.also(queries::add)
    }

}
