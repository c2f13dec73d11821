/*
 * Holds fourteen prebuilt lambdas, each made once by passing an integer key, a body and false to
 * a_2, and kept as an internal val of this object, which Kotlin builds on first access. Bodies
 * taking RowScope, Composer and Int test changed against the mask 0x11, and bodies taking Composer
 * and Int use the mask 3. In both, when the masked value matches and composable.x() returns true,
 * the body calls skipToGroupEnd instead of doing its work. Otherwise every body except lambda_6
 * makes one call to a5_2.b with a string, a color value and sometimes a FontWeight, taken from S,
 * Color, FontWeight and the shared colors in presentation.common.
 */
package online.garvira.vpn.presentation.shop

import q0.p
import q0.*
import j1.w_2
import n0.a5_2
import androidx.compose.ui.text.font.FontWeight
import online.garvira.vpn.data.local.S
import online.garvira.vpn.presentation.common.accentIndigo
import online.garvira.vpn.presentation.common.greenOnline
import online.garvira.vpn.presentation.common.redOffline
import online.garvira.vpn.presentation.common.textDim
import online.garvira.vpn.presentation.common.textPrimary
import androidx.compose.runtime.Composer
import y0.a_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Suppress("unused")
public object ComposableSingletonsShopScreenKt {
  /**
   * scope is received but never read here or in any other RowScope entry. With changed = 0x10,
   * changed and 0x11 gives 0x10, so skipping then depends on composable.x(). With 0x11 or 0x01 the
   * test fails and the call to a5_2.b always runs.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, *> = a_2(
      1_176_219_486,
      { scope: RowScope, composable: Composer?, changed: Int ->
        if ((changed and 0x11) == 0x10 && (composable as Composer).x()) {
          // skipToGroupEnd keeps what this group produced on an earlier pass, so the a5_2.b call
          // below is not made again.
          composable.skipToGroupEnd()
        } else {
          a5_2.b(S.great, null, accentIndigo, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 0, 0, 131_066)
        }
      },
      false,
  )

  /**
   * With changed = 2 or 6, changed and 3 gives 2, so skipping is possible. With 0, 1 or 3 the body
   * always calls a5_2.b.
   */
  internal val lambda_2: Function2<Composer, Int, *> = a_2(
      -2_135_018_267,
      { composable: Composer?, changed: Int ->
        if ((changed and 3) == 2 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          // Uses greenOnline with S.done, while lambda_4 pairs S.error with redOffline.
          a5_2.b(S.done, null, greenOnline, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 0, 0, 131_066)
        }
      },
      false,
  )

  /**
   * Same shape and color as lambda_1, but passes S.ok in place of S.great.
   */
  internal val lambda_3: Function3<RowScope, Composer, Int, *> = a_2(
      -1_092_633_299,
      { scope: RowScope, composable: Composer?, changed: Int ->
        if ((changed and 0x11) == 0x10 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          a5_2.b(S.ok, null, accentIndigo, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 0, 0, 131_066)
        }
      },
      false,
  )

  internal val lambda_4: Function2<Composer, Int, *> = a_2(
      -1_872_254_650,
      { composable: Composer?, changed: Int ->
        if ((changed and 3) == 2 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          a5_2.b(S.error, null, redOffline, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 0, 0, 131_066)
        }
      },
      false,
  )

  /**
   * The text is a fixed literal rather than a field of S, and it is shown with Color.White and
   * FontWeight.Bold. Its trailing numbers, 196_998 and 131_034, differ from the plain entries.
   */
  internal val lambda_5: Function3<RowScope, Composer, Int, *> = a_2(
      1_744_716_245,
      { scope: RowScope, composable: Composer?, changed: Int ->
        if ((changed and 0x11) == 0x10 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          a5_2.b("📢 Подписаться на канал", null, Color.White, 0L, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 196_998, 0, 131_034)
        }
      },
      false,
  )

