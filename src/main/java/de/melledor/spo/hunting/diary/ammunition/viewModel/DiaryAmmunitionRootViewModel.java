/*
 * Holds the ammunition selection state that several view models share: an ammunition type that
 * starts as Database, and a producer, caliber and bullet that start empty. Dagger builds it with
 * the ballistic data provider. DiaryAmmunitionViewModel copies these same field objects, so a
 * change made through any holder is seen by all of them.
 */
package de.melledor.spo.hunting.diary.ammunition.viewModel;

import androidx.databinding.ObservableField;

import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType;
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;

import javax.inject.Inject;

public class DiaryAmmunitionRootViewModel {

    public final IBallisticDataProvider ballisticDataProvider;

    public final BindableObject<AmmunitionType> ammunitionType = new BindableObject<>(AmmunitionType.Database);

    /**
     * Empty until something is chosen. DiaryAmmunitionViewModel clears the later fields whenever
     * an earlier one changes.
     */
    public final ObservableField<AmmoProducerModel> producer = new ObservableField<>();
    public final ObservableField<AmmoCaliberModel> caliber = new ObservableField<>();
    public final ObservableField<BulletModel> bullet = new ObservableField<>();

    @Inject
    public DiaryAmmunitionRootViewModel(IBallisticDataProvider ballisticDataProvider) {
        this.ballisticDataProvider = ballisticDataProvider;
    }

}
