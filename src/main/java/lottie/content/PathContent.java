/*
 * Content type that also supplies an android.graphics.Path.
 */
package lottie.content;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

public interface PathContent extends Content {
    Path getPath();
}
