package online.garvira.vpn.presentation.shop;

import kotlin.jvm.functions.Function0;

public final class ShopScreenCallback implements Function0 {
  public ShopScreenCallback(ShopViewModel viewModel, int i) {
      this.i = i;
      this.viewModel = viewModel;
  }

  public final int i;

  public final ShopViewModel viewModel;

  @Override
  public Object invoke() {
      // The selector is fixed at construction. 0 to 4 pick the listed actions, and any other
      // value, negative ones included, falls through to onDismissError.
      switch (i) {
      case 0:
          return ShopScreenKt$ShopScreen$12.handleClick(viewModel);
      case 1:
          return ShopScreenKt$ShopScreen$5.handleClick(viewModel);
      case 2:
          return ShopScreenKt$ShopScreen$7$2.handleClick(viewModel);
      case 3:
          return ShopScreenKt.onRetry(viewModel);
      case 4:
          return ShopScreenKt.onRefresh(viewModel);
      default:
          return ShopScreenKt.onDismissError(viewModel);
      }
  }
}
