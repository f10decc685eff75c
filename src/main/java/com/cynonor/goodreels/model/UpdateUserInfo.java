/*
 * Empty serializable type with no fields; only its class carries meaning.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class UpdateUserInfo implements Serializable {
}
