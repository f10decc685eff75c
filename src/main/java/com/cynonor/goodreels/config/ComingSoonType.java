/*
 * An empty class with no fields, constants or methods.
 */
package com.cynonor.goodreels.config;

public class ComingSoonType {

}
