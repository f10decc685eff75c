/*
 * Holds the services an authentication step needs and acts as an AuthenticationListener; the
 * companion's postToUiThread clears isDismissed and then hands the flow, wrapped in a UiTask, to
 * the UI executor.
 */
package io.privonor.core.net

import com.google.android.material.bottomsheet.BottomSheetDialog
import io.privonor.localization.Localization
import io.privonor.monitoring.SDKMonitor
import io.privonor.storage.Storage

class AuthenticationFlow(
    private val registerService: RegisterService,
    private val localization: Localization,
    private val authenticationStateHolder: AuthenticationStateHolder,
    private val storage: Storage,
    private val configStateHolder: ConfigStateHolder,
    private val eventManager: EventManager,
    private val authenticationFinishedHolder: AuthenticationFinishedHolder,
    private val registrationNotificationManager: RegistrationNotificationManager,
    sdkMonitor: SDKMonitor
) : AuthenticationListener {

    /**
     * Volatile, so a dialog assigned on one thread is seen by reads on another.
     */
    @Volatile
    var bottomSheetDialog: BottomSheetDialog? = null
    internal val callbacks = arrayListOf<Any>()
    var isDismissed: Boolean = false

    companion object {
        @JvmStatic
        fun postToUiThread(authenticationFlow: AuthenticationFlow) {
            // Reset before scheduling so the posted task starts from a not-dismissed state.
            authenticationFlow.isDismissed = false
            executors.ui(UiTask(authenticationFlow))
        }
    }

}
