/*
 * Builds the items of the profile dropdown: navigation entries, an auto-connect switch, a theme
 * toggle, a language entry and logout. Every item first closes the menu through
 * `onShowMenuChange(false)` and then runs its action. The caller owns all state. `autoConnectOn`
 * and `isDarkTheme` come in as plain values and change only when the caller reacts to the
 * callbacks. Auto-connect is the only item that starts a coroutine, using the caller's `scope`.
 * Logout only raises a flag for a confirmation dialog.
 */
package online.garvira.vpn.presentation.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.CallSplit
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import online.garvira.vpn.data.local.AutoConnectManager
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

/**
 * Содержимое dropdown-меню профиля.
 */
@Composable
fun ColumnScope.ProfileMenuContent(
    autoConnectOn: Boolean,
    autoConnectMgr: AutoConnectManager,
    isDarkTheme: Boolean,
    scope: CoroutineScope,
    onToggleAutoConnect: suspend (AutoConnectManager, Boolean) -> Boolean,
    onNavigateToReferral: () -> Unit,
    onNavigateToSecurity: () -> Unit,
    onNavigateToSplitTunnel: () -> Unit,
    onNavigateToPasswordGen: () -> Unit,
    onNavigateToIpCheck: () -> Unit,
    onNavigateToSpeedTest: () -> Unit,
    onToggleTheme: () -> Unit,
    onChangeLanguage: () -> Unit,
    onShowMenuChange: (Boolean) -> Unit,
    onAutoConnectChange: (Boolean) -> Unit,
    onShowLogoutDialogChange: (Boolean) -> Unit,
) {
    // The referral item closes the menu, then navigates. The items for security, split tunneling,
    // password generator, IP check and speed test below follow the same close-then-navigate
    // pattern.
    DropdownMenuItem(
        text = { Text(S.referralProgram, color = textPrimary) },
        onClick = {
            onShowMenuChange(false)
            onNavigateToReferral()
        },
        leadingIcon = { Icon(Icons.Default.Share, null, tint = accentIndigo) },
    )
    // The whole row toggles auto-connect. On a tap, the caller's state is flipped through
    // `onAutoConnectChange`, so the switch redraws at once. The same negated value is then saved
    // through `onToggleAutoConnect` in a launched coroutine. Both calls use `!autoConnectOn` as
    // captured in this composition, so when it is true both receive false, and the saved value
    // matches the shown one. The Boolean that `onToggleAutoConnect` returns is not used here.
    DropdownMenuItem(
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label is sized at 14sp so it shares the row with the switch, which is pushed
                // to the far end by `SpaceBetween`.
                Text(S.autoConnect, color = textPrimary, fontSize = 14.sp)
                // With `onCheckedChange` set to null, the Switch is display-only, and taps are
                // handled by the menu item's `onClick`. Its height is set to 20dp to fit the menu
                // row. The track is green when on and dim at 20% alpha when off.
                Switch(
                    checked = autoConnectOn,
                    onCheckedChange = null,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = greenOnline,
                        uncheckedThumbColor = textDim,
                        uncheckedTrackColor = textDim.copy(alpha = 0.2f),
                    ),
                    modifier = Modifier.height(20.dp),
                )
            }
        },
        onClick = {
            onShowMenuChange(false)
            onAutoConnectChange(!autoConnectOn)
            // сохраняем уже переключённое значение
            scope.launch { onToggleAutoConnect(autoConnectMgr, !autoConnectOn) }
        },
        leadingIcon = { Icon(Icons.Default.Bolt, null, tint = greenOnline) },
    )
    DropdownMenuItem(
        text = { Text(S.security, color = textPrimary) },
        onClick = {
            onShowMenuChange(false)
            onNavigateToSecurity()
        },
        leadingIcon = { Icon(Icons.Default.VerifiedUser, null, tint = accentIndigo) },
    )
    DropdownMenuItem(
        text = { Text(S.splitTunneling, color = textPrimary) },
        onClick = {
            onShowMenuChange(false)
            onNavigateToSplitTunnel()
        },
        leadingIcon = { Icon(Icons.Default.CallSplit, null, tint = accentIndigo) },
    )
    DropdownMenuItem(
        text = { Text(S.passwordGen, color = textPrimary) },
        onClick = {
            onShowMenuChange(false)
            onNavigateToPasswordGen()
        },
        leadingIcon = { Icon(Icons.Default.Key, null, tint = accentIndigo) },
    )
    DropdownMenuItem(
        text = { Text(S.ipCheck, color = textPrimary) },
        onClick = {
            onShowMenuChange(false)
            onNavigateToIpCheck()
        },
        leadingIcon = { Icon(Icons.Default.NetworkCheck, null, tint = accentIndigo) },
    )
    DropdownMenuItem(
        text = { Text(S.speedTest, color = textPrimary) },
        onClick = {
            onShowMenuChange(false)
            onNavigateToSpeedTest()
        },
        leadingIcon = { Icon(Icons.Default.Speed, null, tint = accentIndigo) },
    )
    // The label and icon name the theme a tap switches to, not the current one. In dark theme the
    // item reads `S.lightTheme` with the LightMode icon. `onToggleTheme` takes no argument, so the
    // caller decides the new theme.
    DropdownMenuItem(
        text = {
            Text(
                if (isDarkTheme) S.lightTheme else S.darkTheme,
                color = textPrimary,
            )
        },
        onClick = {
            onShowMenuChange(false)
            onToggleTheme()
        },
        leadingIcon = {
            Icon(
                if (isDarkTheme) Icons.Default.LightMode else Icons.Default.DarkMode,
                null,
                tint = accentIndigo,
            )
        },
    )
    // `onChangeLanguage` receives no value, so which language is chosen, and how, is up to the
    // caller.
    DropdownMenuItem(
        text = { Text(S.language, color = textPrimary) },
        onClick = {
            onShowMenuChange(false)
            onChangeLanguage()
        },
        leadingIcon = { Icon(Icons.Default.Language, null, tint = accentIndigo) },
    )
    // The divider, in the dim colour at 20% alpha, sets logout apart from the other items.
    HorizontalDivider(color = textDim.copy(alpha = 0.2f))
    // Logout does not sign out directly. It closes the menu and sets the dialog flag to true, and
    // the caller handles the confirmation. Red text and a red icon mark it apart from the indigo
    // items.
    DropdownMenuItem(
        text = { Text(S.logout, color = redOffline) },
        onClick = {
            onShowMenuChange(false)
            onShowLogoutDialogChange(true)
        },
        leadingIcon = { Icon(Icons.Default.Logout, null, tint = redOffline) },
    )
}
