/*
 * Click action for one history entry: it navigates the view model to the entry's url, then toggles
 * history.
 */
package online.garvira.vpn.browser

internal class HistoryEntryClick(
    private val viewModel: BrowserViewModel,
    private val entry: HistoryEntity
) : Function0<Unit> {

    override fun invoke() {
        clickEntry()
    }

    fun clickEntry() {
        viewModel.navigateTo(entry.url)
        viewModel.toggleHistory()
    }
}
