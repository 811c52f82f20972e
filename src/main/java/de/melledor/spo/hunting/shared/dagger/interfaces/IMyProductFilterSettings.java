/*
 * Reads and stores the set of product category ids, as Longs, used as a filter.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces;

import java.util.Set;

import org.jdeferred.Promise;

public interface IMyProductFilterSettings {
    Set<Long> getCategoryFilter();
    Promise<Void, Throwable, Integer> setCategoryFilter(Set<Long> categoryFilter);
}
