/*
 * Hosts the PIN code creation screen. It inflates the layout, installs the toolbar with an up
 * button, and copies the PIN length and phone number from the launching intent into the view
 * model. A progress overlay is shown while the view model's loader is true, and the up button
 * behaves like back.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import tj.somon.somontj.databinding.ActivityPinCodeBinding
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.login.viewmodel.PinCodeCreateViewModel

class PinCodeCreateActivity : BaseActivity() {

    private var binding: ActivityPinCodeBinding? = null
    private val viewModel by viewModels<PinCodeCreateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPinCodeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Falls back to a six-digit PIN when the intent has no pinCodeLength extra.
        viewModel.pinCodeLength = intent.getIntExtra("pinCodeLength", 6)
        // Null when the intent carries no phone extra.
        viewModel.fullPhone = intent.getStringExtra("phone")
        observeLoader()
    }

    private fun observeLoader() {
        viewModel.loader.observe(this) {
            binding?.run {
                // The overlay is visible only while loader emits true.
                progress.loader.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
