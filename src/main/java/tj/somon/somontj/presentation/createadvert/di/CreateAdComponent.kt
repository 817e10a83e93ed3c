/*
 * Declares the Dagger component for the create-advert feature. It takes every outside object from
 * one CreateAdDependencies instance and exposes the feature through FeatureApiCreateAd. Its inject
 * methods fill the @Inject fields of the activity and of each step fragment. initAndGet builds it,
 * and CreateAdComponentHolder keeps the one instance it returns.
 */
package tj.somon.somontj.presentation.createadvert.di

import dagger.Component
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.di.PerFeature
import tj.somon.somontj.presentation.createadvert.base.BaseCategoryFragment
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment

@PerFeature
@Component(
    dependencies = [
        CreateAdDependencies::class,
    ],
)
interface CreateAdComponent : FeatureApiCreateAd {

    fun inject(target: CreateNewAdActivity)
    fun inject(target: BaseCategoryFragment)
    fun inject(target: AdCategoryFragment)
    fun inject(target: AdSubCategoryFragment)
    fun inject(target: AdDescriptionFragment)
    fun inject(target: AdFinalStepFragment)
    fun inject(target: AdFloorPlanFragment)
    fun inject(target: AdImeiFragment)
    fun inject(target: ScannerFragment)
    fun inject(target: AdPairStepFragment)
    fun inject(target: AdAddPhotoFragment)
    fun inject(target: AdPriceFragment)
    fun inject(target: AdRubricFragment)
    fun inject(target: AdSuggestFragment)
    fun inject(target: AdVideoFragment)

    companion object {
        // Each call builds a new component; build throws if createAdDependencies was never set, so
        // the dependencies must be passed in first.
        fun initAndGet(dependencies: CreateAdDependencies): CreateAdComponent {
            return DaggerCreateAdComponent
                .builder()
                .createAdDependencies(dependencies)
                .build()
        }
    }
}
