/*
 * Obtains a content key from the server, keeps it in memory and persists it on the device under an
 * Android Keystore AES key. requestNewKey sends a fresh RSA public key, decrypts the returned
 * payload with the matching private key on a background thread, caches the result and hands it to
 * encryptAndStore. On later runs loadCachedKey reads the stored ciphertext and IV back from the
 * gs_player_prefs file and decrypts them with the Keystore key. The lock guards the shared
 * cachedKey and serializes loading with starting a request.
 */
package com.cynonor.goodreels.manager

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.cynonor.goodreels.model.VideoSecInfo
import com.cynonor.goodreels.net.BaseObserver
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.net.RequestApiLib
import com.cynonor.goodreels.utils.ALog
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

object KSM {

    /**
     * Kotlin's synchronized is reentrant, so calling setCachedKey inside loadKeyIntoCache's block
     * does not deadlock.
     */
    private val lock = Any()

    /**
     * Holds the decrypted key bytes; null means the key has not been loaded yet or the last load
     * failed.
     */
    private var cachedKey: ByteArray? = null

    fun getCachedKey(): ByteArray? = synchronized(lock) { cachedKey }

    fun setCachedKey(key: ByteArray?) {
        synchronized(lock) { cachedKey = key }
    }

    /**
     * True when the prefs file holds any entry at all, not only _enc/_iv pairs; a read error is
     * logged and gives false.
     */
    fun hasStoredKeys(context: Context): Boolean {
        return synchronized(lock) {
            try {
                val prefs = context.getSharedPreferences("gs_player_prefs", Context.MODE_PRIVATE)
                val all = prefs.all
                return all.isNotEmpty()
            } catch (e: Exception) {
                ALog.printStackTrace(e)
                return false
            }
        }
    }

    /**
     * The first check runs without the lock as a fast path; a failed load stores null, so a later
     * call tries again.
     */
    fun loadKeyIntoCache(context: Context) {
        if (getCachedKey() != null) return
        synchronized(lock) {
            setCachedKey(runCatching { loadCachedKey(context) }.getOrNull())
        }
    }


    fun loadCachedKey(context: Context): ByteArray? {
        try {
            val sharedPref = context.getSharedPreferences("gs_player_prefs", Context.MODE_PRIVATE)
            val all = sharedPref.all
            var keyId: String? = null
            var encValue: String? = null
            var ivValue: String? = null

            // 遍历一次，区分 _enc 和 _iv 条目
            for ((k, v) in all) {
                when {
                    k.endsWith("_enc") -> {
                        // With several _enc entries, the last one met in map iteration wins; for
                        // example "abc_enc" gives keyId "abc".
                        keyId = k.removeSuffix("_enc")
                        encValue = v?.toString().orEmpty()
                    }
                    k.endsWith("_iv") -> {
                        ivValue = v?.toString().orEmpty()
                    }
                }
            }

            // The IV is re-read for the chosen alias, replacing whatever _iv the loop saw; keyId
            // "abc" reads "abc_iv".
            ivValue = all["${keyId}_iv"]?.toString()

            if (keyId.isNullOrEmpty() || encValue.isNullOrEmpty() || ivValue.isNullOrEmpty()) return null

            val encrypted = Base64.decode(encValue, Base64.NO_WRAP)
            val iv = Base64.decode(ivValue, Base64.NO_WRAP)

            ensureKeyExists(keyId)
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // The cast throws if the alias holds a non-secret entry; that is caught below and
            // gives null.
            val secretKeyEntry = keyStore.getEntry(keyId, null) as KeyStore.SecretKeyEntry
            val secretKey = secretKeyEntry.secretKey

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The 128-bit tag length must match the one used when the ciphertext was produced in
            // encryptAndStore.
            val spec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
            return cipher.doFinal(encrypted)
        } catch (_: Throwable) {
            return null
        }
    }

