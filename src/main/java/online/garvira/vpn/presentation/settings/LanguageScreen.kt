/*
 * Lists every AppLanguage as a card with a check on the selected one. The selection lives in
 * remembered local state that starts from S.lang, so the check moves as soon as a card is tapped.
 * selectLanguage shows the order: it sets that state first and then stores the language through
 * LocaleManager in a coroutine tied to the screen.
 */
package online.garvira.vpn.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import online.garvira.vpn.data.local.AppLanguage
import online.garvira.vpn.data.local.LocaleManager
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.textPrimary

@Composable
fun LanguageScreen(localeManager: LocaleManager, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // S.lang is read only once, when the state is first remembered, so a language change made
    // elsewhere while this screen stays composed does not move the check.
    val selected = remember { mutableStateOf(S.lang) }

    Column(
        modifier = Modifier.fillMaxSize().background(backgroundDark).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { ComposableSingletonsLanguageScreenKt.lambda_1(currentComposer, 0) }
            Text(S.language, color = textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        }
        // AppLanguage.entries gives one card per constant, in declaration order.
        AppLanguage.entries.forEach { language ->
            Card(
                onClick = { SettingsCallback(language, scope, selected, localeManager).invoke() },
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = cardDark),
                shape = RoundedCornerShape(16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(language.label, color = textPrimary, fontWeight = FontWeight.Medium)
                    // Only the card equal to the selected value gets the check, so at most one
                    // check is shown.
                    if (selected.value == language) Icon(Icons.Default.Check, contentDescription = null, tint = accentIndigo)
                }
            }
        }
    }
}

/** Marks the language at once and stores it; LocaleManager then switches the texts. */
fun selectLanguage(language: AppLanguage, scope: CoroutineScope, selected: MutableState<AppLanguage>, localeManager: LocaleManager): Job {
    // This assignment comes before the launch, so the UI marks the new language without waiting
    // for setLanguage to finish.
    selected.value = language
    // The returned Job belongs to the caller's scope. With rememberCoroutineScope, that Job is
    // cancelled when the screen leaves composition, even if setLanguage has not finished.
    return scope.launch { localeManager.setLanguage(language) }
}
