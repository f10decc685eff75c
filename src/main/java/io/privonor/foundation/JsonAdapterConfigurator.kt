/*
 * Configures a Joshi JSON builder by adding AnyNumberPreservingFactory and then
 * RawJsonAdapterFactory, and is meant to be passed wherever a builder callback is expected.
 */
package io.privonor.foundation

import io.privonor.joshi.Joshi
import io.privonor.utils.joshi.AnyNumberPreservingFactory
import io.privonor.utils.joshi.RawJsonAdapterFactory

object JsonAdapterConfigurator : (Joshi.Builder) -> Unit {
    override fun invoke(builder: Joshi.Builder) {
        builder.apply {
            add(AnyNumberPreservingFactory())
            add(RawJsonAdapterFactory())
        }
    }
}
