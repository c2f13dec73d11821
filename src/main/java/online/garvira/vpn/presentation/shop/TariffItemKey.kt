/*
 * Turns a per-Tariff key function into one taking a list index, so i yields key(items[i]); an
 * out-of-range index throws.
 */
package online.garvira.vpn.presentation.shop

import kotlin.jvm.internal.Lambda
import online.garvira.vpn.domain.model.Tariff
import kotlin.Function1

class TariffItemKey(
    private val key: Function1<Tariff, Any?>,
    private val items: List<Tariff>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(i: Int): Any? {
        return key.invoke(items[i])
    }
}
