package tj.somon.somontj.di.advert.detail

import dagger.Subcomponent
import tj.somon.somontj.ui.detail.AdActivity

/**
 * Legacy subcomponent for the advert screen; it takes no inputs.
 */
@Subcomponent
interface AdComponent {

    fun inject(target: AdActivity)

    @Subcomponent.Builder
    interface Builder {
        fun build(): AdComponent
    }
}
