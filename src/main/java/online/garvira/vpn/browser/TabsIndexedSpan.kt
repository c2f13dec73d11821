package online.garvira.vpn.browser

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class TabsIndexedSpan(
    private val `$span`: kotlin.jvm.functions.Function3<LazyGridItemSpanScope, Int, BrowserTab, GridItemSpan>,
    private val `$items`: List<BrowserTab>
) : kotlin.jvm.internal.Lambda<GridItemSpan>(2), kotlin.jvm.functions.Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

    /**
     * Gives the span function the grid scope, the position and the item at that position; an index
     * out of range throws.
     */
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val span = `$span`
        val innerIndex = index
        val list = `$items`
        val listItem = list.get(index)
        return span.invoke(lazyGridItemSpanScope, innerIndex, listItem)
    }
}
