/*
 * Tracks downloaded video chapters in the Video table, where the row key Id holds a chapter id and
 * videoId links the row to the downloader. The "complete" queries select state 3, and
 * getAllDownloadingTask selects states 0, 1, 2 and 4. The delete flows first read the matching
 * rows to collect their videoIds, delete the rows, then pass those ids to
 * NRDownloadHelper.removeDownloads so downloader state follows the table. updateVideos copies
 * chapter index, price and image from fresh Chapter data into existing rows.
 */
package com.cynonor.goodreels.db.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cynonor.goodreels.db.dao.VideoDao;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.db.entity.Video;
import com.cynonor.goodreels.player.NRDownloadHelper;
import com.cynonor.goodreels.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoManager extends BaseDaoManager<VideoDao> {

    private volatile static VideoManager instance;

    public static VideoManager getInstance() {
        if (instance == null) {
            synchronized (VideoManager.class) {
                if (instance == null) {
                    instance = new VideoManager();
                }
            }
        }
        return instance;
    }


    @Override
    public VideoDao getEntityDao() {
        return DaoManager.getInstance().getVideoDao();
    }

    public List<Video> getAllDownloadingTask() {
        // States 0, 1, 2 and 4 are returned; state 3 rows are excluded here.
        return getEntityDao().queryBuilder().
                where(VideoDao.Properties.State.in(0, 1, 2, 4)).list();
    }

    public List<Video> getAllDownloadCompleteTask() {
        return getEntityDao().queryBuilder().
                where(VideoDao.Properties.State.in(3)).list();
    }

    public List<Video> getDownloadByBid(String bid) {
        return getEntityDao().queryBuilder().
                where(VideoDao.Properties.BookId.eq(bid)).list();
    }

    public List<Video> getDownloadByChapterIds(List<Long> chapterIds) {
        // Chapter ids are matched against the Video primary key.
        return getEntityDao().queryBuilder().where(VideoDao.Properties.Id.in(chapterIds)).list();
    }

    public List<Video> getDownloadCompleteByBid(String bid) {
        return getEntityDao().queryBuilder().
                where(VideoDao.Properties.BookId.eq(bid), VideoDao.Properties.State.in(3)).list();
    }

    /**
     * If several rows share a videoId only the first is returned; null when none match.
     */
    public Video getVideoById(String videoId) {
        List<Video> list = getEntityDao().queryBuilder()
                .where(VideoDao.Properties.VideoId.eq(videoId)).list();

        if (ListUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns null instead of an empty list when the table is empty.
     */
    public List<Video> getAllVideos() {
        List<Video> list = getEntityDao().queryBuilder().list();
        if (ListUtils.isNotEmpty(list)) {
            return list;
        }
        return null;
    }

    public void updateDownloadState(String videoId, int state) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        // Silently does nothing for an unknown videoId.
        Video video = getVideoById(videoId);
        if (video == null) return;
        video.setState(state);
        getEntityDao().updateInTx(video);
    }

    public boolean insertVideoDownload(Video video) {
        // A row without videoId is rejected; otherwise insertOrReplace overwrites any row with the
        // same key.
        if (video == null || TextUtils.isEmpty(video.videoId)) {
            return false;
        }
        getEntityDao().insertOrReplace(video);
        return true;
    }


    public void insertVideoDownloads(List<Video> videoList) {
        if (ListUtils.isEmpty(videoList)) return;
        getEntityDao().insertOrReplaceInTx(videoList);
    }

    public void deleteVideosByBookId(String bid) {
        // This and the following bulk deletes bypass the identity scope, so already loaded Video
        // entities stay cached in the session.
        getEntityDao().queryBuilder()
                .where(VideoDao.Properties.BookId.eq(bid)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteBookByBids(List<String> bids) {
        getEntityDao().queryBuilder()
                .where(VideoDao.Properties.BookId.in(bids)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteVideosByChapterIds(List<Long> ids) {
        getEntityDao().queryBuilder()
                .where(VideoDao.Properties.Id.in(ids)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteByVideoId(String videoId) {
        getEntityDao().queryBuilder()
                .where(VideoDao.Properties.VideoId.eq(videoId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    public void deleteByVideosId(List<String> videoIds) {
        getEntityDao().queryBuilder()
                .where(VideoDao.Properties.VideoId.in(videoIds)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * 删除指定章节
     */
    public void dealDeleteChapters(List<Long> deleteIds) {
        if (ListUtils.isEmpty(deleteIds)) return;

        // Rows are read before deleting because their videoIds are needed for the downloader
        // afterwards; if no rows match, nothing is removed from either side.
        List<Video> downloadList = getInstance().getDownloadByChapterIds(deleteIds);
        if (ListUtils.isNotEmpty(downloadList)) {
            List<String> deleteVids = getVids(downloadList);//删除下载器里对应的数据
            getInstance().deleteVideosByChapterIds(deleteIds);
            NRDownloadHelper.INSTANCE.removeDownloads(deleteVids);
        }
    }

    /**
     * 删除整本
     */
    public void deleteBook(String bookId) {
        //删除书籍--需要删库以及下载器里的数据
        List<Video> downloadList = getInstance().getDownloadByBid(bookId);
        if (ListUtils.isNotEmpty(downloadList)) {
            List<String> deleteVids = getVids(downloadList);//删除下载器里对应的数据
            getInstance().deleteVideosByBookId(bookId);
            NRDownloadHelper.INSTANCE.removeDownloads(deleteVids);
        }
    }

    /**
     * 删除多本书
     */
    public void dealForceDeleteBooks(List<String> downloadDeletedBookIds) {
        if (ListUtils.isEmpty(downloadDeletedBookIds)) return;

        // Same read, delete, then downloader-removal order as dealDeleteChapters, for several
        // books at once.
        List<Video> downloadList = getInstance().getDownloadBooks(downloadDeletedBookIds);
        if (ListUtils.isNotEmpty(downloadList)) {
            List<String> deleteVids = getVids(downloadList);//删除下载器里对应的数据
            getInstance().deleteBookByBids(downloadDeletedBookIds);
            NRDownloadHelper.INSTANCE.removeDownloads(deleteVids);
        }
    }


    private List<String> getVids(List<Video> listData) {
        // Returns null for an empty list; ids are copied in list order, including any null
        // videoId.
        if (ListUtils.isEmpty(listData)) return null;
        List<String> videoIds = new ArrayList<>();
        for (Video video : listData) {
            videoIds.add(video.videoId);
        }
        return videoIds;
    }

    public void clearAll() {
        getEntityDao().deleteAll();
    }


    public List<Video> getDownloadBooks(List<String> bids) {
        return getEntityDao().queryBuilder().
                where(VideoDao.Properties.BookId.in(bids)).list();
    }

    /**
     * 按bookId 分组
     */
    private Map<String, List<Video>> groupByBookId(List<Video> listData) {
        // Rows keep their list order within each book's group; HashMap gives no order between
        // groups.
        Map<String, List<Video>> groups = new HashMap<>();
        for (Video video : listData) {
            //分组键 -- bookId
            String key = video.getBookId();
            // 获取或创建该分组
            List<Video> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(video);
        }
        return groups;
    }

    public void updateVideos(String bookId, HashMap<Long, Chapter> chapterMap) {
        if (TextUtils.isEmpty(bookId) || chapterMap == null) {
            return;
        }

        List<Video> listData = getInstance().getDownloadByBid(bookId);

        if (ListUtils.isNotEmpty(listData)) {
            for (Video video : listData) {
                // chapterMap is keyed by the Video id (the chapter id); rows without an entry keep
                // their old values but are still written back below.
                Chapter chapter = chapterMap.get(video.getId());
                if (chapter == null) continue;

                video.chapterIndex = chapter.index;
                video.chapterPrice = chapter.price;
                video.image = chapter.image;
            }
            getInstance().insertVideoDownloads(listData);
        }
    }

    /**
     * 计算总字节数
     */
    public long calculateTotalSize(List<Video> videos) {
        // Adds fileSize of every element, e.g. three files of 10, 20 and 30 bytes give 60; the
        // list must not be null.
        long sum = 0;
        for (Video video : videos) {
            sum += video.fileSize;
        }
        return sum;
    }

    /**
     * 获取指定书籍下载完成章节的总长度
     */
    public long getCompleteBookFileSize(String bookId) {
        // Sums only state-3 rows of the book; an empty bookId or any exception gives 0.
        try {
            if (TextUtils.isEmpty(bookId)) return 0;

            long size = 0;
            List<Video> listData = getEntityDao().queryBuilder()
                    .where(VideoDao.Properties.BookId.eq(bookId),
                            VideoDao.Properties.State.in(3)).list();

            for (Video video : listData) {
                size += video.fileSize;
            }

            return size;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 获取所有视频（排除指定状态）
     *
     * @param listState 要排除的状态列表，传null返回所有视频
     * @return 符合条件的视频列表
     */
    public @Nullable List<Video> getAllVideo(@Nullable List<Integer> listState) {
        // 先获取所有视频
        List<Video> allVideos = getEntityDao()
                .queryBuilder()
                .list();

        // 提前处理空状态或空列表的情况
        if (listState == null || allVideos == null || allVideos.isEmpty()) {
            // A null listState returns every row unfiltered; otherwise rows whose state is in the
            // list are dropped, e.g. [3] keeps everything except state 3.
            return allVideos;
        }

        // 过滤掉不需要的状态
        List<Video> filteredVideos = new ArrayList<>(allVideos.size());
        for (Video video : allVideos) {
            // Null entries are skipped as well as excluded states.
            if (video != null && !listState.contains(video.getState())) {
                filteredVideos.add(video);
            }
        }

        return filteredVideos;
    }
}
