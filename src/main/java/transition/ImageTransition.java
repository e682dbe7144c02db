package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Cross-fade for Glide image loads.
 */
public final class ImageTransition {

    public static DrawableTransitionOptions withDuration(int duration) {
        return DrawableTransitionOptions.withCrossFade(duration);
    }
}
