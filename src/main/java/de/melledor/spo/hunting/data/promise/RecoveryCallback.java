package de.melledor.spo.hunting.data.promise;

/**
 * Interface used to recover a possibly failed {@link org.jdeferred.Promise}.
 */
public interface RecoveryCallback<D, F> {

    /**
     * Maps a failure reason to the value that resolves the recovered promise.
     */
    D recover(F reason);

}
