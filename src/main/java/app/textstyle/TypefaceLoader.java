package app.textstyle;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class TypefaceLoader {

    /**
     * Path is relative to the assets root, passed straight to Typeface.createFromAsset.
     */
    public static Typeface createFromAsset(
            AssetManager assetManager,
            String path
    ) {
        return Typeface.createFromAsset(assetManager, path);
    }
}
