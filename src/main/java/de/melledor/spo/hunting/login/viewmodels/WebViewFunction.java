package de.melledor.spo.hunting.login.viewmodels;

import de.melledor.spo.hunting.command.shared.extensions.RxExtensionsKt;
import de.melledor.spo.hunting.domain.models.user.UserAccountType;

import io.reactivex.functions.Function;

public final class WebViewFunction implements Function {
  public final int variant;
  public final WebViewViewModel viewModel;

  public WebViewFunction(WebViewViewModel viewModel, int variant) {
    this.variant = variant;
    this.viewModel = viewModel;
  }

  // variant 0 maps an account type to the user request, any other variant maps to the privacy policy request
  @Override
  public final Object apply(Object p1) {
    switch (variant) {
      case 0:
        // Any input other than a UserAccountType throws ClassCastException here, while null passes
        // the cast.
        UserAccountType type = (UserAccountType) p1;
        return RxExtensionsKt.applySchedulers(viewModel.getUserService().getUser(type));
      default:
        // The input is ignored here, because the privacy policy request takes no argument.
        return RxExtensionsKt.applySchedulers(viewModel.getUserService().getPrivacyPolicyReceiver());
    }
  }
}
