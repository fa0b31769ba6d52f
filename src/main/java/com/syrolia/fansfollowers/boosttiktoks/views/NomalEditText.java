package com.syrolia.fansfollowers.boosttiktoks.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.syrolia.fansfollowers.boosttiktoks.utils.Constants;

public class NomalEditText extends EditText {
    public NomalEditText(Context context) {
        super(context);
        setTypeface(context);
    }

    public NomalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(context);
    }

    public NomalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(context);
    }

    private void setTypeface(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), Constants.TAG_FONTS_regular);
        setTypeface(typeface);
    }
}
