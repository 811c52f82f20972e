/*
 * Result that carries only a computed temperature value.
 */
package at.melledor.ballistik_czso.models.result;

public class EnvironmentResultModel {
    public double temperature;
}
