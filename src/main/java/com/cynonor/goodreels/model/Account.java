/*
 * One account's name and whether it is the current or the previous account. Nothing in the class
 * sets these fields; they are read through getters.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class Account implements Serializable {
    private String accountName;
    private boolean currentAccount;
    private boolean prevAccount;

    public String getAccountName() {
        return accountName;
    }

    public boolean getCurrentAccount() {
        return currentAccount;
    }

    public boolean getPrevAccount() {
        return prevAccount;
    }
}
