/*
 * Describes one ammunition choice: bullet, type, caliber and producer references, of which bullet,
 * caliber and producer may be null, plus bullet weight and initial speed.
 */
package de.melledor.spo.hunting.ballistic.models.ammunition;

import androidx.annotation.Nullable;

import at.melledor.ballistik_czso.consts.BallisticBC;

import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType;

public class BallisticAmmunitionModel {
    @Nullable
    public BulletModel bullet;
    public AmmunitionType type;
    @Nullable
    public AmmoCaliberModel caliber;
    @Nullable
    public AmmoProducerModel producer;

    public double bulletWeight;
    public double initialSpeed;

    /**
     * Starts as BallisticBC.G1 unless assigned otherwise.
     */
    @Nullable
    public BallisticBC gxNumber = BallisticBC.G1;
}
