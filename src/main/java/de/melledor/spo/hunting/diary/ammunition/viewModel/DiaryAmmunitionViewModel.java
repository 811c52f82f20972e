/*
 * Adds cascading resets to the shared ammunition selection held by a DiaryAmmunitionRootViewModel.
 * Changing the ammunition type clears the producer, caliber and bullet. Changing the producer
 * clears the caliber, and the caliber's own callback then clears the bullet. Setting a caliber
 * clears the bullet; if the provider returns exactly one bullet for the current type, producer and
 * caliber, that bullet is selected. The fields are shared references, so these callbacks run
 * whichever holder writes to them.
 */
package de.melledor.spo.hunting.diary.ammunition.viewModel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.annimon.stream.Stream;

import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType;
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;

import java.util.Map;

public class DiaryAmmunitionViewModel {


    public final IBallisticDataProvider ballisticDataProvider;

    public final BindableObject<AmmunitionType> ammunitionType;
    public final ObservableField<AmmoProducerModel> producer;
    public final ObservableField<AmmoCaliberModel> caliber;
    public final ObservableField<BulletModel> bullet;

    /**
     * Copies the root's field references rather than their values, so the listeners below attach
     * to the root's observables.
     */
    @SuppressWarnings("all")
    public DiaryAmmunitionViewModel(DiaryAmmunitionRootViewModel rootViewModel) {
        ballisticDataProvider = rootViewModel.ballisticDataProvider;
        ammunitionType = rootViewModel.ammunitionType;
        producer = rootViewModel.producer;
        caliber = rootViewModel.caliber;
        bullet = rootViewModel.bullet;

        /* listen on changes */
        ammunitionType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // ObservableField notifies only when the stored reference changes. Clearing a
                // producer that is already empty triggers nothing, while clearing a caliber that
                // is set also runs the caliber callback.
                producer.set(null);
                caliber.set(null);
                bullet.set(null);
            }
        });
        producer.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Clearing the caliber cascades: the caliber callback below then clears the
                // bullet.
                caliber.set(null);
            }
        });
        caliber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                /* reset model */
                bullet.set(null);

                // Skipped when the caliber was cleared, as in each cascade above. producer.get()
                // is dereferenced without a null check, so this step assumes a producer is
                // selected whenever a caliber is set.
                if(caliber.get() != null) {
                    /* preselect bullet if only 1 bullet is available */
                    Map<Long, BulletModel> bullets = ballisticDataProvider.getBullets(ammunitionType.value, producer.get().getId(), caliber.get().getId());

                    // Example: a caliber with one bullet gives a map of size 1, and that bullet is
                    // preselected. Zero or two bullets leave the bullet empty for the user to
                    // choose.
                    if (bullets.size() == 1) {
                        // With one map entry, findFirst returns that value; get cannot fail here
                        // because the size is 1.
                        bullet.set(Stream.of(bullets.values()).findFirst().get());
                    }
                }
            }
        });
    }

}
