/*
 * Public-field bundle for opening a book introduction: the Book, a boxed chapter id that may be
 * null, a source label, shelf and for-you flags, tab titles, and ad-free rights info.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Book;
import java.io.Serializable;
import java.util.List;

public class IntroduceInfoModel implements Serializable {
    public Book book;
    public Long chapterId;
    public String from;
    public boolean inLibrary;
    public boolean isFromForYou;
    public List<String> tabList;
    public UserAdFreeRightsInfo userAdFreeRightsInfo;
}
