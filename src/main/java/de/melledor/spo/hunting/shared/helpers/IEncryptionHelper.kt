/*
 * Declares string encryption and decryption; decrypt also accepts a null input.
 */
package de.melledor.spo.hunting.shared.helpers

interface IEncryptionHelper {
    fun encrypt(arrayToEncrypt:String): String
    fun decrypt(stringToDecrypt:String?): String
}
