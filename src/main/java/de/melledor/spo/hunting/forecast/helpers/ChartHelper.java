/*
 * Declares a helper class with no fields or methods, so it holds no behaviour.
 */
package de.melledor.spo.hunting.forecast.helpers;

public class ChartHelper {
}
