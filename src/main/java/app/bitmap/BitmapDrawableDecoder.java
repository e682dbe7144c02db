/*
 * Decodes source data into a BitmapDrawable by passing it to a wrapped Bitmap decoder and wrapping
 * the result with the app's Resources. Both the support check and the decode go straight to that
 * decoder, so this class adds no decoding rules of its own.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.io.IOException;

import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    private final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
    private final Resources resources;

    /**
     * Construct a new BitmapDrawableDecoder that decodes {@link Bitmap}s using the given {@link
     * ResourceDecoder}.
     *
     * @param resources      Used to create new {@link BitmapDrawable}s.
     * @param bitmapDecoder Used to decode {@link Bitmap}s.
     */
    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        // Null checks run at construction, so a missing argument fails here rather than on the
        // first decode.
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapDecoder = Preconditions.checkNotNull(bitmapDecoder);
    }

    @Override
    public boolean handles(DataType source, Options options) throws IOException {
        return bitmapDecoder.handles(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(DataType source, int width, int height, Options options)
            throws IOException {
        Resource<Bitmap> bitmapResource =
                bitmapDecoder.decode(source, width, height, options);
        // In Glide, obtain returns null when the bitmap decode returned null, so a failed decode
        // stays null.
        return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
    }
}
