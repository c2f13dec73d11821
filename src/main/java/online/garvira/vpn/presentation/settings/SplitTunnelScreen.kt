/*
 * Lets the user pick apps to leave out of the VPN. The stored set of excluded package names is
 * loaded once. The app list for the selected tab, installed or system, is loaded off the main
 * thread each time the tab changes, and a loading flag shows a spinner meanwhile. A search query
 * filters that list by label or package name on every recomposition. addAppItems adds one
 * toggleable row per app to a LazyListScope; a toggle replaces the excluded set, hands it to
 * CyberVpnService.splitTunnelApps and stores it through AppLockManager.
 */
package online.garvira.vpn.presentation.settings

import online.garvira.vpn.browser.ScreenContextLambda
import online.garvira.vpn.vpn.CyberVpnService
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.garvira.vpn.data.local.AppLockManager
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

/** An app in the split-tunnel lists. */
data class AppItem(val packageName: String, val name: String)

@Composable
fun SplitTunnelScreen(appLockManager: AppLockManager, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    /**
     * Index 0 is the installed tab and 1 the system tab; the load effect below passes system =
     * true only for 1.
     */
    val tab = remember { mutableIntStateOf(0) }
    /**
     * True at start so the spinner shows until the first list arrives; the load effect sets it
     * false, and selectTab sets it true again.
     */
    val loading = remember { mutableStateOf(true) }
    val query = remember { mutableStateOf("") }
    val excluded = remember { mutableStateOf(emptySet<String>()) }
    var apps by remember { mutableStateOf(emptyList<AppItem>()) }
    val singletons = ComposableSingletonsSplitTunnelScreenKt

    LaunchedEffect(Unit) { excluded.value = appLockManager.getSplitTunnelApps() }
    /**
     * Keyed on the tab index, so a tab change cancels a running load and starts a new one; because
     * withContext checks for cancellation on return, a list for a tab already left is not
     * assigned.
     */
    LaunchedEffect(tab.intValue) {
        apps = withContext(Dispatchers.IO) { loadApps(context.packageManager, system = tab.intValue == 1) }
        loading.value = false
    }
    /**
     * Runs on each recomposition over the current list. An empty query matches every app because
     * contains("") is true, and the query "not" matches a label "Notes" or any package name
     * containing it, ignoring case.
     */
    val shown = ArrayList(apps.filter { it.name.contains(query.value, ignoreCase = true) || it.packageName.contains(query.value, ignoreCase = true) })

    Column(
        modifier = Modifier.fillMaxSize().background(backgroundDark).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { singletons.lambda_1(currentComposer, 0) }
            Text(S.splitTunneling, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        }
        // The count is the size of the whole stored set, so it includes excluded apps on the other
        // tab or hidden by the search.
        Text("${excluded.value.size} ${S.appsExcluded}", color = accentIndigo, fontWeight = FontWeight.SemiBold)
        Text(S.excludedInfo, color = textDim, fontSize = 12.sp)
        OutlinedTextField(
            value = query.value,
            onValueChange = { TextChangeAction(query, 2).invoke(it) },
            placeholder = { singletons.lambda_2(currentComposer, 0) },
            leadingIcon = { singletons.lambda_3(currentComposer, 0) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        TabRow(selectedTabIndex = tab.intValue, containerColor = cardDark, contentColor = accentIndigo) {
            Tab(selected = tab.intValue == 0, onClick = { TabSelectAction(tab, loading, 0).invoke() }, text = { Text(S.installedApps) })
            Tab(selected = tab.intValue == 1, onClick = { TabSelectAction(tab, loading, 1).invoke() }, text = { Text(S.systemApps) })
        }
        if (loading.value) {
            Box(Modifier.fillMaxWidth().padding(48.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = accentIndigo)
            }
        } else {
            LazyColumn(Modifier.weight(1f), content = ScreenContextLambda(ArrayList(shown), excluded, scope, appLockManager, 1) as LazyListScope.() -> Unit)
        }
    }
}

/** One row per app; switching it excludes the app from the VPN and stores the set. */
fun addAppItems(apps: List<AppItem>, excluded: MutableState<Set<String>>, scope: CoroutineScope, appLockManager: AppLockManager, list: LazyListScope): Any {
    // Keying rows by package name keeps each row's identity when the search or the tab changes the
    // list.
    list.items(apps, key = { it.packageName }) { app ->
        val isExcluded = app.packageName in excluded.value
        Row(
            modifier = Modifier.fillMaxWidth().toggleable(isExcluded, role = Role.Switch) { on ->
                excluded.value = if (on) excluded.value + app.packageName else excluded.value - app.packageName
                // Read once so the service field and the stored copy get the same set.
                val chosen = excluded.value
                CyberVpnService.splitTunnelApps = chosen
                scope.launch { appLockManager.setSplitTunnelApps(chosen) }
            }.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text(app.name, color = textPrimary, fontWeight = FontWeight.Medium)
                Text(app.packageName, color = textDim, fontSize = 12.sp)
            }
            // With onCheckedChange null the switch only shows the state; taps anywhere on the row
            // go through toggleable, which gives the whole row a single switch role for
            // accessibility.
            Switch(checked = isExcluded, onCheckedChange = null)
        }
    }
    return Unit
}

fun selectTab(tab: MutableIntState, loading: MutableState<Boolean>, index: Int) {
    // The early return matters: setting loading without a tab change would leave the spinner up,
    // since the load effect is keyed on the index and would not run again.
    if (tab.intValue == index) return
    tab.intValue = index
    loading.value = true
}

fun setQuery(query: MutableState<String>, text: String) {
    query.value = text
}

/**
 * Apps with FLAG_SYSTEM set go to the system list and all others to the installed list, so each
 * app lands on exactly one tab. Labels are sorted by their lowercase form, so "alpha" comes before
 * "Beta".
 */
private fun loadApps(pm: PackageManager, system: Boolean): List<AppItem> =
    pm.getInstalledApplications(0)
        .filter { ((it.flags and ApplicationInfo.FLAG_SYSTEM) != 0) == system }
        .map { AppItem(it.packageName, pm.getApplicationLabel(it).toString()) }
        .sortedBy { it.name.lowercase() }
