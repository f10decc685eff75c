/*
 * Static string helpers for an Android app: emptiness checks, trimming of ASCII and full-width
 * spaces, reading and rewriting URL query parameters, number abbreviation, search-keyword
 * highlight spans, and resource string lookup. The class has no fields and keeps no state between
 * calls; the only shared input is the application object from Global, used for resources and text
 * measurement. getUrlValue runs through URLUtil, getParameters and truncateUrlPage in that order.
 * trimSmart and trimSmart_ wrap the private delete helpers and turn their null into "". The
 * recursive append helpers flatten arrays and collections into one builder.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.webkit.URLUtil;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理
 */
public class StringUtil {

    /**
     * 是否为空
     *
     * @return true-为空;false-不为空
     */
    public static boolean isEmpty(String str) {
        // Besides null and blank input, the literal text "null" counts as empty, but " null " does
        // not, because equals runs on the untrimmed string.
        return str == null || str.trim().length() == 0 || str.equals("null");
    }

    public static boolean isHtml(String source) {
        // [\S\s] matches any character, including line breaks, so the html tags may sit anywhere
        // in multi-line text. (?i) makes only the tag names case-insensitive. "<HTML><p/></html>"
        // matches; a null source throws from matcher.
        Pattern pattern = Pattern.compile("[\\S\\s]*<((?i)html)>[\\S\\s]*</((?i)html)>[\\S\\s]*");
        Matcher matcher = pattern.matcher(source);
        return matcher.matches();
    }

    /**
     * 任意一个为空则返回 true
     */
    public static boolean isContainEmpty(CharSequence... cs) {
        // An empty argument list returns false. A null element or "" returns true, but "  " does
        // not, because TextUtils.isEmpty only checks length.
        for (CharSequence cs1 : cs) {
            if (TextUtils.isEmpty(cs1)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isContainEmpty(String s1) {
        // Unlike the varargs overload, whitespace-only text counts as empty here. Java picks this
        // overload for a single String argument because non-varargs methods are resolved first.
        return (s1 == null || s1.trim().length() == 0);
    }

    /**
     * 是否包含 emoji 等非常规字符
     */
    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // A char is flagged if it is a control char other than tab, newline or CR, a surrogate
            // (D800–DFFF), or FFFE/FFFF. Any character outside the BMP, such as most emoji, is
            // stored as a surrogate pair, so its first char already returns true.
            if ((codePoint < ' ' || codePoint > '\ud7ff') && (codePoint < '\ue000' || codePoint > '\ufffd')
                    && codePoint != '\t' && codePoint != '\n' && codePoint != '\r') {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取英文控制文本
     */
    public static String getEnglishControlText(String text, String control) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            // Locale.ENGLISH keeps digits and separators ASCII whatever the device locale, e.g.
            // "%s reads" with "5" gives "5 reads". A pattern that does not fit the argument types
            // throws IllegalFormatException, which is swallowed so the caller gets "".
            text = String.format(Locale.ENGLISH, text, control);
            return text;
        } catch (Exception e) {

        }
        return "";
    }

    public static String getEnglishControlText(String text, int control) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            // Same handling as the String overload; "%d books" with 3 gives "3 books", while "%s"
            // is also accepted because %s formats any object.
            text = String.format(Locale.ENGLISH, text, control);
            return text;
        } catch (Exception e) {

        }
        return "";
    }

