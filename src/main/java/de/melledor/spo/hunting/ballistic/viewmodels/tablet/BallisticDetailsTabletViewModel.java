/*
 * Extends the ballistic details view model with tablet-only observable state: which setup section
 * is shown, whether the setup panel is visible, and whether a profile has been loaded. The
 * constructor passes all services unchanged to the base class. It then starts on the Conditions
 * section with the panel hidden.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.tablet;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiLocationService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

public class BallisticDetailsTabletViewModel extends BallisticDetailsViewModel {
    /**
     * Bound selection between the two SetUpElement sections. It starts at Conditions.
     */
    public final ObservableField<SetUpElement> setUpElement;
    /**
     * Visibility of the setup panel. It is a boxed Boolean field, initialised to false in the
     * constructor.
     */
    public final ObservableField<Boolean> showSetUp;
    /** Set once the profile has been loaded into the tablet screen. */
    public final ObservableBoolean isProfileLoaded = new ObservableBoolean(false);

    public BallisticDetailsTabletViewModel(final ILocationProvider locationProvider,
                                           final IApiLocationService apiLocationService,
                                           final IBallisticService ballisticService,
                                           final IConnectedProductService connectedProductService,
                                           final PreferenceHelper preferenceHelper) {
        super(locationProvider, apiLocationService, ballisticService, connectedProductService, preferenceHelper);
        setUpElement = new ObservableField<>(SetUpElement.Conditions);
        showSetUp = new ObservableField<>(false);
    }

    public class ViewStateSaver {
        public ViewStateSaver() {
            throw null;
        }
    }

    /**
     * The two sections setUpElement can select.
     */
    public enum SetUpElement {
        Setup,
        Conditions;
    }
}
