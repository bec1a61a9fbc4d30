/*
 * A text field that takes input without showing the on-screen keyboard, and blocks selection,
 * long-press, the text context menu and autofill. Each constructor runs init to set these flags.
 * onWindowFocusChanged hides any keyboard when the window regains focus, and
 * onCreateInputConnection asks the input method for raw key input rather than editable text.
 */
package com.zallenex.inventorymanagement.adapters.parcel_tracker;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.autofill.AutofillValue;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class ScannerEditText extends AppCompatEditText {

    public ScannerEditText(Context context) {
        super(context);
        init();
    }

    public ScannerEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScannerEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Stops the keyboard from opening when the field takes focus, while the view can still be
        // focused and receive key events.
        setShowSoftInputOnFocus(false);
        setTextIsSelectable(false);
        setLongClickable(false);
        setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Set after super has filled outAttrs, so these values replace what the base class wrote;
        // TYPE_NULL asks the input method to send plain key events instead of composing text.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
                | EditorInfo.IME_FLAG_NO_FULLSCREEN
                | EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING;
        outAttrs.inputType = InputType.TYPE_NULL;
        return connection;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false for every menu id means cut, copy, paste and select-all do nothing.
        return false;
    }

    @Override
    public void autofill(AutofillValue values) {
        // Autofill requests are ignored
    }
}
