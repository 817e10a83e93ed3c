package tj.somon.somontj.di.advert.detail.cv

import dagger.Subcomponent
import tj.somon.somontj.ui.detail.cv.SendCVActivity

/**
 * Legacy subcomponent for sending a CV. Its model and presenter come from [CVModule] and are
 * shared by everything this component injects.
 */
@Subcomponent(modules = [CVModule::class])
interface CVComponent {

    fun inject(target: SendCVActivity)

    @Subcomponent.Builder
    interface Builder {
        fun cvModule(module: CVModule): Builder
        fun build(): CVComponent
    }
}
