/*
 * Copies ammunition data in place between the app model and its API model, in either direction.
 * Both methods change the target argument and return nothing. Producer, caliber and bullet are
 * each flattened into id and name fields on the API side and rebuilt as sub-models on the way
 * back.
 */
package de.melledor.spo.hunting.ballistic.mappers;

import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BallisticAmmunitionModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;
import de.melledor.spo.hunting.ballistic.models.api.BallisticAmmunitionApiModel;

public class AmmunitionApiMapper {

    public static void toApiModel(BallisticAmmunitionModel model, BallisticAmmunitionApiModel ammunition) {
        ammunition.type = model.type;

        // A null sub-model leaves the API fields untouched. A null id keeps whatever id the API
        // model already held, but the name is overwritten even when it is null.
        if (model.producer != null) {
            if (model.producer.getId() != null)
                ammunition.manufacturerId = model.producer.getId();

            ammunition.manufacturerName = model.producer.getName();
        }

        if (model.caliber != null) {
            if (model.caliber.getId() != null)
                ammunition.caliberId = model.caliber.getId();

            ammunition.caliberName = model.caliber.getName();
        }

        if (model.bullet != null) {
            if (model.bullet.getId() != null)
                ammunition.bulletId = model.bullet.getId();

            ammunition.bulletName = model.bullet.getName();
        }

        ammunition.initialSpeed = model.initialSpeed;
        ammunition.bulletWeight = model.bulletWeight;
    }

    public static void fromApiModel(BallisticAmmunitionModel model, BallisticAmmunitionApiModel ammunition) {
        model.type = ammunition.type;

        // The sub-model survives only if the API carries a name. For example, manufacturerId 5
        // with a null manufacturerName yields a null producer, so the id is dropped.
        model.producer = new AmmoProducerModel();
        model.producer.setId(ammunition.manufacturerId);
        if (ammunition.manufacturerName != null)
            model.producer.setName(ammunition.manufacturerName);
        else
            model.producer = null;

        model.caliber = new AmmoCaliberModel();
        model.caliber.setId(ammunition.caliberId);
        if (ammunition.caliberName != null)
            model.caliber.setName(ammunition.caliberName);
        else
            model.caliber = null;

        model.bullet = new BulletModel();
        model.bullet.setId(ammunition.bulletId);
        // The bullet also takes bulletWeight, which is copied again into the model's own
        // bulletWeight below.
        if (ammunition.bulletName != null) {
            model.bullet.setName(ammunition.bulletName);
            model.bullet.setWeight(ammunition.bulletWeight);
        } else {
            model.bullet = null;
        }

        model.initialSpeed = ammunition.initialSpeed;
        model.bulletWeight = ammunition.bulletWeight;
    }

}
