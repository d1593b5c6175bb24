package com.calretor.globalvillage.ui.fitness;

import java.util.HashMap;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J \u0010\b\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0004H&J\u0010\u0010\u000b\u001a\u00020\u00072\u0006\u0010\n\u001a\u00020\tH&J\u001a\u0010\r\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u00022\b\b\u0002\u0010\f\u001a\u00020\u0002H&J\u001a\u0010\u000f\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u00042\b\b\u0002\u0010\f\u001a\u00020\u0004H&J\u001a\u0010\u0010\u001a\u00020\u00072\u0006\u0010\u0006\u001a\u00020\u00042\b\b\u0002\u0010\f\u001a\u00020\u0004H&J,\u0010\u0015\u001a\u00020\u00072\"\u0010\u0014\u001a\u001e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\u00120\u0011j\u000e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\u0012`\u0013H&\u00a8\u0006\u0016", d2 = {"Lcom/calretor/globalvillage/ui/fitness/a;", "", "", "stepCount", "", "calorieCount", "distance", "Lkotlin/d2;", "e", "", "error", "onError", "userInput", "b", "calorie", "f", "a", "Ljava/util/HashMap;", "Lcom/calretor/globalvillage/ui/fitness/STFitnessDataModel;", "Lkotlin/collections/HashMap;", "dataMap", "g", "app_liveReleaseRelease"}, k = 1, mv = {1, 7, 1})
public interface FitnessDataCallback {
    void onDistanceReceived(float distance, float userInput);

    void onStepCountReceived(int stepCount, int userInput);

    void onFitnessDataReceived(int stepCount, float calorieCount, float distance);

    void onCalorieReceived(float calorie, float userInput);

    void onFitnessDataMapReceived(@NotNull HashMap<String, STFitnessDataModel> dataMap);

    void onError(@NotNull String error);

    @Metadata(k = 3, mv = {1, 7, 1}, xi = 48)
    final class FitnessDataCallbackDefaults {
        // Default-argument bridges: bit 2 of mask set means the second argument was omitted and defaults to zero.
        public static void onCalorieReceived(FitnessDataCallback callback, float calorie, float previousCalorie, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onCalorieReceived");
            }
            callback.onCalorieReceived(calorie, (mask & 2) != 0 ? 0.0F : previousCalorie);
        }

        public static void onDistanceReceived(FitnessDataCallback callback, float distance, float previousDistance, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDistanceReceived");
            }
            callback.onDistanceReceived(distance, (mask & 2) != 0 ? 0.0F : previousDistance);
        }

        public static void onStepCountReceived(FitnessDataCallback callback, int stepCount, int previousStepCount, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onStepCountReceived");
            }
            callback.onStepCountReceived(stepCount, (mask & 2) != 0 ? 0 : previousStepCount);
        }
    }
}
