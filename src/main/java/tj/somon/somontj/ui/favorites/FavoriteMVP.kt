/*
 * Declares the model contract for the favorites screen: RxJava streams of ad changes, states and
 * rubrics, plus commands to refresh, load more ads, set the rubric tree and tear down.
 */
package tj.somon.somontj.ui.favorites

import io.reactivex.Observable

import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.base.ModelState
import tj.somon.somontj.ui.base.RubricModel

interface FavoriteMVP {

    interface Model {

        fun adChanges(): Observable<AdChanges>

        fun canLoadMoreAds(): Boolean

        fun states(): Observable<ModelState>

        fun rubrics(): Observable<RubricModel>

        fun refresh()

        fun loadMoreAds()

        fun removeAllObservers()

        fun destroy()

        fun setRubricTreeId(rubricId: Int)
    }
}
