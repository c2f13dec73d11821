/*
 * Returns null for any argument; INSTANCE is one shared object, so callers need not allocate their
 * own.
 */
package online.garvira.vpn.presentation.shop

import kotlin.jvm.internal.Lambda
import kotlin.Function1

class TariffItemKeyNull : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null

    companion object {
        @JvmField
        val INSTANCE = TariffItemKeyNull()
    }
}
