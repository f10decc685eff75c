/*
 * Serializable Q&A guide entry: a title, content text and a list of links, where each nested Link
 * carries its text, url and an external flag.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class SubQaGuideV2 implements Serializable {
    private String content;
    private List<SubQaGuideV2.Link> link;
    private String title;

    public String getContent() {
        return content;
    }

    public List<SubQaGuideV2.Link> getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Link is static, so it can be created and serialized without an enclosing guide instance.
     */
    public static class Link implements Serializable {
        private boolean external;
        private String text;
        private String url;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public boolean isExternal() {
            return external;
        }
    }
}
