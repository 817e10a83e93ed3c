/*
 * Loading placeholder whose random default index keeps instances distinct.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.random.Random

data class RubricBlockLoadingData(val index: Int = Random.nextInt())
