/*
 * A Toolbar that inflates a layout containing a title text view into itself, then sets that view's
 * text from the titleText attribute or through setTitleText. Each constructor chains to the
 * three-argument one, which calls initView, so titleView is assigned during construction.
 */
package app.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;

import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import annotation.Nullable;
import annotation.StringRes;
import resources.R;

public class TitleToolbar extends Toolbar {
    public SalesforceTextView titleView;

    public TitleToolbar(Context context) {
        this(context, null);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // With attachToRoot true the inflated views become children of this toolbar, so
        // findViewById on this finds the title.
        LayoutInflater.from(getContext()).inflate(R.layout.title_toolbar, this, true);
        this.titleView = (SalesforceTextView) findViewById(R.id.title_text);
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleToolbar, defStyleAttr, 0);
        CharSequence title = arr.getText(R.styleable.TitleToolbar_titleText);
        // An absent or empty attribute leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        arr.recycle();
    }

    public TitleToolbar(Context context, @Nullable AttributeSet attrs) {
        // The default style attribute lets a theme style every toolbar built from XML.
        this(context, attrs, R.attr.titleToolbarStyle);
    }

    public TitleToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public void setTitleText(@StringRes int resourceId) {
        this.titleView.setText(resourceId);
    }

    public void setTitleText(CharSequence title) {
        this.titleView.setText(title);
    }
}
