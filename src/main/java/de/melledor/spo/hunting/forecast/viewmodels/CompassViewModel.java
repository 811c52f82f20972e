/*
 * Bindable compass state: azimuth starts at 360 and the compass starts hidden. Dagger builds it
 * through the empty injectable constructor.
 */
package de.melledor.spo.hunting.forecast.viewmodels;

import androidx.databinding.ObservableField;

import javax.inject.Inject;

public class CompassViewModel {

    public final ObservableField<Integer> azimuth = new ObservableField<>(360);
    public final ObservableField<Boolean> visible = new ObservableField<>(false);

    @Inject
    public CompassViewModel() {

    }

}
