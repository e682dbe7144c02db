/*
 * Passes an already decoded Bitmap through Glide's decoder interface unchanged, wrapping it in a
 * resource that reports its byte size but never frees it.
 */
package app.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Util;

public final class BitmapResourceDecoder implements ResourceDecoder<Bitmap, Bitmap> {
    @Override
    public boolean handles(Bitmap source, Options options) {
        // Every Bitmap source is accepted, and decode ignores width, height and options, so no
        // scaling happens.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(Bitmap source, int width, int height, Options options) {
        return new BitmapResource(source);
    }

    private static final class BitmapResource implements Resource<Bitmap> {
        private final Bitmap bitmap;

        BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        @NonNull
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        @NonNull
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            // The size comes from the bitmap's dimensions and pixel config, which lets caches
            // account for its memory.
            return Util.getBitmapByteSize(bitmap);
        }

        /**
         * Left empty, so the bitmap is neither recycled nor returned to a pool and stays usable by
         * whoever supplied it.
         */
        @Override
        public void recycle() {
            // Do nothing.
        }
    }
}
