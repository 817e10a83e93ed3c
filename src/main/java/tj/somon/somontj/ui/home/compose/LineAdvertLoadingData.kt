/*
 * Preview item whose random default index makes each instance distinct.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.random.Random

data class LineAdvertLoadingData(
    val index: Int = Random.nextInt()
)
