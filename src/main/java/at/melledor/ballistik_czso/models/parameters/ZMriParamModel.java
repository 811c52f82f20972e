/*
 * Carries a ballistic curve plus a float scale factor and offset, extending the empty
 * BaseParamModel.
 */
package at.melledor.ballistik_czso.models.parameters;

import at.melledor.ballistik_czso.common.BallisticCurve;

public class ZMriParamModel extends BaseParamModel {

    public BallisticCurve curve;
    public float scaleFactor;
    public float offset;
}
