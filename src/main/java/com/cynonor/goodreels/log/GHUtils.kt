/*
 * Keeps the current content source as shared, mutable JSON and merges it into analytics maps.
 * getGhInfo and logClick build a source object with build and store it through record. getGhInfo
 * also sets whiteObj. The merge helpers parse readerFrom text and copy its keys into a map or a
 * JSON object. getReaderFrom prefers a stored book's own readerFrom over the current source. The
 * fields are plain vars on a singleton with no synchronisation, so the last writer wins.
 */
package com.cynonor.goodreels.log

import android.content.Context
import android.net.Uri
import com.cynonor.goodreels.db.DBUtils
import org.json.JSONObject

/**
 * Where the user came from ("gh" info): the page, channel, column and content of the last click
 * that led to a book or a purchase. It is kept as a JSON object with SensorLog's keys (origin,
 * channel_id, channel_name, channel_pos, column_id, column_name, column_pos, content_id,
 * content_name, content_pos, content_type, ...), saved on a book as its readerFrom and copied into
 * event properties.
 */
object GHUtils {

    /** The source recorded by the last click or getGhInfo. */
    @JvmField
    var ghInfo: JSONObject? = null

    /** readerFrom for events about books that are not stored. */
    @JvmField
    var currentReaderFrom: JSONObject? = null

    /** The last source built by a list item with getGhInfo (clicks through GnLog do not set it). */
    @JvmField
    var whiteObj: JSONObject? = null

    /** The source handed to H5 pages. */
    @JvmField
    var clientSource: JSONObject? = null

    /** Properties for events with no known source. */
    @JvmField
    var defaultInfo: JSONObject = JSONObject().put("origin", "default")

    /**
     * All three fields get the same JSONObject instance, so a later put through one of them shows
     * in the other two.
     */
    private fun record(info: JSONObject) {
        ghInfo = info
        currentReaderFrom = info
        clientSource = info
    }

    /**
     * Values are paired with keys by index. A null or missing value becomes "", so every key is
     * always present. For example, getGhInfo's 18 keys and 18 values give 18 entries plus
     * trigger_time.
     */
    private fun build(keys: Array<String>, values: Array<out String?>): JSONObject {
        val json = JSONObject()
        for (i in keys.indices) json.put(keys[i], values.getOrNull(i) ?: "")
        // trigger_time is stored as millisecond text and written last, so it overwrites a key of
        // that name from the keys array.
        json.put("trigger_time", System.currentTimeMillis().toString())
        return json
    }

    /**
     * The order matters: callers' values are matched to these keys by position, so a reordering
     * here shifts every stored field.
     */
    private val SOURCE_KEYS = arrayOf(
        "origin", "channel_id", "channel_name", "channel_pos", "column_id", "column_name", "column_pos",
        "content_id", "content_name", "content_pos", "content_type"
    )

    /**
     * Records and returns the source of an opened item: the 11 position fields, then trigger
     * scenes, module id, recommend source, session id, experiment id, corner and ext.
     */
    @JvmStatic
    fun getGhInfo(
        origin: String?, channelId: String?, channelName: String?, channelPos: String?, columnId: String?,
        columnName: String?, columnPos: String?, contentId: String?, contentName: String?, contentPos: String?,
        contentType: String?, triggerScenes: String?, moduleId: String?, recSource: String?, sessionId: String?,
        expId: String?, corner: String?, ext: String?
    ): JSONObject {
        // The 11 base keys plus 7 extras match the 18 arguments one to one. An empty
        // triggerScenes, as the shorter overload passes, is stored as "".
        val info = build(
            SOURCE_KEYS + arrayOf("trigger_scenes", "module_id", "rec_source", "session_id", "exp_id", "corner", "ext"),
            arrayOf(origin, channelId, channelName, channelPos, columnId, columnName, columnPos, contentId, contentName,
                contentPos, contentType, triggerScenes, moduleId, recSource, sessionId, expId, corner, ext)
        )
        record(info)
        // whiteObj is set only here. It holds the same instance as the other three fields until a
        // later record replaces them.
        whiteObj = info
        return info
    }

