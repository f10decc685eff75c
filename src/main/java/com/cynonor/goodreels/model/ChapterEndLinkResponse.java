/*
 * Holds a ChapterLink and a TracksBean; both stay null until their setters run, and the getters
 * return them unchanged.
 */
package com.cynonor.goodreels.model;

public class ChapterEndLinkResponse {
   private ChapterLink chapterEndLink;
   private TracksBean tracks;


   public ChapterLink getChapterEndLink() {
      return chapterEndLink;
   }

   public TracksBean getTracks() {
      return tracks;
   }

   public void setTracks(TracksBean tracks) {
      this.tracks = tracks;
   }

   public void setChapterEndLink(ChapterLink chapterEndLink) {
      this.chapterEndLink = chapterEndLink;
   }

}
