package online.garvira.vpn.presentation.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopStateCallback implements Function0 {
  public ShopStateCallback(Object captured, int kind) {
      this.kind = kind;
      this.captured = captured;
  }

  public final int kind;

  public final Object captured;

  @Override
  public Object invoke() {
      // 0 and 1 treat captured as a MutableState, and any other value treats it as a
      // Context; a mismatched pair throws ClassCastException.
      switch (kind) {
      case 0:
          ShopScreenKt.setSelectedTariff((MutableState) captured, null);
          return Unit.INSTANCE;
      case 1:
          ShopScreenKt.setSelectedTariff((MutableState) captured, null);
          return Unit.INSTANCE;
      default:
          PromoCardContent.Companion.openTelegramChannel((Context) captured);
          return Unit.INSTANCE;
      }
  }
}
