/*
 * Holds one chapter's data along with local download and playback flags, and works out from them
 * whether the chapter may be played, counts as paid, or can be served from a downloaded file. The
 * access checks combine price and charged with the VIP flag read from SpData. isAvailable then
 * adds a test that depends on type: a chapter with type "4" needs its node JSON, and any other
 * needs a non-empty cdn, a non-empty cdnList and a cdn that CdnExpirationCheckHelper does not
 * report as expired. Download progress is kept as numeric strings, and updateDownloadState keeps
 * the previous value for getLastDownloadStateCode.
 */
package com.cynonor.goodreels.db.entity;

import android.text.TextUtils;

import com.cynonor.goodreels.helper.CdnExpirationCheckHelper;
import com.cynonor.goodreels.model.ChapterNode;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class Chapter implements Serializable {
    private static final long serialVersionUID = 1454713578941761666L;

    public boolean canPlayNative = false;
    public boolean isPlaying;
    public boolean selected;
    public List<ChapterNode> nodes;

    /**
     * True for a chapter priced at zero or below, for any chapter while SpData reports VIP status,
     * or for a chapter already charged. It is the exact negation of isNeedForBidNext.
     */
    public boolean isClickable() {
        return price <= 0 || SpData.getVipStatus() || charged;
    }

    /**
     * Unlike isClickable, this ignores VIP status. A free chapter gives true, a priced and charged
     * one gives true unless buyWay equals the literal tested below, and a priced uncharged one
     * gives false. Example: price 5, charged true and buyWay null gives true, because
     * TextUtils.equals treats null as unequal to the literal.
     */
    public boolean isCharge() {
        if (price <= 0) {
            return true;
        }

        if (price > 0 && charged) {
            return TextUtils.equals(buyWay, "会员") ? false : true;
        }

        return false;
    }

    public boolean isCanPlayNativeSource() {
        return !isInteractive() && canPlayNative;
    }

    public boolean getCanPlayNative() {
        return canPlayNative;
    }

    public void setCanPlayNative(boolean canPlayNative) {
        this.canPlayNative = canPlayNative;
    }

    /**
     * True only for a priced chapter that is neither charged nor covered by VIP status. A price of
     * 0 or below reaches the last line and gives false.
     */
    public boolean isNeedForBidNext() {
        if (SpData.getVipStatus()) {
            return false;
        }

        if (price > 0 && charged) {
            return false;
        }

        return price > 0;
    }

    public boolean getChapterInteracted() {
        return this.chapterInteracted;
    }

    public String getNodesJsonString() {
        return this.nodesJsonString;
    }

    public String getCurrentNodeId() {
        return this.currentNodeId;
    }

    public void setChapterInteracted(boolean chapterInteracted) {
        this.chapterInteracted = chapterInteracted;
    }

    public void setNodesJsonString(String nodesJsonString) {
        this.nodesJsonString = nodesJsonString;
    }

    public void setCurrentNodeId(String currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public Long getId() {
        return this.id;
    }

    public String getBookId() {
        return this.bookId;
    }

    public int getIndex() {
        return this.index;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public int getWordNum() {
        return this.wordNum;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getPreviewContent() {
        return this.previewContent;
    }

    public int getPrice() {
        return this.price;
    }

    public boolean getCharged() {
        return this.charged;
    }

    public int getPrevChapterId() {
        return this.prevChapterId;
    }

    public int getNextChapterId() {
        return this.nextChapterId;
    }

    public int getStatus() {
        return this.status;
    }

    public String getCdn() {
        return this.cdn;
    }

    public String getIsDownload() {
        return this.isDownload;
    }

    public String getIsRead() {
        return this.isRead;
    }

    public long getPlayDuration() {
        return this.playDuration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPreviewContent(String previewContent) {
        this.previewContent = previewContent;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setCharged(boolean charged) {
        this.charged = charged;
    }

    public void setPrevChapterId(int prevChapterId) {
        this.prevChapterId = prevChapterId;
    }

    public void setNextChapterId(int nextChapterId) {
        this.nextChapterId = nextChapterId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public List<String> getBackupUrls() {
        return backupUrls;
    }

    public void setBackupUrls(List<String> backupUrls) {
        this.backupUrls = backupUrls;
    }

    /**
     * A chapter built this way starts with isDownload "1", downloadState and lastDownloadState
     * "-1", and type "0". So isFileCanUse, isContentEmptyDeleted and isInteractive all return
     * false until those fields change.
     */
    public Chapter() {
        this.isDownload = "1";
    }

    public String getPlayCountDisplay() {
        return playCountDisplay;
    }

    public void setPlayCountDisplay(String playCountDisplay) {
        this.playCountDisplay = playCountDisplay;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public List<VideoItem> getMultiVideos() {
        return multiVideos;
    }

    public void setMultiVideos(List<VideoItem> multiVideos) {
        this.multiVideos = multiVideos;
    }

    public List<VideoItem> getDlList() {
        return this.dlList;
    }

    public void setDlList(List<VideoItem> dlList) {
        this.dlList = dlList;
    }

    /**
     * Scans dlList in order and returns the fileSize of the first item whose type equals
     * videoType. It returns 0 when the list is null or empty or nothing matches, so a real size of
     * 0 cannot be told apart from no match. TextUtils.equals lets a null videoType match an item
     * whose type is null.
     */
    public long getDLFileSize(String videoType) {
        long size = 0l;
        if (ListUtils.isEmpty(dlList)) {
            return size;
        }
        for (VideoItem dlItem : dlList) {
            if (TextUtils.equals(dlItem.type, videoType)) {
                return dlItem.fileSize;
            }
        }
        return size;
    }

    /**
     * Same lookup as getDLFileSize, but it returns the matching item's filePath, or null when
     * dlList is empty or no type matches.
     */
    public String getDLUri(String videoType) {
        if (ListUtils.isEmpty(dlList)) {
            return null;
        }
        for (VideoItem dlItem : dlList) {
            if (TextUtils.equals(dlItem.type, videoType)) {
                return dlItem.filePath;
            }
        }
        return null;
    }

    public List<CdnListItem> getCdnList() {
        return this.cdnList;
    }

    public void setCdnList(List<CdnListItem> cdnList) {
        this.cdnList = cdnList;
    }

    public long getWaitTime() {
        return this.waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }

    /**
     * 判断是否可用（免费、vip 或已解锁，且播放数据合法）
     */
    public boolean isAvailable() {
        // This is the same condition that makes isNeedForBidNext true, so any chapter blocked
        // there fails here before its playback data is looked at.
        if (price > 0 && !SpData.getVipStatus() && !charged)
            return false;

        // A chapter with type "4" is judged only by its stored node JSON; cdn and cdnList are not
        // consulted for it.
        if (isInteractive()) {
            return !StringUtil.isEmpty(nodesJsonString);
        } else {
            // The checks short-circuit from left to right, so isCdnExpired is reached only with a
            // non-empty cdn and a non-empty cdnList. Any one check failing makes the chapter
            // unavailable; for example, an unexpired cdn with a null cdnList still gives false.
            if (StringUtil.isEmpty(cdn)
                    || ListUtils.isEmpty(cdnList)
                    || CdnExpirationCheckHelper.isCdnExpired(cdn)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Copies every argument into its field and overrides initializer defaults such as isDownload
     * and downloadState. Fields without a parameter keep their defaults: lastDownloadState,
     * nextChapter, inLibrary, isAd, content, nodes, canPlayNative, offlineQuality,
     * forceApplyOnlineCdn, cdnInfoForStats, isPlaying and selected. The lists are stored by
     * reference, so the caller and this chapter share them.
     */
    public Chapter(Long id, String nodesJsonString, String currentNodeId, boolean chapterInteracted, String bookId, int index, String chapterName, int wordNum, String filePath, String previewContent, int price, boolean charged, int prevChapterId, int nextChapterId, int status, List<String> backupUrls, String cdn, long playDuration, String isDownload, String downloadState, String isRead, int progress, long readTime, String payWay, String buyWay, long waitTime, int consumeType, String note, boolean praise, long notePraiseCount, String type, String formatType, String subtitles, String image, String playCountDisplay, String playTime, String fileName, List<CdnListItem> cdnList, List<VideoItem> multiVideos, List<VideoItem> dlList) {
        this.id = id;
        this.nodesJsonString = nodesJsonString;
        this.currentNodeId = currentNodeId;
        this.chapterInteracted = chapterInteracted;
        this.bookId = bookId;
        this.index = index;
        this.chapterName = chapterName;
        this.wordNum = wordNum;
        this.filePath = filePath;
        this.previewContent = previewContent;
        this.price = price;
        this.charged = charged;
        this.prevChapterId = prevChapterId;
        this.nextChapterId = nextChapterId;
        this.status = status;
        this.backupUrls = backupUrls;
        this.cdn = cdn;
        this.playDuration = playDuration;
        this.isDownload = isDownload;
        this.downloadState = downloadState;
        this.isRead = isRead;
        this.progress = progress;
        this.readTime = readTime;
        this.payWay = payWay;
        this.buyWay = buyWay;
        this.waitTime = waitTime;
        this.consumeType = consumeType;
        this.note = note;
        this.praise = praise;
        this.notePraiseCount = notePraiseCount;
        this.type = type;
        this.formatType = formatType;
        this.subtitles = subtitles;
        this.image = image;
        this.playCountDisplay = playCountDisplay;
        this.playTime = playTime;
        this.fileName = fileName;
        this.cdnList = cdnList;
        this.multiVideos = multiVideos;
        this.dlList = dlList;
    }

    public Long id;
    public String nodesJsonString;
    public String currentNodeId;
    public boolean chapterInteracted;
    public String bookId;
    public int index;
    public String chapterName;
    public int wordNum;  //章节字数
    public String filePath;
    public String previewContent;
    public int price;
    public boolean charged;
    public int prevChapterId;
    public int nextChapterId;
    public int status;
    public List<String> backupUrls;
    public String cdn;
    /**
     * Compared as a string: "4" makes isInteractive true and "2" makes isInteractiveInto true,
     * while the default "0" makes both false.
     */
    public String type = "0";
    public String formatType = "";
    public String image;
    public String subtitles;
    public String fileName;
    public String playCountDisplay;
    public String playTime;

    /**
     * Read as a code: "0" is required by isFileCanUse, and "2", "3" or "4" make
     * isContentEmptyDeleted true. The default "1" satisfies neither.
     */
    public String isDownload = "1";

    /**
     * Kept as a numeric string; getDownloadStateCode parses it and maps empty or unparsable text
     * to -1.
     */
    public String downloadState = "-1";

    /**
     * Changed only by updateDownloadState, which moves the outgoing downloadState here.
     */
    public String lastDownloadState = "-1";

    public boolean forceApplyOnlineCdn = false;

    public String offlineQuality;

    public String isRead = "";
    public String payWay;
    public String buyWay;

    public Chapter nextChapter;
    public int progress = 0;
    public long readTime = 0;

    public List<VideoItem> multiVideos;


    public List<VideoItem> dlList;

    public static class CdnListItem implements Serializable {

        private static final long serialVersionUID = 1454713578941761676L;
        public String cdnDomain;
        public String videoPath;
    }

    /**
     * One variant keyed by type, held in both multiVideos and dlList; in dlList its filePath and
     * fileSize are what the type lookups return.
     */
    public static class VideoItem implements Serializable {

        private static final long serialVersionUID = 1474713578941761677L;
        public String type;
        public List<CdnListItem> cdnList;
        public String filePath;
        public long fileSize;
    }

    public String getBuyWay() {
        return buyWay;
    }

    public void setBuyWay(String buyWay) {
        this.buyWay = buyWay;
    }


    public boolean inLibrary = false;
    public long playDuration;

    public String cdnInfoForStats;

    public boolean isAd = false;
    public long waitTime = 0;
    public int consumeType = 0;


    public List<CdnListItem> cdnList;

    public boolean getInLibrary() {
        return this.inLibrary;
    }

    public void setInLibrary(boolean inLibrary) {
        this.inLibrary = inLibrary;
    }

    /**
     * 已下载且本地文件存在、大小有效时才可用
     */
    public boolean isFileCanUse() {
        // Only isDownload "0" with a non-empty path reaches the disk check. The file must then be
        // longer than 10 bytes, so a 10-byte file is rejected. exists and length query the file
        // system on every call.
        if ("0".equals(isDownload) && !TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file != null && file.exists() && file.length() > 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for isDownload "2", "3" or "4"; null, "0" and "1" all give false.
     */
    public boolean isContentEmptyDeleted() {
        return TextUtils.equals(isDownload, "2") ||
                TextUtils.equals(isDownload, "3") ||
                TextUtils.equals(isDownload, "4");

    }

    public String getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(String downloadState) {
        this.downloadState = downloadState;
    }

    /**
     * Records history only on a change. From "-1", calling with 1 sets last to "-1" and current to
     * "1". Calling with 1 again changes nothing, so last stays "-1". Calling with 2 then sets last
     * to "1".
     */
    public void updateDownloadState(int state) {
        String stateStr = String.valueOf(state);
        if (!TextUtils.equals(downloadState, stateStr)) {
            lastDownloadState = downloadState;
            downloadState = stateStr;
        }
    }

    /**
     * Null, empty or non-numeric text all yield -1, the same value that the default "-1" parses
     * to, so a caller cannot tell these cases apart.
     */
    public int getDownloadStateCode() {
        try {
            if (TextUtils.isEmpty(downloadState)) {
                return -1;
            }
            return Integer.parseInt(downloadState);
        } catch (Exception e) {

        }
        return -1;
    }

    /**
     * Same parsing for the previous state, which stays -1 until updateDownloadState has seen a
     * change.
     */
    public int getLastDownloadStateCode() {
        try {
            if (TextUtils.isEmpty(lastDownloadState)) {
                return -1;
            }
            return Integer.parseInt(lastDownloadState);
        } catch (Exception e) {

        }
        return -1;
    }

    /**
     * Works on the nodes passed in and changes no field of this chapter. It finds the first node
     * whose nodeId equals currentNodeId, then, within that node, the first non-null option whose
     * target equals nextNodeId, and sets that option's charged flag. The outer loop stops at the
     * first matching node even if no option matched. A null or empty list does nothing.
     */
    public void setNodeDataForPay(List<ChapterNode> nodes, String currentNodeId, String nextNodeId, boolean charged) {
        if (ListUtils.isNotEmpty(nodes)) {
            for (ChapterNode node :
                    nodes) {
                if (TextUtils.equals(currentNodeId, node.nodeId)) {
                    if (ListUtils.isNotEmpty(node.options)) {
                        for (ChapterNode.Option option :
                                node.options) {
                            if (option != null) {
                                if (TextUtils.equals(option.target, nextNodeId)) {
                                    option.charged = charged;
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns a boxed Boolean that is never null, since TextUtils.equals yields a primitive; true
     * only for type "2".
     */
    public Boolean isInteractiveInto() {
        return TextUtils.equals(type, "2");
    }

    /**
     * True only for type "4". isAvailable and isCanPlayNativeSource branch on this result and
     * unbox it.
     */
    public Boolean isInteractive() {
        return TextUtils.equals(type, "4");
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(String subtitles) {
        this.subtitles = subtitles;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean praise;
    public long notePraiseCount;
    public String note;
    public String content;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getNotePraiseCount() {
        return notePraiseCount;
    }

    public void setNotePraiseCount(long notePraiseCount) {
        this.notePraiseCount = notePraiseCount;
    }

    public boolean getPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

}
