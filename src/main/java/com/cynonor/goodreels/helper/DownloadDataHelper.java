/*
 * Turns video rows from VideoManager and progress from the player's download tracker into the list
 * models of the download screens, and keeps an in-memory cache of videos in states 0, 1, 2 and 4.
 * loadAllDownloadData fills that cache through cacheVideos, then builds one type-5 entry from it
 * and one type-6 entry per book from the state-3 rows. loadDownloadCompleteData and
 * loadDownloadingChapters reuse the cache for their type-5 and type-8 items without reloading it.
 * Each loader rebuilds downloadInfoMap from the tracker when one exists, and currentChapterSize is
 * read from that map. Between loads, updateVideoState, removeVideo and deleteDownloadTasks keep
 * the cache in step, and release empties both maps and drops the singleton.
 */
package com.cynonor.goodreels.helper;

import android.text.TextUtils;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Video;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.db.manager.VideoManager;
import com.cynonor.goodreels.listener.download.DownloadBackRefreshListener;
import com.cynonor.goodreels.listener.download.DownloadChangeListener;
import com.cynonor.goodreels.listener.download.DownloadDataDetailListener;
import com.cynonor.goodreels.listener.download.DownloadDataTaskListener;
import com.cynonor.goodreels.listener.download.DownloadDeleteListener;
import com.cynonor.goodreels.model.DownloadBookInfo;
import com.cynonor.goodreels.model.DownloadChapterInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.player.NRDownloadHelper;
import com.cynonor.goodreels.player.VideoDownloadTracker;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TaskUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadDataHelper {
    /**
     * Created lazily by getHelper and set back to null by release, so the first getHelper call
     * after a release builds a new, empty helper.
     */
    public static DownloadDataHelper instance;
    /**
     * Cached videos keyed by videoId. The Video objects are shared with the DownloadBookInfo and
     * DownloadChapterInfo items built from them, so a state written by updateVideoState is also
     * visible through each item's video field.
     */
    public Map<String, Video> videoMap = new HashMap<>();
    /**
     * Tracker progress keyed by videoId. Each loader swaps in a new map built from
     * getDownloadInfos when a tracker exists; otherwise the previous map stays. A missing key
     * gives a currentChapterSize of 0.
     */
    public Map<String, VideoDownloadTracker.DownloadInfo> downloadInfoMap = new HashMap<>();

    public long totalSize = 0L;

    /**
     * Double-checked creation: the lock is taken only while instance is null. The second null test
     * stops two threads that both passed the first test from each creating a helper.
     */
    public static DownloadDataHelper getHelper() {
        if(instance == null) {
            synchronized (DownloadDataHelper.class) {
                if(instance == null) {
                    instance = new DownloadDataHelper();
                }
            }
        }

        return instance;
    }

    public void refreshDownloadInfo(DownloadBackRefreshListener listener) {
        // The listener is called from the task handed to GnSchedulers.child, not on the caller's
        // stack.
        GnSchedulers.child(() -> loadDownloadCompleteData(listener));
    }

    /**
     * Picks the one cached video that heads the downloading section. The first state-2 video met
     * returns at once; otherwise the lowest chapterIndex wins, and on a tie the earlier one is
     * kept. Iteration follows HashMap order, so with two state-2 videos the result is not fixed.
     * Example: cached chapters 5 (state 1) and 3 (state 0) give the entry for chapter 3. An empty
     * map returns null, but a map holding only null values returns a blank DownloadBookInfo.
     */
    public DownloadBookInfo getDownloadingBookInfo() {
        //下载中
        if(videoMap.isEmpty()) {
            return null;
        }
        DownloadBookInfo tempInfo = new DownloadBookInfo();
        DownloadBookInfo firstInfo = new DownloadBookInfo();

        for(Video video : videoMap.values()) {
            if(video == null)
                continue;
            // An empty videoId means no video has been copied into firstInfo yet.
            if(TextUtils.isEmpty(firstInfo.videoId)) {
                firstInfo.video = video;
                firstInfo.typeStatus = 1;
                firstInfo.count = videoMap.size();
                firstInfo.bookId = video.bookId;
                firstInfo.chapterPrice = video.chapterPrice;
                firstInfo.bookName = video.bookName;
                firstInfo.cover = video.image;
                firstInfo.chapterIndex = video.chapterIndex;
                firstInfo.videoId = video.videoId;
                firstInfo.chapterTotalSize = video.fileSize;
                firstInfo.downloadStatus = TaskUtils.getTaskDownloadState(video.state);
                firstInfo.showTitle = true;
                firstInfo.type = 5;
                VideoDownloadTracker.DownloadInfo downloadInfo = downloadInfoMap.get(video.videoId);
                firstInfo.currentChapterSize = downloadInfo == null ? 0L : downloadInfo.getDownloadedBytes();

            } else if(firstInfo.chapterIndex > video.chapterIndex) {
                firstInfo.video = video;
                firstInfo.typeStatus = 1;
                firstInfo.count = videoMap.size();
                firstInfo.bookId = video.bookId;
                firstInfo.chapterPrice = video.chapterPrice;
                firstInfo.bookName = video.bookName;
                firstInfo.cover = video.image;
                firstInfo.chapterIndex = video.chapterIndex;
                firstInfo.videoId = video.videoId;
                firstInfo.chapterTotalSize = video.fileSize;
                firstInfo.downloadStatus = TaskUtils.getTaskDownloadState(video.state);
                firstInfo.showTitle = true;
                firstInfo.type = 5;
                VideoDownloadTracker.DownloadInfo downloadInfo = downloadInfoMap.get(video.videoId);
                firstInfo.currentChapterSize = downloadInfo == null ? 0L : downloadInfo.getDownloadedBytes();
            }

            // count is the size of the whole cache, not of one book.
            if(video.state == 2) {
                tempInfo.video = video;
                tempInfo.typeStatus = 1;
                tempInfo.count = videoMap.size();
                tempInfo.bookId = video.bookId;
                tempInfo.chapterPrice = video.chapterPrice;
                tempInfo.bookName = video.bookName;
                tempInfo.cover = video.image;
                tempInfo.chapterIndex = video.chapterIndex;
                tempInfo.videoId = video.videoId;
                tempInfo.chapterTotalSize = video.fileSize;
                tempInfo.downloadStatus = TaskUtils.getTaskDownloadState(video.state);
                tempInfo.showTitle = true;
                tempInfo.type = 5;
                VideoDownloadTracker.DownloadInfo downloadInfo = downloadInfoMap.get(video.videoId);
                tempInfo.currentChapterSize = downloadInfo == null ? 0L : downloadInfo.getDownloadedBytes();
                return tempInfo;
            }

        }

        return firstInfo;
    }

    /**
     * Reads the rows getDownloadCompleteByBid returns for one book inside a GnSchedulers.child
     * task. The listener gets null when there are none. Each item carries only the Video and its
     * copied fields, with no type, status or progress, in the order VideoManager returns them.
     */
    public void getBindBookDetailData(String bookId, DownloadDataDetailListener listener) {
        GnSchedulers.child(() -> {
            List<Video> videoList = VideoManager.getInstance().getDownloadCompleteByBid(bookId);

            if (ListUtils.isEmpty(videoList)) {
                if (listener != null) {
                    listener.onDataLoaded(null);
                }
                return;
            }

            List<DownloadChapterInfo> downloadBookInfos = new ArrayList<>();

            for (Video video : videoList) {
                if (video == null) {
                    continue;
                }

                DownloadChapterInfo downloadBookInfo = new DownloadChapterInfo();
                downloadBookInfo.video = video;
                downloadBookInfo.bookId = video.bookId;
                downloadBookInfo.chapterPrice = video.chapterPrice;
                downloadBookInfo.bookName = video.bookName;
                downloadBookInfo.cover = video.image;
                downloadBookInfo.chapterIndex = video.chapterIndex;
                downloadBookInfo.videoId = video.videoId;
                downloadBookInfo.chapterTotalSize = video.fileSize;

                downloadBookInfos.add(downloadBookInfo);
            }

            if (listener != null) {
                listener.onDataLoaded(downloadBookInfos);
            }
        });

    }

    /**
     * Looks only in the cache. The given taskState, not the stored video.state, decides
     * downloadStatus. Returns null for an empty id, an empty cache or an unknown id.
     */
    public DownloadBookInfo getBookInfoByVideoId(String videoId, int taskState) {
        if(!TextUtils.isEmpty(videoId) && !videoMap.isEmpty()) {
            Video video = videoMap.get(videoId);
            if(video != null) {
                return buildDownloadInfo(video, taskState);
            }
        }
        return null;
    }

    /**
     * Adds or replaces entries by videoId, so a later video with the same id overwrites the
     * earlier one. Null items are skipped, and no existing entry is removed here.
     */
    public void cacheVideos(List<Video> videos) {
        if (ListUtils.isNotEmpty(videos)) {
            for (Video video : videos) {
                if(video == null) {
                    continue;
                }
                videoMap.put(video.videoId, video);
            }
        }
    }

    /**
     * Writes the raw state onto the cached Video object itself. Ids not in the cache are ignored,
     * and no database row is written here.
     */
    public void updateVideoState(String videoId, int state) {
        if (!TextUtils.isEmpty(videoId) && !videoMap.isEmpty()) {
            Video video = videoMap.get(videoId);
            if (video != null) {
                video.state = state;
            }
        }
    }

    /**
     * Returns how many videos remain cached after the removal, so 0 tells the caller the cache is
     * now empty. An empty or unknown id just returns the current size.
     */
    public int removeVideo(String videoId) {
        if(!TextUtils.isEmpty(videoId) && !videoMap.isEmpty()) {
            videoMap.remove(videoId);
        }

        return videoMap.size();
    }

    /**
     * Sums fileSize over the list; sizes 10, 20 and 30 give 60. A null list or a null element
     * throws inside the try, and the method returns 0 rather than a partial total.
     */
    public long getTotalFileSize(List<Video> videos) {
        try {
            long fileSize = 0L;
            for (Video video : videos) {
                fileSize += video.fileSize;
            }
            return fileSize;
        } catch (Exception exception) {
            return 0L;
        }
    }

    public void loadDownloadTasks(DownloadDataTaskListener listener) {
        GnSchedulers.child(() -> loadDownloadingChapters(listener));
    }

    /**
     * Moves the database reads of loadAllDownloadData, which also refills the cache, onto a
     * GnSchedulers.child task.
     */
    public void loadDownloadList(DownloadChangeListener listener) {
        GnSchedulers.child(() -> loadAllDownloadData(listener));
    }

    /**
     * Adds one cached video to the type-6 entry of its book, changing that entry in place, and
     * returns it. Example: a match at index 2 with count 4 and totalSize 100, plus a video of
     * fileSize 25, leaves position 2, count 5 and totalSize 125. Returns null for an empty id or
     * list, an uncached video, or no match.
     */
    public DownloadBookInfo mergeIntoBookGroup(String videoId,
                                               List<DownloadBookInfo> bookInfoList) {


        if(TextUtils.isEmpty(videoId) || ListUtils.isEmpty(bookInfoList))
            return null;

        DownloadBookInfo downloadBookInfo = null;
        DownloadBookInfo back = null;

        boolean isFound = false;

        Video video = videoMap.get(videoId);

        for(int i = 0; i < bookInfoList.size(); i++) {

            // Index 0 is never examined, so an entry sitting first in the list cannot be matched.
            if(i == 0) {
                continue;
            }

            downloadBookInfo = bookInfoList.get(i);

            if(video != null && downloadBookInfo != null
                    && downloadBookInfo.type == 6
                    && TextUtils.equals(video.bookId, downloadBookInfo.bookId)) {
                bookInfoList.get(i).position = i;
                bookInfoList.get(i).count = downloadBookInfo.count + 1;

                bookInfoList.get(i).totalSize = downloadBookInfo.totalSize + video.fileSize;

                back = bookInfoList.get(i);

                isFound = true;
                break;
            }

        }

        if(isFound) {
            return back;
        } else {
            return null;
        }

    }

    /**
     * Collects the videoIds behind the selected entries, puts each into deleteMap with an empty
     * value, calls onDeleted and then asks NRDownloadHelper to remove them. The database queries
     * run on the caller's thread. A null or empty list skips everything, the listener included.
     */
    public void deleteDownloadTasks(Map<String, String> deleteMap, List<DownloadBookInfo> downloadBookInfoList, DownloadDeleteListener listener) {

       if(ListUtils.isNotEmpty(downloadBookInfoList)){
            List<String> ids = new ArrayList<>();
            for(DownloadBookInfo downloadBookInfo : downloadBookInfoList ) {

                if(downloadBookInfo == null)
                    continue;

                // A type-5 entry takes every task getAllDownloadingTask returns, not only its own
                // video. The cache is cleared only when that query returns rows. Two type-5
                // entries in the list would add the same ids twice.
                if(downloadBookInfo.type == 5) {
                    List<Video> videoList = VideoManager.getInstance().getAllDownloadingTask();
                    if (ListUtils.isNotEmpty(videoList)) {
                        for (Video video : videoList) {
                            if(video == null) {
                                continue;
                            }
                            ids.add(video.videoId);
                            if (deleteMap != null) {
                                deleteMap.put(video.videoId, "");
                            }

                        }
                        getHelper().videoMap.clear();
                    }

                }else {
                    // Every other entry is treated as a book: all rows getDownloadCompleteByBid
                    // returns for its bookId are taken. An entry with no bookId, or with no rows,
                    // adds nothing.
                    if(!TextUtils.isEmpty(downloadBookInfo.bookId)) {
                        List<Video> videoList = VideoManager.getInstance().getDownloadCompleteByBid(downloadBookInfo.bookId);

                        if(ListUtils.isEmpty(videoList)) {
                            continue;
                        }
                        for (Video video : videoList) {
                            if(video == null) {
                                continue;
                            }
                            ids.add(video.videoId);
                            if (deleteMap != null) {
                                deleteMap.put(video.videoId, "");
                            }

                        }
                    }
                }
            }

            // onDeleted fires before the removal request. Without a tracker the removal is skipped
            // even though the listener has already been called.
            if (listener != null) {
                listener.onDeleted();
            }

            if(NRDownloadHelper.INSTANCE.getDownloadTracker() != null) {
                NRDownloadHelper.INSTANCE.removeDownloads(ids);
            }
        }

    }

    /**
     * Refreshes the tracker map, takes the type-5 entry from the existing cache, then groups the
     * rows of getAllDownloadCompleteTask into one type-6 entry per book. The entry is null when
     * the cache is empty, and the book list is null when the query returns no rows.
     */
    public final void loadDownloadCompleteData(DownloadBackRefreshListener listener) {
        if (NRDownloadHelper.INSTANCE.getDownloadTracker() != null) {
            List<VideoDownloadTracker.DownloadInfo> downloadInfoList = NRDownloadHelper.INSTANCE.getDownloadTracker().getDownloadInfos();
            downloadInfoMap = new HashMap<>();

            if (ListUtils.isNotEmpty(downloadInfoList)) {
                for (VideoDownloadTracker.DownloadInfo downloadInfo : downloadInfoList) {
                    downloadInfoMap.put(downloadInfo.getVideoId(), downloadInfo);
                }
            }
        }

        DownloadBookInfo downloadBookInfo = getDownloadingBookInfo();

        List<Video> videoList = VideoManager.getInstance().getAllDownloadCompleteTask();
        if(ListUtils.isEmpty(videoList)) {
            if(listener != null) {
                listener.onRefresh(downloadBookInfo, null);
            }
            return;
        }

        List<String> bookIds = new ArrayList<>();
        Map<String, Book> bookMap = new HashMap<>();

        for (Video video : videoList) {
            // Only state-3 rows contribute book ids for the cover lookup, while the grouping below
            // uses every returned row.
            if (video.getState() == 3) {
                if (video.bookId != null && !bookIds.contains(video.bookId)) {
                    bookIds.add(video.bookId);
                }
            }
        }
        List<Book> bookList = BookManager.getInstance().findBooksListInfo(bookIds);
        if(ListUtils.isNotEmpty(bookList)){
            for(Book book:bookList){
                bookMap.put(book.bookId,book);
            }
        }



        // This local map shadows the videoMap field, so the cache is left unchanged.
        Map<String, List<Video>> videoMap = groupVideosByBookId(videoList);

        List<DownloadBookInfo> downloadBookInfoList = new ArrayList<>();
        // Entry order follows HashMap iteration over book ids, so it can differ between loads. The
        // group's first video supplies the name, id and price. Cover and introduction come only
        // from a Book row and stay unset when none is found.
        for (List<Video> videos : videoMap.values()) {
            if (ListUtils.isNotEmpty(videos)) {
                Video video = videos.get(0);
                DownloadBookInfo downloadBookInfoItem = new DownloadBookInfo();
                downloadBookInfoItem.typeStatus = 2;
                downloadBookInfoItem.count = videos.size();
                downloadBookInfoItem.bookName = video.bookName;
                downloadBookInfoItem.bookId = video.bookId;
                downloadBookInfoItem.chapterPrice = video.chapterPrice;

                downloadBookInfoItem.totalSize = getTotalFileSize(videos);

                Book book=bookMap.get(video.getBookId());
                if(book!=null){
                    downloadBookInfoItem.cover=book.cover;
                    downloadBookInfoItem.introduction=book.introduction;
                }

                downloadBookInfoItem.type = 6;
                downloadBookInfoList.add(downloadBookInfoItem);


            }
        }

        if (ListUtils.isNotEmpty(downloadBookInfoList)) {
            downloadBookInfoList.get(0).showTitle = true;


        }
        if(listener != null) {
            listener.onRefresh(downloadBookInfo, downloadBookInfoList);
        }
    }

    /**
     * Builds the chapter list from the cache: one type-8 item per cached video, sorted by
     * chapterIndex and headed by a type-7 item. The header's isHaveStart is true when any
     * chapter's mapped state is 20 or 21. An empty cache gives the listener null.
     */
    public final void loadDownloadingChapters(DownloadDataTaskListener listener) {
        //downloading data
        if (videoMap.isEmpty()) {
            if (listener != null) {
                listener.onTasksLoaded(null);
            }
            return;
        }

        if (NRDownloadHelper.INSTANCE.getDownloadTracker() != null) {
            List<VideoDownloadTracker.DownloadInfo> downloadInfoList = NRDownloadHelper.INSTANCE.getDownloadTracker().getDownloadInfos();
            downloadInfoMap = new HashMap<>();

            if (ListUtils.isNotEmpty(downloadInfoList)) {
                for (VideoDownloadTracker.DownloadInfo downloadInfo : downloadInfoList) {
                    downloadInfoMap.put(downloadInfo.getVideoId(), downloadInfo);
                }
            }
        }


        List<DownloadChapterInfo> downloadBookInfos = new ArrayList<>();

        boolean haveStart = false;
        for (Video video : videoMap.values()) {
            if (video == null) {
                continue;
            }

            DownloadChapterInfo downloadBookInfo = new DownloadChapterInfo();
            downloadBookInfo.video = video;
            downloadBookInfo.bookId = video.bookId;
            downloadBookInfo.chapterPrice = video.chapterPrice;
            downloadBookInfo.bookName = video.bookName;
            downloadBookInfo.cover = video.image;
            downloadBookInfo.chapterIndex = video.chapterIndex;
            downloadBookInfo.videoId = video.videoId;
            downloadBookInfo.chapterTotalSize = video.fileSize;
            downloadBookInfo.type = 8;
            downloadBookInfo.updateStatus = 24;

            if (TaskUtils.getTaskDownloadState(video.state) == 20 ||
                    TaskUtils.getTaskDownloadState(video.state) == 21) {
                haveStart = true;
            }

            downloadBookInfo.downloadStatus = TaskUtils.getTaskDownloadState(video.state);
            VideoDownloadTracker.DownloadInfo downloadInfo = downloadInfoMap.get(video.videoId);
            downloadBookInfo.currentChapterSize = downloadInfo == null ? 0L : downloadInfo.getDownloadedBytes();
            downloadBookInfos.add(downloadBookInfo);
        }

        //book chapter sort
        for (int i = 0; i < downloadBookInfos.size() - 1; i++) {
            // Bubble sort, ascending by chapterIndex. Swapping only on a strict greater-than keeps
            // equal indices in their original order, and a pair holding a null item is left as is.
            // Example: 4, 1, 3 becomes 1, 3, 4.
            for (int j = 0; j < downloadBookInfos.size() - 1 - i; j++) {
                DownloadChapterInfo a = downloadBookInfos.get(j);
                DownloadChapterInfo b = downloadBookInfos.get(j + 1);

                if (a != null && b != null && a.chapterIndex > b.chapterIndex) {
                    DownloadChapterInfo temp = downloadBookInfos.get(j);
                    downloadBookInfos.set(j, b);
                    downloadBookInfos.set(j + 1, temp);
                }
            }
        }

        if (ListUtils.isNotEmpty(downloadBookInfos)) {
            DownloadChapterInfo downloadBookInfo = new DownloadChapterInfo();
            downloadBookInfo.type = 7;
            downloadBookInfo.isHaveStart = haveStart;
            // Inserted after sorting so the header stays at position 0.
            downloadBookInfos.add(0, downloadBookInfo);

        }
        if (listener != null) {
            listener.onTasksLoaded(downloadBookInfos);
        }
    }

    /**
     * Full reload from every video row. States 0, 1, 2 and 4 go into the cache and the type-5
     * entry; state 3 goes into the per-book entries; rows in any other state appear in neither.
     * When the database has no videos, the listener gets null for both.
     */
    public final void loadAllDownloadData(DownloadChangeListener listener) {
        List<Video> downloadingVideoList = new ArrayList<>();
        List<Video> videoList = new ArrayList<>();
        List<String> bookIds = new ArrayList<>();
        Map<String, Book> bookMap = new HashMap<>();
        List<Video> videoAllList = VideoManager.getInstance().getAllVideos();
        if(ListUtils.isEmpty(videoAllList)) {
            if(listener != null) {
                listener.onChanged(null ,null);
            }
            return;
        }


        if (NRDownloadHelper.INSTANCE.getDownloadTracker() != null) {
            List<VideoDownloadTracker.DownloadInfo> downloadInfoList = NRDownloadHelper.INSTANCE.getDownloadTracker().getDownloadInfos();
            downloadInfoMap = new HashMap<>();

            if (ListUtils.isNotEmpty(downloadInfoList)) {
                for (VideoDownloadTracker.DownloadInfo downloadInfo : downloadInfoList) {
                    downloadInfoMap.put(downloadInfo.getVideoId(), downloadInfo);
                }
            }
        }

        // States 0, 1 and 4 are appended in row order, while each state-2 row is put at the front.
        // The last state-2 row read therefore comes first and becomes the type-5 entry. Example:
        // rows A(1), B(2), C(0), D(2) give D, B, A, C.
        for (Video video : videoAllList) {
            if (video.getState() == 0 || video.getState() == 1
                    || video.getState() == 4) {
                downloadingVideoList.add(video);
            } else if (video.getState() == 2) {
                downloadingVideoList.add(0, video);
            } else if (video.getState() == 3) {
                videoList.add(video);
                if (video.bookId != null && !bookIds.contains(video.bookId)) {
                    bookIds.add(video.bookId);
                }
            }
        }

        DownloadBookInfo downloadBookInfo = null;
        if(ListUtils.isNotEmpty(downloadingVideoList)) {
            // The cache is added to, not cleared first. Entries stay until removeVideo,
            // deleteDownloadTasks or release drops them.
            cacheVideos(downloadingVideoList);
            downloadBookInfo = buildFirstVideoInfo(downloadingVideoList);
        }

        List<Book> bookList = BookManager.getInstance().findBooksListInfo(bookIds);
        if(ListUtils.isNotEmpty(bookList)){
            for(Book book:bookList){
                bookMap.put(book.bookId,book);
            }
        }

        // Only state-3 rows are grouped here, whereas loadDownloadCompleteData groups every row
        // its query returns.
        Map<String, List<Video>> videoMap = groupVideosByBookId(videoList);

        List<DownloadBookInfo> downloadBookInfoList = new ArrayList<>();
        for (List<Video> videos : videoMap.values()) {
            if (ListUtils.isNotEmpty(videos)) {
                Video video = videos.get(0);
                DownloadBookInfo downloadBookInfoItem = new DownloadBookInfo();
                downloadBookInfoItem.typeStatus = 2;
                downloadBookInfoItem.count = videos.size();
                downloadBookInfoItem.bookName = video.bookName;
                downloadBookInfoItem.bookId = video.bookId;
                downloadBookInfoItem.chapterPrice = video.chapterPrice;

                downloadBookInfoItem.totalSize = getTotalFileSize(videos);
                Book book=bookMap.get(video.getBookId());
                if(book!=null){
                    downloadBookInfoItem.cover=book.cover;
                    downloadBookInfoItem.introduction=book.introduction;
                }

                downloadBookInfoItem.type = 6;
                downloadBookInfoList.add(downloadBookInfoItem);
            }
        }

        if(ListUtils.isNotEmpty(downloadBookInfoList)) {
            downloadBookInfoList.get(0).showTitle = true;
        }
        if(listener != null) {
            listener.onChanged(downloadBookInfo, downloadBookInfoList);
        }
    }

    /**
     * Keeps list order inside each group. A null bookId forms its own group, because HashMap
     * accepts a null key. A null element in the list throws.
     */
    public final Map<String, List<Video>> groupVideosByBookId(List<Video> videoList) {
        Map<String, List<Video>> videoMap = new HashMap<>();
        for (Video video : videoList) {
            String bookId = video.getBookId();
            List<Video> videos = videoMap.get(bookId);
            if (videos == null) {
                videos = new ArrayList<>();
                videoMap.put(bookId, videos);
            }
            videos.add(video);
        }
        return videoMap;
    }

    /**
     * count is the list size, unlike buildDownloadInfo, which uses the cache size. Progress is
     * read from the current downloadInfoMap, so the map must be refreshed first, as
     * loadAllDownloadData does.
     */
    public final DownloadBookInfo buildFirstVideoInfo(List<Video> videoList) {
        if (ListUtils.isEmpty(videoList)) {
            return null;
        }
        Video video = videoList.get(0);
        DownloadBookInfo downloadBookInfo = new DownloadBookInfo();
        downloadBookInfo.video = video;
        downloadBookInfo.typeStatus = 1;
        downloadBookInfo.count = videoList.size();
        downloadBookInfo.bookId = video.bookId;
        downloadBookInfo.chapterPrice = video.chapterPrice;
        downloadBookInfo.bookName = video.bookName;
        downloadBookInfo.cover = video.image;
        downloadBookInfo.chapterIndex = video.chapterIndex;
        downloadBookInfo.videoId = video.videoId;
        downloadBookInfo.chapterTotalSize = video.fileSize;
        downloadBookInfo.downloadStatus = TaskUtils.getTaskDownloadState(video.state);
        downloadBookInfo.showTitle = true;
        downloadBookInfo.type = 5;
        VideoDownloadTracker.DownloadInfo downloadInfo = downloadInfoMap.get(video.videoId);
        downloadBookInfo.currentChapterSize = downloadInfo == null ? 0L : downloadInfo.getDownloadedBytes();
        return downloadBookInfo;
    }

    /**
     * downloadStatus is mapped from the given value rather than from video.state.
     */
    public final DownloadBookInfo buildDownloadInfo(Video video, int downloadStatus) {
        if(video == null) {
            return null;
        }

        DownloadBookInfo downloadBookInfo = new DownloadBookInfo();
        downloadBookInfo.video = video;
        downloadBookInfo.typeStatus = 1;
        downloadBookInfo.count = videoMap.size();
        downloadBookInfo.bookId = video.bookId;
        downloadBookInfo.chapterPrice = video.chapterPrice;
        downloadBookInfo.bookName = video.bookName;
        downloadBookInfo.cover = video.image;
        downloadBookInfo.chapterIndex = video.chapterIndex;
        downloadBookInfo.videoId = video.videoId;
        downloadBookInfo.chapterTotalSize = video.fileSize;
        downloadBookInfo.downloadStatus = TaskUtils.getTaskDownloadState(downloadStatus);
        downloadBookInfo.showTitle = true;
        downloadBookInfo.type = 5;
        VideoDownloadTracker.DownloadInfo downloadInfo = downloadInfoMap.get(video.videoId);
        downloadBookInfo.currentChapterSize = downloadInfo == null ? 0L : downloadInfo.getDownloadedBytes();

        return downloadBookInfo;
    }

    /**
     * Empties both maps and drops the singleton. A caller still holding the old helper sees empty
     * maps, and the next getHelper creates a new instance.
     */
    public void release() {
        if(downloadInfoMap != null) {
            downloadInfoMap.clear();
        }
        if(videoMap != null) {
            videoMap.clear();
        }
        instance = null;
    }
}
