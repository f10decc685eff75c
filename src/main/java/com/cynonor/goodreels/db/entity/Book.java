/*
 * Holds one book entry as a serializable set of public fields, filled by Gson from JSON, by the
 * long positional constructor, or one field at a time through the setters. Getters and setters
 * only read or write the same public fields and add no checks, so direct field access and accessor
 * calls stay in step. A few methods turn integer codes into flags (marketStatus,
 * supportHorizontal, bookfrom, member), and one maps raw recommendSource codes to shorter labels.
 * contentMark is kept as JSON text and parsed into a list only when asked for. No call order is
 * needed: every field starts from its initializer or the Java default.
 */
package com.cynonor.goodreels.db.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cynonor.goodreels.model.LabelInfos;
import com.cynonor.goodreels.model.LabelsBean;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.utils.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets whole instances, including the nested lists and PromotionInfo reference, go
 * through Java serialization, provided the referenced types can be serialized too.
 */
public class Book implements Serializable {


    /**
     * A fixed serialVersionUID keeps data written by Java serialization readable after fields are
     * added or removed; changing this value makes earlier serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -825015281929380363L;
    public String bookId;
    public String bookName;
    public int bookType;
    public String cover;
    public String introduction;
    public String language;
    public String languageDisplay;
    public int hasRead;
    public boolean inLibrary;
    public boolean read;
    public String ctime;
    /**
     * Defaults to 1, which isCanShow treats as showable; only 2 and 3 hide the book, so a Book
     * with no market status supplied is shown.
     */
    public int marketStatus = 1;
    public String authorId;
    public String authorAvatar;
    public String bookGemCountDisplay;
    public String status;
    public String experimentId;
    public String writeStatus;
    public int bookStatus;
    public String contractStatus;
    public int autoPayState;
    public boolean autoPay;
    public boolean manualSetAutoPay;
    public boolean hasRemind;
    public List<String> typeTwoNames;
    public List<String> labels;
    public PromotionInfo promotionInfo;
    /**
     * isVipOnly is true only when this equals 1; 0, 2 or any other value counts as not VIP-only.
     */
    public int member;
    public long totalWords;
    /**
     * A boxed Long, so it is null when never set, unlike the primitive long fields that start at
     * 0; unboxing getCdnExpireTime() into a long throws NullPointerException in that case.
     */
    public Long cdnExpireTime;
    public int isAddBook;
    public String shareUrl;
    public String recommendSource;
    public int commentCount;
    public String cornerText;
    public int cornerType;
    public String ext;
    public String introductionLabelStr;
    public String introductionRankStr;
    public int introductionRankType;
    public boolean isAddButton;
    public List<LabelInfos> labelInfos;
    public List<LabelsBean> labelObjects;
    public int lastChapterId;
    public String noteStatus;
    public String publisher;
    public String ratings;
    public boolean shelfIsChecked;
    public String unit;
    public String viewCountDisplay;
    /**
     * The positional constructor does not take this field, so it stays 0 unless assigned directly
     * or filled by Gson.
     */
    public long latestChapterId = 0L;
    public int free = 0;

    /**
     * Defaults to 1; isLocalBook is true only for 2, so a new Book counts as non-local until
     * bookfrom is set to 2.
     */
    public int bookfrom = 1;
    /**
     * Not taken by the positional constructor and has no initializer, so it is null until
     * assigned; callers must check for null before iterating.
     */
    public List<Chapter> chapters;

    public String pseudonym;// 笔名
    public String bookDetailCover;
    /**
     * Defaults to 1 and initStatus to 2, but the positional constructor overwrites both with
     * whatever values it is given, including 0.
     */
    public int format = 1;
    public int initStatus = 2;// 初始化状态
    public String bookMark;
    public int recommendedIndex;
    public int chapterIndex = 0;
    public int chapterCount = 0;
    public int chapterListVersion = 0;
    public int chapterContentVersion = 0;
    /**
     * Starts as an empty string rather than null, so getParamType on a fresh instance returns "";
     * the positional constructor or setter can still store null.
     */
    public String paramType = "";