    public static String getEnglishControlText(String text, int control1, int control2) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            text = String.format(Locale.ENGLISH, text, control1, control2);
            return text;
        } catch (Exception e) {

        }
        return "";
    }

    public static String getEnglishControlText(String text, String control1, String control2) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            text = String.format(Locale.ENGLISH, text, control1, control2);
            return text;
        } catch (Exception e) {

        }
        return "";
    }


    /**
     * 获取默认非空
     */
    public static String getDefaultWhitNull(String text, String res) {
        // Only null and "" fall back to res; "  " is returned as is.
        return TextUtils.isEmpty(text) ? res : text;
    }


    /**
     * 替换换行符为空格
     */
    public static String replaceLine(String str) {
        if (str == null)
            return "";
        Matcher m;
        Pattern p;
        // Each \r and \n is replaced on its own, so "a\r\nb" becomes "a  b" with two spaces.
        p = Pattern.compile("[\r\n]");
        m = p.matcher(str);
        return m.replaceAll(" ");
    }

    /**
     * 删除文本两头的空格和全角空格
     *
     * @param str
     * @return
     */
    private static String delSpace(String str) {
        try {
            if (str == null) {
                return null;
            }
            // Only ASCII spaces and U+3000 full-width spaces are removed at the ends; tabs and
            // other whitespace stay.
            str = str.replaceAll("^[　 ]*", "");
            str = str.replaceAll("[　 ]*$", "");
            return str;
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
        return null;
    }

    /**
     * 删除文本两头的空格和全角空格，并删除所有换行符
     */
    public static String delSpaceAndLn(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            // The first and last chars are checked before each regex so that text without edge
            // spaces skips the regex work.
            char first = str.charAt(0);
            if (first == '\u3000' || first == ' ') {
                str = str.replaceAll("^[　 ]*", "");
            }
            // If the text was all spaces it is now "", so charAt(-1) throws; the catch then
            // returns the already-emptied "" str.
            char last = str.charAt(str.length() - 1);
            if (last == '\u3000' || last == ' ') {
                str = str.replaceAll("[　 ]*$", "");
            }
            if (str.contains("\n")) {
                str = str.replace("\n", "");
            }
            if (str.contains("\r")) {
                str = str.replace("\r", "");
            }
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
        return str;
    }

    /**
     * 删除文本两头的空格和全角空格，并删除所有的\n\r
     *
     * @param str
     * @return
     */
    private static String delSpace_(String str) {
        try {
            if (str == null) {
                return null;
            }
            str = str.replaceAll("^[　 ]*", "");
            str = str.replaceAll("[　 ]*$", "");

            // These run after the end trims, so spaces that only become edge spaces once a line
            // break is removed stay in place.
            str = str.replaceAll("\n", "");
            str = str.replaceAll("\r", "");
            return str;
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
        return null;
    }


    /**
     * 查找字符串第一次出现英文字母的位置，没有则返回 -1
     */
    public static int findFirstIndexLetterOfStr(final String strText) {
        // Only ASCII letters count: "12é3ab" returns 4, the index of 'a'.
        Pattern pattern = Pattern.compile("[A-Za-z]");
        Matcher matcher = pattern.matcher(strText);
        if (matcher.find()) {
            return matcher.start();
        }
        return -1;
    }

    /**
     * 查找字符串第一次出现数字的位置，没有则返回 -1
     */
    public static int findFirstIndexNumberOfStr(final String strText) {
        // Only ASCII digits count: "ab7" returns 2.
        Pattern pattern = Pattern.compile("[0-9]");
        Matcher matcher = pattern.matcher(strText);
        if (matcher.find()) {
            return matcher.start();
        }
        return -1;
    }

    /**
     * 去文字两头的空格
     *
     * @param str 原有文字
     * @return 去除文字两头的空格之后的文字
     */
    public static String trimSmart(String str) {
        // delSpace returns null only for null input, or when its regex throws; both become "".
        str = delSpace(str);
        if (null == str) {
            str = "";
        }
        return str;
    }

    /**
     * 去文字两头的空格，并删除 \n \r
     *
     * @param str 原有文字
     * @return 处理之后的文字
     */
    public static String trimSmart_(String str) {
        // Same as trimSmart, but line breaks are also removed throughout the text.
        str = delSpace_(str);
        if (null == str) {
            str = "";
        }
        return str;
    }


    private static String truncateUrlPage(String strURL) {
        String strAllParam = null;
        if (!TextUtils.isEmpty(strURL)) {
            // Only keys are lowercased later, so values keep their case.
            strURL = strURL.trim();

            // split takes a regex, so '?' is bracketed to be literal. When several '?' occur, the
            // loop leaves strAllParam holding only the text after the last one. A URL with no '?'
            // returns null.
            String[] arrSplit = strURL.split("[?]");
            int lengthURL = strURL.length();
            if (lengthURL > 1) {

                if (arrSplit.length > 1) {
                    for (int i = 1; i < arrSplit.length; i++) {
                        strAllParam = arrSplit[i];
                    }
                }
            }
        }

        return strAllParam;
    }


    /**
     * 解析出url参数中的键值对
     * 如 "index.jsp?Action=del&id=123"，解析出action:del,id:123存入map中
     *
     * @param url url地址
     * @return url请求参数的键值对
     */
    private static Map<String, String> getParameters(String url) {
        // A repeated key keeps the last value seen, e.g. "?id=1&id=2" gives id:2.
        Map<String, String> map = new HashMap<>(16);
        String strUrlParam = truncateUrlPage(url);
        if (strUrlParam == null) {
            return map;
        }

        try {
            // A token without '=' is stored with value "" (e.g. "?flag" gives flag:""), and empty
            // tokens from "&&" are skipped.
            String[] arrTokens = strUrlParam.split("[&]");
            for (String strToken : arrTokens) {
                String[] arrTokenCouple = strToken.split("[=]");
                if (arrTokenCouple.length > 1) {
                    // A malformed escape such as "%zz" makes URLDecoder throw; the catch keeps the
                    // pairs already put and returns the partial map.
                    String strKey = URLDecoder.decode(arrTokenCouple[0]).toLowerCase();
                    String strValue = URLDecoder.decode(arrTokenCouple[1]);
                    map.put(strKey, strValue);
                } else {
                    if (!arrTokenCouple[0].equals("")) {

                        String strKey = URLDecoder.decode(arrTokenCouple[0]).toLowerCase();
                        String strValue = "";
                        map.put(strKey, strValue);
                    }
                }
            }
        } catch (Exception ex) {
            ALog.printStackTrace(ex);
        }

        return map;
    }

    /**
     * 获取指定url中的字段值
     *
     * @param url       url字符串
     * @param metahttps String 字段
     * @return 指定字段的值
     */
    public static String getUrlValue(String url, String metahttps) {
        String metavalue = null;
        // Only http/https URLs are parsed. Keys and values are decoded after splitting, so an
        // encoded '&' or '=' stays inside its value. Keys are lowercased, so metahttps must be
        // lower case to match.
        if (!URLUtil.isNetworkUrl(url)) {
            return metavalue;
        }

        // Parameters are parsed fresh on every call, so nothing is cached between lookups.
        Map<String, String> mapRequest = StringUtil.getParameters(url);
        if (mapRequest.isEmpty()) {
            return metavalue;
        }

        if (mapRequest.containsKey(metahttps)) {
            metavalue = mapRequest.get(metahttps);
        }


        return metavalue;
    }

    /**
     * 向url地址中添加或替换参数
     *
     * @param url  url地址
     * @param key  要添加的
     * @param newv 对应的值
     */
    public static String putUrlValue(String url, String key, String newv) {
        int keyStartIndex = -1;
        int valueEndIndex = -1;
        // If url, key or newv is null or "", the url comes back unchanged.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(newv)) {/* 都不为空 */
            String lowerUrl = url.toLowerCase();
            String lowerKey = key.toLowerCase();
            // The key is matched case-insensitively and must follow '?' or '&' and be followed by
            // '='. That keeps "?ax=1" from matching the key "x".
            keyStartIndex = lowerUrl.indexOf("?" + lowerKey + "=");
            if (-1 == keyStartIndex) {
                keyStartIndex = lowerUrl.indexOf("&" + lowerKey + "=");
            }
            /* 参数不存在,则添加 */
            if (-1 == keyStartIndex) {
                // Appends with '&' if any '?' is already present, else with '?'; "a" with x=9
                // gives "a?x=9". The key and value are appended as given, without encoding.
                url = url + (-1 != lowerUrl.indexOf('?') ? '&' : '?') + key + "=" + newv;
            } else { /* 参数存在,则替换 */
                // This skips the leading '?' or '&', the key and the '=' to reach the value's
                // start. For "a?x=1&y=2" with x and 9: start 1+1+1+1=4 and end at '&' 5, giving
                // "a?x=9&y=2". The lowercase copy's offsets are reused on the original url.
                keyStartIndex = keyStartIndex + 1 + lowerKey.length() + 1;
                valueEndIndex = lowerUrl.indexOf("&", keyStartIndex);
                valueEndIndex = -1 == valueEndIndex ? lowerUrl.length() : valueEndIndex;
                url = url.substring(0, keyStartIndex) + newv + url.substring(valueEndIndex);
            }
        }
        return url;
    }

    /**
     * 判断密码
     */
    public static boolean isPassword(String passWord) {
        // 6 to 18 chars of letters, digits or '_', not all digits and not all letters. "abc123"
        // passes and "abcdef" fails. "______" passes, because the lookaheads only reject all-digit
        // or all-letter input.
        String rex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z_]{6,18}$";
        Pattern tel = Pattern.compile(rex);
        Matcher matcher = tel.matcher(passWord);
        return matcher.matches();
    }


    /**
     * 判断是否全部为空
     */
    public static boolean isAllEmpty(CharSequence... cs) {
        // With no arguments there is nothing non-empty, so the result is true.
        if (cs == null || cs.length == 0) {
            return true;
        }
        for (CharSequence cs1 : cs) {
            if (!TextUtils.isEmpty(cs1)) {
                return false;
            }
        }
        return true;
    }


    public static String strValue(Object obj) {
        return obj == null ? "" : obj.toString();
    }


    public static String stringFromInputStream(InputStream inputStream) {
        byte[] buffer = new byte[4096];
        String input = null;
        try {
            int count = -1;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Bytes are collected whole and decoded once, so a multi-byte UTF-8 character split
            // across two 4096-byte reads still decodes correctly.
            while ((count = inputStream.read(buffer, 0, buffer.length)) > 0) {
                bos.write(buffer, 0, count);
            }
            input = bos.toString("UTF-8");
        } catch (Exception e) {
            ALog.printStackTrace(e);
            input = null;
        } finally {

            try {
                // The stream is closed whether or not reading failed; after a failure the method
                // returns null.
                inputStream.close();
            } catch (Exception e) {
                ALog.printStackTrace(e);
            }
        }

        return input;
    }


    /**
     * 将电话号码的第4至7位替换为*
     */
    public static String getPhoneNumberEncrypt(String phone) {
        // Inputs of 6 chars or fewer return "", so indices 3 to 6 always exist. "13812345678"
        // becomes "138****5678".
        if (TextUtils.isEmpty(phone) || phone.length() <= 6) return "";
        final StringBuilder enPhone = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (i >= 3 && i <= 6) {
                enPhone.append('*');
            } else {
                enPhone.append(c);
            }
        }

        return enPhone.toString();
    }

    /**
     * 去 0
     */
    public static String subStrNoUseZero(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                // toPlainString avoids scientific notation: "1.500" gives "1.5" and "100" stays
                // "100" rather than "1E+2". Non-numeric text throws, and the original value is
                // returned.
                String temp = new BigDecimal(value).stripTrailingZeros().toPlainString();
                return temp;
            }
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
        return value;

    }

    public static String changeToK(long number) {
        // Negative numbers are also below 1000 and print as plain integers.
        if (number < 1000) {
            return "" + number;
        }

        // 1500 gives "1.5K". There is no M step, so 2,000,000 gives "2000.0K".
        return new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH)).format(number / 1000.0) + "" + "K";
    }

    public static String changeNumToKOrM(double number) {
        String res = "";
        if (number < 1000) {

            // The "0" pattern rounds to a whole number: 12.4 gives "12".
            DecimalFormat df = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
            res = df.format(number);
        } else if (number < 1e6) {
            double dd = number / 1000;
            // temp is a double, so a whole result still prints ".0": 2000 gives "2.0K" and 1234
            // gives "1.2K".
            double temp = new BigDecimal(dd).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            res = "" + (temp) + "" + "K";
        } else {
            double dd = number / 1e6;
            // 1,500,000 gives "1.5M".
            double temp = new BigDecimal(dd).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            res = "" + (temp) + "" + "M";
        }
        return res;
    }

    /**
     * 将对象（数组、集合会展开）依次追加，非空且不以分隔符结尾时追加分隔符
     */
    private static void appendObjectToStringBuilder(StringBuilder stringBuilder, String separator, Object obj) {
        if (obj == null) {
            return;
        } else if (obj.getClass().isArray()) {
            appendArrayObjectToStringBuilder(stringBuilder, separator, obj);
        } else if (obj instanceof Collection<?>) {
            appendCollectionObjectToStringBuilder(stringBuilder, separator, (Collection<?>) obj);
        } else {
            String objString = obj.toString();
            stringBuilder.append(objString);
            // Blank strings are appended without a separator, and text already ending in it gets
            // no second one. With "," and ["a", ["b,", null]] the result is "a,b,".
            if (!isContainEmpty(objString) && !objString.endsWith(separator)) {
                stringBuilder.append(separator);
            }
        }
    }

    /**
     * 逐个追加数组中的元素
     */
    private static void appendArrayObjectToStringBuilder(StringBuilder stringBuilder, String separator, Object obj) {
        // java.lang.reflect.Array also reads primitive arrays such as int[], boxing each element
        // before recursing.
        int arrayLength = Array.getLength(obj);
        for (int i = 0; i < arrayLength; i++) {
            appendObjectToStringBuilder(stringBuilder, separator, Array.get(obj, i));
        }
    }

    private static void appendCollectionObjectToStringBuilder(StringBuilder stringBuilder, String separator, Collection<?> colObject) {
        // Elements are appended in the collection's iteration order; nested collections and arrays
        // recurse through appendObjectToStringBuilder.
        for (Object obj : colObject) {
            appendObjectToStringBuilder(stringBuilder, separator, obj);
        }
    }

    public static String replaceBreaks(String value) {
        String temp = null;
        if (!TextUtils.isEmpty(value)) {
            // Only line-break runs that contain at least one blank or whitespace-only line are
            // collapsed. "a\n\n\nb" becomes "a\r\nb", while "a\nb" is left alone.
            Pattern p = Pattern.compile("(\r?\n(\\s*\r?\n)+)");
            Matcher m = p.matcher(value);
            temp = m.replaceAll("\r\n");
        }

        // Null or "" input returns null, not "".
        return temp;
    }

    public static String getNumFromStr(String input) {
        String output = input;
        try {
            String regEx = "[^0-9]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(input);
            // "ab12c3" gives "123". A null input throws inside the try, and null is returned.
            output = m.replaceAll("").trim();

        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
        return output;
    }

    public static int getTxtHeight(String txt, int paddingDp) {

        if (TextUtils.isEmpty(txt)) return 0;

        Paint textPaint = new Paint();
        // Text is measured at 13 as converted by DimensionPixelUtil.dip2px with the default
        // typeface, so the estimate holds only for text drawn at that size.
        textPaint.setTextSize(DimensionPixelUtil.dip2px(Global.getApplication(), 13));
        textPaint.setTypeface(Typeface.DEFAULT);
        Rect mBounds = new Rect();
        textPaint.getTextBounds(txt, 0, txt.length(), mBounds);
        int strWidth = mBounds.width();
        int strHeight = mBounds.height();

        int width = DeviceUtils.getWidthReturnInt();
        int _width = DimensionPixelUtil.dip2px(Global.getApplication(), paddingDp);
        // Integer division counts the line breaks, plus one line. For example, strWidth 1000
        // against 1080 minus 2×48 = 984 gives 1000/984+1 = 2 lines.
        int lineCount = strWidth / (width - _width * 2) + 1;
        // The bounds height covers only the glyphs of this text, not line spacing, so the result
        // is an estimate.
        int height = strHeight * lineCount;

        return height;
    }


    /**
     * 高亮搜索的文字
     */
    public static SpannableString getHighlightTxt(String txt, String keyword, @ColorRes int colorRes) {
        // Both sides are lowercased for a case-insensitive match. The span offsets found in
        // lowerTxt are applied to the original txt.
        String lowerTxt = txt.toLowerCase();

        int color = Global.getApplication().getResources().getColor(colorRes);

        SpannableString s = new SpannableString(txt);
        Pattern pattern;
        // Pattern.quote makes regex characters in the keyword literal. Every non-overlapping
        // occurrence gets its own span object.
        pattern = Pattern.compile(Pattern.quote(""+keyword.toLowerCase()));

        Matcher matcher = pattern.matcher(lowerTxt);
        while (matcher.find()) {
            s.setSpan(new ForegroundColorSpan(color),matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return s;
    }

    /**
     * 高亮搜索的文字,推荐关键字
     */
    public static SpannableString getHighlightTxtForResult(String txt, String keyword, @ColorRes int colorRes) {
        long timeStart = System.currentTimeMillis();
        String lowerTxt = txt.toLowerCase();
        int color = Global.getApplication().getResources().getColor(colorRes);
        SpannableString s = new SpannableString(txt);

        Pattern pattern;
        try {
            // The keyword is compared without lowercasing here, so this branch colors the whole
            // text only when keyword is already lower case.
            if (TextUtils.equals(lowerTxt, keyword)){
                s.setSpan(new ForegroundColorSpan(color), 0, lowerTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                pattern = Pattern.compile(Pattern.quote("" + keyword.toLowerCase()));
                // For "en" and "in" a different pattern replaces the plain quoted keyword; other
                // languages use the plain substring match.
                if(TextUtils.equals(LanguageUtils.getCurrentLanguage(), "en") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in")){
                    String patternStr = "";
                    String space = "\\s|\\b";
                    patternStr += space + Pattern.quote(keyword.toLowerCase()) + space;
                    pattern = Pattern.compile(patternStr);
                }
                Matcher matcher = pattern.matcher(lowerTxt);
                while (matcher.find()) {
                    s.setSpan(new ForegroundColorSpan(color),matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
           LogUtils.d("getHighlightTxt:: timeDef: " + (System.currentTimeMillis() - timeStart));
        }catch (Exception e){
        }
        return s;
    }

    /**
     * 高亮搜索的文字，只高亮第一处
     */
    public static SpannableString getHighlightTxtSingle(String txt, String keyword, @ColorRes int colorRes) {
        long timeStart = System.currentTimeMillis();

        String lowerTxt = txt.toLowerCase();

        int color = Global.getApplication().getResources().getColor(colorRes);

        SpannableString s = new SpannableString(txt);
        Pattern pattern;
        pattern = Pattern.compile(Pattern.quote(""+keyword.toLowerCase()));

        Matcher matcher = pattern.matcher(lowerTxt);
        // Only the first match is colored and the method returns at once, so the timing log below
        // runs only when nothing matched.
        if (matcher.find()) {
            s.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return s;
        }

        if(LogUtils.isDebuggable()){
            LogUtils.d("getHighlightTxt:: timeDef: " + (System.currentTimeMillis() - timeStart));
        }

        return s;
    }

    public static SpannableString getHighlightTxt(String txt, String keyword) {
        // The default highlight color is R.color.red_primary.
        return getHighlightTxt(txt, keyword, R.color.red_primary);
    }

    public static SpannableString getHighlightTxtSingle(String txt, String keyword) {
        return getHighlightTxtSingle(txt, keyword, R.color.red_primary);
    }

    /**
     * 高亮搜索推荐的文字
     */
    public static SpannableString getHighlightTxtForResult(String txt, String keyword) {
        return getHighlightTxtForResult(txt, keyword, R.color.red_primary);
    }

    public static String getStrWithResId(@StringRes int resId) {
        // Uses the application context, so it does not depend on any Activity's lifecycle.
        return Global.getApplication().getResources().getString(resId);
    }

    public static String getStrWithResId(Context context, @StringRes int resId){
        // && binds tighter than ||, so this is null, or an Activity that is finishing; in both
        // cases "" is returned.
        if (context == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return "";
        }
        return context.getString(resId);
    }


    public static String getUrlLastParamsString(String param) {
        // Splits at the first '?', unlike truncateUrlPage, which keeps text after the last one.
        // "a?b=1&c=2" gives "b=1&c=2".
        int index = param.indexOf("?");
        if (index != -1)
            return param.substring(index + 1, param.length());
        return "";
    }

    public static String getLastChar(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // Returns the last UTF-16 char only, so text ending in an emoji yields just its low
        // surrogate.
        string = string.substring(string.length() - 1);
        return string;
    }

    public static boolean isNumeric(String str) {
        if(TextUtils.isEmpty(str)){
            return false;
        }

        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits. Signs and points are
            // rejected, so "-1" and "1.5" give false.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
