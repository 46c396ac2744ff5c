package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Stand-in for Glide's RequestBuilder: loads a drawable resource, applies an optional bitmap
 * transformation and shows the result in an ImageView.
 **/
public final class RequestBuilder {
    public final Context context;
    public final int resourceId;
    public boolean fitCenter;
    public CircleCrop transformation;

    public RequestBuilder(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    /** Scales the image to fit inside the view, keeping its proportions. */
    public RequestBuilder fitCenter() {
        fitCenter = true;
        return this;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** Applies the transformation (here only a CircleCrop) to the decoded image. */
    public RequestBuilder transform(CircleCrop transformation) {
        this.transformation = transformation;
        return this;
    }

    /** Loads the image and sets it on the view, replacing what the view showed. */
    public void into(ImageView view) {
        // Decodes on the calling thread and sets the result at once, unlike Glide, which loads
        // asynchronously.
        Drawable drawable = context.getDrawable(resourceId);
        if (fitCenter) {
            // Changes the view's scale type, unlike Glide, whose fitCenter scales the bitmap
            // itself and leaves the view's scale type alone.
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
