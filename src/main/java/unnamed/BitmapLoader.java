package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an asset or a Uri into a Bitmap sampled down to about w x h.
 */
public final class BitmapLoader {
    /**
     * Returns null when the asset cannot be read.
     */
    public static Bitmap fromAsset(Context context, String assetPath, int w, int h) {
        try {
            return decode(context.getAssets().open(assetPath), w, h);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Unlike fromAsset, failures here propagate to the caller.
     */
    public static Bitmap fromUri(Context context, Uri uri, int w, int h) throws Exception {
        return decode(context.getContentResolver().openInputStream(uri), w, h);
    }

    public static Bitmap decode(InputStream in, int w, int h) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            // The stream is buffered whole because it is decoded twice: once for bounds, then for
            // pixels.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        byte[] data = bytes.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // The decoder rounds inSampleSize down to a power of two, so the result is at least w x h.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / Math.max(1, w), options.outHeight / Math.max(1, h)));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
