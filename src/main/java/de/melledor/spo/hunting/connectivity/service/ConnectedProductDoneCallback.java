/*
 * Done callback that casts a promise result to ConnectedProductModel and publishes it on
 * ConnectedProductsService's static productChangedSubject.
 */
package de.melledor.spo.hunting.connectivity.service;

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel;

import org.jdeferred.DoneCallback;

public final class ConnectedProductDoneCallback implements DoneCallback {
    @Override
    public final void onDone(Object result) {
        // A result of any other type throws ClassCastException here.
        ConnectedProductModel model = (ConnectedProductModel) result;
        ConnectedProductsService.productChangedSubject.onNext(model);
    }
}
