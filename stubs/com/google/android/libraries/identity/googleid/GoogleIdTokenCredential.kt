// Stand-in for com.google.android.libraries.identity.googleid (Sign in with Google): the request
// option and the credential the app reads. Nothing here signs in; a credential only exists if a
// caller builds its Bundle itself.
package com.google.android.libraries.identity.googleid

import android.net.Uri
import android.os.Bundle
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential

class GetGoogleIdOption private constructor(
    val filterByAuthorizedAccounts: Boolean,
    val serverClientId: String,
    val autoSelectEnabled: Boolean,
) : CredentialOption() {
    class Builder {
        private var filter = true
        private var clientId = ""
        private var autoSelect = false

        fun setFilterByAuthorizedAccounts(filter: Boolean): Builder = apply { this.filter = filter }

        fun setServerClientId(serverClientId: String): Builder = apply { clientId = serverClientId }

        fun setAutoSelectEnabled(autoSelectEnabled: Boolean): Builder = apply { autoSelect = autoSelectEnabled }

        /**
         * Unlike the library, which rejects an empty server client id when the option is built,
         * build here accepts the empty default left when setServerClientId is never called.
         */
        fun build(): GetGoogleIdOption = GetGoogleIdOption(filter, clientId, autoSelect)
    }
}

class GoogleIdTokenParsingException(cause: Throwable?) : Exception(cause)

class GoogleIdTokenCredential private constructor(data: Bundle) : CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data) {
    val idToken: String = data.getString(KEY_ID_TOKEN) ?: ""
    val displayName: String? = data.getString(KEY_DISPLAY_NAME)
    val email: String? = data.getString(KEY_EMAIL)
    val uniqueId: String? = data.getString(KEY_UNIQUE_ID)
    val profilePictureUri: Uri? = data.getString(KEY_PICTURE)?.let { Uri.parse(it) }

    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        private const val KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
        private const val KEY_DISPLAY_NAME = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"
        private const val KEY_EMAIL = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_EMAIL"
        private const val KEY_UNIQUE_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_UNIQUE_ID"
        private const val KEY_PICTURE = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"

        /** Reads a Google ID credential's Bundle; one without an ID token is not one. */
        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            if (data.getString(KEY_ID_TOKEN).isNullOrEmpty()) {
                throw GoogleIdTokenParsingException(IllegalArgumentException("no id token"))
            }
            return GoogleIdTokenCredential(data)
        }
    }
}
