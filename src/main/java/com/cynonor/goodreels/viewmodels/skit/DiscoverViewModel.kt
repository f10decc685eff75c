/*
 * Declares a view model that adds nothing to BaseViewModel and is built from the Application.
 */
package com.cynonor.goodreels.viewmodels.skit

import android.app.Application
import com.cynonor.goodreels.base.BaseViewModel

class DiscoverViewModel(application: Application) : BaseViewModel(application)
