/*
 * Declares nothing of its own; all behaviour comes from BaseLoader.
 */
package com.cynonor.goodreels.bookload;

public class DownLoadFileManager extends BaseLoader {

}
