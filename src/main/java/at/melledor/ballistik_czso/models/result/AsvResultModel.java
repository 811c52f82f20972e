/*
 * Holds the per-step results together with a total drop and a step count that the producer sets
 * separately.
 */
package at.melledor.ballistik_czso.models.result;

import at.melledor.ballistik_czso.common.ASVResultStep;

import java.util.List;

public class AsvResultModel {
    public List<ASVResultStep> steps;
    public double totalDrop;
    public int stepCount;
}
