/*
 * Wraps one SmsViewModel action as a no-argument callback, chosen by an integer: 0 clears the
 * error, 1 buys a number, 2 resets and 3 cancels the order. Each invocation calls exactly one
 * action.
 */
package online.garvira.vpn.presentation.sms;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmsScreenCallback implements Function0 {
  public SmsScreenCallback(SmsViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
  }

  public final int kind;

  public final SmsViewModel viewModel;

  @Override
  public Object invoke() {
      // The selector is fixed at construction, and any value outside 0 to 3 reloads the services.
      switch (kind) {
      case 0:
          viewModel.clearError();
          break;
      case 1:
          viewModel.buyNumber();
          break;
      case 2:
          viewModel.reset();
          break;
      case 3:
          viewModel.cancelOrder();
          break;
      default:
          viewModel.loadServices();
      }
      // Every branch ends here with the same Unit result.
      return Unit.INSTANCE;
  }
}
