package tj.somon.somontj.presentation.categoies

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command keeps only its latest call, which is replayed on reattach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CategoriesView : MvpView
