package online.garvira.vpn.presentation.common

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Shows accessUrl as a QR code to scan with another device. The empty confirm slot and the close
 * label are the pieces of ComposableSingletonsQrDialogKt.
 */
@Composable
fun QrDialog(title: String, accessUrl: String, onDismiss: () -> Unit) {
    val qrCode = remember(accessUrl) { qrCodeBitmap(accessUrl).asImageBitmap() }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ComposableSingletonsQrDialogKt.lambda_1(currentComposer, 0) },
        dismissButton = {
            TextButton(onClick = onDismiss) { ComposableSingletonsQrDialogKt.lambda_2(this, currentComposer, 0) }
        },
        title = { Text(title, color = textPrimary) },
        text = {
            Image(
                qrCode, title, Modifier.size(240.dp),
                contentScale = ContentScale.Fit, filterQuality = FilterQuality.None,
            )
        },
        containerColor = cardDark,
    )
}

/** The QR code of text, one pixel per module with the standard quiet zone, dark on white. */
internal fun qrCodeBitmap(text: String): Bitmap {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0)
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix[i % matrix.width, i / matrix.width]) android.graphics.Color.BLACK else android.graphics.Color.WHITE
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
