/*
 * setup takes int flags and returns a promise with no result value, Throwable failures and Integer
 * progress.
 */
package de.melledor.spo.hunting.shared.data.database.interfaces;

import org.jdeferred.Promise;

public interface ICacheDatabase {
    Promise<Void, Throwable, Integer> setup(int flags);
}
