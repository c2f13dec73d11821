/*
 * Builds the referral screen from ProfileViewModel's state. The user's id becomes a link, the copy
 * button puts that link on the clipboard, and the share button passes it with the context to
 * HomeDeferredAction. The stats card reads the referral count and earnings. Until a user is
 * loaded, the link is empty, both buttons are disabled and the stats show zeros. shareReferralLink
 * sends the invitation text and the link through the system chooser.
 */
package online.garvira.vpn.presentation.referral

import online.garvira.vpn.presentation.home.HomeDeferredAction
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import online.garvira.vpn.data.local.S
import online.garvira.vpn.domain.model.User
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.backgroundDark
import online.garvira.vpn.presentation.common.cardDark
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import online.garvira.vpn.presentation.profile.ProfileViewModel
import online.garvira.vpn.presentation.profile.StatItem

/**
 * The site the referral link points at, with the user's id as its ref parameter. The tree holds no
 * link format; the address is a placeholder like the backend's.
 */
private const val REFERRAL_URL = "https://vpnservice.example/?ref="

/** The user's referral link. */
fun referralLink(user: User): String = REFERRAL_URL + user.id

/**
 * The referral program: the invite card, the user's link with copy and share, and how many
 * friends came and what they earned the user.
 */
@Composable
fun ReferralScreen(onBack: () -> Unit, viewModel: ProfileViewModel = hiltViewModel()) {
    // state.user stays null until ProfileViewModel's load has stored the result of getMe, and the
    // screen recomposes when it arrives.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    // remember keeps this flag across recompositions, and nothing sets it back, so once it turns
    // true it stays true while the screen is in composition.
    var copied by remember { mutableStateOf(false) }
    val user = state.user
    // This is an empty string while no user is loaded. The copy and share buttons both check
    // isNotEmpty, so they stay disabled until a link exists.
    val link = user?.let { referralLink(it) } ?: ""

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundDark)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { ReferralScreenSingletons.backIcon(currentComposer, 0) }
            Text(S.referralProgram, color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }

        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = cardDark),
            modifier = Modifier.fillMaxWidth()
        ) { ReferralScreenSingletons.infoCard(this, currentComposer, 0) }

        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = cardDark),
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(S.yourLink, color = textDim, fontSize = 12.sp)
                Text(link, color = accentIndigo, fontSize = 14.sp)
                // The button copies the same link string shown above it and then switches its
                // label to S.copied.
                TextButton(
                    onClick = {
                        clipboard.setText(AnnotatedString(link))
                        copied = true
                    },
                    enabled = link.isNotEmpty()
                ) { Text(if (copied) S.copied else S.copy, color = accentIndigo) }
            }
        }

        // The action captures the context and link from this composition, and because the button
        // is disabled while the link is empty, it can only run once a link has been built.
        Button(
            onClick = HomeDeferredAction(3, context, link) as () -> Unit,
            enabled = link.isNotEmpty(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = accentIndigo),
            modifier = Modifier.fillMaxWidth().height(48.dp)
        ) { ReferralScreenSingletons.shareButton(this, currentComposer, 0) }

        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = cardDark),
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                // A missing user or a missing count both show 0.
                StatItem(S.referrals, (user?.referralCount ?: 0).toString())
                // toInt drops the fractional part, so an amount of 149.9 shows as "149 ₽", and a
                // missing user shows "0 ₽".
                StatItem(S.earned, "${user?.totalEarned?.toInt() ?: 0} ₽")
            }
        }
    }
}

/** Shares the invitation text with the link through the system share sheet. */
fun shareReferralLink(context: Context, link: String): Any {
    // ACTION_SEND with text/plain offers the text to any app that accepts plain text, and the
    // extra holds the invitation text, a newline and then the link.
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, "${S.referralShareText}\n$link")
    }
    // createChooser shows the picker every time. startActivity returns Unit, and that Unit is the
    // Any result.
    return context.startActivity(Intent.createChooser(send, S.shareLink))
}
