package online.garvira.vpn.presentation.shop

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.Tariff
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.borderColor
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.textPrimary
import java.net.URLEncoder

@Composable
fun ShopScreen(
    navController: NavHostController,
    viewModel: ShopViewModel = viewModel()
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // Открываем ссылку на счёт Stars
    LaunchedEffect(state.starsInvoiceUrl) {
        // The effect is keyed on the URL, so it re-runs only when the value changes; a null value
        // does nothing.
        state.starsInvoiceUrl?.let { url ->
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Throws ActivityNotFoundException when no app can handle the URL; the catch below
                // keeps the screen alive in that case.
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.e("ShopScreen", "Cannot open Stars URL: ${e.message}")
            }
            // Cleared whether or not the intent launched, so a failed open is logged once and not
            // retried on every recomposition.
            viewModel.clearStarsUrl()
        }
    }

    // Holds the tariff whose payment-method dialog is open; null means no dialog. Local UI state,
    // so it is lost if the screen leaves composition.
    var showPaymentDialog by remember { mutableStateOf<Tariff?>(null) }

    // Keyed on Unit, so tariffs load once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadTariffs()
    }

    // Переход на экран оплаты при получении paymentUrl
    LaunchedEffect(state.paymentUrl) {
        state.paymentUrl?.let { url ->
            val encodedUrl = URLEncoder.encode(url, "UTF-8")
            val currentTariff = state.selectedTariff
            // With no selected tariff the route ends in an empty last segment ("payment/<url>/"),
            // so the payment destination must tolerate a blank code.
            val code = currentTariff?.code ?: ""
            navController.navigate("payment/$encodedUrl/$code")
            // Clearing after navigate resets paymentUrl to null, so this effect does not fire
            // again for the same URL on recomposition or when returning to this screen.
            viewModel.clearPaymentUrl()
        }
    }

    // Успешная мгновенная оплата
    if (state.instantPaymentSuccess) {
        // Dismissing by tapping outside also clears the success flag, the same as the button, so
        // the dialog cannot come back by itself.
        AlertDialog(
            onDismissRequest = { viewModel.clearSuccess() },
            confirmButton = {
                TextButton(onClick = { viewModel.clearSuccess() }) {
                    Text(S.done, color = accentIndigo)
                }
            },
            title = {
                Text(S.paymentSuccess, color = textPrimary, fontWeight = FontWeight.Bold)
            },
            text = {
                Text(
                    state.successMessage ?: S.paymentSuccess,
                    color = textPrimary
                )
            },
            containerColor = cardDark
        )
    }

    // Error диалог
    state.error?.let { error ->
        AlertDialog(
            onDismissRequest = { viewModel.loadTariffs() },
            confirmButton = {
                TextButton(onClick = { viewModel.loadTariffs() }) {
                    Text(S.done, color = accentIndigo)
                }
            },
            title = {
                Text(S.error, color = textPrimary, fontWeight = FontWeight.Bold)
            },
            text = { Text(error, color = textPrimary.copy(alpha = 0.8f)) },
            containerColor = cardDark
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundDark)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Заголовок
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(cardDark)
                    .padding(horizontal = 20.dp, vertical = 16.dp)
            ) {
                Text(
                    text = S.tariffs,
                    color = textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
            }

            // While loading, the whole list is replaced by a spinner, so TariffCard's own
            // isLoading spinner never shows from this call site.
            if (state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = accentIndigo)
                }
            } else {
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    contentPadding = PaddingValues(16.dp)
                ) {
                    // Промо-баннер
                    if (state.promoActive) {
                        item {
                            // Container and border use the same color, so the border blends in.
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(16.dp),
                                colors = CardDefaults.cardColors(containerColor = accentIndigo),
                                border = BorderStroke(1.dp, accentIndigo)
                            ) {
                                Row(
                                    modifier = Modifier.padding(16.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    Column {
                                        Text(
                                            text = S.promoFirstMonthBanner,
                                            color = Color.White,
                                            fontWeight = FontWeight.Bold
                                        )
                                        // The countdown line is optional; a null value leaves only
                                        // the banner title.
                                        state.promoEndsInText?.let { endsIn ->
                                            Text(
                                                text = endsIn,
                                                color = Color.White.copy(alpha = 0.8f),
                                                fontSize = 12.sp
                                            )
                                        }
                                    }
                                    // Shows promoDiscountPercent as given, e.g. 30 renders as
                                    // "-30%".
                                    Text(
                                        text = "-${state.promoDiscountPercent}%",
                                        color = Color.White,
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 20.sp
                                    )
                                }
                            }
                        }
                    }

                    // Тарифы
                    items(state.tariffs) { tariff ->
                        TariffCard(
                            tariff = tariff,
                            isLoading = state.isLoading,
                            onBuy = { showPaymentDialog = tariff }
                        )
                    }
                }
            }
        }
    }

    // Диалог выбора способа оплаты
    showPaymentDialog?.let { tariff ->
        AlertDialog(
            onDismissRequest = { showPaymentDialog = null },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = { showPaymentDialog = null }) {
                    // This button only closes the chooser; no payment is started.
                    Text(S.done, color = textPrimary.copy(alpha = 0.7f))
                }
            },
            title = {
                Text(
                    text = S.choosePaymentMethod,
                    color = textPrimary,
                    fontWeight = FontWeight.Bold
                )
            },
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each option closes the dialog before starting the purchase, so a second tap
                    // cannot start a second payment for the same tariff.
                    TextButton(
                        onClick = {
                            showPaymentDialog = null
                            viewModel.buyWithBalance(tariff)
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("💰 ${S.payWithBalance}", color = textPrimary)
                    }
                    TextButton(
                        onClick = {
                            showPaymentDialog = null
                            viewModel.buyWithCrypto(tariff)
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("💎 ${S.payCrypto}", color = textPrimary)
                    }
                    TextButton(
                        onClick = {
                            showPaymentDialog = null
                            viewModel.buyWithYookassa(tariff)
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("💳 ${S.payYookassa}", color = textPrimary)
                    }
                    TextButton(
                        onClick = {
                            showPaymentDialog = null
                            viewModel.buyWithStars(tariff)
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("⭐ ${S.payStars}", color = textPrimary)
                    }
                }
            },
            containerColor = cardDark
        )
    }

    // EMAIL dialog
    if (state.needEmail) {
        // Remembered inside the needEmail branch, so the typed text is dropped whenever the dialog
        // closes and starts empty the next time it opens.
        var emailInput by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { viewModel.dismissEmailDialog() },
            confirmButton = {
                val isValid = emailInput.contains("@") && emailInput.contains(".")
                Button(
                    onClick = { viewModel.submitEmail(emailInput.trim()) },
                    enabled = isValid,
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = accentIndigo)
                ) {
                    Text(S.done)
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.dismissEmailDialog() }) {
                    Text(S.cancel, color = textPrimary.copy(alpha = 0.7f))
                }
            },
            title = {
                Text(S.emailRequired, color = textPrimary, fontWeight = FontWeight.Bold)
            },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        S.emailRequiredDesc,
                        color = textPrimary.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                    OutlinedTextField(
                        value = emailInput,
                        onValueChange = { emailInput = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text("example@mail.com", color = textPrimary.copy(alpha = 0.5f)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = textPrimary,
                            unfocusedTextColor = textPrimary,
                            focusedBorderColor = accentIndigo,
                            unfocusedBorderColor = borderColor,
                            cursorColor = accentIndigo
                        )
                    )
                }
            },
            containerColor = cardDark
        )
    }
}

