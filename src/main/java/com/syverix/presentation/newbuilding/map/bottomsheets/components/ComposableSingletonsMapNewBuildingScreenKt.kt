/*
 * Holds two composable lambdas as fields of one object. The first shows a cancel icon tinted with
 * the theme's iconPrimary colour. The second renders MapNewBuildingScreen with a copy of
 * NewBuilding.DEFAULT that has a fixed title, description, three identical images, a logo, a
 * location and two labels. It passes two no-op lambdas and sizes the screen to full width and its
 * content's height.
 */
package com.syverix.presentation.newbuilding.map.bottomsheets.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.syverix.domain.Label
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.palette.iconPrimary
import net.syverix.jacars.R

/**
 * Each field is a val, so its lambda is built once when the object initialises, and every reader
 * shares that same instance.
 */
internal object ComposableSingletonsMapNewBuildingScreenKt {
  /**
   * The null contentDescription makes the icon decorative for accessibility, so any clickable host
   * has to supply its own label.
   */
  internal val cancelIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_cancel),
      contentDescription = null,
      tint = MaterialTheme.colorScheme.iconPrimary)
  }

  // Sample content for the screen preview
  private val screenPreview: @Composable () -> Unit = {
    MapNewBuildingScreen(
      NewBuilding.DEFAULT.copy(
        title = "Belvedere villas residences",
        description = "Villas, Completed, Seafront \n Limassol district, Mesa Geitonia",
        images = listOf(
          "https://media.istockphoto.com/id/1467742991/photo/tourist-resort-at-sunset.jpg?s=612x612&w=0&k=20&c=xROsYFdlXHyphRpgL4_rHwfY36VgSpCaMQU5qjYOvmM=",
          "https://media.istockphoto.com/id/1467742991/photo/tourist-resort-at-sunset.jpg?s=612x612&w=0&k=20&c=xROsYFdlXHyphRpgL4_rHwfY36VgSpCaMQU5qjYOvmM=",
          "https://media.istockphoto.com/id/1467742991/photo/tourist-resort-at-sunset.jpg?s=612x612&w=0&k=20&c=xROsYFdlXHyphRpgL4_rHwfY36VgSpCaMQU5qjYOvmM="),
        logo = "https://cdn.classifieds.example/media/cache1/bf/e5/bfe5d68b4dc9406928626899ec53f21c.webp",
        location = "Limassol district, Mesa Geitonia",
        labels = listOf(Label("New to order"), Label("Virtual tour"))),
      {},
      {},
      modifier = Modifier.fillMaxWidth().wrapContentHeight())
  }
}
