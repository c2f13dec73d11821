package online.garvira.vpn.presentation.sms;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class SmsScreenContentLambda implements Function1 {
  public SmsScreenContentLambda(MutableState state, SmsViewModel viewModel, int i) {
      this.i = i;
      this.state = state;
      this.viewModel = viewModel;
  }

  public final int i;

  public final State state;

  public final SmsViewModel viewModel;

  @Override
  public Object invoke(Object obj) {
      // 0 builds the main list, and any other value builds the history list; the argument must be
      // a ListContentScope.
      switch (i) {
      case 0:
          return SmsScreenKt.smsListContent(state, viewModel, (LazyListScope) obj);
      default:
          return SmsScreenKt.smsHistoryContent(state, viewModel, (LazyListScope) obj);
      }
  }
}
