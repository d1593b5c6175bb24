/*
 * Draws a route arrow on a Google map as two stacked polylines that share one point list. A wider
 * black outline lies underneath and a narrower white line sits on top, each ending in an arrowhead
 * cap rasterised from a vector drawable. The constructor fixes both styles once in reusable line
 * builders. createArrow builds and draws the lines and clearArrows removes them, so createArrow
 * must run first.
 */
package com.belsatra.outdoor.sdk.map.shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.config.BEConfig;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class BEArrow {

    private static final int outlineColor = Color.parseColor("#000000");
    private static final int mainColor = Color.parseColor("#ffffff");

    private static final String outlineTag = "outlineArrow";
    private static final String mainTag = "mainArrow";

    private static final float outlineLineWidth = 20f;
    private static final float mainLineWidth = 17f;

    private BELine.Builder  mainBuild;
    private BELine.Builder  outlineBuild;
    private BELine main, outline;
    private CustomCap mainHead;
    private CustomCap outlineHead;

    public BEArrow() {
        mainBuild = new BELine.Builder();
        outlineBuild = new BELine.Builder();

        // The cap widths are reference stroke widths for the bitmap, so the head is scaled by
        // 17/14 on the white line and by 20/15 on the outline.
        mainHead = new CustomCap(bitmapDescriptorFromVector(R.drawable.ic_arrow), 14f);
        outlineHead = new CustomCap(bitmapDescriptorFromVector(R.drawable.ic_arrow_black), 15f);


        mainBuild.setLineTag(mainTag).setLineEndCap(mainHead).setLineColor(mainColor).setLineWidth(mainLineWidth).setLineZIndex(6);
        // Z index 5 keeps the outline under the main line at 6, and the 20 against 17 pixel widths
        // leave a 1.5 pixel black border on each side.
        outlineBuild.setLineTag(outlineTag).setLineEndCap(outlineHead).setLineColor(outlineColor).setLineWidth(outlineLineWidth).setLineZIndex(5);
    }

    public BitmapDescriptor bitmapDescriptorFromVector(int vectorResId) {
        // Reads the drawable with the context held by BEConfig, then renders it at its intrinsic
        // size into an ARGB_8888 bitmap the map can use.
        Drawable vectorDrawable = ContextCompat.getDrawable(BEConfig.getInstance().getContext(), vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Clears Arrows
     */
    public void clearArrows(){
        main.clearPolyLine();
        outline.clearPolyLine();
    }

    /**
     * @param points = arrow path
     * @param mapDependencyHolder = map the arrow is drawn on
     */
    public void createArrow(ArrayList<LatLng> points, GoogleMap mapDependencyHolder) {

        // Each call builds fresh lines, so new polylines are added and only the newest pair stays
        // reachable for clearArrows; the outline is drawn first.
        outline = outlineBuild.setLinePoints(points).build();
        main = mainBuild.setLinePoints(points).build();

        outline.drawStepsOnMap(mapDependencyHolder);
        main.drawStepsOnMap(mapDependencyHolder);
    }
}
