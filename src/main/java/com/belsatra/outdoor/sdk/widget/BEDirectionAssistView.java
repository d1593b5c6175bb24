/*
 * A LinearLayout that inflates a card layout and shows one route instruction at a time as a turn
 * arrow, a direction text and a distance text. Callers push BEStep data in through the setters.
 * Each setter picks English or Arabic wording by comparing the shared Constants.language against
 * LanguageCode.ENGLISH. English text comes from formatted string resources, while Arabic text is
 * built by joining the Arabic fields with an Arabic comma and "و". Every setter relies on the view
 * references that buildView looks up during construction.
 */
package com.belsatra.outdoor.sdk.widget;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.map.VoiceAssistant;
import com.belsatra.outdoor.sdk.model.BEStep;
import com.belsatra.outdoor.sdk.utils.Constants;
import com.belsatra.outdoor.sdk.utils.LanguageCode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BEDirectionAssistView extends LinearLayout {

    /**
     * Children of the inflated card, looked up once in buildView and then rewritten by the
     * setters.
     */
    private ImageView imgRoute;
    private TextView tvDistance, tvDirection;
    private CardView cvDirection;

    public BEDirectionAssistView(@NonNull Context context) {
        super(context);
        buildView(context);
    }

    public BEDirectionAssistView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        buildView(context);
    }

    public BEDirectionAssistView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildView(context);
    }


    /**
     * Inflating with this as the root attaches the card as a child, so the following findViewById
     * calls search that new tree. Every constructor calls this, so the fields are set before any
     * setter can run.
     */
    private void buildView(Context context) {
        inflate(context, R.layout.cardview_direction_layout, this);
        cvDirection = findViewById(R.id.cvDirection);
        imgRoute = findViewById(R.id.imgRoute);
        tvDirection = findViewById(R.id.tvDirection);
        tvDistance = findViewById(R.id.tvDistance);


    }

    /**
     * With a current step, the text pairs the current step's cardinal direction with the next
     * step's turn direction. Without one, it shows only the next step's direction. nextStep is
     * dereferenced in both branches, so it must not be null.
     */
    public void setDirection(BEStep currentStep, BEStep nextStep, VoiceAssistant voiceAssist) {
        if (currentStep != null) {
            if (Constants.language.equals(LanguageCode.ENGLISH.getLanguage())) {
                tvDirection.setText(getContext().getString(R.string.cardinal_direction, currentStep.getCardinalDirection(), nextStep.getDirection()));
            } else {
                // The Arabic text is concatenated rather than formatted, for example cardinal + "،
                // و" + direction.
                tvDirection.setText(currentStep.getCardinalDirectionArabic() + "، و" + nextStep.getDirectionArabic());
            }
        } else {
            if (Constants.language.equals(LanguageCode.ENGLISH.getLanguage())) {
                tvDirection.setText(nextStep.getDirection());

            } else {
                tvDirection.setText(nextStep.getDirectionArabic());

            }

        }
    }

    /**
     * A straight step uses its own cardinal direction. Any other state uses the caller's
     * cardinalDirection when it is not null, and otherwise shows the bare turn direction.
     */
    public void setDirectionForNavigation(BEStep currentStep, String cardinalDirection) {
        if (currentStep.getState() == BEStep.Type.Straight) {
            if (Constants.language.equals(LanguageCode.ENGLISH.getLanguage())) {
                tvDirection.setText(getContext().getString(R.string.cardinal_direction, currentStep.getCardinalDirection(), currentStep.getDirection()));
            } else {
                tvDirection.setText(currentStep.getCardinalDirectionArabic() + "، و" + currentStep.getDirectionArabic());
            }
        } else {
            if (cardinalDirection != null) {
                if (Constants.language.equals(LanguageCode.ENGLISH.getLanguage())) {
                    tvDirection.setText(getContext().getString(R.string.cardinal_direction, cardinalDirection, currentStep.getDirection()));
                } else {
                    // The caller's cardinalDirection string is used as given in the Arabic branch.
                    // There is no separate Arabic variant of it.
                    tvDirection.setText(cardinalDirection + "، و" + currentStep.getDirectionArabic());
                }
            } else {
                if (Constants.language.equals(LanguageCode.ENGLISH.getLanguage())) {
                    tvDirection.setText(currentStep.getDirection());

                } else {
                    tvDirection.setText(currentStep.getDirectionArabic());

                }
            }
        }
    }


    /**
     * Maps each listed turn state to its arrow drawable. A state outside these cases leaves the
     * previously shown image in place.
     */
    public void setDirectionArrow(BEStep currentStep) {
        switch (currentStep.getState()) {
            case Straight:
                imgRoute.setImageResource(R.drawable.straight);
                break;
            case Left:
                imgRoute.setImageResource(R.drawable.left_ar);
                break;
            case Right:
                imgRoute.setImageResource(R.drawable.right_ar);
                break;
            case SlightLeft:
                imgRoute.setImageResource(R.drawable.slight_left_ar);
                break;
            case SlightRight:
                imgRoute.setImageResource(R.drawable.slight_right_ar);
                break;
            case UTurnLeft:
                imgRoute.setImageResource(R.drawable.hard_left_ar);
                break;
            case UTurnRight:
                imgRoute.setImageResource(R.drawable.hard_right_ar);
                break;
        }
    }


    /**
     * Shows the reached-waypoint message with a straight arrow and leaves the distance text
     * unchanged.
     */
    public void setReachedWayPoint(String wayPointName, VoiceAssistant voiceAssist) {
        tvDirection.setText(getResources().getString(R.string.reached_way_point, wayPointName));
        imgRoute.setImageResource(R.drawable.straight);
    }

    /**
     * Appends the upcoming instruction after the reached message, separated by a space.
     */
    public void setReachedWayPointPreview(String wayPointName, BEStep currentStep, VoiceAssistant voiceAssist) {
        if (Constants.language.equals(LanguageCode.ENGLISH.getLanguage())) {
            tvDirection.setText(getResources().getString(R.string.reached_way_point, wayPointName) + " " + getResources().getString(R.string.cardinal_direction, currentStep.getCardinalDirection(), currentStep.getDirection()));
        } else {
            tvDirection.setText(getResources().getString(R.string.reached_way_point, wayPointName) + " " + currentStep.getCardinalDirectionArabic() + "، و" + currentStep.getDirectionArabic());
        }
        // Unlike setReachedWayPoint, the arrow follows the step's state instead of always being
        // straight.
        setDirectionArrow(currentStep);
    }

    /**
     * The same format resource serves both languages, and only the cardinal field switches to its
     * Arabic variant. A null step falls back to the form that takes just the destination name.
     */
    public void setReachingDestination(BEStep currentStep, String destinationName, VoiceAssistant voiceAssist) {
        if (currentStep != null) {
            if (Constants.language.equals(LanguageCode.ENGLISH.getLanguage())) {
                tvDirection.setText(getResources().getString(R.string.reaching_destination_with_cardinal, currentStep.getCardinalDirection(), destinationName));
            } else {
                tvDirection.setText(getResources().getString(R.string.reaching_destination_with_cardinal, currentStep.getCardinalDirectionArabic(), destinationName));
            }
        } else {
            tvDirection.setText(getResources().getString(R.string.reaching_destination, destinationName));
        }
        imgRoute.setImageResource(R.drawable.straight);
    }

    /**
     * Matches the with-step branch of setReachingDestination, but currentStep is required here
     * because it is dereferenced without a check.
     */
    public void setReachingWayPointPreview(BEStep currentStep, String destinationName, VoiceAssistant voiceAssist) {
        if (Constants.language.equals(LanguageCode.ENGLISH.getLanguage())) {
            tvDirection.setText(getResources().getString(R.string.reaching_destination_with_cardinal, currentStep.getCardinalDirection(), destinationName));
        } else {
            tvDirection.setText(getResources().getString(R.string.reaching_destination_with_cardinal, currentStep.getCardinalDirectionArabic(), destinationName));
        }
        imgRoute.setImageResource(R.drawable.straight);
    }

    /**
     * Writes its message into the distance text and clears the direction text, so the card shows a
     * single line beside the destination icon.
     */
    public void setDestinationPreview(VoiceAssistant voiceAssist, String destinationName) {
        if (Constants.isParkingLocation) {
            // Builds two Location objects from the shared coordinates so that distanceTo can give
            // the gap in metres.
            Location locationA = new Location("A");
            locationA.setLatitude(Constants.latitude);
            locationA.setLongitude(Constants.longitude);

            Location locationB = new Location("B");
            locationB.setLatitude(Constants.nearLatitude);
            locationB.setLongitude(Constants.nearLongitude);

            Log.e("Distance between actual and near 3", "--------" + locationA.distanceTo(locationB));
            // A gap above 5 metres shows the walk-to-parking message. For example, 12 m gives the
            // walk message, while 3 m falls through to the reached-destination text.
            if (locationA.distanceTo(locationB) > 5) // walk to parking location
            {
                tvDistance.setText(getResources().getString(R.string.reached_way_point_walk, Constants.parkingLocation));
            } else {
                tvDistance.setText(getResources().getString(R.string.reached_destination) + " " + destinationName);
            }
        } else {
            tvDistance.setText(getResources().getString(R.string.reached_destination) + " " + destinationName);
        }
        imgRoute.setImageResource(R.drawable.destination_ar);
        tvDirection.setText("");
    }

    /**
     * Only the inner card changes visibility, so this layout itself stays attached and visible.
     */
    public void hide() {
        cvDirection.setVisibility(GONE);
    }

    public void visible() {
        cvDirection.setVisibility(VISIBLE);
    }

    /**
     * Shows the caller's string unformatted.
     */
    public void setDistance(String distance) {
        tvDistance.setText(distance);
    }
}
