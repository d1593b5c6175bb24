package app.payload;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads enrollment payload text files bundled as app assets and decodes them as UTF-8.
 */
public class PayloadAssets {
    public static final String TAG;
    public static final String VISA_PAYLOAD_FILE = "VisaEnrollPayload.txt";
    public static final String AMEX_PAYLOAD_FILE = "AMEXEnrollPayload.txt";
    public static final String MASTERCARD_PAYLOAD_FILE = "MasterCardEnrollPayload.txt";
    public static final String VACCINE_PASS_PAYLOAD_FILE = "VaccinePassEnrollPayload.txt";
    public static final String START_MST_DATA_FILE = "StartMstData.txt";

    static {
        TAG = "b";
    }

    /**
     * Each reader below is readAsset with one fixed asset file name.
     */
    public static String readVisaPayload(Context context) {
        return readAsset(context, VISA_PAYLOAD_FILE);
    }

    public static String readAmexPayload(Context context) {
        return readAsset(context, AMEX_PAYLOAD_FILE);
    }

    public static String readMasterCardPayload(Context context) {
        return readAsset(context, MASTERCARD_PAYLOAD_FILE);
    }

    public static String readVaccinePassPayload(Context context) {
        return readAsset(context, VACCINE_PASS_PAYLOAD_FILE);
    }

    public static String readStartMstData(Context context) {
        return readAsset(context, START_MST_DATA_FILE);
    }

    /**
     * On IOException it logs and returns the empty string, so callers cannot tell a missing file
     * from an empty one.
     */
    public static String readAsset(Context context, String assetFile) {
        String assetData = "";
        try {
            InputStream is = context.getAssets().open(assetFile);
            // The buffer is sized by available() and filled by a single read() call.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            assetData = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "loadDataFromAsset : " + e.getMessage());
        }
        return assetData;
    }
}