@Composable
fun TariffCard(
    tariff: Tariff,
    isLoading: Boolean,
    onBuy: () -> Unit
) {
    // Case-insensitive match on either the Russian or the English marker, so a badge such as "ХИТ
    // продаж" or "Most Popular" gets the highlighted border. A null badge is never popular.
    val isPopular = tariff.badge?.lowercase()?.contains("хит") == true ||
                    tariff.badge?.lowercase()?.contains("popular") == true

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardDark),
        border = if (isPopular) BorderStroke(1.dp, accentIndigo) else null
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    // Бейдж
                    if (tariff.badge != null) {
                        Surface(
                            shape = RoundedCornerShape(4.dp),
                            color = accentIndigo.copy(alpha = 0.2f)
                        ) {
                            Text(
                                text = tariff.badge,
                                color = accentIndigo,
                                fontSize = 12.sp,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    // Название
                    Text(
                        text = S.tr(tariff.name),
                        color = textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                Column(horizontalAlignment = Alignment.End) {
                    // Цена
                    Text(
                        text = "${tariff.priceRub} ₽",
                        color = accentIndigo,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall
                    )

                    // Звёзды
                    if (tariff.stars > 0) {
                        Text(
                            text = "${tariff.stars} ⭐",
                            color = Color(0xFFFF9800),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    // Дни
                    Text(
                        text = "${tariff.days} ${S.daysWord}",
                        color = textPrimary.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            Divider(color = textPrimary.copy(alpha = 0.08f))

            Spacer(modifier = Modifier.height(12.dp))

            // Фичи
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // At most three features are shown as chips so the row fits on one line; extra
                // features are silently left out.
                tariff.features.take(3).forEach { feature ->
                    TariffChip(text = S.tr(feature))
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Кнопка покупки
            if (isLoading) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = accentIndigo
                    )
                }
            } else {
                // onBuy only opens the payment-method chooser; the purchase itself starts from
                // that dialog.
                Button(
                    onClick = onBuy,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = accentIndigo)
                ) {
                    Text(
                        text = S.buyTariff,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

@Composable
fun TariffChip(text: String) {
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = backgroundDark
    ) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = textPrimary.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelMedium
        )
    }
}
