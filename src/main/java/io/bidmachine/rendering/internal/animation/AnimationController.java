/*
 * Contract for animating ad elements, keyed by event type. Show and hide take optional start and
 * finish callbacks, and running animations can be queried, finished, cancelled or cleared per
 * target.
 */
package io.bidmachine.rendering.internal.animation;

import io.bidmachine.rendering.internal.AdElement;
import io.bidmachine.rendering.internal.AnimationTarget;
import io.bidmachine.rendering.model.AnimationEventType;

public interface AnimationController {

    void reset();

    void show(AdElement target, AnimationEventType eventType, boolean inherit, Runnable onStart, Runnable onFinish);

    void hide(AdElement target, AnimationEventType eventType, boolean inherit, Runnable onStart, Runnable onFinish);

    /**
     * The boolean selects the direction, and unlike show and hide this method takes no callbacks.
     */
    void animate(AdElement target, boolean show, AnimationEventType eventType);

    /**
     * Looked up by integer id rather than by element.
     */
    boolean isRunning(int targetId);

    void clear(AdElement target);

    void start(AnimationTarget animationTarget, AnimationEventType eventType, boolean inherit, Runnable onStart, Runnable onFinish);

    void finish(AnimationTarget animationTarget, AnimationEventType eventType);

    void cancel(AnimationTarget animationTarget);
}
