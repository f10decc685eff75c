/*
 * Declares a view model with no members of its own, built from the Application.
 */
package com.cynonor.goodreels.viewmodels.skit

import android.app.Application
import com.cynonor.goodreels.base.BaseViewModel

class VideoAdViewModel(application: Application) : BaseViewModel(application) {
}