    /**
     * Generates an AES/GCM Keystore key only when the alias is absent, so repeated calls keep the
     * existing key; errors are swallowed, so callers fail later at getEntry instead.
     */
    fun ensureKeyExists(keyId: String) {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (!keyStore.containsAlias(keyId)) {
                val keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore"
                )
                val spec = KeyGenParameterSpec.Builder(
                    keyId,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(false)
                    .build()
                keyGenerator.init(spec)
                keyGenerator.generateKey()
            }
        } catch (_: Throwable) {
            // ignore
        }
    }

    /**
     * Each call makes a new 2048-bit RSA pair that is held only in memory, not in the Keystore.
     */
    fun generateKeyPair2(): KeyPair {
        val generator = KeyPairGenerator.getInstance("RSA")
        generator.initialize(2048, SecureRandom())
        return generator.generateKeyPair()
    }

    /**
     * The public key's standard X.509 encoding, Base64 without line breaks, is what is sent as the
     * request parameter.
     */
    fun encodePublicKey(publicKey: PublicKey): String {
        return Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP)
    }

    fun decryptPayload(payload: String, privateKey: PrivateKey): ByteArray {
        val decoded = Base64.decode(payload, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        // The explicit spec pins SHA-256 for both the OAEP digest and MGF1, so the server must
        // encrypt the same way; with a 2048-bit key the payload decodes to 256 bytes and can carry
        // at most 256 - 2*32 - 2 = 190 bytes of plaintext.
        val spec = OAEPParameterSpec(
            "SHA-256",
            "MGF1",
            MGF1ParameterSpec.SHA256,
            PSource.PSpecified.DEFAULT
        )
        cipher.init(Cipher.DECRYPT_MODE, privateKey, spec)
        return cipher.doFinal(decoded)
    }

    fun encryptAndStore(context: Context, keyAlias: String, data: ByteArray) {
        ensureKeyExists(keyAlias)
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val secretKeyEntry = keyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry
        val secretKey = secretKeyEntry.secretKey
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is supplied, so the cipher picks one; it is read back on the next line because
        // decryption needs it.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val iv = cipher.iv
        val encrypted = cipher.doFinal(data)
        val encValue = Base64.encodeToString(encrypted, Base64.NO_WRAP)
        val ivValue = Base64.encodeToString(iv, Base64.NO_WRAP)
        val prefs = context.getSharedPreferences("gs_player_prefs", Context.MODE_PRIVATE)
        // The "<alias>_enc" and "<alias>_iv" names are what loadCachedKey's suffix parsing
        // expects; apply writes asynchronously.
        with(prefs.edit()) {
            putString("${keyAlias}_enc", encValue)
            putString("${keyAlias}_iv", ivValue)
            apply()
        }
    }

    fun requestNewKey(context: Context) {
        // The lock covers only key-pair generation and issuing the request; the callback runs
        // later without it.
        synchronized(lock) {
            val keyPair = generateKeyPair2()
            val publicKeyParam = encodePublicKey(keyPair.public)
            RequestApiLib.getInstance().getVideoSec(publicKeyParam, object : BaseObserver<VideoSecInfo>() {

                override fun onNetSuccess(data: VideoSecInfo?) {
                    if (data == null || data.payload == null) return

                    // The private key is captured by this closure and is the only copy able to
                    // decrypt the payload.
                    GnSchedulers.child {
                        try {
                            // 耗时操作移到子线程池
                            val decrypted = decryptPayload(data.payload, keyPair.private)
                            // The cache is set before persisting, so this session keeps the key
                            // even if storing throws.
                            setCachedKey(decrypted)
                            // The server's resource field becomes the Keystore alias and the prefs
                            // key prefix.
                            val keyAlias = data.resource
                            encryptAndStore(context, keyAlias, decrypted)
                        } catch (e: Exception) {
                            ALog.printStackTrace(e)
                        }
                    }
                }
            })
        }
    }

}
