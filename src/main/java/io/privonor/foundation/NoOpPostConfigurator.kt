package io.privonor.foundation

import io.privonor.johttp.Request

/**
 * A POST configurator that makes no change to the builder it receives.
 */
object NoOpPostConfigurator : (Request.PostBuilder) -> Unit {
    override fun invoke(builder: Request.PostBuilder) {
        // No operation.
    }
}
