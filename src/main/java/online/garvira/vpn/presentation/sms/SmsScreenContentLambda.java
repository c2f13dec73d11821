package online.garvira.vpn.presentation.sms;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;

public final class SmsScreenContentLambda implements Function1 {
  public SmsScreenContentLambda(State state, SmsViewModel viewModel, int kind) {
      this.kind = kind;
      this.state = state;
      this.viewModel = viewModel;
  }

  public final int kind;

  public final State state;

  public final SmsViewModel viewModel;

  @Override
  public Object invoke(Object listScope) {
      // 0 builds the row of services, and any other value the row of countries; the argument
      // must be a LazyListScope.
      switch (kind) {
      case 0:
          SmsScreenKt.serviceChips(state, viewModel, (LazyListScope) listScope);
          break;
      default:
          SmsScreenKt.countryChips(state, viewModel, (LazyListScope) listScope);
      }
      return Unit.INSTANCE;
  }
}
