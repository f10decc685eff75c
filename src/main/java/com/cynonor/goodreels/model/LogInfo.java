/*
 * Tracking context for a content event. It has channel, column and content groups, each with an
 * id, name and position, plus module, content type and recommendation fields. The short
 * constructor fills the eleven shared fields. The long one calls the short one and then adds click
 * type, content source, layer, item, module id, recommend source, session, experiment, promotion
 * type and ext. intentTypeKey and toolbarTitle are written only through setters.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class LogInfo implements Serializable {
    /**
     * Field names use snake_case, matching getters such as getChannel_id. Renaming a field changes
     * its default Java serialized form.
     */
    private String channel_id;
    private String channel_name;
    private String channel_pos;
    private String clickType;
    private String column_id;
    private String column_name;
    private String column_pos;
    private String content_id;
    private String content_name;
    private String content_pos;
    private String content_source;
    private String content_type;
    private String experimentId;
    private String ext;
    /**
     * An int, so 0 until setIntentTypeKey is called. The class has no getter for it.
     */
    private int intentTypeKey;
    private String itemId;
    private String layerId;
    private String module;
    private String moduleId;
    private String promotionType;
    private String recommendSource;
    private String sessionId;
    /**
     * Neither constructor assigns it, so it stays null unless setToolbarTitle is called.
     */
    private String toolbarTitle;

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getChannel_pos() {
        return channel_pos;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getColumn_pos() {
        return column_pos;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getContent_name() {
        return content_name;
    }

    public String getContent_pos() {
        return content_pos;
    }

    public String getContent_source() {
        return content_source;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getExt() {
        return ext;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLayerId() {
        return layerId;
    }

    public String getModule() {
        return module;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getRecommendSource() {
        return recommendSource;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setIntentTypeKey(int intentTypeKey) {
        this.intentTypeKey = intentTypeKey;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Fills only the eleven fields every event shares. clickType, content_source, layerId and the
     * other extended fields stay null when this constructor is used on its own.
     */
    public LogInfo(String module, String channel_id, String channel_name, String channel_pos, String column_id,
                   String column_name, String column_pos, String content_id, String content_name, String content_pos,
                   String content_type) {
        this.module = module;
        this.channel_id = channel_id;
        this.channel_name = channel_name;
        this.channel_pos = channel_pos;
        this.column_id = column_id;
        this.column_name = column_name;
        this.column_pos = column_pos;
        this.content_id = content_id;
        this.content_name = content_name;
        this.content_pos = content_pos;
        this.content_type = content_type;
    }

    /**
     * Parameter order differs from the short form, because clickType comes second, right after
     * module. Every later argument therefore shifts by one position, and since all are Strings, a
     * misplaced argument still compiles.
     */
    public LogInfo(String module, String clickType, String channel_id, String channel_name, String channel_pos,
                   String column_id, String column_name, String column_pos, String content_id, String content_name,
                   String content_pos, String content_type, String content_source, String layerId, String itemId,
                   String moduleId, String recommendSource, String sessionId, String experimentId,
                   String promotionType, String ext) {
        // Must be the first statement, as Java requires of a this(...) call, so the extended
        // fields can only be assigned after the shared ones.
        this(module, channel_id, channel_name, channel_pos, column_id, column_name, column_pos, content_id,
                content_name, content_pos, content_type);
        this.clickType = clickType;
        this.content_source = content_source;
        this.layerId = layerId;
        this.itemId = itemId;
        this.moduleId = moduleId;
        this.recommendSource = recommendSource;
        this.sessionId = sessionId;
        this.experimentId = experimentId;
        this.promotionType = promotionType;
        this.ext = ext;
    }
}
