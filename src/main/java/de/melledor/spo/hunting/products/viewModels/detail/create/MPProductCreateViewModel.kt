/*
 * Provides the product-create screen's view model by reusing MPProductEditViewModel as it is.
 * Dagger injects the dependencies, and the class only passes them on.
 */
package de.melledor.spo.hunting.products.viewModels.detail.create

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService

import com.patloew.rxlocation.RxLocation

import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.providers.ImageProvider

import javax.inject.Inject

/**
 * All nine injected dependencies are forwarded in the same order to MPProductEditViewModel, and
 * every behaviour is inherited, because the class has no body. A change to the parent's
 * constructor has to be mirrored here.
 */
class MPProductCreateViewModel @Inject constructor(consts: IBallisticCalculatorConstants,
                                                   calculatorService: IBallisticCalculatorService,
                                                   rxLocation: RxLocation,
                                                   ballisticService: IBallisticDataProvider,
                                                   globalSettings: IGlobalSettings,
                                                   service: IMyProductsService,
                                                   db: IProductsDatabase,
                                                   preferenceHelper: PreferenceHelper,
                                                   imageProvider: ImageProvider)
    : MPProductEditViewModel(consts, calculatorService, rxLocation, ballisticService, globalSettings, service, db, preferenceHelper, imageProvider)
