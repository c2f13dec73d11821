/*
 * Draws the SmsViewModel state and passes user actions back to it. The screen collects the view
 * model's state as Compose State and redraws from each new SmsUiState. Buttons call callbacks
 * built once per view model, and the two chip rows use content lambdas that hold that same State.
 * While activeOrderId is 0 the screen offers chips, a price card and a buy button. Otherwise a
 * card shows the number and the code or its status, with cancel and new-number buttons chosen by
 * smsCode and smsStatus. serviceChips and countryChips send the code of a tapped chip to the view
 * model.
 */
package online.garvira.vpn.presentation.sms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

/**
 * A virtual number for one service in one country: choose both, see the price, buy it with the
 * balance, then wait for the code the view model polls for; cancel with refund while no code has
 * come, or start over with a new number.
 */
@Composable
fun SmsScreen(viewModel: SmsViewModel = hiltViewModel()) {
    // Each new value from the view model's state recomposes the parts of the screen that read it.
    val state = viewModel.state.collectAsState()
    // Read once so the whole pass draws from one consistent SmsUiState.
    val ui = state.value
    val clipboard = LocalClipboardManager.current

    // The actions of the screen, one callback each: 0 clearError, 1 buyNumber, 2 reset,
    // 3 cancelOrder, 4 loadServices.
    @Suppress("UNCHECKED_CAST")
    val actions = remember(viewModel) { List(5) { SmsScreenCallback(viewModel, it) as () -> Unit } }
    // The contents of the two chip rows: 0 the services, 1 the countries.
    @Suppress("UNCHECKED_CAST")
    val chips = remember(viewModel) { List(2) { SmsScreenContentLambda(state, viewModel, it) as LazyListScope.() -> Unit } }

    // The dialog is composed whenever error is non-null. Outside dismissal and the OK button run
    // the same callback, so the dialog goes away only once the view model's state drops the error.
    ui.error?.let { err ->
        AlertDialog(
            onDismissRequest = actions[0],
            title = { ComposableSingletonsSmsScreenKt.lambda_2(currentComposer, 0) },
            text = { Text(err, color = textPrimary) },
            containerColor = cardDark,
            confirmButton = { TextButton(onClick = actions[0]) { ComposableSingletonsSmsScreenKt.lambda_1(this, currentComposer, 0) } }
        )
    }

    // verticalScroll lets the whole form scroll when it is taller than the screen. The LazyRow
    // children are allowed inside because they scroll horizontally, whereas a vertical lazy list
    // here would get an unbounded height.
    Column(
        Modifier
            .fillMaxSize()
            .background(backgroundDark)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // activeOrderId 0 means no order: the choice of service and country is shown until a
        // number is bought.
        if (ui.activeOrderId == 0L) {
            Text(S.selectService, style = MaterialTheme.typography.titleMedium, color = textPrimary)
            // A spinner shows while loading; when loading has ended with no services, the refresh
            // action is offered instead. The chip rows below are composed either way and are
            // simply empty.
            if (ui.isLoading) {
                CircularProgressIndicator(color = accentIndigo)
            } else if (ui.services.isEmpty()) {
                TextButton(onClick = actions[4]) { Text(S.refresh, color = accentIndigo) }
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = chips[0])
            Text(S.selectCountry, style = MaterialTheme.typography.titleMedium, color = textPrimary)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = chips[1])

            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = cardDark),
                shape = RoundedCornerShape(14.dp)
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // When the selected code is not in the loaded list, the text falls back to the
                    // selected code itself, so the card still shows something before the lists
                    // arrive.
                    val service = ui.services.firstOrNull { it.code == ui.selectedService }
                    val country = ui.countries.firstOrNull { it.code == ui.selectedCountry }
                    Text("${S.serviceLabel} ${service?.name ?: ui.selectedService}", color = textPrimary)
                    Text("${S.countryLabel} ${country?.name ?: ui.selectedCountry}", color = textPrimary)
                    val price = ui.price
                    // Order decides what shows. While priceLoading, only the small spinner shows,
                    // whatever price holds. An available price shows the sum and count, and an
                    // unavailable one shows its message or the no-numbers text. With no price and
                    // no loading, nothing is shown.
                    when {
                        ui.priceLoading -> CircularProgressIndicator(Modifier.size(20.dp), color = accentIndigo, strokeWidth = 2.dp)
                        price != null && price.available -> {
                            // price_rub is printed as received, followed by the rouble sign.
                            Text("${S.priceLabel} ${price.price_rub} ₽", color = accentIndigo, fontWeight = FontWeight.Bold)
                            Text("${S.availableNumbers} ${price.count}", color = textDim)
                        }
                        price != null -> Text(price.message ?: S.noNumbers, color = redOffline)
                    }
                }
            }
            // Disabled while isPurchasing, so the buy callback cannot fire again until the running
            // purchase ends; the label turns into a spinner meanwhile.
            Button(
                onClick = actions[1],
                modifier = Modifier.fillMaxWidth(),
                enabled = !ui.isPurchasing,
                colors = ButtonDefaults.buttonColors(containerColor = accentIndigo)
            ) {
                if (ui.isPurchasing) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text(S.buyNumberBtn)
                }
            }
        } else {
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = cardDark),
                shape = RoundedCornerShape(14.dp)
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A null activePhone gives an empty number in the label and an empty string to
                    // copy.
                    SmsCopyRow("${S.numberLabel} ${ui.activePhone ?: ""}", ui.activePhone ?: "") {
                        clipboard.setText(AnnotatedString(it))
                    }
                    val code = ui.smsCode
                    // A received code wins over any status. Only the literal "timeout" ends the
                    // wait; any other status value, null included, keeps the waiting spinner.
                    when {
                        code != null -> SmsCopyRow("${S.smsCodeLabel} $code", code) { clipboard.setText(AnnotatedString(it)) }
                        ui.smsStatus == "timeout" -> Text(S.smsTimeout, color = redOffline)
                        else -> Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator(Modifier.size(18.dp), color = accentIndigo, strokeWidth = 2.dp)
                            Text(S.waitingSms, color = textDim, modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
            // Cancelling refunds only an order whose code has not come; once the code is there, or
            // the wait timed out, a new number can be chosen.
            if (ui.smsCode == null) {
                OutlinedButton(onClick = actions[3], modifier = Modifier.fillMaxWidth()) {
                    ComposableSingletonsSmsScreenKt.lambda_5(this, currentComposer, 0)
                }
            }
            // With no code and no timeout, only cancel shows. A timeout without a code shows both
            // cancel and the new-number button. Once a code is there, only the new-number button
            // shows.
            if (ui.smsCode != null || ui.smsStatus == "timeout") {
                Button(
                    onClick = actions[2],
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = accentIndigo)
                ) { ComposableSingletonsSmsScreenKt.lambda_4(this, currentComposer, 0) }
            }
        }
    }
}

