package io.privonor.localization

/** The SDK's translated texts, handed to the flows that show UI. */
interface Localization
