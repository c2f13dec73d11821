/*
 * Stand-in helpers for the shrinker-renamed library classes of stubs/ (n0.a5_2, n0.k1_2, n0.a3_2 ...).
 * Composables whose JVM names are mangled (Text--4IGK_g, Icon-ww6aTOc, cardColors-ro_MJ88 ...)
 * are handed on here under a plain @JvmName, so that the Java stand-ins call them with composer,
 * changed and default ints. Value-class arguments (Color, TextUnit) reach the stand-ins boxed from
 * Kotlin callers and as raw longs from Java callers; they cross as Any? and are turned back here.
 * Each wrapper keeps the parameter list of the function it hands on to, so default-mask bits
 * apply unchanged.
 */
@file:JvmName("Bridges")

package shrunk

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A colour given boxed (Kotlin) or as its packed long (Java); anything else is Unspecified. */
fun color(value: Any?): Color = when (value) {
    is Color -> value
    is Long -> Color(value.toULong())
    else -> Color.Unspecified
}

/** A text unit given boxed (Kotlin) or as its packed long (Java: type in bits 32-39, float below). */
fun textUnit(value: Any?): TextUnit = when (value) {
    is TextUnit -> value
    is Long -> when (value and (0xFFL shl 32)) {
        1L shl 32 -> Float.fromBits(value.toInt()).sp
        2L shl 32 -> Float.fromBits(value.toInt()).em
        else -> TextUnit.Unspecified
    }
    else -> TextUnit.Unspecified
}

/** A dp size given as any number (callers write 12 or 12f). */
fun dp(value: Number): Dp = Dp(value.toFloat())

/** material3 Text(String, ...), the 17-parameter form. */
@Composable
@JvmName("Text")
fun TextBridge(
    text: String,
    modifier: Modifier = Modifier,
    color: Any? = null,
    fontSize: Any? = null,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Any? = null,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Any? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(
    text, modifier, color(color), fontSize = textUnit(fontSize), fontStyle = fontStyle, fontWeight = fontWeight,
    fontFamily = fontFamily, letterSpacing = textUnit(letterSpacing), textDecoration = textDecoration,
    textAlign = textAlign, lineHeight = textUnit(lineHeight), overflow = overflow, softWrap = softWrap,
    maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout, style = style,
)

/** material3 Icon(ImageVector, contentDescription, modifier, tint). */
@Composable
@JvmName("Icon")
fun IconBridge(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Any? = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, color(tint))

/** material3 Icon(Painter, contentDescription, modifier, tint). */
@Composable
@JvmName("Icon")
fun IconBridge(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Any? = LocalContentColor.current,
) = Icon(painter, contentDescription, modifier, color(tint))

/** material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
@Composable
@JvmName("CircularProgressIndicator")
fun CircularProgressIndicatorBridge(
    modifier: Modifier = Modifier,
    color: Any? = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Any? = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) = CircularProgressIndicator(modifier, color(color), Dp(strokeWidth), color(trackColor), strokeCap)

/** CardDefaults.cardColors(containerColor), the other three colours left at the library's defaults. */
@Composable
@JvmName("cardColors")
fun cardColorsBridge(containerColor: Any?): CardColors = CardDefaults.cardColors(containerColor = color(containerColor))

/** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
@Composable
@JvmName("buttonColors")
fun buttonColorsBridge(
    containerColor: Any? = null,
    contentColor: Any? = null,
    disabledContainerColor: Any? = null,
    disabledContentColor: Any? = null,
): ButtonColors = ButtonDefaults.buttonColors(
    color(containerColor), color(contentColor), color(disabledContainerColor), color(disabledContentColor),
)

/** ButtonDefaults.outlinedButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
@Composable
@JvmName("outlinedButtonColors")
fun outlinedButtonColorsBridge(
    containerColor: Any? = null,
    contentColor: Any? = null,
    disabledContainerColor: Any? = null,
    disabledContentColor: Any? = null,
): ButtonColors = ButtonDefaults.outlinedButtonColors(
    color(containerColor), color(contentColor), color(disabledContainerColor), color(disabledContentColor),
)

/** material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
@Composable
@JvmName("Surface")
fun SurfaceBridge(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Any? = MaterialTheme.colorScheme.surface,
    contentColor: Any? = contentColorFor(color(color)),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) = Surface(modifier, shape, color(color), color(contentColor), Dp(tonalElevation), Dp(shadowElevation), border, content)

/** FilterChipDefaults.filterChipColors(containerColor, selectedContainerColor), the other ten at their defaults. */
@Composable
@JvmName("filterChipColors")
fun filterChipColorsBridge(containerColor: Any?, selectedContainerColor: Any?): SelectableChipColors =
    FilterChipDefaults.filterChipColors(
        containerColor = color(containerColor), selectedContainerColor = color(selectedContainerColor),
    )

/** material3 Tab(selected, onClick, modifier, enabled, text, icon, selectedContentColor, unselectedContentColor, interactionSource). */
@Composable
@JvmName("Tab")
fun TabBridge(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    selectedContentColor: Any? = LocalContentColor.current,
    unselectedContentColor: Any? = selectedContentColor,
    interactionSource: MutableInteractionSource? = null,
) = Tab(
    selected, onClick, modifier, enabled, text, icon, color(selectedContentColor), color(unselectedContentColor),
    interactionSource,
)

/** BorderStroke(width.dp, color). */
fun borderStroke(width: Number, color: Any?): BorderStroke = BorderStroke(dp(width), color(color))

/** foundation Image(ImageBitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, filterQuality). */
@Composable
@JvmName("Image")
fun ImageBridge(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) = Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, filterQuality)
