package chat.ui;

import u.n0_2;

/**
 * Single-method callback that hands one text result to onResult.
 */
public interface StringCallback {
    void onResult(@n0_2 String text);
}
