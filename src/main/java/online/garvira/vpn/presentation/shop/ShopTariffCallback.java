package online.garvira.vpn.presentation.shop;

import online.garvira.vpn.domain.model.Tariff;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopTariffCallback implements Function0 {
  public ShopTariffCallback(ShopViewModel viewModel, Tariff tariff, MutableState state, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.tariff = tariff;
      this.state = state;
  }

  public final int kind;

  public final ShopViewModel viewModel;

  public final Tariff tariff;

  public final MutableState state;

  @Override
  public Object invoke() {
      // Every branch receives the same view model, tariff and state, closes the payment chooser
      // and buys: 0 by card (YooKassa), 1 with Stars, 2 with crypto, any other value from balance.
      switch (kind) {
      case 0:
          TariffActions.closeDialogAndBuyWithYookassa(viewModel, tariff, state);
          return Unit.INSTANCE;
      case 1:
          TariffActions.closeDialogAndBuyWithStars(viewModel, tariff, state);
          return Unit.INSTANCE;
      case 2:
          TariffActions.closeDialogAndBuyWithCrypto(viewModel, tariff, state);
          return Unit.INSTANCE;
      default:
          TariffActions.closeDialogAndBuyWithBalance(viewModel, tariff, state);
          return Unit.INSTANCE;
      }
  }
}
