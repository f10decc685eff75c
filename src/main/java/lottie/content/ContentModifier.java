/*
 * Contract for code that edits a content list through its list iterator.
 */
package lottie.content;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

public interface ContentModifier {
    void modifyContents(ListIterator<Content> iterator);
}
