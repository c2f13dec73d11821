package online.garvira.vpn.presentation.shop;

import androidx.compose.foundation.lazy.LazyListScope;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/**
 * List content builder for the shop screen; the argument passed to invoke must be a
 * LazyListScope, or the cast throws ClassCastException.
 */
public final class ShopScreenContentLambda implements Function1 {
  public ShopScreenContentLambda(MutableState state, Context context, MutableState mutableState) {
      this.state = state;
      this.context = context;
      this.mutableState = mutableState;
  }

  /**
   * Stored as a read-only State although the constructor receives a mutable one.
   */
  public final State state;

  public final Context context;

  public final MutableState mutableState;

  @Override
  public Object invoke(Object obj) {
      return ShopScreenKt.shopListContent(state, context, mutableState, (LazyListScope) obj);
  }
}
