/*
 * One page of spending records: pages holds a page count, and records lists the entries. Each
 * entry has a book name, cover, coin and bonus amounts and a time string.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class ExpenseModel implements Serializable {
    public int pages;
    public List<Record> records;

    public static class Record implements Serializable {
        public int bonus;
        public String bookName;
        public int coins;
        public String cover;
        public String time;
    }
}
