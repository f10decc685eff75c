/*
 * Declares an empty view model whose behaviour all comes from BaseViewModel, given the
 * Application.
 */
package com.cynonor.goodreels.viewmodels.skit

import android.app.Application
import com.cynonor.goodreels.base.BaseViewModel

class ItemViewModel(application: Application) : BaseViewModel(application) {
}
