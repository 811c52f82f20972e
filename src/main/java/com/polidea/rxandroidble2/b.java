/*
 * Maps whatever adapter state arrives to a Maybe that fails with a BleScanException constructed
 * with 1. The state's value is never inspected, so every state yields the same error.
 */
package com.polidea.rxandroidble2;

import com.polidea.rxandroidble2.exceptions.BleScanException;

import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeError;

public final class b implements Function<RxBleAdapterStateObservable.BleAdapterState, Object> {
    @Override
    public final Object apply(final RxBleAdapterStateObservable.BleAdapterState btState) {
        BleScanException scanException = new BleScanException(1);
        BiPredicate<Object, Object> predicate = ObjectHelper.a;
        return new MaybeError<>(scanException);
    }
}