  // Renders nothing; only skips when the composer allows it.
  internal val lambda_6: Function2<Composer, Int, *> = a_2(
      592_287_232,
      { composable: Composer?, changed: Int ->
        if ((changed and 3) == 2 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        }
      },
      false,
  )

  internal val lambda_7: Function3<RowScope, Composer, Int, *> = a_2(
      -1_560_304_671,
      { scope: RowScope, composable: Composer?, changed: Int ->
        if ((changed and 0x11) == 0x10 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          // lambda_11 repeats this exact call. Both pass the value returned by w_2.b(0.5f,
          // textPrimary) where other entries pass a named color.
          a5_2.b(S.cancel, null, w_2.b(0.5f, textPrimary), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 0, 0, 131_066)
        }
      },
      false,
  )

  /**
   * Passes S.paymentMethod with textPrimary and bold weight. lambda_12 uses the same color, weight
   * and trailing numbers with S.emailRequired.
   */
  internal val lambda_8: Function2<Composer, Int, *> = a_2(
      -2_103_979_908,
      { composable: Composer?, changed: Int ->
        if ((changed and 3) == 2 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          a5_2.b(S.paymentMethod, null, textPrimary, 0L, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 196_608, 0, 131_034)
        }
      },
      false,
  )

  internal val lambda_9: Function3<RowScope, Composer, Int, *> = a_2(
      -2_130_875_938,
      { scope: RowScope, composable: Composer?, changed: Int ->
        if ((changed and 0x11) == 0x10 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          // Prefixes S.byCrypto with a literal and two spaces, so the joined string is built again
          // on each run of this body.
          a5_2.b("💰  " + S.byCrypto, null, Color.White, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 196_992, 0, 131_034)
        }
      },
      false,
  )

  internal val lambda_10: Function3<RowScope, Composer, Int, *> = a_2(
      16_799_610,
      { scope: RowScope, composable: Composer?, changed: Int ->
        if ((changed and 0x11) == 0x10 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          // Passes 0L where other entries put a color, and ends with 131_070 instead of 131_066.
          a5_2.b(S.continuePayment, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 0, 0, 131_070)
        }
      },
      false,
  )

  internal val lambda_11: Function3<RowScope, Composer, Int, *> = a_2(
      -543_274_935,
      { scope: RowScope, composable: Composer?, changed: Int ->
        if ((changed and 0x11) == 0x10 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          a5_2.b(S.cancel, null, w_2.b(0.5f, textPrimary), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 0, 0, 131_066)
        }
      },
      false,
  )

  internal val lambda_12: Function2<Composer, Int, *> = a_2(
      1_715_880_590,
      { composable: Composer?, changed: Int ->
        if ((changed and 3) == 2 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          a5_2.b(S.emailRequired, null, textPrimary, 0L, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 196_608, 0, 131_034)
        }
      },
      false,
  )

  internal val lambda_13: Function2<Composer, Int, *> = a_2(
      -1_853_549_058,
      { composable: Composer?, changed: Int ->
        if ((changed and 3) == 2 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          // A fixed literal shown in textDim. The 6 in the first trailing slot differs from the 0
          // that most entries pass there.
          a5_2.b("email@example.com", null, textDim, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 6, 0, 131_066)
        }
      },
      false,
  )

  internal val lambda_14: Function3<RowScope, Composer, Int, *> = a_2(
      -436_714_759,
      { scope: RowScope, composable: Composer?, changed: Int ->
        if ((changed and 0x11) == 0x10 && (composable as Composer).x()) {
          composable.skipToGroupEnd()
        } else {
          // S.buy is read once per run into buy, which then becomes the first argument of the
          // call.
          val buy: String = S.buy
          // Unlike the other entries, this one sets a size through 16.sp and a weight through
          // FontWeight.SemiBold, which is why its trailing numbers differ.
          a5_2.b(buy, null, 0L, 16.sp, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composable, 199_680, 0, 131_030)
        }
      },
      false,
  )
}
