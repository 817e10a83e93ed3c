package tj.somon.somontj.ui.recommendation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tj.somon.somontj.ui.home.compose.GridAdvertLoading

/**
 * The placeholder of one grid advert while recommendations load: the feed's grid skeleton.
 */
@Composable
fun AdvertShimmerCompose(modifier: Modifier = Modifier) {
    GridAdvertLoading(modifier = modifier)
}
