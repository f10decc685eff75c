/*
 * Holds the signed-in user's membership flags in memory behind a lazily created singleton,
 * mirrored to SpData preferences. loadMemberState restores the flags from storage. setUserMember
 * and setSecondCardTime update them and write them back, while resetMemberState clears only the
 * in-memory copies. When the second-card time is set to 0, removeSecondaryCardBookData rewrites,
 * on a background task, the stored chapters bought with the time-limited card so they no longer
 * count as card purchases.
 */
package com.cynonor.goodreels.manager;

import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.model.MemberUserInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员自身数据管理
 */

public class MemberManager {
    public boolean userMember = false;
    public boolean secondCardMember = false;
    public String memberId = "";
    /** The member shown on the unlock page, as the last chapter order sent it. */
    public MemberUserInfo memberUser;

    /**
     * Starts at -1, which is neither positive nor zero, so it means no second-card membership and
     * does not trigger chapter cleanup.
     */
    public long  secondCardTime = -1;

    public static MemberManager instance;

    /**
     * The instance is created on first call and then shared by every caller.
     */
    public static MemberManager getInstance() {
        if (instance == null) {
            synchronized (MemberManager.class) {
                if (instance == null) {
                    instance = new MemberManager();
                }
            }
        }
        return instance;
    }

    public String getMemberId() {
        return memberId;
    }
    /**
     * 读本地会员状态
     */
    public void loadMemberState() {
        // Only the two flags are restored; secondCardTime and memberId keep their in-memory
        // values.
        userMember = SpData.isUserMember();
        secondCardMember = SpData.getSecondCardMember();
    }

    public boolean isUserMember() {
        return userMember;
    }

    /** The unlock pages' name for isUserMember(). */
    public boolean isMember() {
        return userMember;
    }

    public boolean isSecondCardMember() {
        return secondCardMember;
    }

    public void setMemberUser(MemberUserInfo memberUser) {
        this.memberUser = memberUser;
    }

    /**
     * 移除二级会员数据
     */
    public void removeSecondaryCardBookData(){
        // Cleanup runs only after secondCardTime has been set to exactly 0; -1 or a positive time
        // returns at once.
        if(secondCardTime != 0){
            return;
        }
        GnSchedulers.child(() -> {
            List<Chapter> chapterList = new ArrayList<>();
            //查询限时卡购买的章节
            List<Chapter> chapters = DBUtils.getChapterInstance().findChapterByConsumeType("timeLimitCard");
            if(ListUtils.isEmpty(chapters)){
                return;
            }
            for (Chapter c : chapters) {
                if (c != null) {
                    // Each chapter loses its file path and charged status, gets the
                    // normal-purchase label and consume type 0, and is marked downloaded and read.
                    c.isDownload = "1";
                    c.filePath = "";
                    c.charged = false;
                    c.buyWay = "正常购买";
                    c.consumeType = 0;
                    c.isRead = "1";
                    chapterList.add(c);
                }
            }
            // Saves all changed chapters in one batch update.
            if(!ListUtils.isEmpty(chapterList)){
                DBUtils.getChapterInstance().updateChapters(chapterList);
            }
        });

    }
    /**
     * 重置会员状态
     */
    public void resetMemberState() {
        // The stored values are not changed, so a later loadMemberState restores them.
        userMember = false;
        secondCardMember = false;
    }

    public void setUserMember(boolean userMember) {
        this.userMember = userMember;
        SpData.setUserMember(userMember);
    }

    public void setSecondCardTime(long  secondCardTime) {
        this.secondCardTime = secondCardTime;
        // Any positive time counts as membership; 0 or a negative value clears it, and the flag is
        // persisted.
        this.secondCardMember = secondCardTime > 0;
        SpData.setSecondCardMember(secondCardMember);
        // Only exactly 0 starts chapter cleanup; negative values just clear the flag.
        if(secondCardTime== 0 ){
            removeSecondaryCardBookData();
        }
    }
}
