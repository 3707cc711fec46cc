/*
 * An EditText that replaces its typeface with the Lato-LightItalic.ttf asset once each
 * constructor's super call has run, so this font wins over any typeface set by XML attributes or a
 * style.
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
 * Custom EditText in the lato_light_italic font (Lato-LightItalic.ttf asset), like the ViewTextViewLato* views.
 */
@SuppressLint("AppCompatCustomView")
public class ViewEditTextLightItalic extends EditText {

    public ViewEditTextLightItalic(Context context) {
        super(context);
        loadTypeface();
    }

    public ViewEditTextLightItalic(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadTypeface();
    }

    public ViewEditTextLightItalic(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTypeface();
    }

    /**
     * EditText has this four-argument constructor only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ViewEditTextLightItalic(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadTypeface();
    }

    /**
     * Typeface.createFromAsset reads the font asset again on every construction, and throws if the
     * asset is missing, which fails the view's creation.
     */
    private void loadTypeface() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Lato-LightItalic.ttf"));
    }
}
