/*
 * Shows a proxy's connection string as one small indigo line, and an empty line when the
 * connection is null.
 */
package online.garvira.vpn.presentation.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import online.garvira.vpn.data.model.MyProxyDto
import online.garvira.vpn.presentation.common.accentIndigo

internal class ProxyTextContent(private val proxy: MyProxyDto) {
    @Composable
    operator fun invoke() {
        // maxLines = 1 with Ellipsis cuts a long connection string at the available width and ends
        // it with an ellipsis instead of wrapping it.
        Text(
            proxy.connection ?: "",
            Modifier.padding(8.dp),
            color = accentIndigo,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
