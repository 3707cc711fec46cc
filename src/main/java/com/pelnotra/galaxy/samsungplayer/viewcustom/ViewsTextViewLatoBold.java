/*
 * TextView that swaps its typeface for the Lato-Bold.ttf asset in every constructor, each of which
 * calls the superclass and then loadTypeface; the lint suppression allows extending TextView
 * directly rather than an AppCompat class.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Custom TextView, dùng custom && sử dụng font lato_Bold
 */
@SuppressLint("AppCompatCustomView")
public class ViewsTextViewLatoBold extends TextView {


    public ViewsTextViewLatoBold(Context context) {
        super(context);
        loadTypeface(context);
    }

    public ViewsTextViewLatoBold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadTypeface(context);
    }

    public ViewsTextViewLatoBold(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTypeface(context);
    }

    /**
     * This constructor is only available on API 21 and above, matching the superclass constructor
     * it delegates to.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ViewsTextViewLatoBold(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadTypeface(context);

    }

    /**
     * Creates a fresh Typeface from getContext() assets on each construction, and it overrides any
     * typeface chosen by XML attributes because it runs after super.
     */
    private void loadTypeface(Context context){
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Lato-Bold.ttf"));
    }

}
