package com.syrolia.fansfollowers.boosttiktoks.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syrolia.fansfollowers.boosttiktoks.utils.Constants;

public class BoldTextView extends TextView {
    public BoldTextView(Context context) {
        super(context);
        setTypeface(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(context);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(context);
    }

    private void setTypeface(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), Constants.TAG_FONTS_Mediaum);
        setTypeface(typeface);
    }
}
