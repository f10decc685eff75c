/*
 * Immutable attribution values made through a fluent builder, where every value is optional and
 * defaults to null. build copies the builder's current values, so later setter calls change only
 * instances built afterwards.
 */
package io.privonor.sdk

/**
 * Attribution parameters sent with the user's requests.
 */
class PlaytimeParams private constructor(
    val uaNetwork: String?,
    val uaChannel: String?,
    val placement: String?
) {
    class Builder {
        private var uaNetwork: String? = null
        private var uaChannel: String? = null
        private var placement: String? = null

        fun setUaNetwork(value: String?): Builder = apply { uaNetwork = value }
        fun setUaChannel(value: String?): Builder = apply { uaChannel = value }
        fun setPlacement(value: String?): Builder = apply { placement = value }
        fun build(): PlaytimeParams = PlaytimeParams(uaNetwork, uaChannel, placement)
    }
}
