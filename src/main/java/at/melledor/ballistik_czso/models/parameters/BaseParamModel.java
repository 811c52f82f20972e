/*
 * Empty supertype with no members, extended by the parameter models that pair a curve with a scale
 * and offset.
 */
package at.melledor.ballistik_czso.models.parameters;

public class BaseParamModel {
}
