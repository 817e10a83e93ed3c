package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.presentation.categoies.LiteCategory

// Forwards a rubric click to the screen callback.
private class RubricClickRef(private val callback: HomeScreenCallback) :
    (LiteCategory) -> Unit {
    /**
     * The category is passed through unchanged, with no filtering or null check here.
     */
    override fun invoke(category: LiteCategory) = callback.onRubricClick(category)
}
