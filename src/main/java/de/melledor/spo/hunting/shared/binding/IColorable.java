/*
 * Empty interface with no methods, so implementing it only marks a type as IColorable.
 */
package de.melledor.spo.hunting.shared.binding;

public interface IColorable {
}
