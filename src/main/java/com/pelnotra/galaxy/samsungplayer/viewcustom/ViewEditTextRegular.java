/*
 * An EditText that replaces its typeface with the Lato-Regular.ttf asset once each constructor's
 * super call has run, so this font wins over any typeface set by XML attributes or a style.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Custom EditText in the lato_regular font (Lato-Regular.ttf asset), like the ViewTextViewLato* views.
 */
@SuppressLint("AppCompatCustomView")
public class ViewEditTextRegular extends EditText {

    public ViewEditTextRegular(Context context) {
        super(context);
        loadTypeface();
    }

    public ViewEditTextRegular(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadTypeface();
    }

    public ViewEditTextRegular(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTypeface();
    }

    /**
     * EditText has this four-argument constructor only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ViewEditTextRegular(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadTypeface();
    }

    /**
     * The font asset is read again each time a view is built, and a missing asset makes
     * createFromAsset throw.
     */
    private void loadTypeface() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Lato-Regular.ttf"));
    }
}
