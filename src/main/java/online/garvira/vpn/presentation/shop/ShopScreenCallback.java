package online.garvira.vpn.presentation.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopScreenCallback implements Function0 {
  public ShopScreenCallback(ShopViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
  }

  public final int kind;

  public final ShopViewModel viewModel;

  @Override
  public Object invoke() {
      // The selector is fixed at construction: 0 closes the e-mail dialog, 1 clears the success,
      // and any other value, negative ones included, reloads the tariffs.
      switch (kind) {
      case 0:
          viewModel.dismissEmailDialog();
          return Unit.INSTANCE;
      case 1:
          viewModel.clearSuccess();
          return Unit.INSTANCE;
      case 2:
          viewModel.loadTariffs();
          return Unit.INSTANCE;
      case 3:
          viewModel.loadTariffs();
          return Unit.INSTANCE;
      case 4:
          viewModel.loadTariffs();
          return Unit.INSTANCE;
      default:
          viewModel.loadTariffs();
          return Unit.INSTANCE;
      }
  }
}
