/*
 * Draws the header at the top of the profile menu: an avatar, a title line, a subtitle line and,
 * for signed-out users only, a login button. Two inputs drive it separately. isAuthorized chooses
 * between the profile's name and phone or fixed sign-in prompt strings, and it also sets the test
 * tags. A non-null business-user profile decides whether the avatar loads the logo, shows a camera
 * badge and accepts taps. The composable holds no state of its own, and a null callback makes its
 * tap do nothing.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconInverted
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable
import net.syverix.jacars.R
import tj.somon.somontj.domain.entity.Profile

/**
 * With every default the signed-out form is drawn: a generic avatar, the prompt strings and a
 * login button whose tap is ignored because onLoginClick is null.
 */
@Composable
fun ProfileHeaderBlock(
    modifier: Modifier = Modifier,
    profile: Profile? = null,
    isAuthorized: Boolean = false,
    onLoginClick: (() -> Unit)? = null,
    onAvatarClick: (() -> Unit)? = null,
)  {
    // Only the bottom corners are rounded by Dimens.size4x, so the top edge stays square.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            bottomStart = Dimens.size4x,
            bottomEnd = Dimens.size4x
        ),
        color = MaterialTheme.colorScheme.backgroundPrimary
    ) {
        Column(
            modifier = Modifier.padding(bottom = Dimens.size6x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box is sized by the avatar, which lets the badge below align itself to the
            // avatar's bottom-end corner as an overlay.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The test tag follows isAuthorized, but the image URL and the click follow the
                // business-user check. So a signed-out caller that passes a business profile still
                // gets the logo and a tappable avatar. Every business check tests for null first,
                // so isBusinessUser is never called on null.
                AppAsyncImage(
                    modifier = Modifier
                        .size(Dimens.iconSizeXXXL)
                        .testTag(if (isAuthorized) "authProfileAvatar" else "notAuthProfileAvatar")
                        .noRippleClickable(enabled = profile != null && profile.isBusinessUser()) {
                            // Because of the ?. call, the tap is dropped when no callback was
                            // given, even while the click is enabled.
                            onAvatarClick?.invoke()
                        },
                    imageUrl = if (profile != null && profile.isBusinessUser()) profile.logo else null,
                    placeholderIcon = ImageVector.vectorResource(R.drawable.ic_avatar),
                    errorIcon = ImageVector.vectorResource(R.drawable.ic_avatar),
                    shape = CircleShape,
                )
                // The badge uses the same condition that enables the avatar tap, so it appears
                // exactly when the avatar is clickable.
                if (profile != null && profile.isBusinessUser()) {
                    // The border is drawn in the header background colour, which puts a thin ring
                    // between the badge and the avatar image.
                    Box(
                        modifier = Modifier
                            .size(Dimens.size10x)
                            .align(Alignment.BottomEnd)
                            .background(MaterialTheme.colorScheme.accentGraphite, shape = CircleShape)
                            .border(Dimens.size1x, MaterialTheme.colorScheme.backgroundPrimary, shape = CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_photo_camera_fill),
                            contentDescription = null,
                            modifier = Modifier
                                .size(Dimens.size4x),
                            tint = MaterialTheme.colorScheme.iconInverted
                        )
                    }
                }
            }
            // When authorized, a null profile or a null name gives an empty title rather than the
            // prompt. Long names stop at two lines and end in an ellipsis.
            Text(
                modifier = Modifier
                    .testTag("profile_user_name")
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.size4x,
                        top = Dimens.size4x,
                        end = Dimens.size4x,
                    )
                    .testTag(if (isAuthorized) "authProfileTitle" else "notAuthProfileTitle"),
                text = if (isAuthorized) profile?.name ?: "" else stringResource(R.string.unauth_cabinet_title),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.appTypography.h2.bold,
            )
            // The subtitle has no maxLines, so a long phone value or prompt wraps freely. When
            // authorized, a null profile or phone gives an empty line.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.size4x,
                        top = Dimens.size1x,
                        end = Dimens.size4x,
                    )
                    .testTag(if (isAuthorized) "authProfileSubtitle" else "notAuthProfileSubtitle"),
                text = if (isAuthorized) profile?.phone ?: "" else stringResource(R.string.unauth_cabinet_subtitle),
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body1,
            )
            // The login button exists only for signed-out users, and nothing in it looks at
            // profile.
            if (isAuthorized.not()) {
                // widthIn comes before padding, so the 120dp minimum includes the start and end
                // padding. The visible button can therefore be narrower than 120dp by those two
                // margins. The shape uses the fully qualified storybook Dimens because the
                // imported Dimens belongs to a different package.
                PrimaryButton(
                    modifier = Modifier
                        .wrapContentWidth()
                        .widthIn(min = 120.dp)
                        .padding(
                            start = Dimens.size4x,
                            top = Dimens.size4x,
                            end = Dimens.size4x,
                        )
                        .testTag("notAuthProfileLoginButton"),
                    onClick = { onLoginClick?.invoke() },
                    text = stringResource(R.string.login),
                    buttonSize = Dimens.size10x,
                    shape = RoundedCornerShape(com.syverix.storybook.Dimens.size8x),
                    contentPadding = PaddingValues(
                        horizontal = Dimens.size4x,
                        vertical = Dimens.size2x,
                    )
                )
            }
        }
    }
}
