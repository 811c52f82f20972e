/*
 * Bundles one outgoing Bluetooth message with its sender string, its raw bytes and an expected
 * answer length. It also carries the callback that later receives the response bytes together with
 * a BluetoothErrorType.
 */
package de.melledor.spo.hunting.connectivity.models.victory.bt;

public class BluetoothMessageStructure {
    public static interface Callback {
        void onResponse(byte[] response, BluetoothErrorType errorType);
    };

    public String sender;
    public byte[] message;
    public Integer expectedAnswerLength;
    public Callback callback;

    public BluetoothMessageStructure(String sender, byte[] message, Integer expectedAnswerLength, Callback callback) {
        this.sender = sender;
        this.message = message;
        this.expectedAnswerLength = expectedAnswerLength;
        this.callback = callback;
    }
}
