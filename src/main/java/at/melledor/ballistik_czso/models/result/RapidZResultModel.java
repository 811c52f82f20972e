/*
 * Result holding the zero range, per-step rows, an impact summary and two drop lists, which it
 * exposes through IResultModel.
 */
package at.melledor.ballistik_czso.models.result;

import at.melledor.ballistik_czso.common.DistanceDrop;
import at.melledor.ballistik_czso.common.RapidZResultStep;

import java.util.List;

public class RapidZResultModel implements IResultModel {

    public double zeroRange;
    public List<RapidZResultStep> steps;
    public List<DistanceDrop> drops;
    public List<DistanceDrop> altDrops;
    public ImpactModel impact;

    @Override
    public final List<DistanceDrop> getDistanceDrops() {
        return drops;
    }

    @Override
    public final List<DistanceDrop> getSecondDistanceDrops() {
        return altDrops;
    }
}
