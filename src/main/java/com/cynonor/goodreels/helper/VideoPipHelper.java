/*
 * Singleton holding picture-in-picture playback state: whether playback is in PiP, a mode, and the
 * ChapterOrderInfo tied to order mode. WatchDurationBenefitHelper reads isInPip to pause its
 * tracking. reset clears the fields and drops the instance.
 */
package com.cynonor.goodreels.helper;

import com.cynonor.goodreels.model.ChapterOrderInfo;

public class VideoPipHelper {

     private  static VideoPipHelper instance;

     private  ChapterOrderInfo chapterOrderInfo;

     /**
      * These are instance fields, so callers reach the mode constants through getHelper().
      */
     public  final  int modeOrder=1;

     public  final int modeOther=2;

     /**
      * 0 after construction or reset matches neither mode constant, so isOrderMode and isOtherMode
      * both return false.
      */
     private int mode;

     public ChapterOrderInfo getChapterOrderInfo() {
          return chapterOrderInfo;
     }

     private VideoPipHelper(){

     }
     public static VideoPipHelper getHelper() {
          if (instance == null) {
               synchronized (VideoPipHelper.class) {
                    if (instance == null) {
                         instance = new VideoPipHelper();
                    }
               }
          }
          return instance;
     }

     /**
      * Order mode also needs chapter info; mode 1 with null chapterOrderInfo returns false.
      */
     public boolean isOrderMode(){
          return mode==modeOrder&&chapterOrderInfo!=null;
     }

     public boolean isOtherMode(){
          return mode==modeOther;
     }

     public boolean isInPip() {
          return inPip;
     }

     public void setInPip(boolean inPip) {
          this.inPip = inPip;
     }

     private boolean inPip=false;

     /**
      * Starts true and is left alone by reset; because reset drops the instance, the next
      * getHelper yields true again.
      */
     public boolean enabled=true;

     public void reset(){
          this.inPip=false;
          this.chapterOrderInfo=null;
          this.mode=0;
          instance=null;
     }

     public void setMode(int mode) {
          this.mode = mode;
     }

     public void setChapterOrderInfo(ChapterOrderInfo chapterOrderInfo) {
          this.chapterOrderInfo = chapterOrderInfo;
     }
}
