/*
 * Renders the body of one eSIM card in a column padded by 12: the plan name, a details line, a
 * status line, and then either the QR block or a tap hint. Which one appears depends on isShowQr
 * of showQrDelegate; when qr_image is blank, neither appears. The QR picture is decoded from
 * base64 and remembered per image string. Below it, the LPA text gets a remembered CopyLpaAction,
 * so tapping the text copies the code.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement, HorizontalAlignElement: what weight() and align() make

package online.garvira.vpn.presentation.profile

import q0.p
import q0.*
import androidx.compose.ui.graphics.asImageBitmap

import a2.i_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.compose.foundation.layout.HorizontalAlignElement

import androidx.compose.ui.Modifier

import j1.w_2

import n0.a5_2
import androidx.compose.material3.Typography
import n0.g5_2

import androidx.compose.ui.text.font.FontWeight

import online.garvira.vpn.updateCompositeKeyHash
import online.garvira.vpn.data.local.S
import online.garvira.vpn.data.model.EsimDto
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import androidx.compose.foundation.layout.Arrangement
import z.r_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.foundation.clickable

internal class EsimCardContent(
    private val esim: EsimDto,
    private val context: Context,
    private val showQrDelegate: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when changed has bit 4 set, bit 0 clear, and composer.x()
        // returns true. For example, 16 and 17 = 16 can skip, while changed 17 gives 17 and is
        // always drawn.
        if ((changed and 17) == 16 && (composer as Composer).x()) {
            composer.skipToGroupEnd()
            return
        }

        val padding = 12f
        val modifier = Modifier.Companion
        val cardModifier = androidx.compose.foundation.layout.b_2.h(modifier, padding)
        val dto = esim
        val ctx = context
        val showQr = showQrDelegate
        val columnPolicy = r_2.a(Arrangement.Top, Alignment.Companion.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.m()
        val columnModifier = c1.a_2.c(cardModifier, composer)
        val factory = i_2.b
        composer.startReusableNode()
        // A node is created from i_2.b only while the composer is inserting. On recomposition, the
        // existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        q0.d_2.R(columnPolicy, i_2.e, composer)
        q0.d_2.R(localMap, i_2.d, composer)
        val setHash = i_2.f
        // The key hash is written on first insertion, or when the remembered value differs from
        // compoundKeyHash. An unchanged hash causes no write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        q0.d_2.R(columnModifier, i_2.c, composer)

        // plan name
        a5_2.b(
            dto.plan_name,
            null,
            textPrimary,
            0L,
            FontWeight.Bold,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            196608,
            0,
            131034
        )

        // country code, data volume and days
        val details = "${dto.country_code} · ${dto.data_gb} GB · ${dto.days} ${S.days}"
        val typography = g5_2.a

        // With country_code DE, data_gb 5 and days 30, the details read "DE · 5 GB · 30 " followed
        // by S.days. The Typography read from g5_2.a supplies bodySmall both here and for the
        // status line.
        a5_2.b(
            details,
            null,
            textDim,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (composer.consume(typography) as Typography).bodySmall,
            composer,
            0,
            0,
            65530
        )

        // Shows S.status, a colon, and the raw dto.status value, tinted accentIndigo.
        a5_2.b(
            "${S.status}: ${dto.status}",
            null,
            accentIndigo,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (composer.consume(typography) as Typography).bodySmall,
            composer,
            0,
            0,
            65530
        )

        // Groups must open and close in pairs; each startReplaceGroup here is matched by a p(false) after its
        // branch, even when the branch is not entered.
        composer.startReplaceGroup(595786996)

        // QR code visible
        if (isShowQr(showQr) && !dto.qr_image.isBlank()) {
            // Both conditions must hold: the flag is on and qr_image is not blank. With the flag
            // on but a blank image, this block draws nothing.
            z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 8f), composer)

            val qrImage = dto.qr_image
            composer.startReplaceGroup(595790671)
            // A new qr_image string makes changed report true, so the bitmap is rebuilt for it.
            // Otherwise, the remembered bitmap is reused across recompositions.
            val qrChanged = composer.changed(qrImage)
            var cachedBitmap = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            // decoded once per QR image; a broken image yields no bitmap
            if (qrChanged || cachedBitmap === empty) {
                cachedBitmap = try {
                    // Everything up to and including "base64," is dropped, so a data URI works; a
                    // string without that marker is decoded whole. Malformed base64 throws and is
                    // caught here. Bytes that are not an image make decodeByteArray return null.
                    // Either way, the remembered bitmap is null and is not retried until qr_image
                    // changes.
                    val bytes = Base64.decode(dto.qr_image.substringAfter("base64,"), 0)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                } catch (e: Exception) {
                    null
                }
                composer.updateRememberedValue(cachedBitmap)
            }
            val bitmap = cachedBitmap as Bitmap?
            composer.p(false)

            composer.startReplaceGroup(595807929)
            // A null bitmap skips only the image. The LPA line below is still shown when qr_lpa is
            // not blank.
            if (bitmap != null) {
                val imageBitmap = bitmap.asImageBitmap()
                // The modifier built from 200 is combined with HorizontalAlignElement, which
                // centres the image horizontally in the column.
                val imageModifier = androidx.compose.foundation.layout.c_2.i(modifier, 200f)
                m6.a_2.c(imageBitmap, "QR", imageModifier.then(HorizontalAlignElement(Alignment.Companion.CenterHorizontally)), composer, 48)
            }
            composer.p(false)

            // label + code
            if (!dto.qr_lpa.isBlank()) {
                z.c_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 4f), composer)

                a5_2.b(
                    "LPA:",
                    null,
                    textDim,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.consume(typography) as Typography).labelSmall,
                    composer,
                    6,
                    0,
                    65530
                )

                val lpa = dto.qr_lpa
                val lpaColor = accentIndigo
                val lpaStyle = (composer.consume(typography) as Typography).bodySmall
                composer.startReplaceGroup(595830757)
                // The copy action is rebuilt whenever the dto or the context changes, so a tap
                // copies from the current EsimDto. qr_lpa itself is read only when the text is
                // tapped.
                val invalid = composer.changed(dto) or composer.changedInstance(ctx)
                var copyAction = composer.rememberedValue()
                if (invalid || copyAction === empty) {
                    copyAction = CopyLpaAction(dto, ctx)
                    composer.updateRememberedValue(copyAction)
                }
                val onCopy = copyAction as () -> Unit
                composer.p(false)

                // Tapping this text runs onCopy, which puts qr_lpa on the clipboard.
                a5_2.b(
                    lpa,
                    modifier.clickable(onClick = onCopy),
                    lpaColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    lpaStyle,
                    composer,
                    0,
                    0,
                    65528
                )
            }
        }

        composer.p(false)

        composer.startReplaceGroup(595844794)

        // QR hidden
        if (!isShowQr(showQr) && !dto.qr_image.isBlank()) {
            // The hint appears only when the QR is hidden and qr_image is not blank, which is the
            // complement of the visible block for a non-blank image. Its colour comes from w_2.b
            // applied to 0.5f and textDim.
            a5_2.b(
                "▼ Tap to show QR",
                null,
                w_2.b(0.5f, textDim),
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                (composer.consume(g5_2.a) as Typography).labelSmall,
                composer,
                6,
                0,
                65530
            )
        }

        composer.p(false)
        // Unlike the p(false) calls above, this p(true) pairs with the startReusableNode that
        // opened the card's column.
        composer.p(true)
    }
}
