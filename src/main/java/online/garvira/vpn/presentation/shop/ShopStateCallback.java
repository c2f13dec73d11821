package online.garvira.vpn.presentation.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ShopStateCallback implements Function0 {
  public ShopStateCallback(Object captured, int i) {
      this.i = i;
      this.captured = captured;
  }

  public final int i;

  public final Object captured;

  @Override
  public Object invoke() {
      // 0 and 1 treat captured as a MutableState, and any other value treats it as a
      // Context; a mismatched pair throws ClassCastException.
      switch (i) {
      case 0:
          return ShopScreenKt$ShopScreen$9$2.dismiss((MutableState) captured);
      case 1:
          return ShopScreenKt.hideDialog((MutableState) captured);
      default:
          return ShopScreenKt$ShopScreen$8$1$3$1$1$1.handleClick((Context) captured);
      }
  }
}
