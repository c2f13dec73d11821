/*
 * Draws the copy button's label from the shared copied flag, with a Compose-style invoke: the
 * generic entry point casts its three arguments and hands them to the typed one.
 */
package online.garvira.vpn.presentation.proxy

import n0.a5_2
import online.garvira.vpn.data.local.S
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope

/**
 * Label of the copy button in the bought proxy's dialog: "copied" once the connection was copied.
 */
internal class CopyConnectionContent(private val copied: MutableState<Boolean>) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments are cast without checks, so a caller must pass a RowScope, a Composer and a
     * Number.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(thisButton: RowScope, composer: Composer, changed: Int) {
        // The result is 16 only when the low bit is clear and bit 4 is set. If the composer may
        // also skip, the earlier label is kept.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        a5_2.b(
            if (isCopied(copied)) S.copied else S.copy,
            null, 0L, 0L, null, null, 0L,
            null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 131070
        )
    }
}