    /**
     * Stays 0 until a time is stored, so 0 means no chapter-info update has been recorded for this
     * book.
     */
    public long chapterInfoLastUpdateTime = 0;

    public String contentGrading;
    /**
     * Holds JSON array text; getContentMarkData parses it into a list, while getContentMark
     * returns the raw text.
     */
    public String contentMark;
    public String restrictionCode;
    public String grade;
    // 是否清过 vip 音频数据
    public boolean isClearVipData = false;
    // 是否支持 full hd ,默认是 false

    public boolean fullHDEnable = false;
    /**
     * Defaults to false, so downloading stays off unless the server data, the constructor or
     * setDownloadEnable turns it on.
     */
    public boolean downloadEnable = false;

    // 成人书控制字段
    public boolean showAdult = false;
    /**
     * Like the other boolean flags here, starts false and is only changed by Gson, the constructor
     * or setIsComeSoonBook.
     */
    public boolean isComeSoonBook = false;
    // 是否支持横屏短剧
    public int supportHorizontal;

    // 是否为人机互动，默认为 false
    public boolean interactive;

    /**
     * This flag is not among the constructor parameters and has no accessor; it is reached only
     * through the public field.
     */
    public boolean needPlayerWatermark;
    /**
     * isOperation, moduleId and sessionId are not set by the positional constructor and have no
     * accessors, so they hold null or false unless assigned directly or by Gson.
     */
    public boolean isOperation;
    public String moduleId;
    public String sessionId;

    public String plannedUpdateTime;
    /**
     * Set only through the constructor, the setter or Gson; it is stored apart from bookId and
     * never derived from it.
     */
    public String unrealBookId;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getAuthorId() {
        return authorId;
    }

    public boolean getAutoPay() {
        return autoPay;
    }

    public int getAutoPayState() {
        return autoPayState;
    }

    public String getBookDetailCover() {
        return bookDetailCover;
    }

