package online.garvira.vpn.presentation.sms;

import lazylist.ListContentScope;

import kotlin.jvm.functions.Function1;

import state.StateHolder;
import state.MutableStateHolder;

public final class SmsScreenContentLambda implements Function1 {
  public SmsScreenContentLambda(MutableStateHolder state, SmsViewModel viewModel, int i) {
      this.i = i;
      this.state = state;
      this.viewModel = viewModel;
  }

  public final int i;

  public final StateHolder state;

  public final SmsViewModel viewModel;

  @Override
  public Object invoke(Object obj) {
      // 0 builds the main list, and any other value builds the history list; the argument must be
      // a ListContentScope.
      switch (i) {
      case 0:
          return SmsScreenKt.smsListContent(state, viewModel, (ListContentScope) obj);
      default:
          return SmsScreenKt.smsHistoryContent(state, viewModel, (ListContentScope) obj);
      }
  }
}
