/*
 * Shows a bottom sheet in a lazy list with a header logo, then the developer's contact row, then
 * one row per agent, and finally a spacer. Data comes in through AgentContactsState. Taps go out
 * through onEvent as DeveloperContactsClicked or AgentContactsClicked, each carrying the tapped
 * NewBuildingAgent. The private composables build the header image, the contact row and the
 * coloured logo box that sits at the end of each row.
 */
package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.syverix.coreui.logoBackground
import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import net.syverix.jacars.R

@Composable
fun AgentsContactsBottomSheet(
    state: AgentContactsState,
    onEvent: (AgentsContactsBottomSheetEvent) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = Dimens.size4x)
            .padding(bottom = Dimens.size4x)
    ){
        item {
            // The header always gets its own list item, but TopNewBuildingLogo draws nothing when
            // the URL is blank, so the item then takes no space.
            TopNewBuildingLogo(state.logo)
        }

        item {
            // The developer row always comes before the agent rows. Its tap sends
            // DeveloperContactsClicked, so a handler can tell it apart from agent rows even though
            // both carry a NewBuildingAgent.
            AgentContacts(
                agent = state.developer,
                onClick = {
                    onEvent(AgentsContactsBottomSheetEvent.DeveloperContactsClicked(state.developer))
                }
            )
        }

        // Rows are keyed only by position, so with three agents the indices 0 to 2 follow the
        // developer row. Each click lambda captures the agent read at its own index.
        items(state.agents.size){ index ->
            val agent = state.agents[index]
            AgentContacts(
                agent = agent,
                onClick = {
                    onEvent(AgentsContactsBottomSheetEvent.AgentContactsClicked(agent))
                }
            )
        }

        item {
            // Adds space after the last row, on top of the list's bottom padding.
            Spacer(modifier = Modifier.height(Dimens.size6x))
        }
    }
}

@Composable
private fun TopNewBuildingLogo(logo: String) {
    // An empty or whitespace-only URL returns early, so neither the image nor its padding is laid
    // out.
    if (logo.isBlank()) return
    AsyncImage(
        modifier = Modifier
            .padding(horizontal = Dimens.size16x)
            .padding(top = Dimens.size6x, bottom = Dimens.size7x)
            .fillMaxWidth()
            .height(Dimens.size15x),
        model = logo,
        contentDescription = null,
        contentScale = ContentScale.Fit
    )

}

@Composable
private fun AgentLogo(logo: String, color: String) {
    // Modifier order matters here: the outer padding comes before the fixed 100dp by size15x box
    // and the background, and the inner padding then insets the image from the background's edges.
    val modifier = Modifier
        .padding(start = Dimens.size2x)
        .width(100.dp)
        .height(Dimens.size15x)
        .logoBackground(color, MaterialTheme.colorScheme.background)
        .padding(Dimens.size2x)

    Box(modifier, contentAlignment = Alignment.TopStart){
        // A blank logo still leaves the coloured box in place; only the image is skipped.
        if(logo.isNotBlank()){
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = logo,
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
private fun AgentContacts(agent: NewBuildingAgent, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = Dimens.size4x)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = Dimens.size1x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = agent.name,
                modifier = Modifier.padding(vertical = 2.dp),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1.medium
            )
            // This caption is a fixed string resource shown in the link colour, the same for every
            // agent.
            Text(
                text = stringResource(id = R.string.contact_info),
                modifier = Modifier
                    .padding(top = Dimens.size1x)
                    .padding(vertical = 1.dp),
                color = MaterialTheme.colorScheme.textPrimaryLink,
                style = MaterialTheme.appTypography.captionL
            )
        }
        AgentLogo(agent.logo, agent.color)
    }
}
