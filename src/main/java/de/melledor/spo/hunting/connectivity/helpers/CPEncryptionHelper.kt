/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding. The key is the SHA-256
 * hash of the sid claim read from the current user's JWT access token, so the key depends on
 * whoever is signed in. encrypt puts the cipher's random IV in front of the ciphertext and
 * Base64-encodes the result. decrypt reverses this by taking the first 16 bytes as the IV. Both
 * methods need an access token, and any crypto or key failure reaches the caller as
 * UnauthorizedException.
 */
package de.melledor.spo.hunting.connectivity.helpers

import android.util.Base64

import com.auth0.android.jwt.JWT

import de.melledor.spo.hunting.connectivity.exceptions.EmptyPasswordException
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.exceptions.UnauthorizedException
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

class CPEncryptionHelper(
    private val userProvider: IUserProvider
) : IEncryptionHelper {
    /**
     * Value to be searched for in claim.
     *
     * User Object ID.
     */
    private val sidClaimType = "http://schemas.xmlsoap.org/ws/2005/05/identity/claims/sid"

    /**
     * The token check runs before the try block. Errors inside the block, including the
     * IllegalArgumentException from deriveKey, are all turned into UnauthorizedException.
     */
    @Throws(UnauthorizedException::class)
    override fun encrypt(value: String): String {
        var encryptedBase64Message = ""
        userProvider.getAccessToken() ?: throw UnauthorizedException()

        try {
            val plainTextBytes = value.toByteArray(StandardCharsets.UTF_8)

            val keyBytes = deriveKey()
            val secretKeySpec = SecretKeySpec(keyBytes, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            // No IV is passed, so the cipher generates a random one, and it is read back through
            // cipher.iv below.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)

            val encryptedBytes = cipher.doFinal(plainTextBytes)
            // The layout is IV then ciphertext. For example, a 5-byte value pads to 16 cipher
            // bytes, plus the 16 IV bytes gives 32 bytes before Base64 encoding.
            encryptedBase64Message = Base64.encodeToString(cipher.iv + encryptedBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            throw UnauthorizedException()
        }

        return encryptedBase64Message
    }

    /**
     * The null check on the input comes before the token check, so a null value raises
     * EmptyPasswordException even when no one is signed in.
     */
    @Throws(UnauthorizedException::class, EmptyPasswordException::class)
    override fun decrypt(passwordEncrypted: String?): String {
        var plaintext = ""
        val accessToken = userProvider.getAccessToken()

        if (passwordEncrypted == null)
            throw EmptyPasswordException()

        if (accessToken == null)
            throw UnauthorizedException()

        try {
            val encryptedBytes = Base64.decode(passwordEncrypted, Base64.DEFAULT)

            val keyBytes =  deriveKey()
            val secretKeySpec = SecretKeySpec(keyBytes, "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            // The IV is the first 16 bytes, matching the AES block size and the layout written by
            // encrypt. Shorter input makes sliceArray throw, which ends as UnauthorizedException.
            val ivBytes = encryptedBytes.sliceArray(0..15)
            val encryptedTextBytes = encryptedBytes.sliceArray(16..encryptedBytes.lastIndex)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(ivBytes))
            val decryptedBytes = cipher.doFinal(encryptedTextBytes)
            plaintext = String(decryptedBytes, StandardCharsets.UTF_8)

        } catch(e: Exception) {
            // The cause is logged here because the rethrown UnauthorizedException does not carry
            // it.
            Timber.e(e)
            throw UnauthorizedException()
        }
        return plaintext
    }

    /**
     * The token is read again rather than passed in. A missing token, a malformed token or an
     * unusable sid claim all end in an exception that encrypt and decrypt turn into
     * UnauthorizedException.
     */
    private fun deriveKey() : ByteArray {
        val accessToken = userProvider.getAccessToken()

        val t = accessToken?.let { JWT(it) }
        val userSid = t?.getClaim(sidClaimType)

        return userSid?.let {
            val sidBytes = it.asString()!!.toByteArray(StandardCharsets.UTF_8)
            val digester = MessageDigest.getInstance("SHA-256")
            // SHA-256 always yields 32 bytes, so the key is an AES-256 key whatever the length of
            // the sid.
            digester.digest(sidBytes)
        } ?: throw IllegalArgumentException()
    }
}
