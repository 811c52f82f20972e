/*
 * Selects the unit, Cm, Moa or Mil, for calculation tables.
 */
package de.melledor.spo.hunting.ballistic.models.constants;

public enum CalculationTablesUnit {
    Cm,
    Moa,
    Mil
}
