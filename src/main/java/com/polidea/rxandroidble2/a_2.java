/*
 * Callable that builds the observable for one scan from the client's fields, the scan settings and
 * the filters. The ScanSetup made from settings and filters supplies both the operation passed to
 * rxBleClient.a and the value handed to the scan chain. The result joins that chain through D with
 * a second observable built from the client's adapter states.
 */
package com.polidea.rxandroidble2;

import com.polidea.rxandroidble2.internal.operations.Operation;
import com.polidea.rxandroidble2.internal.scan.RxBleInternalScanResult;
import com.polidea.rxandroidble2.internal.scan.ScanSetup;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.internal.operators.observable.ObservableFilter;

import java.util.concurrent.Callable;

/**
 * Holds the client, settings and filters only until call runs; nothing is computed at
 * construction.
 */
public final class a_2 implements Callable {

    public final RxBleClientImpl c;
    public final ScanSettings o;
    public final ScanFilter[] p;

    public a_2(RxBleClientImpl c, ScanSettings o, ScanFilter[] p) {
        this.c = c;
        this.o = o;
        this.p = p;
    }

    @Override
    public final Object call() {
        final RxBleClientImpl rxBleClient = c;

        rxBleClient.c.a(o.t);
        final ScanSetup scanSetup = rxBleClient.b.a(o, p);
        final Operation<RxBleInternalScanResult> scanOperation = scanSetup.a;
        final Observable scanResults = rxBleClient.a.a(scanOperation)
                .U(rxBleClient.f)
                .f(scanSetup.b)
                .B(rxBleClient.d)
                .o(new androidx.work.impl.model.a_2());
        final ObservableFilter adapterStates = rxBleClient.g.r(new androidx.work.impl.model.a_2());
        final ObservableElementAtMaybe firstAdapterState = new ObservableElementAtMaybe<>(adapterStates);
        final b scanErrorMapper = new b();
        final BiPredicate<Object, Object> predicate = ObjectHelper.a;
        // The adapter state taken from the filtered stream is turned by b into a Maybe that errors
        // with BleScanException, so this Maybe either fails or completes without a value.
        final MaybeFlatten scanErrors = new MaybeFlatten<>(firstAdapterState, scanErrorMapper);
        // The Maybe is fused into an observable when it supports that and is otherwise wrapped in
        // MaybeToObservable; either way it emits no items, only an error or completion.
        return scanResults.D((Object) scanErrors instanceof FuseToObservable
                ? ((FuseToObservable) (Object) scanErrors).fuseToObservable()
                : new MaybeToObservable<>(scanErrors));
    }
}
