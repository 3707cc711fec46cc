/*
 * Compound row view that inflates a layout holding two icons and two texts into itself and fills
 * them from XML attributes. Each constructor routes to initView, which caches the child views,
 * reads the icon, large text, small text and small-text visibility from the styleable set, and
 * then applies them. Getters and setters let callers change the texts, the icon and the small
 * text's visibility afterwards.
 */
package com.pelnotra.galaxy.samsungplayer.viewcustom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.galaxy.samsungplayer.R;

public class ViewsRecentViewCustomType1 extends RelativeLayout {
    private ViewTextViewLatoRegular bigTextView;
    private ViewTextViewLatoLight smallTextView;
    private ImageView iconImg;
    private ImageView iconPlay;

    public ViewsRecentViewCustomType1(Context context) {
        super(context);
        initView(context, null, 0);
    }


    public ViewsRecentViewCustomType1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);

    }


    public ViewsRecentViewCustomType1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    /**
     * The default style resource given here is not forwarded, because initView reads attributes
     * with a default style resource of 0.
     */
    public ViewsRecentViewCustomType1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When the inflater service is null nothing is inflated and every view field stays null,
        // so later setters or getters would yield or dereference null.
        if (inflater != null) {
            // Inflating with this as root attaches the layout's children directly, which lets the
            // findViewById calls below find them.
            inflater.inflate(R.layout.layout_recent_viewcustom_type, this);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.recent_customer_type1, defStyleAttr, 0);
            iconPlay =  findViewById(R.id.img_recent_viewcustom_type__img_play);
            iconImg = findViewById(R.id.img_recent_viewcustom_type__img_icon);
            bigTextView = findViewById(R.id.tv_recent_viewcustom_type__big_text);
            smallTextView = findViewById(R.id.tv_recent_viewcustom_type__small_text);

            Drawable drawableIcon = typedArray.getDrawable(R.styleable.recent_customer_type1_recent_icon);
            String textBig = typedArray.getString(R.styleable.recent_customer_type1_recent_text_big);
            String textSmall = typedArray.getString(R.styleable.recent_customer_type1_recent_text_small);
            // Small text is shown by default when the attribute is absent.
            boolean small = typedArray.getBoolean(R.styleable.recent_customer_type1_recent_text_show_small, true);
            // The array is recycled only after every value has been copied out, and it must not be
            // read after this.
            typedArray.recycle();
            if (drawableIcon != null) {
                // The attribute icon goes on the background, while setIconBitmap and
                // setIconDrawable set the image content, so both can show at once.
                iconImg.setBackgroundDrawable(drawableIcon);
            }
            // Missing text attributes come back null and are shown as empty strings.
            this.bigTextView.setText(textBig != null ? textBig : "");
            if (textSmall != null) {
                this.smallTextView.setText(textSmall);
            } else {
                this.smallTextView.setText("");
            }
            if (small) {
                this.smallTextView.setVisibility(VISIBLE);
            } else {
                this.smallTextView.setVisibility(GONE);
            }
        }
    }


    public ImageView getIconImg() {
        return iconImg;
    }

    public ImageView getIconPlay() {
        return iconPlay;
    }

    public TextView getSmallTextView() {
        return smallTextView;
    }

    public void setBigTextView(String bigText) {
        this.bigTextView.setText(bigText);
    }

    public void setSmallTextView(String smallText) {
        this.smallTextView.setText(smallText);
    }

    public void setIconBitmap(Bitmap bitmap) {
        iconImg.setImageBitmap(bitmap);
    }

    public void setIconDrawable(Drawable drawable) {
        iconImg.setImageDrawable(drawable);
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setSmallTextViewVisible(int visible) {
        this.smallTextView.setVisibility(visible);
    }
}
