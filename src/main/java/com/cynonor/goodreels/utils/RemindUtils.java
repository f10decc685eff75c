/*
 * Remembers the calendar event id last stored for each book, as a JSON map from book id to event
 * id kept in SpData. isAddCalendarEvent reads that map to tell whether an event is new, and
 * setAddCalendarEvent writes the given pair back. Both methods swallow every exception, so a
 * corrupt stored string never reaches the caller.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import com.cynonor.goodreels.view.RemindHashMap;

import java.util.LinkedHashMap;
import java.util.Set;

public class RemindUtils {

    public static boolean isAddCalendarEvent(String bookId, long eventId){
        // Defaults to true, and becomes false only when the stored map holds exactly this event id
        // for this book; for example, {"b1":42} with ("b1", 42) gives false. An empty id, an empty
        // store or a parse failure all give true.
        boolean isAdd = true;

        try {
            if (!TextUtils.isEmpty(bookId)) {
                String calendarReindJson = SpData.getCalendarReindTime();
                if (!TextUtils.isEmpty(calendarReindJson)) {
                    LinkedHashMap<String,Long> calendarRemind = JsonUtils.getLinkedMap(calendarReindJson);
                    if(calendarRemind != null && calendarRemind.containsKey(bookId)){
                        if(calendarRemind.get(bookId) != null){
                            Long time = calendarRemind.get(bookId);
                            if(time != null && eventId == time){
                                isAdd = false;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){

        }
        return isAdd;
    }

    public static  void setAddCalendarEvent(String bookId , long eventId){
        try {
            if (!TextUtils.isEmpty(bookId)) {
                String calendarReindJson = SpData.getCalendarReindTime();
                // Stored entries are copied into a RemindHashMap built with 10, so its own put
                // rules apply to the merged map.
                LinkedHashMap<String, Long> linkedHashMap = new RemindHashMap<String, Long>(10);

                // Whichever branch runs, the new pair is put last and the whole map is serialised
                // back; a null parse result just starts from an empty map.
                if(!TextUtils.isEmpty(calendarReindJson)){
                    LinkedHashMap<String,Long> linkedHashMapCal = JsonUtils.getLinkedMap(calendarReindJson);

                    if(linkedHashMapCal != null){
                        Set<String> set = linkedHashMapCal.keySet();

                        for(String key:set){
                            linkedHashMap.put(key,linkedHashMapCal.get(key));
                        }

                        // A book that is already present gets its event id overwritten by this
                        // put.
                        linkedHashMap.put(bookId ,eventId);

                        SpData.setCalendarReindTime(JsonUtils.getJSONObjectFromLinkedMap(linkedHashMap));

                    }else {
                        linkedHashMap.put(bookId ,eventId);

                        SpData.setCalendarReindTime(JsonUtils.getJSONObjectFromLinkedMap(linkedHashMap));
                    }
                }else{
                    linkedHashMap.put(bookId ,eventId);

                    SpData.setCalendarReindTime(JsonUtils.getJSONObjectFromLinkedMap(linkedHashMap));
                }
            }
        } catch (Exception e) {

        }
    }
}
