/*
 * Computes the start and end visual states (alpha and X/Y translation) of one ad element for its
 * appear and disappear animations. Appearing starts from a slide or fade state resolved from the
 * element's animation params and ends at its configured resting alpha and translation.
 * Disappearing starts from the current state and ends at a resolved state. resolveState chooses
 * between slide, fade and unchanged. slideState derives an offset outside the parent from the
 * element's layout anchoring, the parent's measured size and the element's own size, measuring the
 * parent first when needed.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View
import io.bidmachine.rendering.model.AdElementParams
import io.bidmachine.rendering.model.AnimationDirectionType
import io.bidmachine.rendering.model.AnimationEventType
import io.bidmachine.rendering.model.AnimationStyleType
import io.bidmachine.rendering.model.ElementLayoutParams
import io.bidmachine.rendering.model.SideType

/**
 * When hidden is true, every state taken from the current view reports alpha 0, whatever the
 * view's actual alpha.
 */
internal class ElementAnimation(
    @JvmField val params: AdElementParams,
    @JvmField val hidden: Boolean
) : ViewStateProvider {

    /**
     * Appear uses the animation configured for Appear with its direction as given; Disappear
     * starts wherever the view currently is.
     */
    override fun startState(view: View, eventType: AnimationEventType): ViewState {
        return when (eventType) {
            AnimationEventType.Appear -> {
                val animationParams = params.animations()[eventType]
                resolveState(
                    view = view,
                    layoutParams = params.layoutParams(),
                    animationStyleType = animationParams?.styleType(),
                    animationDirectionType = animationParams?.directionType(),
                )
            }
            AnimationEventType.Disappear -> {
                currentState(view)
            }
        }
    }

    /**
     * The Appear end is the resting state: the configured appearance alpha, or 1 when none is set,
     * plus the layout's own translation, so a slide ends at the laid-out position.
     */
    override fun endState(view: View, eventType: AnimationEventType): ViewState {
        val layoutParams = params.layoutParams()
        return when (eventType) {
            AnimationEventType.Appear -> {
                ViewState(
                    alpha = params.appearance().alpha() ?: 1F,
                    translationX = layoutParams.translationX(view.context),
                    translationY = layoutParams.translationY(view.context)
                )
            }
            AnimationEventType.Disappear -> {
                // The configured direction passes through inverted(), so the exit offset is
                // computed for the inverted direction rather than the stored one.
                val animationParams = params.animations()[eventType]
                resolveState(
                    view = view,
                    layoutParams = layoutParams,
                    animationStyleType = animationParams?.styleType(),
                    animationDirectionType = animationParams?.directionType()?.inverted(),
                )
            }
        }
    }

    /**
     * Translations are read live from the view, so the result depends on when this is called.
     */
    fun currentState(view: View): ViewState {
        return ViewState(
            alpha = if (hidden) 0F else view.alpha,
            translationX = view.translationX,
            translationY = view.translationY
        )
    }

    /**
     * Returns a state whose translation moves the element outside the parent along the given
     * direction and keeps the view's alpha; the axis not involved keeps the layout's translation.
     */
    fun slideState(
        view: View,
        layoutParams: ElementLayoutParams,
        animationDirectionType: AnimationDirectionType
    ): ViewState {
        val context = view.context
        val parent = view.parent as? View
        var left = layoutParams.left(context)
        var right = layoutParams.right(context)
        var top = layoutParams.top(context)
        var bottom = layoutParams.bottom(context)
        val layoutWidth = layoutParams.width(context)
        val layoutHeight = layoutParams.height(context)
        // Measuring happens only when the layout gives no positive size and the view has no
        // measured size yet; otherwise the configured size or the existing measurement is used.
        if (layoutWidth <= 0 || layoutHeight <= 0) {
            if (view.measuredWidth == 0 || view.measuredHeight == 0) {
                // Force a measure pass so the view's size is known
                val visibility = view.visibility
                // The view is made visible just for this measure so it gets a real size, and its
                // previous visibility is restored right after.
                view.visibility = View.VISIBLE
                parent?.measure(
                    View.MeasureSpec.makeMeasureSpec(parent.measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(parent.measuredHeight, View.MeasureSpec.EXACTLY)
                )
                view.visibility = visibility
            }
        }
        val width = (if (layoutWidth > 0) layoutWidth.toFloat() else null) ?: view.measuredWidth.toFloat()
        val height = (if (layoutHeight > 0) layoutHeight.toFloat() else null) ?: view.measuredHeight.toFloat()
        // Without a parent View, the element's own size stands in for the parent size.
        var parentWidth = parent?.measuredWidth?.toFloat() ?: width
        var parentHeight = parent?.measuredHeight?.toFloat() ?: height
        var translationX = layoutParams.translationX(context)
        var translationY = layoutParams.translationY(context)
        // Side types other than those matched, and directions other than these four, leave the
        // layout translation unchanged.
        when (animationDirectionType) {
            AnimationDirectionType.Left -> {
                when (SideResolver.horizontalSide(layoutParams)) {
                    // Example: parentWidth 1000 and left 50 give translationX 950, which moves the
                    // element's left edge to the parent's right edge, so it slides in leftward.
                    SideType.Left -> translationX = parentWidth - left
                    SideType.Right -> translationX = width - right
                    // Example: parentWidth 1000 and width 200 give 600, so the centered element's
                    // left edge moves from 400 to 1000.
                    SideType.CenterX -> translationX = (parentWidth + width) / 2
                    else -> {}
                }
            }
            AnimationDirectionType.Right -> {
                when (SideResolver.horizontalSide(layoutParams)) {
                    // Example: width 200 and left 50 give -250, which places the element's right
                    // edge at the parent's left edge.
                    SideType.Left -> translationX = -width - left
                    SideType.Right -> translationX = -parentWidth - right
                    SideType.CenterX -> translationX = -(parentWidth + width) / 2
                    else -> {}
                }
            }
            AnimationDirectionType.Top -> {
                when (SideResolver.verticalSide(layoutParams)) {
                    // With Top anchoring, a Top direction moves the element's top edge to the
                    // parent's bottom, and the Bottom direction below moves it fully above the
                    // parent.
                    SideType.Top -> translationY = parentHeight - top
                    SideType.Bottom -> translationY = height - bottom
                    SideType.CenterY -> translationY = (parentHeight + height) / 2F
                    else -> {}
                }
            }
            AnimationDirectionType.Bottom -> {
                when (SideResolver.verticalSide(layoutParams)) {
                    SideType.Top -> translationY = -height - top
                    SideType.Bottom -> translationY = -parentHeight - bottom
                    SideType.CenterY -> translationY = -(parentHeight + height) / 2F
                    else -> {}
                }
            }
            else -> {
                // Do nothing
            }
        }
        // Alpha stays at the view's current alpha, so a slide does not fade.
        return ViewState(view.alpha, translationX, translationY)
    }

    /**
     * Slide without a direction, and any other or missing style, fall back to the current state,
     * so nothing moves; Fade sets alpha 0 and keeps the current translation.
     */
    fun resolveState(
        view: View,
        layoutParams: ElementLayoutParams,
        animationStyleType: AnimationStyleType?,
        animationDirectionType: AnimationDirectionType?
    ): ViewState {
        return when (animationStyleType) {
            AnimationStyleType.Slide -> {
                if (animationDirectionType != null) {
                    slideState(view, layoutParams, animationDirectionType)
                } else {
                    currentState(view)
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
                currentState(view)
            }
        }
    }

}
