/*
 * Renders the eSIM plan screen: it observes the view model's state, then shows a search field, an
 * optional error card, and either a loading spinner or a lazy list of plan cards. Typing goes to
 * onSearch and tapping a card calls buy with that plan's id, so the list contents and the per-card
 * spinner are both driven by fields of the same state. When the state carries a payment URL, the
 * screen opens it with an ACTION_VIEW intent and then reports it as consumed. Country codes are
 * turned into flag emoji by a String extension.
 */
package online.garvira.vpn.presentation.esim

import online.garvira.vpn.data.local.DispatchFunction
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.EsimPlan
import online.garvira.vpn.presentation.common.ErrorCard
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.borderColor
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import online.garvira.vpn.presentation.common.textSecondary

@Composable
fun EsimScreen(
    model: EsimViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on every new state value, and all reads below come from
    // this one snapshot.
    val state by model.state.collectAsState()
    val ctx = LocalContext.current

    // Откроем ссылку на оплату во внешнем браузере
    LaunchedEffect(state.paymentUrl) {
        // The effect is keyed on paymentUrl, so it runs again only when the URL value changes; a
        // null URL does nothing, and onPaymentUrlConsumed is called only after the intent has been
        // started.
        state.paymentUrl?.let { url ->
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            model.onPaymentUrlConsumed()
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(backgroundDark)
            .padding(16.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        Text(S.esimTitle, style = MaterialTheme.typography.headlineMedium, color = textPrimary)
        Text(S.esimSubtitle, style = MaterialTheme.typography.bodyMedium, color = textSecondary)
        Spacer(Modifier.height(12.dp))

        // The field shows state.search itself, so each keystroke appears only after onSearch has
        // put it back into the state.
        OutlinedTextField(
            value = state.search,
            onValueChange = model::onSearch,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            placeholder = { ComposableSingletonsEsimScreenKt.lambda_1.invoke(currentComposer, 0) },
            leadingIcon = { ComposableSingletonsEsimScreenKt.lambda_2.invoke(currentComposer, 0) },
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = accentIndigo,
                unfocusedBorderColor = borderColor,
                focusedTextColor = textPrimary,
                unfocusedTextColor = textPrimary
            )
        )

        Spacer(Modifier.height(12.dp))
        // The error card sits above both the spinner and the list, so an error stays visible while
        // loading.
        state.error?.let { ErrorCard(it, null, currentComposer, 0, 2) }

        // While loading, the list is not composed at all and the spinner takes the remaining
        // space.
        if (state.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = accentIndigo)
            }
        } else {
            // The list body is the lambda that DispatchFunction returns for code 3 with this state
            // and model, cast to a LazyListScope receiver.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = DispatchFunction(3, state, model) as LazyListScope.() -> Unit
            )
        }
    }
}

/** The plan list (DispatchFunction's kind 3). */
fun esimListContent(state: EsimUiState, model: EsimViewModel, scope: LazyListScope): Any = with(scope) {
                // Each plan in state.filtered gets one card, and an empty filtered list gives an
                // empty list; only the card whose id equals state.buyingId shows the buying
                // spinner.
                items(state.filtered) { plan ->
                    EsimPlanCard(
                        plan = plan,
                        isBuying = (state.buyingId == plan.id),
                        onClick = { model.buy(plan.id) }
                    )
                }
}

@Composable
fun EsimPlanCard(
    plan: EsimPlan,
    isBuying: Boolean,
    onClick: () -> Unit
) {
    OutlinedCard(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.outlinedCardColors(containerColor = cardDark),
    ) {
        Row(
            Modifier
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Флаг (эмодзи)
            val flag = plan.countryCode.toFlagEmoji()
            Text(
                text = flag,
                fontSize = 28.sp
            )
            Spacer(Modifier.width(12.dp))
            // Название + детали
            Column(Modifier.weight(1f)) {
                // This column is weighted to fill the width left over by the flag and the price,
                // which keeps the price at the right edge.
                Text(plan.country, style = MaterialTheme.typography.titleMedium, color = textPrimary, fontWeight = FontWeight.SemiBold)
                // For dataGb 5 and days 30 this reads "5 <S.gb> · 30 <S.days>".
                Text("${plan.dataGb} ${S.gb} · ${plan.days} ${S.days}", style = MaterialTheme.typography.bodySmall, color = textSecondary)
                // maxLines = 1 keeps a long operator list from making the card taller.
                Text(plan.operators, style = MaterialTheme.typography.bodySmall, color = textDim, maxLines = 1)
            }
            // Цена справа
            if (isBuying) {
                // While this plan is being bought, the spinner takes the place of both price lines
                // at the same end position.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp,
                    color = accentIndigo
                )
            } else {
                Column(horizontalAlignment = Alignment.End) {
                    Text("${plan.priceRub} ₽", style = MaterialTheme.typography.titleMedium, color = accentIndigo, fontWeight = FontWeight.Bold)
                    Text("€${plan.priceEur}", style = MaterialTheme.typography.bodySmall, color = textDim)
                }
            }
        }
    }
}

/**
 * Maps a two-letter code to a pair of regional indicator symbols, which render together as a flag.
 */
fun String.toFlagEmoji(): String {
    // Any string that is not exactly two UTF-16 chars long, including an empty one, gets the globe
    // symbol.
    if (length != 2) return "🌐"
    // Each letter is offset from 'A' into the regional indicator block starting at U+1F1E6: 'R'
    // (0x52) gives 0x1F1F7 and 'U' (0x55) gives 0x1F1FA, so "RU" becomes the Russian flag; only
    // uppercase A–Z land inside that block.
    val first = Character.codePointAt(this, 0) - 0x41 + 0x1F1E6
    val second = Character.codePointAt(this, 1) - 0x41 + 0x1F1E6
    // toChars turns each supplementary code point into a surrogate pair, so the result is four
    // chars long.
    return String(Character.toChars(first)) + String(Character.toChars(second))
}
