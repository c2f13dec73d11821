package online.garvira.vpn.presentation.shop;

import androidx.compose.foundation.lazy.LazyListScope;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * List content builder for the shop screen; the argument passed to invoke must be a
 * LazyListScope, or the cast throws ClassCastException.
 */
public final class ShopScreenContentLambda implements Function1 {
  public ShopScreenContentLambda(State state, Context context, MutableState paymentDialog) {
      this.state = state;
      this.context = context;
      this.paymentDialog = paymentDialog;
  }

  public final State state;

  public final Context context;

  public final MutableState paymentDialog;

  @Override
  public Object invoke(Object listScope) {
      ShopScreenKt.shopListContent(state, context, paymentDialog, (LazyListScope) listScope);
      return Unit.INSTANCE;
  }
}
