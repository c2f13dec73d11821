/*
 * Adapts a per-Tariff content-type function to an index: index 2 returns contentType(items[2]),
 * and an index outside items throws IndexOutOfBoundsException.
 */
package online.garvira.vpn.presentation.shop

import kotlin.jvm.internal.Lambda
import online.garvira.vpn.domain.model.Tariff
import kotlin.Function1

class TariffItemContentType(
    private val contentType: Function1<Tariff, Any?>,
    private val items: List<Tariff>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
