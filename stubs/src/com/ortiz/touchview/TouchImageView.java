// Stand-in for the TouchImageView library (com.ortiz.touchview), which no package registry here
// serves. It shows the image like a plain ImageView; pinch zoom is left out, as the app calls no
// zoom member. It has the constructors that layout inflation needs.
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
