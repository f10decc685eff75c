/*
 * Wraps a list of TracksBean.MatchBean; its accessors omit the field's _gn_cancel suffix, so
 * accessor and field names differ.
 */
package com.cynonor.goodreels.model;

import java.util.List;

public class LetterNoMatchResponse {
   private List<TracksBean.MatchBean> rechargeLetterNoMatchList_gn_cancel;

   public List<TracksBean.MatchBean> getRechargeLetterNoMatchList() {
      return rechargeLetterNoMatchList_gn_cancel;
   }

   public void setRechargeLetterNoMatchList(List<TracksBean.MatchBean> rechargeLetterNoMatchList_gn_cancel) {
      this.rechargeLetterNoMatchList_gn_cancel = rechargeLetterNoMatchList_gn_cancel;
   }
}
