/*
 * Reasons a Bluetooth exchange can fail, handed to BluetoothMessageStructure.Callback alongside
 * the response bytes.
 */
package de.melledor.spo.hunting.connectivity.models.victory.bt;

public enum BluetoothErrorType {
    NotConnectedToPeripheral,
    PeripheralBusy,
    WrongChecksum,
    MissingAnswer,
    WrongAnswerBody,
    WrongAnswerLength,
    TxCharacteristicIsNil,
    RrsiTooLow,
    ConnectedToAnotherDevice,
    Other,
    Timeout
}
