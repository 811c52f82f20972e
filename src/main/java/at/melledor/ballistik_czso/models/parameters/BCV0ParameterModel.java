/*
 * Serializable holder of atmospheric and shot inputs where every numeric field starts at zero and
 * the ballistic model defaults to G1, so a fresh instance has no null fields.
 */
package at.melledor.ballistik_czso.models.parameters;

import at.melledor.ballistik_czso.consts.BallisticBC;

import java.io.Serializable;

public class BCV0ParameterModel implements Serializable {

    public double windSpeed = 0;
    public double pressure = 0;
    public double temperature = 0;
    public double humidity = 0;
    public double altitude = 0;
    public double lookAngle = 0;
    public double zeroRange = 0;
    public BallisticBC ballisticModel = BallisticBC.G1;
}
