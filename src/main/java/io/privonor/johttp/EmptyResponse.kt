package io.privonor.johttp

/**
 * The body type of calls whose response content is ignored.
 */
class EmptyResponse
