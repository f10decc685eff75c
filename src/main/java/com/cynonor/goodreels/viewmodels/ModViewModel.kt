/*
 * Adds no members or state; all behaviour comes from BaseViewModel.
 */
package com.cynonor.goodreels.viewmodels

import android.app.Application
import com.cynonor.goodreels.base.BaseViewModel

class ModViewModel(application: Application): BaseViewModel(application) {

}