    /** The same without trigger scenes. */
    @JvmStatic
    fun getGhInfo(
        origin: String?, channelId: String?, channelName: String?, channelPos: String?, columnId: String?,
        columnName: String?, columnPos: String?, contentId: String?, contentName: String?, contentPos: String?,
        contentType: String?, moduleId: String?, recSource: String?, sessionId: String?, expId: String?,
        corner: String?, ext: String?
    ): JSONObject = getGhInfo(
        origin, channelId, channelName, channelPos, columnId, columnName, columnPos, contentId, contentName,
        contentPos, contentType, "", moduleId, recSource, sessionId, expId, corner, ext
    )

    /** Records the source like getGhInfo and reports it as a click. */
    @JvmStatic
    fun getGhInfoAndClick(
        origin: String?, channelId: String?, channelName: String?, channelPos: String?, columnId: String?,
        columnName: String?, columnPos: String?, contentId: String?, contentName: String?, contentPos: String?,
        contentType: String?, triggerScenes: String?, moduleId: String?, recSource: String?, sessionId: String?,
        expId: String?, corner: String?, ext: String?
    ): JSONObject {
        // Delegating means the click also becomes the current source and whiteObj before it is
        // reported.
        val info = getGhInfo(
            origin, channelId, channelName, channelPos, columnId, columnName, columnPos, contentId, contentName,
            contentPos, contentType, triggerScenes, moduleId, recSource, sessionId, expId, corner, ext
        )
        // The event carries every stored field of the source, trigger_time included.
        GnLog.getInstance().logEvent("ghClick", toMap(info))
        return info
    }

    /** A content click reported through GnLog becomes the current source. */
    @JvmStatic
    fun logClick(
        module: String?, channelId: String?, channelTitle: String?, channelZone: String?, columnId: String?,
        columnTitle: String?, columnZone: String?, contentId: String?, contentTitle: String?, contentZone: String?,
        contentType: String?, exposureType: String?, timeSinceEnter: String?, modelId: String?, recId: String?,
        logId: String?, expId: String?, promotionType: String?, ext: String?, confId: String?, groupId: String?,
        groupName: String?, userSetId: String?, userSetName: String?, resourceId: String?, resourceName: String?
    ) {
        // The 26 values are mapped as 11 to SOURCE_KEYS and 15 to the extra keys. So module is
        // stored as origin, and each title and zone is stored as a name and a position. No event
        // is logged here; only the source is recorded.
        record(
            build(
                SOURCE_KEYS + arrayOf(
                    "exposure_type", "time_since_enter", "model_id", "rec_id", "log_id", "exp_id", "promotion_type",
                    "ext", "conf_id", "group_id", "group_name", "user_set_id", "user_set_name", "resource_id",
                    "resource_name"
                ),
                arrayOf(
                    module, channelId, channelTitle, channelZone, columnId, columnTitle, columnZone, contentId,
                    contentTitle, contentZone, contentType, exposureType, timeSinceEnter, modelId, recId, logId, expId,
                    promotionType, ext, confId, groupId, groupName, userSetId, userSetName, resourceId, resourceName
                )
            )
        )
    }

