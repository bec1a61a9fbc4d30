/*
 * Decides whether an editor-action callback marks the end of input: a hardware Enter key press
 * going down, or the soft keyboard's Done or Go action.
 */
package com.zallenex.inventorymanagement.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class KeyboardUtils {

    public static boolean hasFinishedInput(TextView textView, int actionId, KeyEvent event) {
        // The event is null for plain IME actions, hence the null check. Accepting only
        // ACTION_DOWN keeps one Enter press from counting twice, once on press and once on
        // release.
        if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))
                || (actionId == EditorInfo.IME_ACTION_DONE)  // For imeOptions="actionDone"
                || (actionId == EditorInfo.IME_ACTION_GO)  // For imeOptions="actionGo"
        ) {
            return true;
        }
        return false;
    }
}
