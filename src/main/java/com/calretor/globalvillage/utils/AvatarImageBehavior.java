package com.calretor.globalvillage.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calretor.globalvillage.R;
import com.calretor.globalvillage.ViewIds;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Moves and shrinks a CircleImageView as the Toolbar it depends on scrolls, using layout values
 * captured on the first calls.
 */
public class AvatarImageBehavior extends CoordinatorLayout.Behavior<CircleImageView> {

    public static final String BEHAVIOR_NAME="behavior";
    public static final int MAX_AVATAR_SIZE = 80;
    public float toolbarStartY;
    public int toolbarY;
    public int toolbarHalfHeight;
    public int avatarHeight;
    public int centerX;
    public int contentInsetOffset;
    public float scaleRatio;
    public float minMarginStart;
    public float maxMarginTop;
    public float maxMarginEnd;
    public float minMarginEnd;
    public static final float SHRINK_RATIO = 0.3f;
    public Context context;
    public float imageWidth;
    public  float startY;
    public float normalSpacing;
    public float toolbarPadding;

    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        super();
        this.context = context;

        // Without attrs, the margins and toolbarPadding stay 0.
        if (attrs != null) {
            // Load all declared styleable attributes.
            TypedArray typedArray = context
                    .obtainStyledAttributes(attrs,
                            ViewIds.AvatarBehaviorStyleable.attrs);

            // Indexes follow the order of ViewIds.AvatarBehaviorStyleable.attrs; reordering that
            // array changes which value lands in each field.
            minMarginStart = typedArray.getDimension(1,0);

            maxMarginTop = typedArray.getDimension(4,0);

            maxMarginEnd = typedArray.getDimension(3,0);

            minMarginEnd = typedArray.getDimension(2,0);

            toolbarPadding = typedArray.getDimension(0,0);

            typedArray.recycle();
        }
        // Load declared dimensions from resource file.
        loadDimensions();

        normalSpacing = context.getResources().getDimension(R.dimen.spacing_normal);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status_bar_height dimen by name; returns 0 when no such id is
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Each field is captured only while it is 0, so a value that really measures 0 is read again
     * on every call.
     */
    public final void captureLayoutValues(CircleImageView avatar, View dependency) {
        // Capture each layout value while it is still unset
        if (toolbarY == 0) {
            toolbarY = (int) dependency.getY();
        }

        if (toolbarHalfHeight == 0) {
            toolbarHalfHeight = dependency.getHeight() / 2;
        }

        if (avatarHeight == 0) {
            avatarHeight = avatar.getHeight();
        }

        if (centerX == 0) {
            // X is the left edge, so add half the width to get the center
            centerX = (int) (avatar.getX() + (avatar.getWidth() / 2));
        }

        if (contentInsetOffset == 0) {
            // Inset offset is achieved from calculating the Toolbar
            // default padding surrounding content
            contentInsetOffset = context.getResources().getDimensionPixelOffset(
                    R.dimen.abc_action_bar_content_inset_material)- ( (int) toolbarPadding
            + (int) (toolbarPadding/2)
            );
        }

        if (toolbarStartY == 0) {
            toolbarStartY = dependency.getY();
        }

        if (scaleRatio == 0) {
            // Example: avatar height 80, toolbarPadding 8, toolbarY 200 and toolbarHalfHeight 28
            // give 72 / 344, about 0.21.
            scaleRatio = (avatar.getHeight() - toolbarPadding) / (float) ((toolbarY - toolbarHalfHeight) * 2);
        }
    }

    @Override
    public boolean i(CoordinatorLayout parent, CircleImageView avatar, View dependency) {
        captureLayoutValues(avatar, dependency);

        int toolbarStartY = (int) this.toolbarStartY;
        // ratio is 1 while the toolbar sits at its first captured Y and falls toward 0 as it moves
        // up; for example start Y 200 and current Y 50 give 0.25. A captured start Y of 0 gives an
        // infinite or NaN ratio.
        float ratio = dependency.getY() / (float) toolbarStartY;

        // Shrink only once the current ratio falls below the scale ratio
        if (ratio < scaleRatio) {

            // Progress of the current ratio past the scale ratio
            float diffRatio = (scaleRatio - ratio) / scaleRatio;

            // Get amount required to move avatar x
            float shiftX = (centerX + contentInsetOffset) * diffRatio - (avatar.getHeight() / 2);

            // Get amount required to move avatar y
            float shiftY = (toolbarY - toolbarHalfHeight) * (1 - ratio) + (avatar.getHeight() / 2);

            // Translate along x or y
            avatar.setX(centerX + shiftX);
            avatar.setY(toolbarY - shiftY);

            // Get avatar shrink height
            float heightDiffAmount = diffRatio * (avatarHeight - toolbarPadding );

            // At diffRatio 1 the avatar shrinks to toolbarPadding; for example height 80, padding
            // 8 and diffRatio 0.5 give 80 - 36 = 44.
            CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) avatar.getLayoutParams();
            // Apply size to layout
            p.width = (int) (avatarHeight - heightDiffAmount);
            p.height = (int) (avatarHeight - heightDiffAmount);
            avatar.setLayoutParams(p);
        }
        else {

            // Get amount required to move along y = (property y of toolbar - half the toolbar)
            float shiftY = (toolbarY - toolbarHalfHeight) * (1 - ratio) + (avatarHeight / 2);

            // Set initial x -> half width of view as property x is based on
            // top-left of view
            avatar.setX(centerX - (avatar.getWidth() / 2));
            avatar.setY(toolbarY - shiftY);

            // Force the original height and width.
            CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) avatar.getLayoutParams();
            // Above the threshold the size is reset to avatarHeight, so a shrunk avatar returns to
            // full size when scrolling back.
            p.height = avatarHeight;
            p.width = avatarHeight;
            avatar.setLayoutParams(p);
        }

        return true;
    }

    public final void loadImageWidth(){
        imageWidth = context.getResources().getDimension(R.dimen.image_width);
    }

    public final void loadDimensions() {
        loadImageWidth();
    }

    @Override
    public boolean f(CoordinatorLayout parent, CircleImageView child, View dependency) {
        // Only a Toolbar counts as a dependency; any other sibling returns false.
        if(dependency instanceof Toolbar) {
            return true;
        }
        return false;
    }
}
