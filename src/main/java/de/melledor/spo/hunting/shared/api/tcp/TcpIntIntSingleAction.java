/*
 * Adapts one of seven int-taking TCPService requests to RxJava's SingleOnSubscribe. The variant
 * picks the static TCPService method, which receives the service, the stored int value and the
 * subscriber's emitter. Nothing here signals the emitter, so the called method alone decides the
 * result.
 */
package de.melledor.spo.hunting.shared.api.tcp;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class TcpIntIntSingleAction implements SingleOnSubscribe {
    public final int variant;
    public final TCPService service;
    public final int value;

    /**
     * The second argument is the value passed to the request and the third is the selector.
     * Swapping them silently runs a different request.
     */
    public TcpIntIntSingleAction(TCPService tCPService, int value, int state) {
        variant = state;
        service = tCPService;
        this.value = value;
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter singleEmitter) {
        // Dispatches to the service request selected by variant
        switch (this.variant) {
            case 0:
                TCPService.subscribeIntRequest0(this.service, this.value, singleEmitter);
                return;
            case 1:
                TCPService.subscribeIntRequest1(this.service, this.value, singleEmitter);
                return;
            case 2:
                TCPService.subscribeIntRequest2(this.service, this.value, singleEmitter);
                return;
            case 3:
                TCPService.subscribeIntRequest3(this.service, this.value, singleEmitter);
                return;
            case 4:
                TCPService.subscribeIntRequest4(this.service, this.value, singleEmitter);
                return;
            case 5:
                TCPService.subscribeIntRequest5(this.service, this.value, singleEmitter);
                return;
            // Variants outside 0 to 5, negative ones included, all go to subscribeIntRequest6.
            default:
                TCPService.subscribeIntRequest6(this.service, this.value, singleEmitter);
                return;
        }
    }
}
