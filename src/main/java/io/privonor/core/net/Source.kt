package io.privonor.core.net

/** Which SDK surface a request or page comes from. */
enum class Source {
    STUDIO,
    CATALOG
}

class SourceInfo(val source: Source) {
    val value: String get() = source.name.lowercase()
}
