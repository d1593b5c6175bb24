package app.textstyle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import annotation.AttrRes;
import annotation.Nullable;
import res.R;

/**
 * Reads a font asset name and a text style from view attributes, then applies that style as a span
 * over whole texts.
 */
public class TextStyler {

    public final Context context;
    public final AttributeSet attrs;

    @Nullable
    public final Typeface typeface;
    public StyleSpan fontStyleSpan;

    public TextStyler(Context c, AttributeSet a) {
        this.context = c;
        this.attrs = a;
        // Style is loaded in the constructor, so fontStyleSpan is set before styleText can run.
        typeface = loadStyle();
    }

    public static TextStyler createFor(Context c, AttributeSet a) {
        return new TextStyler(c, a);
    }

    public CharSequence styleText(CharSequence text) {
        // Null or empty text is returned unchanged, since a span over zero characters has nothing
        // to style.
        if (fontStyleSpan != null && text != null && text.length() >= 1) {
            // Plain text has no span storage, so it is wrapped in a spannable copy first.
            if (!(text instanceof Spannable)) {
                text = new SpannableCharSequence(text);
            }
            applySpan((Spannable) text, fontStyleSpan);
        }
        return text;
    }

    @Nullable
    public Typeface getTypeface() {
        return typeface;
    }

    public Typeface loadStyle() {
        TypedArray typedArray = obtainStyleArray();
        TypedArray defaultStyleArray = obtainDefaultStyleArray();
        // Both arrays are recycled in finally even when reading fails, and must not be read after
        // this.
        try {
            Typeface typeface = loadTypeface(typedArray);
            fontStyleSpan = new StyleSpan(readStyleValue(defaultStyleArray, defaultTextStyle()));
            return typeface;
        } finally {
            typedArray.recycle();
            defaultStyleArray.recycle();
        }
    }

    @Nullable
    public Typeface loadTypeface(TypedArray typedArray) {
        String fontName = typedArray.getString(R.styleable.StyledText_font);
        // A missing or empty font name leaves typeface null, so the default face stays in use.
        if (fontName != null && !fontName.isEmpty()) {
            return TypefaceLoader.createFromAsset(context.getAssets(), fontName);
        }
        return null;
    }

    public TypedArray obtainStyleArray() {
        int[] value = R.styleable.StyledText;
        int defStyleAttr = R.attr.styledTextStyle;
        // Defaults come from the theme's styledTextStyle attribute; 0 means no fallback style
        // resource.
        return context.getTheme().obtainStyledAttributes(attrs, value, defStyleAttr, 0);
    }

    /**
     * Returns the given theme style when the array holds no value at its only index.
     */
    public int readStyleValue(TypedArray a, @AttrRes int attrId) {
        return a.getInt(0, attrId);
    }

    @AttrRes
    public int defaultTextStyle() {
        TypedValue typedValue = new TypedValue();
        int textStyleAttr = android.R.attr.textStyle;
        // With resolveRefs true, references are followed; if nothing resolves, data keeps the
        // TypedValue default of 0.
        context.getTheme().resolveAttribute(textStyleAttr, typedValue, true);
        return typedValue.data;
    }

    public TypedArray obtainDefaultStyleArray() {
        return context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textStyle});
    }

    public void applySpan(Spannable spannable, StyleSpan span) {
        // The span runs from 0 to the current length, covering the whole text.
        spannable.setSpan(span, 0, spannable.length(), 33);
    }
}
