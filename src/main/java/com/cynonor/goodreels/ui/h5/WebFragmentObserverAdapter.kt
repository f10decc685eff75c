/*
 * Turns a one-argument function into an Observer whose onChanged passes each value straight
 * through. equals matches any Observer that is also a FunctionAdapter with an equal delegate, and
 * hashCode uses that delegate, which keeps the two consistent.
 */
package com.cynonor.goodreels.ui.h5

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an androidx.lifecycle.Observer.
class WebFragmentObserverAdapter(
    val function: Function1<Any?, Unit>
): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
