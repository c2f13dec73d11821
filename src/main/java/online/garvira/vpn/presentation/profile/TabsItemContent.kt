/*
 * Draws a tab row from the given titles, with the selected index read from ProfileUiState. A click
 * only passes its index to viewModel.selectTab. The highlight follows stateDelegate, so it moves
 * only when that state's selectedTab changes, and nothing here keeps a selection locally.
 */
package online.garvira.vpn.presentation.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.textDim

/**
 * Строка табов профиля.
 * При клике на каждый Tab вызываем viewModel.selectTab(index).
 */
internal class TabsItemContent(
    private val stateDelegate: State<ProfileUiState>,
    private val tabs: List<String>,
    private val viewModel: ProfileViewModel
) {
    @Composable
    operator fun invoke(
        it: LazyItemScope
    ) {
        // selectedTab must be a valid index into tabs, because the default indicator is placed
        // using the tab position at that index.
        TabRow(
            selectedTabIndex = stateDelegate.value.selectedTab,
            containerColor = cardDark,
            contentColor = accentIndigo
        ) {
            // A title's position in the list is its index, so the order of tabs decides which
            // index each click sends.
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = stateDelegate.value.selectedTab == index,
                    onClick = { viewModel.selectTab(index) },
                    text = {
                        // Выбранный таб подсвечивается акцентным цветом
                        Text(
                            title,
                            color = if (stateDelegate.value.selectedTab == index) accentIndigo else textDim
                        )
                    }
                )
            }
        }
    }
}
