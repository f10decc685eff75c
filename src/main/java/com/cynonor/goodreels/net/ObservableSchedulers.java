/*
 * Generic class with a type parameter T and no members or behavior.
 */
package com.cynonor.goodreels.net;

public class ObservableSchedulers<T> {
}
