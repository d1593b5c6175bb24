/*
 * Loads the image at the model's URI and decodes it into a downsampled bitmap wrapped as a
 * ThumbnailImage, scaled toward a target height. The Builder gathers dependencies, fills defaults
 * from the Context and checks them before the constructor copies its fields. loadData passes the
 * source to the BitmapDecoder, gives it the ResourceDecoder from createDecoder, delivers into the
 * promise, then completes the promise. Inside the decoder the stream is marked, its size read,
 * then prepared and decoded once with a sample size from computeSampleSizeForHeight, and any model
 * transformation is applied last.
 */
package image.loading;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;

import com.salesforce.android.service.common.utilities.spatial.Size;

import fetch.DataFetcher;

import java.io.InputStream;

import chat.ui.ResourceIds;
import promise.Completable;
import function.ResourceDecoder;
import media.ImageModel;
import media.ThumbnailImage;
import decoder.BitmapDecoder;
import transform.ImageTransformer;
import util.Preconditions;

public class ThumbnailDecoder implements DataFetcher<ThumbnailImage> {

    public final ContentResolver contentResolver;
    public final BitmapDecoder bitmapDecoder;
    public final ImageTransformer transformer;
    public final ImageModel model;
    /**
     * Height in pixels the bitmap is sampled toward; build() guarantees it is greater than 0.
     */
    public final int targetHeight;

    public ThumbnailDecoder(final Builder builder) {
        model = Builder.getModel(builder);
        // Unboxes the builder's Integer, so the builder must already hold a height, as build()
        // ensures before calling this constructor.
        targetHeight = Builder.getTargetHeight(builder);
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
    public void loadData(final Completable<ThumbnailImage> promise) {

        bitmapDecoder
            .load(contentResolver, model.getUri())
            .decodeWith(createDecoder())
            .into(promise);

        promise.complete();
    }

    /**
     * Create a decoder that will generate a ThumbnailImage from the input stream.
     *
     * <p>Synchronously reads and scales a file down towards the target height.
     */
    public ResourceDecoder<InputStream, ThumbnailImage> createDecoder() {
        return new ResourceDecoder<InputStream, ThumbnailImage>() {
            @Override
            public ThumbnailImage apply(final InputStream inputImageStream) {

                // Marks the start so the stream can return there after readSize reads it; unlike
                // the JPEG loader the limit is not multiplied, since only one decode pass follows.
                inputImageStream.mark(bitmapDecoder.getMarkLimit(inputImageStream));

                final Size originalImageSize = transformer.readSize(inputImageStream);
                bitmapDecoder.prepareStream(inputImageStream);

                Bitmap bitmap = transformer.decode(inputImageStream,
                    computeSampleSizeForHeight(originalImageSize, targetHeight));

                bitmapDecoder.resetStream(inputImageStream);

                // The transformation size is applied after downsampling, so it works on the
                // smaller bitmap; without a transformation the sampled bitmap is returned as is.
                if (model != null && model.getTransformation() != null) {
                    bitmap = transformer.transform(bitmap, model.getTransformation().getSize());
                }

                return new ThumbnailImage(model, bitmap);
            }
        };
    }

    /**
     * Compute the sample size required to decode the bitmap.
     *
     * @param imageSize The size of the image to be decoded.
     * @param targetHeight The height the decoded image should have.
     * @return The integer pixel reduction value needed to prepare for a static size decode
     */
    public int computeSampleSizeForHeight(final Size imageSize, final int targetHeight) {
        // Both operands are ints, so the division truncates before floor runs; e.g. height 1200
        // with target 300 gives 4, 1000 with 300 gives 3, and an image shorter than the target
        // gives 0.
        return (int) Math.floor(imageSize.getHeight() / targetHeight);
    }

    public static class Builder {

        public ContentResolver contentResolver;
        public Context context;
        /**
         * Boxed so that null marks a height not yet set, which build() replaces with the thumbnail
         * dimension resource.
         */
        public Integer targetHeight;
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

        public Builder setTargetHeight(final int targetHeight) {
            this.targetHeight = targetHeight;
            return this;
        }

        public Builder setTransformer(final ImageTransformer transformer) {
            this.transformer = transformer;
            return this;
        }

        public static ImageModel getModel(final Builder builder) {
            return builder.model;
        }

        public static Integer getTargetHeight(final Builder builder) {
            return builder.targetHeight;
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

        /**
         * Checks the required context and model first, fills each unset field from the context or
         * with a new instance, and only then checks the height, so a resource resolving to 0 or
         * less fails here.
         */
        public ThumbnailDecoder build() {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(model);

            if (targetHeight == null) {
                // getDimensionPixelSize converts the dimension into whole pixels for the current
                // display.
                targetHeight = context.getResources().getDimensionPixelSize(ResourceIds.Dimens.chat_image_thumbnail_height);
            }

            if (contentResolver == null) {
                contentResolver = context.getContentResolver();
            }

            if (bitmapDecoder == null) {
                bitmapDecoder = new BitmapDecoder();
            }

            if (transformer == null) {
                transformer = new ImageTransformer();
            }

            Preconditions.checkArgument(targetHeight > 0,
                "The dimension resource 'chat_image_thumbnail_height' must be defined and greater than 0dp.");

            return new ThumbnailDecoder(this);
        }
    }

}
