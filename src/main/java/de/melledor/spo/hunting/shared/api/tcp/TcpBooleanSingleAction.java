/*
 * Adapts one of seventeen boolean-taking TCPService requests to RxJava's SingleOnSubscribe, so
 * that a Single built on it runs the chosen request on each subscription. The integer variant,
 * fixed at construction, picks the request. The enabled flag and the subscriber's emitter are
 * passed unchanged to the matching static TCPService method. The action never signals the emitter
 * itself, so success or error comes entirely from the called method.
 */
package de.melledor.spo.hunting.shared.api.tcp;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class TcpBooleanSingleAction implements SingleOnSubscribe {
    public final boolean enabled;
    public final TCPService service;
    public final int variant;

    /**
     * Argument order differs from field meaning: the third argument becomes variant and the second
     * becomes enabled. Both are final, so every subscription to one instance repeats the same
     * request with the same flag.
     */
    public TcpBooleanSingleAction(TCPService tCPService, boolean on, int state) {
        variant = state;
        service = tCPService;
        enabled = on;
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter singleEmitter) {
        // Dispatches to the service request selected by variant
        switch (this.variant) {
            // Example: variant 3 with enabled true calls subscribeBooleanRequest3(service, true,
            // emitter) and returns.
            case 0:
                TCPService.subscribeBooleanRequest0(this.service, this.enabled, singleEmitter);
                return;
            case 1:
                TCPService.subscribeBooleanRequest1(this.service, this.enabled, singleEmitter);
                return;
            case 2:
                TCPService.subscribeBooleanRequest2(this.service, this.enabled, singleEmitter);
                return;
            case 3:
                TCPService.subscribeBooleanRequest3(this.service, this.enabled, singleEmitter);
                return;
            case 4:
                TCPService.subscribeBooleanRequest4(this.service, this.enabled, singleEmitter);
                return;
            case 5:
                TCPService.subscribeBooleanRequest5(this.service, this.enabled, singleEmitter);
                return;
            case 6:
                TCPService.subscribeBooleanRequest6(this.service, this.enabled, singleEmitter);
                return;
            case 7:
                TCPService.subscribeBooleanRequest7(this.service, this.enabled, singleEmitter);
                return;
            case 8:
                TCPService.subscribeBooleanRequest8(this.service, this.enabled, singleEmitter);
                return;
            case 9:
                TCPService.subscribeBooleanRequest9(this.service, this.enabled, singleEmitter);
                return;
            case 10:
                TCPService.subscribeBooleanRequest10(this.service, this.enabled, singleEmitter);
                return;
            case 11:
                TCPService.subscribeBooleanRequest11(this.service, this.enabled, singleEmitter);
                return;
            case 12:
                TCPService.subscribeBooleanRequest12(this.service, this.enabled, singleEmitter);
                return;
            case 13:
                TCPService.subscribeBooleanRequest13(this.service, this.enabled, singleEmitter);
                return;
            case 14:
                TCPService.subscribeBooleanRequest14(this.service, this.enabled, singleEmitter);
                return;
            case 15:
                TCPService.subscribeBooleanRequest15(this.service, this.enabled, singleEmitter);
                return;
            // Any value outside 0 to 15, including negative numbers, falls through to
            // subscribeBooleanRequest16.
            default:
                TCPService.subscribeBooleanRequest16(this.service, this.enabled, singleEmitter);
                return;
        }
    }
}
