/*
 * Encodes a BitmapDrawable by taking out its Bitmap and handing it to a wrapped Bitmap encoder,
 * which also chooses the encode strategy.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
    private final BitmapPool bitmapPool;
    private final ResourceEncoder<Bitmap> encoder;

    public BitmapDrawableEncoder(
            BitmapPool bitmapPool, ResourceEncoder<Bitmap> encoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return encoder.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(Resource<BitmapDrawable> data, File file, Options options) {
        // The drawable's bitmap is rewrapped as a pooled BitmapResource only so that the Bitmap
        // encoder can accept it, and the wrapper is not recycled here.
        return encoder.encode(
                new BitmapResource(data.get().getBitmap(), bitmapPool), file, options);
    }
}
