/*
 * Adapts one of seven argument-free TCPService requests to RxJava's SingleOnSubscribe. The
 * variant, fixed at construction, selects which static TCPService method receives the service and
 * the subscriber's emitter. The emitter is never signalled here, so the called method alone
 * decides the Single's outcome.
 */
package de.melledor.spo.hunting.shared.api.tcp;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class TcpIndexSingleAction implements SingleOnSubscribe {
    public final int variant;
    public final TCPService service;

    public TcpIndexSingleAction(TCPService tCPService, int state) {
        variant = state;
        service = tCPService;
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter singleEmitter) {
        // Dispatches to the service request selected by variant
        switch (this.variant) {
            case 0:
                TCPService.subscribeRequest0(this.service, singleEmitter);
                return;
            case 1:
                TCPService.subscribeRequest1(this.service, singleEmitter);
                return;
            case 2:
                TCPService.subscribeRequest2(this.service, singleEmitter);
                return;
            case 3:
                TCPService.subscribeRequest3(this.service, singleEmitter);
                return;
            case 4:
                TCPService.subscribeRequest4(this.service, singleEmitter);
                return;
            case 5:
                TCPService.subscribeRequest5(this.service, singleEmitter);
                return;
            // Every variant other than 0 to 5, negative ones included, runs subscribeRequest6.
            default:
                TCPService.subscribeRequest6(this.service, singleEmitter);
                return;
        }
    }
}
