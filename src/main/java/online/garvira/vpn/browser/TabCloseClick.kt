/*
 * Click action that asks the view model to close the tab at the index captured when this object
 * was built.
 */
package online.garvira.vpn.browser

internal class TabCloseClick(
    private val viewModel: BrowserViewModel,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        closeCurrentTab()
    }

    fun closeCurrentTab() {
        viewModel.closeTab(index)
    }
}
