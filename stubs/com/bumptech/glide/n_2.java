package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stand-in for Glide's RequestBuilder under its short name: loads a drawable resource, applies
 * an optional bitmap transformation and shows the result in an ImageView.
 **/
public final class n_2 {
    public final Context context;
    public final int resourceId;
    public boolean fitCenter;
    public u2.j_2 transformation;

    public n_2(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    /** Scales the image to fit inside the view, keeping its proportions. */
    public n_2 o() {
        fitCenter = true;
        return this;
    }

    public n_2 d(n2.p_2 strategy) {
        return this;
    }

    /** Applies the transformation to the decoded image. */
    public n_2 r(u2.j_2 transformation, boolean required) {
        this.transformation = transformation;
        return this;
    }

    /** Loads the image and sets it on the view, replacing what the view showed. */
    public void y(ImageView view) {
        Drawable drawable = context.getDrawable(resourceId);
        if (fitCenter) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        if (transformation != null && drawable != null) {
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, view.getWidth());
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, view.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            drawable = new BitmapDrawable(context.getResources(), transformation.transform(bitmap));
        }
        view.setImageDrawable(drawable);
    }
}