@Composable
private fun SmsCopyRow(text: String, value: String, onCopy: (String) -> Unit) {
    // The label takes the width the icon leaves, so long text does not push the copy button off
    // the row. The button hands onCopy the bare value, not the label, so the clipboard gets just
    // the number or code.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text, color = textPrimary, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
        IconButton(onClick = { onCopy(value) }) { ComposableSingletonsSmsScreenKt.lambda_3(currentComposer, 0) }
    }
}

/** The services as chips; choosing one asks for the price of the new pair. */
fun serviceChips(state: State<SmsUiState>, viewModel: SmsViewModel, scope: LazyListScope) {
    // The selection mark compares each service against the selectedService in the state read here.
    // A null code is sent as "", and the label joins icon and name with nulls as empty, so a
    // service with no icon reads " Name" with a leading space.
    val ui = state.value
    scope.items(ui.services) { service ->
        FilterChip(
            selected = service.code == ui.selectedService,
            onClick = { viewModel.selectService(service.code ?: "") },
            label = { Text("${service.icon ?: ""} ${service.name ?: ""}") },
            colors = FilterChipDefaults.filterChipColors(containerColor = cardDark, selectedContainerColor = accentIndigo)
        )
    }
}

/** The countries as chips; choosing one asks for the price of the new pair. */
fun countryChips(state: State<SmsUiState>, viewModel: SmsViewModel, scope: LazyListScope) {
    // A null country code is sent as "" and a null name gives an empty label; the selection mark
    // uses the selectedCountry read just above.
    val ui = state.value
    scope.items(ui.countries) { country ->
        FilterChip(
            selected = country.code == ui.selectedCountry,
            onClick = { viewModel.selectCountry(country.code ?: "") },
            label = { Text(country.name ?: "") },
            colors = FilterChipDefaults.filterChipColors(containerColor = cardDark, selectedContainerColor = accentIndigo)
        )
    }
}
