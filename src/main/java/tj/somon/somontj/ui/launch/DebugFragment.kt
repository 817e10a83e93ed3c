/*
 * Shows a launch screen where the user picks an API version, server URL and port before the app
 * starts, then asks LaunchViewModel to check the start requirements. onViewCreated fills two
 * spinners from EApiVersion codes and a string resource, preselects the stored choices and wires
 * the controls. Pressing OK saves the choices through applyApiParams, then triggers validation.
 * The view model's action flow answers with Start, which turns push token sending back on and
 * opens the main flow, or with Error, which shows its message.
 */
package tj.somon.somontj.ui.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Router
import com.syverix.core.provideAction
import com.syverix.core.network.EApiVersion
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject
import io.sentry.Breadcrumb
import net.syverix.jacars.R
import tj.somon.somontj.Screens
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker
import tj.somon.somontj.databinding.FragmentLaunchDebugBinding
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.AppState
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.launch.DebugEvent
import tj.somon.somontj.presentation.launch.LaunchViewModel
import tj.somon.somontj.ui.settings.presentation.addnewphone.SimpleSpinnerOnItemSelectedListener
import tj.somon.somontj.utils.AppSettings
import java.time.Duration

@AndroidEntryPoint
class DebugFragment : Hilt_DebugFragment() {

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var router: Router

    val viewModel: LaunchViewModel by viewModels()

    private lateinit var binding: FragmentLaunchDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLaunchDebugBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.group.isVisible = true

        // Only the last four EApiVersion codes are offered, in declaration order, so
        // versions.last() is the last declared code and becomes the default when none is stored.
        val versions: Array<String> = EApiVersion.entries.map { it.code }
            .takeLast(4)
            .toTypedArray()
        // A stored version outside those four is not matched, so findSelectedIndex falls back to
        // the first entry.
        val defaultApi = AppSettings.getChosenApiVersion(requireContext()) ?: versions.last()
        val apiAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            versions
        )
        apiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spApiVersion.adapter = apiAdapter
        binding.spApiVersion.setSelection(findSelectedIndex(versions, defaultApi), false)

        val urls = resources.getStringArray(R.array.url_version)
        val urlIndex = findSelectedIndex(urls, AppSettings.getChosenServer(requireContext()))
        val urlAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            urls
        )
        urlAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spApiUrl.adapter = urlAdapter
        binding.spApiUrl.setSelection(urlIndex, false)
        // Picking a server clears both the stored port and the port field.
        binding.spApiUrl.onItemSelectedListener =
            object : SimpleSpinnerOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    prefManager.setPort("")
                    binding.etPort.setText("")
                }
            }
        binding.etPort.setText(prefManager.port)
        // Token sending stays off until a DebugEvent.Start arrives and turns it back on.
        prefManager.disableTokenSending()

        // The choices are saved before validation starts, and an earlier error message is hidden
        // first.
        binding.btnOk.setOnClickListener {
            binding.tvError.isVisible = false
            applyApiParams()
            viewModel.validateStartRequirements()
        }
        binding.cbChucker.setOnCheckedChangeListener { _, enabled ->
            prefManager.setChuckerEnable(enabled)
            Toast.makeText(
                requireContext(),
                if (enabled) "Chucker active" else "Chucker disable",
                Toast.LENGTH_SHORT
            ).show()
        }
        binding.cbCharles.setOnCheckedChangeListener { _, _ -> }
        binding.tvAppName.text = "ja"

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.provideAction().collectLatest {
                when (it) {
                    DebugEvent.Start -> {
                        ErrorHandling.addBreadcrumb(Breadcrumb.transaction("startWorking"))
                        prefManager.enableTokenSending()
                        // The token upload is scheduled again with a ten second delay, now that
                        // sending is allowed.
                        PushTokenUploadWorker.resendToken(Duration.ofSeconds(10))
                        ErrorHandling.addBreadcrumb(Breadcrumb.transaction("startApplication"))
                        // newRootScreen replaces the navigation stack, so going back does not
                        // return to this screen.
                        router.newRootScreen(Screens.MainFlow())
                    }

                    is DebugEvent.Error -> {
                        binding.tvError.text = it.msg
                        binding.tvError.isVisible = true
                        binding.progress.isVisible = false
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        router.exit()
    }

    /**
     * Linear search that returns the first matching index, or 0 when there is no match; for
     * example, "b" in [a, b, c] gives 1 and "z" gives 0.
     */
    private fun findSelectedIndex(aStringArray: Array<String>, aDefaultUrl: String): Int {
        for (i in aStringArray.indices) {
            if (aDefaultUrl == aStringArray[i]) return i
        }
        return 0
    }

    /**
     * Reads both spinners and passes the version to AppCustomization, then compares the choices
     * with the stored ones.
     */
    private fun applyApiParams() {
        val apiVersion = binding.spApiVersion.selectedItem as String
        val apiUrl = binding.spApiUrl.selectedItem as String
        AppCustomization.setApiVersion(apiVersion)
        // This runs before storeServer overwrites the stored server and version. Any change logs
        // the user out and clears the selected city and settings; an unchanged pair keeps them.
        if (apiUrl != prefManager.server || apiVersion != prefManager.apiVersion) {
            AppState.logout()
            prefManager.setSelectedCity(null)
            prefManager.clearSettings()
        }
        prefManager.storeServer(apiUrl, apiVersion)
        // The port is stored trimmed; an empty field stores an empty port.
        prefManager.setPort(binding.etPort.text.toString().trim())
        prefManager.setFirstLaunch(false)
    }

}
