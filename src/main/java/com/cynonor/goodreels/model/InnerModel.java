/*
 * Wraps a list of Book entities. getList returns the stored reference, so changes made by callers
 * show in the model.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Book;
import java.io.Serializable;
import java.util.List;

public class InnerModel implements Serializable {
    private List<Book> list;

    public List<Book> getList() {
        return list;
    }
}
