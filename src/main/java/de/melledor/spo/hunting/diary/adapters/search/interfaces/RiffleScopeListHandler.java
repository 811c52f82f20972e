/*
 * Declares no methods, so implementing it adds no obligations.
 */
package de.melledor.spo.hunting.diary.adapters.search.interfaces;

public interface RiffleScopeListHandler {
}
