package de.melledor.spo.hunting.ballistic.interfaces;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger.BallisticCalculationComponent;
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper;
import de.melledor.spo.hunting.ballistic.models.calculations.IAdvertisementModel;

import java.util.ArrayList;

/**
 * Lets calculator screens reach the shared calculation component and report lifecycle and input
 * changes back to their host.
 */
public interface ICalculatorCallback {

    BallisticCalculationComponent getCalculationComponent();

    void onCalculationStarted();
    void onResultsShown();
    void onCalculationPaused();
    void onCalculationReset();

    void onRangeChanged();
    void onWeatherChanged();
    void onRiflescopeChanged();
    /**
     * Receives the affected elements together with the new orientation, so the host can rearrange
     * them.
     */
    void onOrientationChanged(ArrayList elements, RotationHelper.OrientationChangedListener.Orientation orientation);
    void onShootingDataChanged();

    /**
     * Reported while the advertisement page is scrolled. Not in the first commit: no host in the
     * tree acts on it, so by default nothing happens.
     */
    default void pushAdvertisements(IAdvertisementModel advertisement) {
    }

}
