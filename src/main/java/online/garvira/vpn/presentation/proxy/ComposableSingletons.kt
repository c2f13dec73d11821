/*
 * Holds fixed pieces of Compose content for the proxy screen as lambda values in one object, each
 * built once when the object is first used, so every caller reuses the same instance. Texts come
 * from S and colors from the shared palette. The RowScope lambdas need a row receiver, the
 * LazyItemScope ones run as lazy-list items, and the plain ones take no receiver.
 */
package online.garvira.vpn.presentation.proxy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

internal object ComposableSingletonsProxyScreenKt {
  internal val lambda_1: @Composable RowScope.() -> Unit =
    {
      Text(
        text = S.close,
        color = textDim,
      )
    }


  internal val lambda_2: @Composable () -> Unit =
    {
      Text(
        text = S.proxyCreated,
        color = greenOnline,
        fontWeight = FontWeight.Bold,
      )
    }


  internal val lambda_3: @Composable RowScope.() -> Unit =
    {
      Text(
        text = S.ok,
        color = accentIndigo,
      )
    }


  internal val lambda_4: @Composable () -> Unit =
    {
      Text(
        text = S.error,
        color = redOffline,
      )
    }


  /**
   * Emits no UI when invoked.
   */
  internal val lambda_5: @Composable () -> Unit =
    {
    }


  internal val lambda_6: @Composable RowScope.() -> Unit =
    {
      Text(
        text = S.cancel,
        color = textPrimary.copy(alpha = 0.5f),
      )
    }


  internal val lambda_7: @Composable () -> Unit =
    {
      Text(
        text = S.paymentMethod,
        color = textPrimary,
        fontWeight = FontWeight.Bold,
      )
    }


  /**
   * Puts a fixed escaped character and two spaces before the S.byStars text; Color.Unspecified
   * lets Text fall back to the color from its style or the surrounding content color.
   */
  internal val lambda_8: @Composable RowScope.() -> Unit =
    {
      Text(
        text = "\u2b50  ${S.byStars}",
        color = Color.Unspecified,
        fontWeight = FontWeight.SemiBold,
      )
    }


  internal val lambda_9: @Composable LazyItemScope.() -> Unit =
    {
      Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
      ) {
        CircularProgressIndicator(
          color = accentIndigo,
        )
      }
    }


  internal val lambda_10: @Composable LazyItemScope.() -> Unit =
    {
      Text(
        text = S.myProxy,
        color = textPrimary,
        style = MaterialTheme.typography.titleMedium,
      )
    }
}