    public String getBookGemCountDisplay() {
        return bookGemCountDisplay;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookMark() {
        return bookMark;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public int getBookType() {
        return bookType;
    }

    public int getBookfrom() {
        return bookfrom;
    }

    public Long getCdnExpireTime() {
        return cdnExpireTime;
    }

    public int getChapterContentVersion() {
        return chapterContentVersion;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    /**
     * Reads the field declared further down, which Gson fills from either the "chapterFlag" or the
     * "hasSerialUpdate" JSON key.
     */
    public boolean getChapterFlag() {
        return chapterFlag;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public long getChapterInfoLastUpdateTime() {
        return chapterInfoLastUpdateTime;
    }

    public int getChapterListVersion() {
        return chapterListVersion;
    }

    public String getContentGrading() {
        return contentGrading;
    }

    public String getContentMark() {
        return contentMark;
    }

    /**
     * Parses contentMark on every call rather than caching, so a new value stored by
     * setContentMark shows up on the next call; each call does a fresh parse.
     */
    public List<String> getContentMarkData() {
        return JsonUtils.StringToJsonArray(contentMark);
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getCover() {
        return cover;
    }

    public String getCtime() {
        return ctime;
    }

    /**
     * Returns the field declared after the constructor; field position in a Java class does not
     * affect access.
     */
    public long getCurrentCatalogId() {
        return currentCatalogId;
    }

    public boolean getDownloadEnable() {
        return downloadEnable;
    }

    public int getFormat() {
        return format;
    }

    public boolean getFullHDEnable() {
        return fullHDEnable;
    }

    public String getGrade() {
        return grade;
    }

    public boolean getHasNewChapter() {
        return hasNewChapter;
    }

    public int getHasRead() {
        return hasRead;
    }

    public boolean getHasRemind() {
        return hasRemind;
    }

    public boolean getInLibrary() {
        return inLibrary;
    }

    public int getInitStatus() {
        return initStatus;
    }

    public boolean getInteractive() {
        return interactive;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIsAddBook() {
        return isAddBook;
    }

    public boolean getIsClearVipData() {
        return isClearVipData;
    }

    public boolean getIsComeSoonBook() {
        return isComeSoonBook;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageDisplay() {
        return languageDisplay;
    }

    public long getLastChapterTime() {
        return lastChapterTime;
    }

    public String getLastReadTime() {
        return lastReadTime;
    }

    public String getLastUpdateTimeDisplay() {
        return lastUpdateTimeDisplay;
    }

    public boolean getManualSetAutoPay() {
        return manualSetAutoPay;
    }

    public int getMarketStatus() {
        return marketStatus;
    }

    public int getMember() {
        return member;
    }

    public String getParamType() {
        return paramType;
    }

    public String getPlannedUpdateTime() {
        return plannedUpdateTime;
    }

    public PromotionInfo getPromotionInfo() {
        return promotionInfo;
    }

    public String getPseudonym() {
        return pseudonym;
    }

    public boolean getRead() {
        return read;
    }

    public String getReaderFrom() {
        return readerFrom;
    }

    /**
     * Returns the translated form, not the raw field: a stored "ADMIN" comes back as "app_rec".
     * The raw code is reachable only through the public field, and there is no setter for it.
     */
    public String getRecommendSource() {
        return getRecommendSource(recommendSource);
    }

    public int getRecommendedIndex() {
        return recommendedIndex;
    }

    public String getRestrictionCode() {
        return restrictionCode;
    }

    public boolean getScheduledReleaseBook() {
        return scheduledReleaseBook;
    }

    public Long getScheduledReleaseTime() {
        return scheduledReleaseTime;
    }

    public boolean getShowAdult() {
        return showAdult;
    }

    public int getSupportHorizontal() {
        return supportHorizontal;
    }

    public int getTotalCatalog() {
        return totalCatalog;
    }

    public int getTts() {
        return tts;
    }

    public List<String> getTypeTwoNames() {
        return typeTwoNames;
    }

    public String getUnrealBookId() {
        return unrealBookId;
    }

    public List<String> getVoices() {
        return voices;
    }

    public String getWriteStatus() {
        return writeStatus;
    }

    /**
     * False only for codes 2 and 3; for example 0 → true, the default 1 → true, 3 → false, so
     * unknown codes are treated as showable.
     */
    public boolean isCanShow() {
        return marketStatus != 2 && marketStatus != 3;
    }

    /**
     * True only when supportHorizontal is exactly 1; the default 0 and any other value give false.
     */
    public boolean isHorizontalShort() {
        return supportHorizontal == 1;
    }

    /**
     * True only for bookfrom 2, so the default of 1 and any other code mean the book is not local.
     */
    public boolean isLocalBook() {
        return bookfrom == 2;
    }

    /**
     * Returns the same field as getManualSetAutoPay, so both accessors always agree.
     */
    public boolean isManualSetAutoPay() {
        return manualSetAutoPay;
    }

    /**
     * True only when member equals 1; see the member field for the other values.
     */
    public boolean isVipOnly() {
        return member == 1;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
    }

    public void setAutoPayState(int autoPayState) {
        this.autoPayState = autoPayState;
    }

    public void setBookDetailCover(String bookDetailCover) {
        this.bookDetailCover = bookDetailCover;
    }

    public void setBookGemCountDisplay(String bookGemCountDisplay) {
        this.bookGemCountDisplay = bookGemCountDisplay;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookMark(String bookMark) {
        this.bookMark = bookMark;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setBookfrom(int bookfrom) {
        this.bookfrom = bookfrom;
    }

    public void setCdnExpireTime(Long cdnExpireTime) {
        this.cdnExpireTime = cdnExpireTime;
    }

    public void setChapterContentVersion(int chapterContentVersion) {
        this.chapterContentVersion = chapterContentVersion;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setChapterFlag(boolean chapterFlag) {
        this.chapterFlag = chapterFlag;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setChapterInfoLastUpdateTime(long chapterInfoLastUpdateTime) {
        this.chapterInfoLastUpdateTime = chapterInfoLastUpdateTime;
    }

    public void setChapterListVersion(int chapterListVersion) {
        this.chapterListVersion = chapterListVersion;
    }

    public void setContentGrading(String contentGrading) {
        this.contentGrading = contentGrading;
    }

    public void setContentMark(String contentMark) {
        this.contentMark = contentMark;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setCurrentCatalogId(long currentCatalogId) {
        this.currentCatalogId = currentCatalogId;
    }

    public void setDownloadEnable(boolean downloadEnable) {
        this.downloadEnable = downloadEnable;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setFullHDEnable(boolean fullHDEnable) {
        this.fullHDEnable = fullHDEnable;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHasNewChapter(boolean hasNewChapter) {
        this.hasNewChapter = hasNewChapter;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }

    public void setHasRemind(boolean hasRemind) {
        this.hasRemind = hasRemind;
    }

    public void setInLibrary(boolean inLibrary) {
        this.inLibrary = inLibrary;
    }

    public void setInitStatus(int initStatus) {
        this.initStatus = initStatus;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsAddBook(int isAddBook) {
        this.isAddBook = isAddBook;
    }

    public void setIsClearVipData(boolean isClearVipData) {
        this.isClearVipData = isClearVipData;
    }

    public void setIsComeSoonBook(boolean isComeSoonBook) {
        this.isComeSoonBook = isComeSoonBook;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageDisplay(String languageDisplay) {
        this.languageDisplay = languageDisplay;
    }

    public void setLastChapterTime(long lastChapterTime) {
        this.lastChapterTime = lastChapterTime;
    }

    public void setLastReadTime(String lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public void setLastUpdateTimeDisplay(String lastUpdateTimeDisplay) {
        this.lastUpdateTimeDisplay = lastUpdateTimeDisplay;
    }

    public void setManualSetAutoPay(boolean manualSetAutoPay) {
        this.manualSetAutoPay = manualSetAutoPay;
    }

    public void setMarketStatus(int marketStatus) {
        this.marketStatus = marketStatus;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public void setPlannedUpdateTime(String plannedUpdateTime) {
        this.plannedUpdateTime = plannedUpdateTime;
    }

    public void setPromotionInfo(PromotionInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public void setPseudonym(String pseudonym) {
        this.pseudonym = pseudonym;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setReaderFrom(String readerFrom) {
        this.readerFrom = readerFrom;
    }

    public void setRecommendedIndex(int recommendedIndex) {
        this.recommendedIndex = recommendedIndex;
    }

    public void setRestrictionCode(String restrictionCode) {
        this.restrictionCode = restrictionCode;
    }

    public void setScheduledReleaseBook(boolean scheduledReleaseBook) {
        this.scheduledReleaseBook = scheduledReleaseBook;
    }

    public void setScheduledReleaseTime(Long scheduledReleaseTime) {
        this.scheduledReleaseTime = scheduledReleaseTime;
    }

    public void setShowAdult(boolean showAdult) {
        this.showAdult = showAdult;
    }

    public void setSupportHorizontal(int supportHorizontal) {
        this.supportHorizontal = supportHorizontal;
    }

    public void setTotalCatalog(int totalCatalog) {
        this.totalCatalog = totalCatalog;
    }

    public void setTts(int tts) {
        this.tts = tts;
    }

    public void setTypeTwoNames(List<String> typeTwoNames) {
        this.typeTwoNames = typeTwoNames;
    }

    public void setUnrealBookId(String unrealBookId) {
        this.unrealBookId = unrealBookId;
    }

    public void setVoices(List<String> voices) {
        this.voices = voices;
    }

    public void setWriteStatus(String writeStatus) {
        this.writeStatus = writeStatus;
    }

    /**
     * TextUtils.equals compares case-sensitively and treats two nulls as equal, so a null input
     * passes through as null. Only the exact codes map: "ADMIN" → "app_rec", "BIGDATA" → "bi_rec".
     * Any other value, such as "admin" or "", is returned unchanged.
     */
    public static String getRecommendSource(String recommendSource) {
        if (TextUtils.equals(recommendSource, "ADMIN")) {
            return "app_rec";
        }
        if (TextUtils.equals(recommendSource, "BIGDATA")) {
            return "bi_rec";
        }
        return recommendSource;
    }

    /**
     * These fields sit after the methods but are ordinary instance fields; declaration order
     * changes neither access nor Gson mapping.
     */
    public boolean scheduledReleaseBook;

    /**
     * lastChapterName has no accessor and is not set by the positional constructor, so it is
     * filled only by Gson or by direct assignment.
     */
    public String lastChapterName;
    /**
     * 是否有新章节
     */
    public boolean hasNewChapter;
    /**
     * When reading JSON, Gson accepts either "chapterFlag" or "hasSerialUpdate" for this field;
     * when writing, it uses "chapterFlag".
     */
    @SerializedName(value = "chapterFlag", alternate = {"hasSerialUpdate"})
    public boolean chapterFlag;
    /**
     * Stays 0 until set; totalCatalog is a separate field from chapterCount, and neither is
     * derived from the other.
     */
    public int totalCatalog;

    /**
     * Boxed like cdnExpireTime, so it can be null; getScheduledReleaseTime returns that null
     * unchanged.
     */
    public Long scheduledReleaseTime;

    public String readerFrom;
    public String lastReadTime;
    public String lastUpdateTimeDisplay;
    public long lastChapterTime;
    public int tts;

    /**
     * Stored by reference through the setter and constructor, so later changes to the caller's
     * list also show in this Book.
     */
    public List<String> voices;

    /**
     * Keeps every field initializer, such as marketStatus 1, bookfrom 1, format 1 and initStatus
     * 2. Gson uses a no-argument constructor when one exists, so these defaults survive JSON that
     * lacks the matching keys.
     */
    public Book() {
        // Default constructor
    }


    /**
     * Assigns each parameter to the field of the same name in order. Many neighbouring parameters
     * share a type (runs of Strings, ints and booleans), so swapping two arguments still compiles
     * and silently stores them in the wrong fields. Fields outside the list, such as chapters,
     * latestChapterId, free and lastChapterName, keep their initializer or default values.
     */
    public Book(String bookId,
                String bookName,
                List<String> typeTwoNames,
                int bookType,
                String cover,
                String bookDetailCover,
                String pseudonym,
                String introduction,
                Long cdnExpireTime,
                int member,
                Long scheduledReleaseTime,
                boolean scheduledReleaseBook,
                boolean autoPay,
                int autoPayState,
                boolean manualSetAutoPay,
                boolean hasRemind,
                int bookStatus,
                int marketStatus,
                List<String> labels,
                String ctime,
                String language,
                String languageDisplay,
                boolean read,
                int hasRead,
                boolean inLibrary,
                String lastReadTime,
                int bookfrom,
                int format,
                int initStatus,
                String readerFrom,
                long currentCatalogId,
                boolean hasNewChapter,
                boolean chapterFlag,
                String lastUpdateTimeDisplay,
                long lastChapterTime,
                int isAddBook,
                int totalCatalog,
                int chapterIndex,
                String bookMark,
                int recommendedIndex,
                String writeStatus,
                int chapterCount,
                int chapterListVersion,
                int chapterContentVersion,
                String authorId,
                String authorAvatar,
                String bookGemCountDisplay,
                String contractStatus,
                int tts,
                String paramType,
                List<String> voices,
                PromotionInfo promotionInfo,
                long chapterInfoLastUpdateTime,
                boolean isClearVipData,
                boolean interactive,
                String unrealBookId,
                String contentGrading,
                String contentMark,
                String restrictionCode,
                String grade,
                boolean fullHDEnable,
                boolean downloadEnable,
                boolean showAdult,
                boolean isComeSoonBook,
                int supportHorizontal,
                String plannedUpdateTime) {
        // Lists and PromotionInfo are stored as references, not copies, so the Book and the caller
        // share those objects after construction.
        this.bookId = bookId;
        this.bookName = bookName;
        this.typeTwoNames = typeTwoNames;
        this.bookType = bookType;
        this.cover = cover;
        this.bookDetailCover = bookDetailCover;
        this.pseudonym = pseudonym;
        this.introduction = introduction;
        this.cdnExpireTime = cdnExpireTime;
        this.member = member;
        this.scheduledReleaseTime = scheduledReleaseTime;
        this.scheduledReleaseBook = scheduledReleaseBook;
        this.autoPay = autoPay;
        this.autoPayState = autoPayState;
        this.manualSetAutoPay = manualSetAutoPay;
        this.hasRemind = hasRemind;
        this.bookStatus = bookStatus;
        // Overrides the default of 1 with the caller's value; passing 2 or 3 makes isCanShow
        // return false for this instance.
        this.marketStatus = marketStatus;
        this.labels = labels;
        this.ctime = ctime;
        this.language = language;
        this.languageDisplay = languageDisplay;
        this.read = read;
        this.hasRead = hasRead;
        this.inLibrary = inLibrary;
        this.lastReadTime = lastReadTime;
        this.bookfrom = bookfrom;
        this.format = format;
        this.initStatus = initStatus;
        this.readerFrom = readerFrom;
        // Fills the field declared after the constructor; this works because instance fields exist
        // before the constructor body runs, wherever they are declared.
        this.currentCatalogId = currentCatalogId;
        this.hasNewChapter = hasNewChapter;
        this.chapterFlag = chapterFlag;
        this.lastUpdateTimeDisplay = lastUpdateTimeDisplay;
        this.lastChapterTime = lastChapterTime;
        this.isAddBook = isAddBook;
        this.totalCatalog = totalCatalog;
        this.chapterIndex = chapterIndex;
        this.bookMark = bookMark;
        this.recommendedIndex = recommendedIndex;
        this.writeStatus = writeStatus;
        this.chapterCount = chapterCount;
        this.chapterListVersion = chapterListVersion;
        this.chapterContentVersion = chapterContentVersion;
        this.authorId = authorId;
        this.authorAvatar = authorAvatar;
        this.bookGemCountDisplay = bookGemCountDisplay;
        this.contractStatus = contractStatus;
        this.tts = tts;
        // Unlike the initializer, this stores whatever is passed, so a null argument replaces the
        // empty-string default.
        this.paramType = paramType;
        this.voices = voices;
        this.promotionInfo = promotionInfo;
        this.chapterInfoLastUpdateTime = chapterInfoLastUpdateTime;
        this.isClearVipData = isClearVipData;
        this.interactive = interactive;
        this.unrealBookId = unrealBookId;
        this.contentGrading = contentGrading;
        this.contentMark = contentMark;
        this.restrictionCode = restrictionCode;
        this.grade = grade;
        this.fullHDEnable = fullHDEnable;
        this.downloadEnable = downloadEnable;
        this.showAdult = showAdult;
        this.isComeSoonBook = isComeSoonBook;
        this.supportHorizontal = supportHorizontal;
        this.plannedUpdateTime = plannedUpdateTime;
    }

    /**
     * 当前阅读的目录id
     */
    public long currentCatalogId;


}
