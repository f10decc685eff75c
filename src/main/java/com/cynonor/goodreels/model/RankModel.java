/*
 * Ranking page model holding gender and category rank lists, male and female genre lists, and a
 * content block of book records. checkSupport trims those records in place and tags each kept one
 * with a view type. It has to run after content is set and before the records are displayed,
 * because records it does not recognise stay in the list until it runs.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.utils.ListUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class RankModel implements Serializable {

    /**
     * Fixed serial id keeps previously serialized RankModel data readable after compatible class
     * changes; altering it breaks deserialization of older data.
     */
    private static final long serialVersionUID = 7251601726716242467L;

    private boolean isNewRank;
    private BookContentInfo content;
    private List<RankItemBean> genderInfos;
    private List<GenresInfoModel> genresFemaleInfos;
    private List<GenresInfoModel> genresMaleInfos;
    private List<RankItemBean> rankItemInfos;

    /**
     * Returns at once when content is missing or its records list is empty. Otherwise it walks the
     * records, tags "RANK_TOPIC_IMG" entries with view type 50 and "RANK_TOP_BOOK" entries with
     * 51, and removes entries with any other style. With styles [RANK_TOPIC_IMG, OTHER,
     * RANK_TOP_BOOK], two records remain, tagged 50 and 51.
     */
    public void checkSupport(){
        if (content == null) {
            return;
        }
        if (ListUtils.isEmpty(content.getRecords())) {
            return;
        }
        // Removal goes through the Iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<RecordsBean> iterator = content.getRecords().iterator();
        while (iterator.hasNext()) {
            RecordsBean bean = iterator.next();
            if (bean == null) {
                iterator.remove();
                break;
            }
            // The switch compares exact, case-sensitive strings, so a style differing only in case
            // falls to the default and is removed.
            switch (bean.getStyle()){
                case "RANK_TOPIC_IMG":
                    bean.setViewType(50); // 榜单专题
                    break;
                case "RANK_TOP_BOOK":
                    bean.setViewType(51); // 新版榜单书籍
                    break;
                default:
                    iterator.remove(); //其余数据都做移除处理
                    break;
            }
        }

    }

    /**
     * Accessor pair named isNewRank/setNewRank over the field isNewRank; name-based mappers must
     * account for the two spellings.
     */
    public boolean isNewRank(){
        return isNewRank;
    }

    public void setNewRank(boolean isNew){
        this.isNewRank = isNew;
    }

    public List<GenresInfoModel> getGenresFemaleInfos() {
        return genresFemaleInfos;
    }

    public List<GenresInfoModel> getGenresMaleInfos() {
        return genresMaleInfos;
    }

    public List<RankItemBean> getGenderInfos() {
        return genderInfos;
    }

    /**
     * Returns the rankItemInfos field under a different accessor name.
     */
    public List<RankItemBean> getRankCategoryList(){
        return rankItemInfos;
    }

    public BookContentInfo getContent() {
        return content;
    }

    public void setGenresFemaleInfos(List<GenresInfoModel> genresFemaleInfos) {
        this.genresFemaleInfos = genresFemaleInfos;
    }

    public void setGenresMaleInfos(List<GenresInfoModel> genresMaleInfos) {
        this.genresMaleInfos = genresMaleInfos;
    }

    public void setRankCategoryList(List<RankItemBean> rankItemBeans) {
        this.rankItemInfos = rankItemBeans;
    }

    public void setGenderInfos(List<RankItemBean> rankItemBeans) {
        this.genderInfos = rankItemBeans;
    }

    public void setContent(BookContentInfo content) {
        this.content = content;
    }

}
