/*
 * Sets up the screen, starts loading cities, and on a fresh start only logs the new-post event and
 * opens the rubric step as the root. Router commands reach the fragment container only while the
 * navigator is attached to the holder. It is attached in onResumeFragments and detached in
 * onPause. Back and the toolbar's home arrow both go through router.exit, so they act the same.
 */
package tj.somon.somontj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ActivityCreateNewAdBinding
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * Host of the step-by-step create-advert flow: each step is a fragment in R.id.container, opened
 * through the shared Cicerone router, starting with the rubric step.
 */
@AndroidEntryPoint
class CreateNewAdActivity : Hilt_CreateNewAdActivity() {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var eventTracker: EventTracker

    private lateinit var binding: ActivityCreateNewAdBinding

    /**
     * Built lazily, after the activity exists, and the same instance is reattached on each resume.
     */
    private val navigator by lazy { AppNavigator(this, R.id.container, supportFragmentManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateNewAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Title display is off, so the only title shown is the text view filled by setScreenTitle.
        enableToolbarWithHomeAsUp()?.setDisplayShowTitleEnabled(false)
        // The location step reads the cities from the local store.
        disposeOnDestroy(cityInteractor.loadCities().subscribeBy(onError = {}))
        // On recreation the fragment manager restores the steps itself; a new root here would
        // reset the flow and log the event twice.
        if (savedInstanceState == null) {
            eventTracker.logEvent(Event.PostAdNew)
            router.newRootScreen(Screens.AdRubricScreen())
        }
    }

    fun setScreenTitle(title: String) {
        binding.textTitle.text = title
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached in onResumeFragments rather than onResume, so the fragments are resumed before
        // any router command is applied.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Pops one step; on the first step the router has no earlier screen and the flow closes.
        router.exit()
    }

    // The bar's back arrow goes back one step, as Back does.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        router.exit()
        return true
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, CreateNewAdActivity::class.java)
    }
}
