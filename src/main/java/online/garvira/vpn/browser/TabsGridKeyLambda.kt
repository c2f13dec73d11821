package online.garvira.vpn.browser

import kotlin.Function1

class TabsGridKeyLambda(private val items: List<BrowserTab>) : Function1<Int, Any?> {
    // Content type of a tab item: every tab shares the same (null) type.
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside the list, even though the result is
        // discarded.
        items[index]
        return null
    }
}
