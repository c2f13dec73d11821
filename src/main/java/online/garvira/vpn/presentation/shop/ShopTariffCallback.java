package online.garvira.vpn.presentation.shop;

import online.garvira.vpn.domain.model.Tariff;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ShopTariffCallback implements Function0 {
  public ShopTariffCallback(ShopViewModel viewModel, Tariff tariff, MutableState state, int i) {
      this.i = i;
      this.viewModel = viewModel;
      this.tariff = tariff;
      this.state = state;
  }

  public final int i;

  public final ShopViewModel viewModel;

  public final Tariff tariff;

  public final MutableState state;

  @Override
  public Object invoke() {
      // Every branch receives the same view model, tariff and state. 0 selects, 1 confirms, 2
      // purchases, and any other value cancels, so an unexpected selector cancels rather than
      // failing.
      switch (i) {
      case 0:
          return ShopScreenKt$ShopScreen$9$3.onTariffSelect(viewModel, tariff, state);
      case 1:
          return ShopScreenKt$ShopScreen$9$3.onTariffConfirm(viewModel, tariff, state);
      case 2:
          return ShopScreenKt$ShopScreen$9$3.onTariffPurchase(viewModel, tariff, state);
      default:
          return ShopScreenKt$ShopScreen$9$3.onTariffCancel(viewModel, tariff, state);
      }
  }
}
