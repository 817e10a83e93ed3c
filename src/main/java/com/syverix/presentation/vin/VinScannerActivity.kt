/*
 * Hosts the VIN document scanning flow. newInstance builds the launching Intent from a
 * VinScannerArgs bundle, and onCreate reads VinScannerArgs back from the extras. It then passes
 * them as arguments when it inflates and sets the navigation graph. Creation fails with an
 * exception when the arguments are absent.
 */
package com.syverix.presentation.vin

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import com.syverix.presentation.vin.images.util.VinScannerArgs
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ActivityVinScannerBinding

class VinScannerActivity : Hilt_VinScannerActivity() {

    private lateinit var binding: ActivityVinScannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVinScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val key = VinScannerArgs::class.java.name
        // The typed getParcelableExtra overload is only available from API 33
        val args = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(key, VinScannerArgs::class.java)
        } else {
            // Before API 33 the untyped read is cast with as?, so a value of another type ends in
            // the same exception as a missing one.
            intent.getParcelableExtra<Parcelable>(key) as? VinScannerArgs
        }) ?: throw IllegalArgumentException("Required value was null.")

        // The NavHostFragment only exists once setContentView has inflated the layout, so this
        // lookup must follow it.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        navController.apply {
            setGraph(navInflater.inflate(R.navigation.vin_documents_scanner), args.toBundle())
        }
    }

    companion object {
        fun newInstance(context: Context, args: VinScannerArgs): Intent {
            val intent = Intent(context, VinScannerActivity::class.java)
            intent.putExtras(args.toBundle())
            return intent
        }
    }
}
