/*
 * Bridges an RxJava Single to the service's TCP client. When a Single built from this
 * SingleOnSubscribe is subscribed, subscribe hands the stored command string to
 * service.tcpClient.connectAndSend, together with a fresh TCPConfiguration.BasicTokio and a pair
 * of callback objects chosen by caseIndex. The service, command and index are fixed at
 * construction, so one instance sends the same command through the same callback pair once for
 * each subscription. The emitter is passed into both callback objects and is never signalled here,
 * so the Single's outcome depends wholly on those callbacks. Indices 0 through 28 each map to one
 * named pair, and every other value falls to the default pair.
 */
package de.melledor.spo.hunting.shared.api.tokio;

import de.melledor.spo.hunting.databinding.BindingHelpers;
import de.melledor.spo.hunting.shared.api.tcp.TCPConfiguration;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Sends an encoded command to the device over TCP; the case index selects
 * which service command's response callbacks handle the result.
 */
public final class TokioCommandSubscriber implements SingleOnSubscribe {
    /**
     * Selects the callback pair. Values 0 to 28 pick a dedicated case, and anything else, such as
     * 29 or -1, reaches the default getAllSettingsHeader pair. Callers must pass the index that
     * matches the command they encoded, because nothing here checks that the two agree.
     */
    public final int caseIndex;
    /**
     * Supplies tcpClient and is the first constructor argument of every first callback object. Its
     * tcpClient field is read on each subscription, so a null client at that moment would make the
     * send call throw a NullPointerException.
     */
    public final DefaultTokioProductService service;
    /**
     * Already-encoded payload passed unchanged to connectAndSend. This class does no encoding or
     * inspection of its content beyond handing it to the argument check in each case.
     */
    public final String command;

