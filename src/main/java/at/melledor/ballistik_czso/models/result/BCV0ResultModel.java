/*
 * Single-point result holding one drop value and one velocity.
 */
package at.melledor.ballistik_czso.models.result;

public class BCV0ResultModel {

    public double drop;
    public double velocity;
}
