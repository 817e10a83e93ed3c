package tj.somon.somontj.di.my.remove

import dagger.BindsInstance
import dagger.Subcomponent
import tj.somon.somontj.ui.personal.detail.RemoveActivity
import tj.somon.somontj.ui.personal.detail.RemoveType

/**
 * Legacy subcomponent for removing an advert; the advert id and the kind of removal are required.
 */
@Subcomponent
interface RemoveActivityComponent {

    fun inject(target: RemoveActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun adId(adId: Int): Builder

        @BindsInstance
        fun typeRemove(typeRemove: RemoveType): Builder

        fun build(): RemoveActivityComponent
    }
}
