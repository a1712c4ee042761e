/*
 * A text view that sets its typeface to a Roboto font file from the app assets, chosen by the
 * fontType XML attribute when inflated from a layout.
 */
package com.quanelia.dev.brainmath.screens.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.quanelia.dev.brainmath.R;

public class FontableTextView extends AppCompatTextView {

    /**
     * Only this constructor skips init, so views built in code keep the default typeface.
     */
    public FontableTextView(Context context) {
        super(context);
    }

    public FontableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontableTextView);
        // When the attribute is absent this reads 1, giving Regular; fontType 3 gives
        // Roboto-Bold.ttf, and any value outside 0 to 3 also falls back to Regular.
        int style = typedArray.getInt(R.styleable.FontableTextView_fontType, 1);
        String fontName;

        switch (style) {
            case 0: fontName = "Roboto-Light.ttf"; break;
            case 1: fontName = "Roboto-Regular.ttf"; break;
            case 2: fontName = "Roboto-Medium.ttf"; break;
            case 3: fontName = "Roboto-Bold.ttf"; break;
            default: fontName = "Roboto-Regular.ttf"; break;
        }

        // Recycling comes after the last attribute read and before the font load, which needs only
        // the chosen name.
        typedArray.recycle();

        setTypeface(Typeface.createFromAsset(context.getResources().getAssets(), fontName));
    }
}
