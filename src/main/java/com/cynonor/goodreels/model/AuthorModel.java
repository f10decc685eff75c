/*
 * Holds an author's AuthorInfo, their books as RecordsBean items and a total word count; the
 * AuthorInfo accessors read and write the field named author.
 */
package com.cynonor.goodreels.model;

import java.util.List;

public class AuthorModel {
   private AuthorInfo author;
   private List<RecordsBean>  books;
   private long totalWords;

   public AuthorInfo getAuthorInfo() {
      return author;
   }

   public List<RecordsBean> getBooks() {
      return books;
   }

   public long getTotalWords() {
      return totalWords;
   }

   public void setAuthorInfo(AuthorInfo authorInfo) {
      this.author = authorInfo;
   }

   public void setBooks(List<RecordsBean> books) {
      this.books = books;
   }

   public void setTotalWords(long totalWords) {
      this.totalWords = totalWords;
   }
}
