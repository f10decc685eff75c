/*
 * Computes start and end alpha and translation for a whole ad phase view on appear and disappear.
 * Appearing starts from a slide or fade state resolved from the phase's Appear animation and
 * always ends fully opaque at zero translation. Disappearing starts from a state built from the
 * view and ends at a state resolved with the inverted configured direction. Slide offsets use only
 * the view's own measured size, with no layout anchoring and no forced measure.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View
import io.bidmachine.rendering.model.AdPhaseParams
import io.bidmachine.rendering.model.AnimationDirectionType
import io.bidmachine.rendering.model.AnimationEventType
import io.bidmachine.rendering.model.AnimationStyleType

internal class PhaseAnimation(
    @JvmField val params: AdPhaseParams
) : ViewStateProvider {

    override fun startState(view: View, eventType: AnimationEventType): ViewState {
        return when (eventType) {
            AnimationEventType.Appear -> {
                val animationParams = params.animations()[eventType]
                resolveState(
                    view = view,
                    animationStyleType = animationParams?.styleType(),
                    animationDirectionType = animationParams?.directionType()
                )
            }
            AnimationEventType.Disappear -> {
                ViewState(view)
            }
        }
    }

    override fun endState(view: View, eventType: AnimationEventType): ViewState {
        return when (eventType) {
            AnimationEventType.Appear -> {
                // Appear always ends at alpha 1 with no translation, whatever translation the view
                // had before.
                ViewState(
                    alpha = 1F,
                    translationX = 0F,
                    translationY = 0F
                )
            }
            AnimationEventType.Disappear -> {
                // The Disappear direction passes through inverted() before the end offset is
                // resolved.
                val animationParams = params.animations()[eventType]
                resolveState(
                    view = view,
                    animationStyleType = animationParams?.styleType(),
                    animationDirectionType = animationParams?.directionType()?.inverted()
                )
            }
        }
    }

    /**
     * The offset is one full measured width or height. A view measured 1080 wide that slides Left
     * starts at translationX 1080. An unmeasured view gets offset 0, since nothing here forces a
     * measure.
     */
    fun slideState(view: View, animationDirectionType: AnimationDirectionType): ViewState {
        return ViewState(
            alpha = view.alpha,
            translationX = when (animationDirectionType) {
                AnimationDirectionType.Left -> view.measuredWidth.toFloat()
                AnimationDirectionType.Right -> -view.measuredWidth.toFloat()
                else -> view.translationX
            },
            translationY = when (animationDirectionType) {
                // Top and Bottom change only Y, and Left and Right change only X; the other axis
                // keeps the view's current translation.
                AnimationDirectionType.Top -> view.measuredHeight.toFloat()
                AnimationDirectionType.Bottom -> -view.measuredHeight.toFloat()
                else -> view.translationY
            }
        )
    }

    /**
     * Fade moves alpha to 0 and leaves translation unchanged. Slide without a direction, and any
     * other or missing style, return a state built from the view itself.
     */
    fun resolveState(
        view: View,
        animationStyleType: AnimationStyleType?,
        animationDirectionType: AnimationDirectionType?
    ): ViewState {
        return when (animationStyleType) {
            AnimationStyleType.Slide -> {
                if (animationDirectionType != null) {
                    slideState(view, animationDirectionType)
                } else {
                    ViewState(view)
                }
            }
            AnimationStyleType.Fade -> {
                ViewState(
                    alpha = 0F,
                    translationX = view.translationX,
                    translationY = view.translationY
                )
            }
            else -> {
                ViewState(view)
            }
        }
    }

}
