/*
 * Looks up a drawable by name at runtime, decodes it, and copies it into a mutable ARGB_8888
 * bitmap wrapped by a Canvas; the method returns null on every path.
 */
package com.zallenex.inventorymanagement.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class FbaBoxLabelUtils {

    public static Bitmap getFbaLabelImage(Context context) {
        // getIdentifier gives 0 when no resource matches that name, and decoding then yields null,
        // which leads to the early return.
        int resId    = context.getResources()
                .getIdentifier("fba_label/us.png", "drawable", context.getPackageName());
        Bitmap raw   = BitmapFactory.decodeResource(context.getResources(), resId);
        if (raw == null) {
            return null;
        }
        // make it mutable and ARGB_8888
        Bitmap bmp   = raw.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(bmp);

        return null;
    }
}