    private fun toMap(json: JSONObject): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // opt returns the stored value as it is, so nested JSON stays JSONObject or JSONArray
        // inside the map.
        for (key in json.keys()) map[key] = json.opt(key)
        return map
    }

    /**
     * Null, empty or unparsable text, including text that is not a JSON object, gives null.
     * Callers treat that the same as no readerFrom.
     */
    private fun parse(readerFrom: String?): JSONObject? =
        if (readerFrom.isNullOrEmpty()) null else try {
            JSONObject(readerFrom)
        } catch (e: Exception) {
            null
        }

    /** Copies the fields of a readerFrom JSON into the object; unreadable text adds nothing. */
    @JvmStatic
    fun addReaderFrom(target: JSONObject, readerFrom: String?): JSONObject {
        val source = parse(readerFrom) ?: return target
        // Keys already in the target are overwritten by the readerFrom's values.
        for (key in source.keys()) target.put(key, source.opt(key))
        return target
    }

    /**
     * The object is merged through its text form, so a null object adds nothing. The target gets
     * newly parsed values, not the caller's own nested objects.
     */
    @JvmStatic
    fun addReaderFrom(target: JSONObject, readerFrom: JSONObject?): JSONObject =
        addReaderFrom(target, readerFrom?.toString())

    @JvmStatic
    fun addReaderFrom(target: HashMap<String, Any?>, readerFrom: String?): HashMap<String, Any?> {
        // Same merge for a map: readerFrom keys replace entries of the same name.
        val source = parse(readerFrom) ?: return target
        for (key in source.keys()) target[key] = source.opt(key)
        return target
    }

    /** The current source's fields added to the map. */
    @JvmStatic
    fun getGhInfo(map: HashMap<String, Any?>): HashMap<String, Any?> = addReaderFrom(map, ghInfo?.toString())

    /** The stored book's readerFrom added to the map, or the current source for an unknown book. */
    @JvmStatic
    fun getReaderFrom(context: Context?, map: HashMap<String, Any?>, bookId: String?): HashMap<String, Any?> {
        val book = DBUtils.getBookInstance().findBookInfo(bookId)
        // context is not used. A book found with an empty readerFrom is treated like an unknown
        // book and gets the current source.
        return if (book != null && !book.readerFrom.isNullOrEmpty()) addReaderFrom(map, book.readerFrom) else getGhInfo(map)
    }

    /** As getReaderFrom for the source book, with the source itself recorded. */
    @JvmStatic
    fun getReaderFromWithSource(
        context: Context?, map: HashMap<String, Any?>, source: String?, from: String?
    ): HashMap<String, Any?> {
        // source doubles as the book id for the lookup, and from is not used. The "source" key is
        // written after the merge, so it overrides any source key from readerFrom.
        val result = getReaderFrom(context, map, source)
        result["source"] = source ?: ""
        return result
    }

    /** Merges the extra entries into the map's "ext" JSON text. */
    @JvmStatic
    fun resetExtJson(map: HashMap<String, Any?>, ext: HashMap<String, Any?>) {
        // A missing, non-string or unreadable "ext" starts from an empty object, and its old text
        // is dropped. Extra entries replace keys of the same name. For example, ext text {"a":1}
        // merged with b=2 becomes text holding a=1 and b=2.
        val json = parse(map["ext"] as? String) ?: JSONObject()
        for ((key, value) in ext) json.put(key, value)
        map["ext"] = json.toString()
    }

    /**
     * A null map, an absent key and a null value all give "". Other values go through toString, so
     * 3 becomes "3".
     */
    @JvmStatic
    fun getMapValue(map: Map<String, Any?>?, key: String): String = map?.get(key)?.toString() ?: ""

    /** Query string naming where the member centre was opened from. */
    @JvmStatic
    fun getVipCenterSource(origin: String?, channelId: String?): String =
        getVipCenterSource(origin, channelId, channelId, "", "")

    /**
     * Builds only a query: with no scheme or path the result starts with "?". Values are
     * percent-encoded and nulls are sent as empty values. The two-argument form reuses channelId
     * as the channel name and leaves both column fields empty.
     */
    @JvmStatic
    fun getVipCenterSource(
        origin: String?, channelId: String?, channelName: String?, columnId: String?, columnName: String?
    ): String = Uri.Builder()
        .appendQueryParameter("origin", origin ?: "")
        .appendQueryParameter("channel_id", channelId ?: "")
        .appendQueryParameter("channel_name", channelName ?: "")
        .appendQueryParameter("column_id", columnId ?: "")
        .appendQueryParameter("column_name", columnName ?: "")
        .build().toString()

    /**
     * origin fills origin, channel_id and channel_name. For example, "mine" gives
     * ?origin=mine&channel_id=mine&channel_name=mine&column_id=&column_name=.
     */
    @JvmStatic
    fun getVipCenterSourceForMine(origin: String?): String = getVipCenterSource(origin, origin)

    /**
     * Same query form with the single parameter "source". For example, "x" gives ?source=x, and
     * null gives ?source=.
     */
    @JvmStatic
    fun getVipPointSource(source: String?): String =
        Uri.Builder().appendQueryParameter("source", source ?: "").build().toString()

    /** The current source as readerFrom text. */
    override fun toString(): String = ghInfo?.toString() ?: ""
}
