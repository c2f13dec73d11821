package online.garvira.vpn.presentation.shop;

import lazylist.ListContentScope;

import android.content.Context;

import state.MutableStateHolder;
import state.StateHolder;

import kotlin.jvm.functions.Function1;

/**
 * List content builder for the shop screen; the argument passed to invoke must be a
 * ListContentScope, or the cast throws ClassCastException.
 */
public final class ShopScreenContentLambda implements Function1 {
  public ShopScreenContentLambda(MutableStateHolder state, Context context, MutableStateHolder mutableState) {
      this.state = state;
      this.context = context;
      this.mutableState = mutableState;
  }

  /**
   * Stored as a read-only StateHolder although the constructor receives a mutable one.
   */
  public final StateHolder state;

  public final Context context;

  public final MutableStateHolder mutableState;

  @Override
  public Object invoke(Object obj) {
      return ShopScreenKt.shopListContent(state, context, mutableState, (ListContentScope) obj);
  }
}
