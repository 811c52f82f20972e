/*
 * Holds the start, end and step distances that define one range table.
 */
package at.melledor.ballistik_czso.models;

public class CalculationTablesModel {
    public double startRange;
    public double maxRange;
    public double stepSize;
}
