/*
 * Previews the profile header twice in one Column on the secondary background. It is shown once
 * signed in with a filled Profile and once signed out with no profile argument, separated by a 4
 * dp gap.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundSecondary
import tj.somon.somontj.domain.entity.Profile

@PreviewLightDark
@Composable
private fun ProfileHeaderBlockPreview() {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.backgroundSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProfileHeaderBlock(
            modifier = Modifier.fillMaxWidth(),
            profile = Profile().apply {
                name = "Test asdasd sd asd asd asd asdaasdasdasdsdas ds dasd asd asd asdasdasdasda sd"
                phone = "+3570000005"
                accountType = "business"
            },
            isAuthorized = true
        )
        Spacer(Modifier.height(4.dp))
        // No profile is passed here, so this call relies on the default value of that parameter.
        ProfileHeaderBlock(
            modifier = Modifier.fillMaxWidth(),
            isAuthorized = false
        )
    }

}
