/*
 * Groups a non-null list of Account entries into one value.
 */
package com.cynonor.goodreels.model

data class UserAccountsModel(val accountList: List<Account>)
