/*
 * Builds JavaScript source strings by plain concatenation, to be run as javascript: URLs or script
 * text. Small pieces end in a semicolon so they can be chained. initEventById, trigger and
 * getJsClick join them into one script in which initEvent and dispatchEvent depend on the names
 * event and element set earlier in that same string. Arguments are inserted unescaped.
 */
package com.cynonor.goodreels.web;

/**
 * @Description js代码
 */
public class JsCode {
    public static String JS = "javascript:";

    /**
     * @param function
     * @return function
     */
    public static String function(String function) {
        // Wraps a body in an anonymous function, e.g. "a()" gives function(){a()}. functionE does
        // the same with an e parameter.
        return "function(){" + function +
                "}";
    }

    /**
     * @param function
     * @return function
     */
    public static String functionE(String function) {
        return "function(e){" + function +
                "}";
    }

    /**
     * @param type
     * @param function
     * @return addEventListener
     */
    public static String addEventListener(String type, String function) {
        // For type load and body x this gives
        // window.addEventListener('load',function(e){x},false);
        return "window.addEventListener('" + type + "'," + functionE(function) + ",false);";
    }

    /**
     * @param function
     * @return setInterval
     */
    public static String postSetInterval(String function, String delay) {
        // delay is inserted raw as millisecond text, e.g. "500" gives
        // window.setInterval(function(){x},500);
        return "window.setInterval(" + function(function) + "," + delay + ");";
    }

    /**
     * @param function
     * @return setTimeout
     */
    public static String postDelayed(String function, String delay) {
        return "window.setTimeout(" + function(function) + "," + delay + ");";
    }

    /**
     * @param id
     * @param value
     * @return setElementValue
     */
    public static String setElementValue(String id, String value) {
        // id goes inside double quotes, but value is raw, so a string value must arrive with its
        // own quotes.
        return "document.getElementById(\"" + id + "\").value = " + value + ";";
    }

    /**
     * @param id
     * @param value
     * @return sendMessage
     */
    public static String sendMessage(String id, String value) {
        // id is unquoted inside the brackets, so a frame name needs its own quotes. The message is
        // single-quoted and posted to any origin.
        return "window.frames[" + id + "].postMessage(" + "'" + value + "'" + ",'*');";
    }

    /**
     * @param jsCode
     * @return loadJs
     */
    public static String loadJs(String jsCode) {
        // A call with only jsCode binds here, not to the varargs overload, because Java prefers
        // the fixed-arity method.
        return JS + jsCode;
    }


    /**
     * 正常调用返回带参形式
     *
     * @param jsCode
     * @param url
     */
    public static String loadJs(String jsCode, String... url) {
        // Each url is single-quoted and comma-joined, e.g. ("f","a","b") gives
        // javascript:f('a','b'). A null or empty array gives javascript:f().
        String paramStr = "";
        if (url != null && url.length > 0) {
            for (int i = 0; i < url.length; i++) {
                if (i == 0) {
                    paramStr = "'" + url[i] + "'";
                } else {
                    paramStr += ",'" + url[i] + "'";
                }
            }
        }

        return JS + jsCode + "(" + paramStr + ")";
    }

    /**
     * Privonor 调用自带参数形式
     *
     * @param jsCode
     * @param urlArray
     */
    public static String loadJsPrivonor(String jsCode, String urlArray) {
        return JS + jsCode + "(" + urlArray + ")";
    }

    /**
     * 支持 boolean、float、int、string
     *
     * @param functionName
     * @param params
     */
    public static String callbackAndroid(String android, String functionName, String... params) {
        // Params are joined raw, so strings must be pre-quoted while numbers and booleans go bare,
        // e.g. ("dzFunc","order_btn","'x'","1") gives window.dzFunc.order_btn('x',1);
        String paramStr = "";
        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                if (i == 0) {
                    paramStr = params[i];
                } else {
                    paramStr += "," + params[i];
                }
            }
        }
        return "window." + android + "." + functionName + "(" + paramStr + ");";
    }

    /**
     * @param function
     * @return window.onload
     */
    public static String onLoad(String function) {
        return "window.onload =" + function(function);
    }


    /**
     * 按ID获取元素
     *
     * @param jsCode
     */
    public static String getElementById(String jsCode) {
        return "document.getElementById(" + "'" + jsCode + "'" + ");";
    }

    /**
     * 创建一个event
     *
     * @param eventName
     */
    public static String createEvent(String eventName) {
        return "document.createEvent(" + "'" + eventName + "'" + ");";
    }

    /**
     * 初始化Event
     *
     * @param eventName
     */
    public static String initEvent(String eventName) {
        // The two true flags make the event bubble and be cancelable; a variable named event must
        // already exist.
        return "event.initEvent(" + "'" + eventName + "'" + ",true,true" + ");";
    }

    /**
     * 触发Event
     */
    public static String dispatchEvent() {
        return "element.dispatchEvent(event);";
    }

    /**
     * 初始化Event By Id
     */
    public static String initEventById(String eventName, String type, String value) {

        // eventName serves as the element id. For id buy, type click and value 1, the script finds
        // element buy and, only if it exists, creates an Event, calls
        // window.dzFunc.order_btn('buy','1'), then initialises and dispatches a click.
        return "var element =" + getElementById(eventName) + "if(element){event =" + createEvent("Event") +
                callbackAndroid("dzFunc", "order_btn", "'" + eventName + "'", "'" + value + "'") + initEvent(type) + dispatchEvent() + "}";
    }

    /**
     * 点击事件
     */

    public static String getJsClick(String id, String value) {
        String clickScript = initEventById(id, "click", value);
        String onclickScript = initEventById(id, "onclick", value);
        // The onclick attempt runs only if the click attempt throws. A missing element throws
        // nothing, because of the if(element) guard.
        return "try{" + clickScript + "}catch(err){" + onclickScript + "}";
    }

    public static String trigger(String eventName, String type) {
        return "var element =" + getElementById(eventName) + "if(element){event =" + createEvent("Event") +
                initEvent(type) + dispatchEvent() + "}";
    }

    /**
     * 打印log
     */

    public static String jsLog(String log) {
        return "console.log(" + "'" + log + "'" + ");";
    }


}