    /**
     * Runs once for each subscriber of the Single, so subscribing twice sends the command twice
     * through separate connectAndSend calls. The method returns once connectAndSend returns and
     * leaves the emitter open for the callbacks to finish.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        // The fields are copied to locals once, so every case below works with the same three
        // values for the whole call.
        int caseIndex = this.caseIndex;
        String command = this.command;
        DefaultTokioProductService service = this.service;
        // Each case reads the service's static stable field; the value itself is not used.
        switch (caseIndex) {
            // Case 0 wires the closeZeroingProfiles pair. Every case follows this same shape of
            // argument check, send and return, and the cases differ only in the callback classes
            // they construct and, for three of them, the label given to the check.
            case 0:
                int stable = DefaultTokioProductService.stable;
                // Passes each argument with a label string to BindingHelpers.checkServiceArgs
                // before anything is sent, so in every branch that check runs ahead of the network
                // call.
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                // A new TCPConfiguration.BasicTokio is created for each send rather than shared.
                // The first callback receives both the service and the emitter, while the second
                // receives only the emitter, so only the first can reach the service's state when
                // it runs.
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$closeZeroingProfiles$1$1(service, emitter), new DefaultTokioProductService$closeZeroingProfiles$1$2(emitter));
                // Each case ends with return and none falls through, so exactly one connectAndSend
                // call happens for each subscribe.
                return;
            case 1:
                int stable2 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setBrightness$1$1(service, emitter), new DefaultTokioProductService$setBrightness$1$2(emitter));
                return;
            case 2:
                int stable3 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setLanguage$1$1(service, emitter), new DefaultTokioProductService$setLanguage$1$2(emitter));
                return;
            case 3:
                int stable4 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$saveCoordinatesData$1$1(service, emitter), new DefaultTokioProductService$saveCoordinatesData$1$2(emitter));
                return;
            case 4:
                int stable5 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setAutoOffTime$1$1(service, emitter), new DefaultTokioProductService$setAutoOffTime$1$2(emitter));
                return;
            case 5:
                int stable6 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setAutoCalibration$1$1(service, emitter), new DefaultTokioProductService$setAutoCalibration$1$2(emitter));
                return;
            case 6:
                int stable7 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setTimeFormat$1$1(service, emitter), new DefaultTokioProductService$setTimeFormat$1$2(emitter));
                return;
            case 7:
                int stable8 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$performRemoteControlCommand$1$1(service, emitter), new DefaultTokioProductService$performRemoteControlCommand$1$2(emitter));
                return;
            case 8:
                int stable9 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setActiveColorModeList$1$1(service, emitter), new DefaultTokioProductService$setActiveColorModeList$1$2(emitter));
                return;
            case 9:
                int stable10 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                // With caseIndex 9 the command goes out with the setPixelRepair pair. The same
                // command built with index 10 would send identical text but route the reply to the
                // setDateTime pair instead, which is why the index must match the command.
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setPixelRepair$1$1(service, emitter), new DefaultTokioProductService$setPixelRepair$1$2(emitter));
                return;
            case 10:
                int stable11 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setDateTime$1$1(service, emitter), new DefaultTokioProductService$setDateTime$1$2(emitter));
                return;
            case 11:
                int stable12 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setSceneMode$1$1(service, emitter), new DefaultTokioProductService$setSceneMode$1$2(emitter));
                return;
            case 12:
                int stable13 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$getZeroingProfilesPrecalibration$1$1(service, emitter), new DefaultTokioProductService$getZeroingProfilesPrecalibration$1$2(emitter));
                return;
            case 13:
                int stable14 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setIconOptimization$1$1(service, emitter), new DefaultTokioProductService$setIconOptimization$1$2(emitter));
                return;
            case 14:
                int stable15 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setIconMode$1$1(service, emitter), new DefaultTokioProductService$setIconMode$1$2(emitter));
                return;
            case 15:
                int stable16 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setSmartStandbyMode$1$1(service, emitter), new DefaultTokioProductService$setSmartStandbyMode$1$2(emitter));
                return;
            case 16:
                int stable17 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setContrast$1$1(service, emitter), new DefaultTokioProductService$setContrast$1$2(emitter));
                return;
            case 17:
                int stable18 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                // Case 17 opens zeroing profiles and case 0 closes them. The switch enforces no
                // order between these or any other commands, so any required sequence has to come
                // from the code that creates and subscribes these Singles.
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$openZeroingProfiles$1$1(service, emitter), new DefaultTokioProductService$openZeroingProfiles$1$2(emitter));
                return;
            case 18:
                int stable19 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$saveImageShift$1$1(service, emitter), new DefaultTokioProductService$saveImageShift$1$2(emitter));
                return;
            case 19:
                int stable20 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                // The writeUploadFile send uses the same single-shot shape as the settings
                // commands. Any splitting of a large upload into several commands has to happen
                // before this point, because each subscription sends one command string.
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$writeUploadFile$1$1(service, emitter), new DefaultTokioProductService$writeUploadFile$1$2(emitter));
                return;
            case 20:
                int stable21 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$setClipOnMagnification$1$1(service, emitter), new DefaultTokioProductService$setClipOnMagnification$1$2(emitter));
                return;
            case 21:
                int stable22 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$getStorageInfo$1$1(service, emitter), new DefaultTokioProductService$getStorageInfo$1$2(emitter));
                return;
            case 22:
                int stable23 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$getSerialNumber$1$1(service, emitter), new DefaultTokioProductService$getSerialNumber$1$2(emitter));
                return;
            case 23:
                int stable24 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$startMoveReticleState$1$1(service, emitter), new DefaultTokioProductService$startMoveReticleState$1$2(emitter));
                return;
            case 24:
                int stable25 = DefaultTokioProductService.stable;
                // Case 24 labels the command as $headerCommand instead of $encodedCommand in the
                // argument check. The send itself has the same form as the other cases.
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$headerCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$getProductInfoHeader$1$1(service, emitter), new DefaultTokioProductService$getProductInfoHeader$1$2(emitter));
                return;
            case 25:
                int stable26 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$readZeroingProfilesImageShift$1$1(service, emitter), new DefaultTokioProductService$readZeroingProfilesImageShift$1$2(emitter));
                return;
            case 26:
                int stable27 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$getBatteryLevel$1$1(service, emitter), new DefaultTokioProductService$getBatteryLevel$1$2(emitter));
                return;
            case 27:
                int stable28 = DefaultTokioProductService.stable;
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$encodedCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$readZeroingProfileCoordinates$1$1(service, emitter), new DefaultTokioProductService$readZeroingProfileCoordinates$1$2(emitter));
                return;
            case 28:
                int stable29 = DefaultTokioProductService.stable;
                // Case 28 also uses the $headerCommand label, like case 24 and the default branch.
                // These are the only three branches that do.
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$headerCommand", emitter, "it");
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$getDiagnosticDataHeader$1$1(service, emitter), new DefaultTokioProductService$getDiagnosticDataHeader$1$2(emitter));
                return;
            // Any index outside 0 to 28 lands here. An out-of-range value is not rejected but is
            // handled as a getAllSettingsHeader request.
            default:
                int stable30 = DefaultTokioProductService.stable;
                // As in cases 24 and 28, this branch uses the $headerCommand label for the
                // argument check.
                BindingHelpers.checkServiceArgs(service, "this$0", command, "$headerCommand", emitter, "it");
                // This send has the same shape as the numbered cases and uses the
                // getAllSettingsHeader callback pair, with the emitter given to both callbacks.
                service.tcpClient.connectAndSend(command, new TCPConfiguration.BasicTokio(), new DefaultTokioProductService$getAllSettingsHeader$1$1(service, emitter), new DefaultTokioProductService$getAllSettingsHeader$1$2(emitter));
                return;
        }
    }

    /**
     * The arguments arrive in the order service, command, index, while the fields are assigned in
     * a different order. The assignment order has no effect, because subscribe reads the fields
     * only later.
     */
    public TokioCommandSubscriber(DefaultTokioProductService service, String command, int caseIndex) {
        // All three fields are public and final, so they can be read but not changed after
        // construction. A different command or index needs a new instance.
        this.caseIndex = caseIndex;
        this.service = service;
        this.command = command;
    }
}
