/*
 * Marker interfaces with no members, plus UiTask, a no-argument function object that fits wherever
 * a () -> Unit is accepted.
 */
package io.privonor.core.net

// The collaborators the authentication flow is built with. The flow holds them and calls none of
// their members, so they are declared as bare types.

interface RegisterService
interface AuthenticationStateHolder
interface ConfigStateHolder
interface EventManager
interface AuthenticationFinishedHolder
interface RegistrationNotificationManager

/** Implemented by the authentication flow. */
interface AuthenticationListener

/** Shows the flow's bottom sheet on the main thread unless the flow was dismissed meanwhile. */
class UiTask(private val flow: AuthenticationFlow) : () -> Unit {
    override fun invoke() {
        // Does nothing when the dialog is still null, and the dismissed check stops a late task
        // from reopening a closed flow.
        if (!flow.isDismissed) flow.bottomSheetDialog?.show()
    }
}
