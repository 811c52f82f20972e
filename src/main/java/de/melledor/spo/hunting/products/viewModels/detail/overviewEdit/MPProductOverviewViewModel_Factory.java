/*
 * Constructs an MPProductOverviewViewModel from the overview root view model plus eight services:
 * the products service, a file share helper, the ballistic calculator service and constants,
 * global settings, an Android Context, the profile service and a network helper. The providers are
 * kept as public fields, and each is resolved once inside every get call, in constructor order, so
 * each call returns a new view model. It is the only factory here that takes an Android Context
 * directly.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService;
import de.melledor.spo.hunting.shared.helpers.FileShareHelper;
import de.melledor.spo.hunting.shared.helpers.NetworkHelper;

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService;

import javax.inject.Provider;

public final class MPProductOverviewViewModel_Factory implements Factory<MPProductOverviewViewModel> {
  /**
   * Supplies the root view model that this overview reads from. It shares state with the gallery
   * and root fragments only if the binding returns one instance to all of them.
   */
  public final Provider<MPProductOverviewRootViewModel> rootProvider;

  public final Provider<IMyProductsService> productServiceProvider;

  public final Provider<FileShareHelper> shareHelperProvider;

  public final Provider<IBallisticCalculatorService> calculatorServiceProvider;

  public final Provider<IBallisticCalculatorConstants> calcConstantsProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  /**
   * Whatever Context the binding returns is passed straight through; its lifetime is not narrowed
   * here.
   */
  public final Provider<Context> contextProvider;

  public final Provider<IMyProfileService> myProfileProvider;

  public final Provider<NetworkHelper> networkHelperProvider;

  public MPProductOverviewViewModel_Factory(
      Provider<MPProductOverviewRootViewModel> rootProvider,
      Provider<IMyProductsService> productServiceProvider,
      Provider<FileShareHelper> shareHelperProvider,
      Provider<IBallisticCalculatorService> calculatorServiceProvider,
      Provider<IBallisticCalculatorConstants> calcConstantsProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<Context> contextProvider,
      Provider<IMyProfileService> myProfileProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.rootProvider = rootProvider;
    this.productServiceProvider = productServiceProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.calculatorServiceProvider = calculatorServiceProvider;
    this.calcConstantsProvider = calcConstantsProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.contextProvider = contextProvider;
    this.myProfileProvider = myProfileProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public MPProductOverviewViewModel get() {
    // The calculator service is passed before the constants here, the reverse of the create and
    // edit factories, to match this constructor's parameter order.
    return new MPProductOverviewViewModel(
        rootProvider.get(),
        productServiceProvider.get(),
        shareHelperProvider.get(),
        calculatorServiceProvider.get(),
        calcConstantsProvider.get(),
        globalSettingsProvider.get(),
        contextProvider.get(),
        myProfileProvider.get(),
        networkHelperProvider.get());
  }
}
