package image.loading;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;

import com.salesforce.android.service.common.utilities.spatial.Size;

import fetch.DataFetcher;

import java.io.InputStream;

import promise.Completable;
import function.ResourceDecoder;
import media.CompressedImage;
import media.ImageModel;
import decoder.BitmapDecoder;
import transform.ImageTransformer;
import util.Preconditions;

/**
 * Decodes an image and re-encodes it as JPEG, halving the decode size until the output is no
 * larger than MAX_BYTES.
 */
public class ScaledJpegLoader implements DataFetcher<CompressedImage> {

    /**
     * JPEG compression quality. 0 - 100.
     */
    public static final int JPEG_QUALITY = 100;
    /**
     * Number of bytes per pixel.
     */
    public static final double BYTES_PER_PIXEL = 4.0;
    /**
     * The maximum size in bytes of the compressed image file.
     */
    public static final double MAX_BYTES = 2.4117248E06;
    /**
     * Multiplier exclusively used for marking and resetting streams in Android.
     */
    public static final int MARK_MULTIPLIER = 3;

    public final ContentResolver contentResolver;
    public final BitmapDecoder bitmapDecoder;
    public final ImageTransformer transformer;
    public final ImageModel model;

    public ScaledJpegLoader(final Builder builder) {
        model = Builder.getModel(builder);
        contentResolver = Builder.getContentResolver(builder);
        bitmapDecoder = Builder.getBitmapDecoder(builder);
        transformer = Builder.getTransformer(builder);
    }

    /**
     * Performs the decoding to convert the raw input stream to data that speaks the format of our
     * visuals.
     *
     * @param promise The promise required to report the status of the load.
     */
    @Override
    public void loadData(final Completable<CompressedImage> promise) {

        bitmapDecoder
            .load(contentResolver, model.getUri())
            .decodeWith(createDecoder())
            .into(promise);

        // Runs right after into(promise) returns, on the same thread.
        promise.complete();
    }

    /**
     * Create a decoder that will generate CompressedImage from the input stream.
     *
     * <p>Synchronously reads, scales, and compresses a file until it is under the maximum file size.
     */
    public ResourceDecoder<InputStream, CompressedImage> createDecoder() {
        return new ResourceDecoder<InputStream, CompressedImage>() {
            @Override public CompressedImage apply(final InputStream inputImageStream) {
                // Set the mark to the beginning of the JPEG as we will be attempting to scale the image
                // down any time the application decides the image is too large.
                inputImageStream.mark(bitmapDecoder.getMarkLimit(inputImageStream) * MARK_MULTIPLIER);
                // Reading the size consumes part of the stream; every later pass decodes again
                // from the mark.
                final Size originalImageSize = transformer.readSize(inputImageStream);
                byte[] outputImageBytes;
                // Used as an exponent; the actual sample size is 2 raised to it.
                int targetSampleSize = computeSampleSize(originalImageSize);

                // Always runs at least once. Each further pass doubles the sample size (1, 2, 4,
                // ...) and decodes the whole image again.
                do {
                    bitmapDecoder.prepareStream(inputImageStream);

                    // Exponent 0 gives 1, full resolution; exponent 3 gives 8.
                    int sampleSize = (int) Math.pow(2.0, targetSampleSize);

                    Bitmap decodedBitmap = transformer.decode(inputImageStream, sampleSize);

                    if (model != null && model.getTransformation() != null) {
                        // The transformation is applied after sampling, so its size acts on the
                        // reduced bitmap.
                        decodedBitmap = transformer.transform(decodedBitmap, model.getTransformation().getSize());
                    }

                    outputImageBytes = transformer.compress(decodedBitmap, Bitmap.CompressFormat.JPEG, JPEG_QUALITY);
                    // Incremented before the size check, so a retry always uses the next power of
                    // two.
                    targetSampleSize++;

                    // If file is still too large, continue the loop to attempt scaling down image.
                } while (isTooLarge(outputImageBytes));

                // Abstract away the details of the bitmap and expose the contracted model.
                bitmapDecoder.resetStream(inputImageStream);
                return new CompressedImage(outputImageBytes, "image/jpg");
            }
        };
    }

    /**
     * Compute the sample size required to decode the bitmap.
     *
     * @param imageSize The size of the image to be decoded.
     * @return The base 2 logarithm of the sample size needed to prepare for a static size decode
     */
    public int computeSampleSize(final Size imageSize) {
        // Width times height is computed in int before being widened to double.
        final int pixels = imageSize.getWidth() * imageSize.getHeight();
        final double bytes = pixels * BYTES_PER_PIXEL;
        final double bits = bytes / 8;
        // For 4000x3000: 12,000,000 pixels, times 4, divided by 8, gives 6,000,000. Dividing by
        // MAX_BYTES gives about 2.49, log2 about 1.32, returned as 1, so the first pass samples at
        // 2.
        final double sampleSize = bits / MAX_BYTES;
        final double logBase2 = Math.log(sampleSize) / Math.log(2);

        // Ratios below 1 give a negative log, and 0 pixels give negative infinity. Both clamp to
        // 0, a sample size of 1.
        return (int) Math.max(logBase2, 0D);
    }

    /**
     * Determine if the provided image following compression is too large.
     *
     * @param imageData The compressed image payload for analysis.
     * @return True if the image is too big, false if it is within bounds.
     */
    public boolean isTooLarge(final byte[] imageData) {
        // Strict comparison: output exactly MAX_BYTES long is accepted.
        return imageData.length > MAX_BYTES;
    }

    public static class Builder {

        public ContentResolver contentResolver;
        public Context context;
        public ImageModel model;
        public BitmapDecoder bitmapDecoder;
        public ImageTransformer transformer;

        public Builder setContext(final Context context) {
            this.context = context;
            return this;
        }

        public Builder setContentResolver(final ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
            return this;
        }

        public Builder setModel(final ImageModel model) {
            this.model = model;
            return this;
        }

        public Builder setBitmapDecoder(final BitmapDecoder bitmapDecoder) {
            this.bitmapDecoder = bitmapDecoder;
            return this;
        }

        public Builder setTransformer(final ImageTransformer transformer) {
            this.transformer = transformer;
            return this;
        }

        public static ImageModel getModel(final Builder builder) {
            return builder.model;
        }

        public static ContentResolver getContentResolver(final Builder builder) {
            return builder.contentResolver;
        }

        public static BitmapDecoder getBitmapDecoder(final Builder builder) {
            return builder.bitmapDecoder;
        }

        public static ImageTransformer getTransformer(final Builder builder) {
            return builder.transformer;
        }

        public ScaledJpegLoader build() {
            // Context is required even when a ContentResolver is supplied, and model must be
            // non-null.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(model);

            // Unset collaborators fall back to defaults, so the loader's fields are never null
            // after build().
            if (contentResolver == null) {
                contentResolver = context.getContentResolver();
            }

            if (bitmapDecoder == null) {
                bitmapDecoder = new BitmapDecoder();
            }

            if (transformer == null) {
                transformer = new ImageTransformer();
            }

            return new ScaledJpegLoader(this);
        }
    }

}
