package io.privonor.internal.lifecycle

enum class AppState {
    UNKNOWN,
    FOREGROUND,
    BACKGROUND
}
