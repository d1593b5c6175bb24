package com.belsatra.outdoor.sdk.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;

import com.belsatra.outdoor.sdk.config.BEConfig;

import androidx.core.content.ContextCompat;

public class BitmapUtils {

    /**
     * Method to convert a resource to a big bitmap
     *
     * @param markerIcon drawable resource of the marker icon
     * @param title text drawn below the icon
     * @param colorCode color of the text
     * @return bitmap of the big bitmap
     */
    public static Bitmap convertXmlToBigBitmap(int markerIcon, String title, String colorCode) {

        // Fixed 500x130 canvas; the text is centred at x=250, half the width.
        Bitmap bg = Bitmap.createBitmap(500, 130, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bg);
        Paint textPaint = new Paint();

        // Text size is 10dp in pixels, e.g. 30px at 480 dpi.
        float textSize = LayoutUtils.dp2px(BEConfig.getInstance().getContext(), 10);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Color.parseColor throws IllegalArgumentException if colorCode is not a parsable colour
        // string.
        textPaint.setColor(Color.parseColor(colorCode));


        Bitmap drawable = getBitmap(BEConfig.getInstance().getContext(), markerIcon);
        canvas.drawBitmap(drawable, 205, 10, null);

        // With Align.CENTER, x is the text's centre and y=110 its baseline.
        canvas.drawText(title, 250, 110, textPaint);

        return bg;


    }

    /**
     * Method to convert a resource to a small bitmap
     *
     * @param markerIcon drawable resource of the marker icon
     * @param title text drawn below the icon
     * @param colorCode color of the text
     * @return bitmap of the small bitmap
     */
    public static Bitmap convertXmlToSmallBitmap(int markerIcon, String title, String colorCode) {

        // Same layout as the big variant on a shorter 500x100 canvas. The icon sits at x=222 and
        // the text baseline at y=98.
        Bitmap bg = Bitmap.createBitmap(500, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bg);
        Paint textPaint = new Paint();

        float textSize = LayoutUtils.dp2px(BEConfig.getInstance().getContext(), 10);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor(colorCode));


        Bitmap drawable = getBitmap(BEConfig.getInstance().getContext(), markerIcon);
        canvas.drawBitmap(drawable, 222, 10, null);

        canvas.drawText(title, 250, 98, textPaint);

        return bg;


    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        // createBitmap throws if the drawable reports an intrinsic width or height of zero or
        // less.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole canvas, so the vector fills the bitmap at its intrinsic size.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Bitmap drawables are decoded afresh from the resource id. Vector drawables are rasterised.
     * Any other drawable type throws IllegalArgumentException.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Bitmap getBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable) {
            return BitmapFactory.decodeResource(context.getResources(), drawableId);
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }



}
