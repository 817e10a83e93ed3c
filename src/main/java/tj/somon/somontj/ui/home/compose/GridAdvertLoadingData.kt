package tj.somon.somontj.ui.home.compose

import kotlin.random.Random

/**
 * The default index is a random Int, so instances built without arguments usually differ and
 * compare unequal.
 */
data class GridAdvertLoadingData(val index: Int = Random.nextInt())
