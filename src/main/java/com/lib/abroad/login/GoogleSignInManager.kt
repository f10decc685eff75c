/*
 * Runs Google ID-token sign-in through the Credential Manager and reports the result to the shared
 * listener field. login stores the listener, then startSignIn finds a lifecycle scope for the
 * context, builds a Google ID request and fetches the credential on the IO dispatcher.
 * handleSignInResult turns the returned credential into user fields on the main thread and calls
 * notifySuccess or notifyFailure. Every attempt ends by clearing the listener, so each new sign-in
 * must pass its listener through login again.
 */
package com.lib.abroad.login

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.lib.abroad.utils.LoginLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GoogleSignInManager : LoginBase() {

    // Unwraps ContextWrappers until a ComponentActivity with a lifecycle scope is found.
    fun findLifecycleScope(context: Context): CoroutineScope? {
        // Wrappers around an activity, such as a themed context, are unwrapped recursively; a base
        // context that is neither kind ends the search with null.
        return when (context) {
            is ComponentActivity -> context.lifecycleScope
            is ContextWrapper -> findLifecycleScope(context.baseContext)
            else -> null
        }
    }


    suspend fun handleSignInResult(response: GetCredentialResponse) {
        // Switches to Main so the notify callbacks run on the main thread, even though the
        // credential was fetched on IO.
        withContext(Dispatchers.Main) {
            val credential = response.credential
            // Only a custom credential of the Google ID token type is parsed; any other credential
            // ends as "Unknown credential type".
            if (credential is CustomCredential &&
                credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
            ) {
                try {
                    val googleIdTokenCredential =
                        GoogleIdTokenCredential.createFrom(credential.data)
                    val idToken = googleIdTokenCredential.idToken
                    val avatarUrl = googleIdTokenCredential.profilePictureUri?.toString() ?: ""
                    val email = googleIdTokenCredential.email ?: ""
                    val userId = googleIdTokenCredential.uniqueId
                    // A missing or empty user id, or an empty token, is reported as a failure
                    // rather than a success with blank fields.
                    if (userId.isNullOrEmpty() || idToken.isEmpty()) {
                        notifyFailure("credential is empty!")
                        return@withContext
                    }
                    // A missing avatar or email arrives as an empty string, and the fifth argument
                    // is always empty here.
                    notifySuccess(
                        userId,
                        googleIdTokenCredential.displayName,
                        avatarUrl,
                        email,
                        "",
                        idToken,
                    )
                } catch (e: GoogleIdTokenParsingException) {
                    LoginLog.e("GoogleSignInManagerGoogle ID Token parsing failed: ${e.message}")
                    notifyFailure("Token parsing failed: ${e.message}")
                }
            } else {
                notifyFailure("Unknown credential type")
            }
        }
    }

    override fun login(activity: Activity?, mListener: LoginResultListener) {
        // The listener is stored before the null check so that the failure below still reaches the
        // caller.
        this.listener = mListener
        if (activity == null) {
            notifyFailure("Activity is null")
            this.listener = null
            return
        }
        startSignIn(activity)
    }

    fun startSignIn(context: Context) {
        val credentialManager = CredentialManager.create(context)
        val scope = findLifecycleScope(context)
        // Without a lifecycle scope no request is made, and the listener is dropped just as the
        // finally block would drop it.
        if (scope == null) {
            notifyFailure("Activity does not provide a lifecycle scope")
            this.listener = null
            return
        }
        // The request runs in the activity's lifecycle scope, so destroying the activity cancels
        // it.
        scope.launch {
            try {

                val googleIdOption = GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .setAutoSelectEnabled(true)
                    .build()


                val request = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build()


                // getCredential suspends on IO, and this coroutine resumes here with the response.
                val response = withContext(Dispatchers.IO) {
                    credentialManager.getCredential(
                        context = context,
                        request = request
                    )
                }
                handleSignInResult(response)
            } catch (e: GetCredentialCancellationException) {
                // This catch comes before the general GetCredentialException, which it extends, so
                // a dismissed picker reports cancel rather than failure.
                notifyCancel()
            } catch (e: GetCredentialException) {
                LoginLog.e("GoogleSignInManagerCredential failed: ${e.message}")
                notifyFailure(e.message ?: "Credential failed")
            } catch (ce: CancellationException) {
                // Coroutine cancellation must propagate.
                throw ce
            } catch (e: Exception) {
                LoginLog.e("GoogleSignInManagerLogin failed: ${e.message}")
                notifyFailure(e.message ?: "Unknown error")
            } finally {
                // Runs after success, failure, cancel and coroutine cancellation alike, so every
                // launched attempt clears the listener once it ends.
                this@GoogleSignInManager.listener = null
            }
        }
    }
}
