package io.privonor.foundation

import io.privonor.johttp.Request
import io.privonor.passkey.api.LoginStartRequest

/**
 * Configures a login-start POST by giving its builder a LoginStartBodyBuilder that wraps the
 * request, so the body is sent as JSON.
 */
class LoginStartPostConfigurator(
    val owner: LoginStartOwner,
    val request: LoginStartRequest
) : (Request.PostBuilder) -> Unit {
    override fun invoke(builder: Request.PostBuilder) {
        builder.body(LoginStartBodyBuilder(request = request))
    }
}
