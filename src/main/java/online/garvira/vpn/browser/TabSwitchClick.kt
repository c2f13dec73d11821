/*
 * Click action that asks the view model to switch to the tab at the index captured when this
 * object was built.
 */
package online.garvira.vpn.browser

internal class TabSwitchClick(
    private val viewModel: BrowserViewModel,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        switchCurrentTab()
    }

    fun switchCurrentTab() {
        viewModel.switchTab(index)
    }
}
