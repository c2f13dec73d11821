/*
 * Stand-in for the shrinker-renamed Arrangement.SpacedAligned, built as g_2(space): the
 * arrangement of Arrangement.spacedBy(space.dp) (callers pass the dp value as a number).
 */
package z

import androidx.compose.foundation.layout.Arrangement
import shrunk.dp

class g_2(space: Number) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(dp(space))
