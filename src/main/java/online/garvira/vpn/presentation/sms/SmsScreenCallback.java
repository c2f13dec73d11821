package online.garvira.vpn.presentation.sms;

import kotlin.jvm.functions.Function0;

public final class SmsScreenCallback implements Function0 {
  public SmsScreenCallback(SmsViewModel viewModel, int i) {
      this.i = i;
      this.viewModel = viewModel;
  }

  public final int i;

  public final SmsViewModel viewModel;

  @Override
  public Object invoke() {
      // The selector is fixed at construction, and any value outside 0 to 3 triggers onRefresh.
      switch (i) {
      case 0:
          return SmsScreenKt$SmsScreen$1$2.handleClick(viewModel);
      case 1:
          return SmsScreenKt$SmsScreen$2$1.onSend(viewModel);
      case 2:
          return SmsScreenKt$SmsScreen$2$1.onClear(viewModel);
      case 3:
          return SmsScreenKt$SmsScreen$2$4$1.handleClick(viewModel);
      default:
          return SmsScreenKt.onRefresh(viewModel);
      }
  }
}
