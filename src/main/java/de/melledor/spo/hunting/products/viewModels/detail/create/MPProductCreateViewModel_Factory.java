/*
 * Builds an MPProductCreateViewModel from nine dependencies: the ballistic calculator constants
 * and service, RxLocation, a ballistic data provider, global settings, the products service, the
 * products database, a preference helper and an image provider. Each is held as a public provider
 * field and is resolved only inside get, once per call, in constructor order. The fields and
 * constructor call match MPProductEditViewModel_Factory one for one, and keeping the two in step
 * is done by hand.
 */
package de.melledor.spo.hunting.products.viewModels.detail.create;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService;
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;
import de.melledor.spo.hunting.shared.providers.ImageProvider;

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService;

import javax.inject.Provider;

public final class MPProductCreateViewModel_Factory implements Factory<MPProductCreateViewModel> {
  /**
   * Provides the IBallisticCalculatorConstants. The calculator types come from the
   * at.melledor.ballistik_czso package, not from the products package.
   */
  public final Provider<IBallisticCalculatorConstants> constsProvider;

  public final Provider<IBallisticCalculatorService> calculatorServiceProvider;

  /**
   * Supplies the RxLocation instance, from the com.patloew.rxlocation library, that the view model
   * receives.
   */
  public final Provider<RxLocation> rxLocationProvider;

  public final Provider<IBallisticDataProvider> ballisticServiceProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  public final Provider<IMyProductsService> serviceProvider;

  public final Provider<IProductsDatabase> dbProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public final Provider<ImageProvider> imageProviderProvider;

  public MPProductCreateViewModel_Factory(
      Provider<IBallisticCalculatorConstants> constsProvider,
      Provider<IBallisticCalculatorService> calculatorServiceProvider,
      Provider<RxLocation> rxLocationProvider,
      Provider<IBallisticDataProvider> ballisticServiceProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<IMyProductsService> serviceProvider,
      Provider<IProductsDatabase> dbProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ImageProvider> imageProviderProvider) {
    this.constsProvider = constsProvider;
    this.calculatorServiceProvider = calculatorServiceProvider;
    this.rxLocationProvider = rxLocationProvider;
    this.ballisticServiceProvider = ballisticServiceProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.serviceProvider = serviceProvider;
    this.dbProvider = dbProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.imageProviderProvider = imageProviderProvider;
  }

  @Override
  public MPProductCreateViewModel get() {
    // The constants and calculator service come first and the image provider last. Every parameter
    // type differs, so a reordering fails to compile.
    return new MPProductCreateViewModel(
        constsProvider.get(),
        calculatorServiceProvider.get(),
        rxLocationProvider.get(),
        ballisticServiceProvider.get(),
        globalSettingsProvider.get(),
        serviceProvider.get(),
        dbProvider.get(),
        preferenceHelperProvider.get(),
        imageProviderProvider.get());
  }
}
