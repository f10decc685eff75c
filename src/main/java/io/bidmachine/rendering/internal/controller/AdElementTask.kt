package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.ErrorLogger
import io.bidmachine.rendering.utils.taskmanager.CancelableTask

/**
 * Runs one AdElement's processing as a cancelable task.
 */
internal class AdElementTask(val adElement: AdElement) : CancelableTask() {
    override fun execute() {
        // Failures are logged instead of propagating to the task manager
        try {
            // Catching Throwable also swallows Errors, so execute never throws.
            adElement.process()
        } catch (th: Throwable) {
            ErrorLogger.log(th)
        }
    }
}
