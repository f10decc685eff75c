/*
 * Serializes the stored LoginStartRequest as the JSON request body, using its class as the type
 * for the body builder.
 */
package io.privonor.foundation

import io.privonor.johttp.Request
import io.privonor.passkey.api.LoginStartRequest

class LoginStartBodyBuilder(val request: LoginStartRequest) : (Request.BodyBuilder) -> Unit {
    override fun invoke(builder: Request.BodyBuilder) {
        builder.json(request, LoginStartRequest::class.java)
    }
}
