/*
 * Declares callbacks for a dismiss event and for choosing a record that may be null.
 */
package com.cynonor.goodreels.widget

import com.cynonor.goodreels.model.RecordsBean

interface EndPlayWidgetListener {
    fun onDismiss()
    fun onRecordSelected(record: RecordsBean?)
}
