/*
 * Counts words in chapter text. getWordSize uses Thai segmentation with BreakIterator when the
 * current language is "th". Otherwise, or if the language lookup throws, it falls back to
 * getWordSizeBySpace. That method counts each CJK ideograph in the range U+4E00 to U+9FA5 as one
 * word, plus each non-empty token left after splitting the rest on whitespace, digits and
 * punctuation.
 */
package com.cynonor.goodreels.utils;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import java.text.BreakIterator;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public class ChapterSupport {

    public static long getThaiWordSize(String input) {
        if (StringUtil.isEmpty(input)) {
            return 0;
        }
        Locale thaiLocale = new Locale("th", "TH");
        BreakIterator iterator = BreakIterator.getWordInstance(thaiLocale);
        iterator.setText(input);

        long wordCount = 0;
        // Every segment between boundaries is counted, so spaces and punctuation segments add to
        // the total as well as words.
        while (iterator.next() != BreakIterator.DONE) {
            wordCount++;
        }

        return wordCount;
    }

    public static long getWordSize(String content) {
        if (StringUtil.isEmpty(content)) {
            return 0;
        }
        try {
            if (LanguageUtils.getCurrentLanguage().equals("th")) {
                return getThaiWordSize(content);
            }
        } catch (Throwable e) {
        }
        return ChapterSupport.getWordSizeBySpace(content);
    }

    public static long getWordSizeBySpace(String content) {
        if (StringUtil.isEmpty(content)) {
            return 0L;
        }
        //获取所有中文字数
        String regex = "[\\u4e00-\\u9fa5]";
        String noCnStr = content.replaceAll(regex, "");
        long wordCount = content.length() - noCnStr.length();
        // Apostrophes and hyphens are removed rather than turned into separators, so "don't" and
        // "e-book" each stay one token.
        String engStr = noCnStr.replaceAll("['\\-]", "");
        String mache = "[\\s\\p{Zs}\n\\d，。《》？；’‘：“”【】、）（……￥！·=;.,/~!@#$%^&*()_+|}{\":><?\\[\\]]";
        String newStr = engStr.replaceAll(mache, " ");
        String[] engArr = newStr.split(" ");
        final Multiset<String> engItemCoumt = HashMultiset.create();
        // Summing the counts of the non-empty distinct elements equals the number of non-empty
        // tokens. Example: "你好 hello, world" has 2 ideographs; the rest splits into "", "hello",
        // "", "world", which adds 2, for a total of 4.
        engItemCoumt.addAll(Arrays.asList(engArr));

        Set<String> uniqueWords = engItemCoumt.elementSet();
        for (String s : uniqueWords) {
            if (StringUtil.isEmpty(s)) continue;
            wordCount += engItemCoumt.count(s);
        }
        return wordCount;
    }
}
