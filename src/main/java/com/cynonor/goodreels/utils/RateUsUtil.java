/*
 * Decides whether a review prompt should appear and shows the rating dialog within stored limits.
 * showCommentPop scans the comment-pop configs held by AppContext for the given position. It
 * returns a positive CommentPopResult for the first config whose trigger condition holds against
 * install age, recharge time or reading history in SpData, and the third argument repeats that
 * condition code. showRatingDialog shows RateUsDialog from the main thread, and its stored status
 * flag blocks every later call.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.model.CommentPopModel;
import com.cynonor.goodreels.model.CommentPopResult;
import com.cynonor.goodreels.model.ReadChapterDay;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.RateUsDialog;

import java.util.List;

public class RateUsUtil {

    public static CommentPopResult showCommentPop(int position) {
        // Once the praise flag is set, every position gets the negative result.
        if(SpData.getPraiseShow()){
            return new CommentPopResult(false,0,0,0);
        }

        List<CommentPopModel> commentPops = AppContext.getInstance().getCommentPops();
        if(commentPops == null || commentPops.size() <= 0 ){
            return new CommentPopResult(false,0,0,0);
        }

        for (int i = 0; i < commentPops.size(); i++) {

            CommentPopModel model = commentPops.get(i);

            // A model whose condition fails does not stop the loop, so a later model at the same
            // position can still match.
            if(model.getPosition() == position){

                // Condition 0 needs an install age strictly between 24 and 48 hours: 30 shows the
                // prompt, 48 does not.
                if(model.getTriggerCondition() == 0 ){//Install for xx hours
                    if(24 < SpData.getInstallHour() && SpData.getInstallHour() < 48){
                        return new CommentPopResult(true,model.getId(),0,model.getType());
                    }
                }else if(model.getTriggerCondition() == 1){//Pay for xx days
                    // Condition 1 needs an install age over 48 hours, a recorded recharge time,
                    // and that recharge less than seven days ago (604,800,000 ms).
                    if(SpData.getInstallHour() >48 && SpData.getRechargeTime() > 0 && (System.currentTimeMillis() - SpData.getRechargeTime() < 60*60*1000*7*24)){
                        return new CommentPopResult(true,model.getId(),1,model.getType());
                    }
                }else if(model.getTriggerCondition() == 2){//Read 10 days

                    String lastReadDes = SpData.getLastReadDes();

                    if(!TextUtils.isEmpty(lastReadDes)){
                        ReadChapterDay readChapterDay = GsonUtils.fromJson(lastReadDes, ReadChapterDay.class);
                        if(readChapterDay != null){
                            List<ReadChapterDay.ChapterDes> chapterDes = readChapterDay.getChapterDes();
                            // More than 9 entries means at least ten stored read-chapter records,
                            // and more than 24 hours must also have passed since install.
                            if(chapterDes != null && chapterDes.size() > 9 && 24 < SpData.getInstallHour()){
                                return new CommentPopResult(true,model.getId(),2,model.getType());
                            }
                        }

                    }

                }
            }

        }
        return new CommentPopResult(false,0,0,0);
    }


    public static void showRatingDialog(BaseActivity activity, String page) {
        if (SpData.getSpRateDialogStatus()) {
            return;
        }

        if (SpData.getRateDialogNum() >= 2) {
            return;
        }

        // Posted to the main thread, where the activity is re-checked because it may have been
        // destroyed by the time the task runs.
        GnSchedulers.main(new Runnable() {
            @Override
            public void run() {
                if (!CheckUtils.activityIsDestroy(activity)) {
                    new RateUsDialog(activity, page).show();
                    // The status flag and counter are updated only after the dialog is shown.
                    SpData.setSpRateDialogStatus(true);
                    SpData.setRateDialogNum();
                }
            }
        });

    }
}
