package online.garvira.vpn.browser

class TabsIndexedSpan(
    private val `$span`: kotlin.jvm.functions.Function3<b0.l_2, Int, BrowserTab, b0.b_2>,
    private val `$items`: List<BrowserTab>
) : kotlin.jvm.internal.Lambda<b0.b_2>(2), kotlin.jvm.functions.Function2<b0.l_2, Int, b0.b_2> {

    /**
     * Gives the span function the grid scope, the position and the item at that position; an index
     * out of range throws.
     */
    override fun invoke(lazyGridItemSpanScope: b0.l_2, index: Int): b0.b_2 {
        val span = `$span`
        val innerIndex = index
        val list = `$items`
        val listItem = list.get(index)
        return span.invoke(lazyGridItemSpanScope, innerIndex, listItem)
    }
}
