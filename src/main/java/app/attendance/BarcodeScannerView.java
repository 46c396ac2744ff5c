package app.attendance;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;

public final class BarcodeScannerView extends BaseCameraView
{   public static final ArrayList supportedFormats = new ArrayList();
    public a6.g_2 reader;
    public List formats;
    public ScanResultHandler resultHandler;

    public BarcodeScannerView(Context context)
    {   super(context);
        EnumMap<a6.c_2,Object> hints = new EnumMap<a6.c_2,Object>(a6.c_2.class);
        hints.put(a6.c_2.POSSIBLE_FORMATS,getFormats());
        reader = new a6.g_2();
        reader.d(hints);
    }

    /**
     * The framing rect is scaled to preview size once under the lock and cached. If the view is
     * not laid out yet, or has no framing rect, null is returned and nothing is cached, so the
     * next frame tries again.
     */
    public final a6.i_2 buildCropSource(byte[] data, int w, int h)
    { a6.i_2 ret;
      Rect rect;
        synchronized(this)
        { if(previewFramingRect == null)
          { Rect framingRect = viewFinder.getFramingRect();
            int width = viewFinder.getWidth();
            int height = viewFinder.getHeight();
            if(framingRect == null || width == 0 || height == 0)
                return null;
            else
            { // scale the framing rect from view size to preview size
                Rect previewR = new Rect(framingRect);
                // Scaling happens only when the preview is smaller than the view. For example,
                // left 200 in a 1080-wide view with a 720-wide preview gives 200*720/1080 = 133.
                if(w < width)
                {   previewR.left = previewR.left * w / width;
                    previewR.right = previewR.right * w / width;
                }
                if(h < height)
                {   previewR.top = previewR.top * h / height;
                    previewR.bottom = previewR.bottom * h / height;
                }
                previewFramingRect = previewR;
            }
          }
          rect = previewFramingRect;
        }
        if (null == rect) return null;
        // Any exception while building the source yields null, and the frame is skipped.
        try { ret = new a6.i_2(data, w, h, rect.left, rect.top, rect.width(), rect.height()); }
        catch (Exception ex) { ret = null; }
        return ret;
    }

    public Collection<a6.a_2> getFormats()
    {   return formats==null ? supportedFormats : formats;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera pCamera)
    {
        if(resultHandler==null) return;
        try
        {
            Camera.Size s=pCamera.getParameters().getPreviewSize();
            int width=s.width;
            int height=s.height;

            byte[] rotatedData=data;
            if(a4.b_2.I(getContext())==Configuration.ORIENTATION_PORTRAIT)
            {
                int rotationCount=getRotationCount();
                // For rotation 1 or 3, width and height swap to match the rotated data passed to
                // buildCropSource.
                if(rotationCount==1||rotationCount==3)
                {
                    int tmp=width;
                    width=height;
                    height=tmp;
                }

                // rotate the preview data by 90 degrees for each rotation step
                Camera.Size previewSize=pCamera.getParameters().getPreviewSize();
                int pPreviewWidth=previewSize.width;
                int pPreviewHeight=previewSize.height;
                int rotations=getRotationCount();
                if(rotations==1||rotations==3)
                {
                    // Each pass turns the image 90 degrees: pixel (x, y) moves to index x*height +
                    // height-1-y. In a 4x2 frame, (0,0) lands at index 1. Only the first
                    // width*height bytes are copied; the rest of the copy stays zero.
                    for(int i=0;i<rotations;i++)
                    {
                        byte[] rotatedCopy=new byte[rotatedData.length];
                        for(int y=0;y<pPreviewHeight;y++)
                        {
                            for(int x = 0; x < pPreviewWidth; x++)
                                rotatedCopy[x *pPreviewHeight +pPreviewHeight -y-1]=rotatedData[y*pPreviewWidth+x];
                        }
                        rotatedData=rotatedCopy;
                        int tmp=pPreviewWidth;
                        pPreviewWidth=pPreviewHeight;
                        pPreviewHeight=tmp;
                    }
                }
            }
            a6.i_2 img=buildCropSource(rotatedData,width,height);

            a6.l_2 result=null;
            if(img!=null)
            {
                h3.n_2 binaryBitmap=new h3.n_2(new e6.e_2(img));
                try
                {
                    if(this.reader.b==null) this.reader.d(null);
                    result=this.reader.c(binaryBitmap);
                }
                catch (a6.k_2 | NullPointerException | ArrayIndexOutOfBoundsException ignored) {
                    result=null;
                }
                finally { this.reader.b(); }

                // retry on the inverted image
                if(result==null)
                {
                    a6.e_2 inverted=new a6.e_2(img);
                    h3.n_2 secondImg=new h3.n_2(new e6.e_2(inverted));
                    try
                    {
                        if(this.reader.b==null) this.reader.d(null);
                        result=this.reader.c(secondImg);
                    }
                    catch (a6.h_2 ignored) {}
                    finally { this.reader.b(); }
                }
            }
            // On success the result goes to the main looper and no new one-shot callback is set,
            // so scanning stops. On failure the callback is re-armed for the next frame.
            if(result!=null)
            {
                final a6.l_2 fResult=result;
                new Handler(Looper.getMainLooper()).post(new e.v0_2(3, this, fResult));
            }
            else pCamera.setOneShotPreviewCallback(this);
        }
        catch (RuntimeException e)
        {
            // After a RuntimeException the one-shot callback is not re-armed.
            Log.e("ZXingScannerView", e.toString(), e);
        }

    }

    /**
     * A new reader is built so that the new format hints take effect.
     */
    public void setFormats(List<a6.a_2> pFormats)
    {
        formats=pFormats;
        EnumMap<a6.c_2,Object> hints=new EnumMap<a6.c_2,Object>(a6.c_2.class);
        hints.put(a6.c_2.POSSIBLE_FORMATS,getFormats());
        reader=new a6.g_2();
        reader.d(hints);
    }


    public void setResultHandler(ScanResultHandler pResultHandler)
    {
        resultHandler=pResultHandler;
    }

    static {
        supportedFormats.add(a6.a_2.AZTEC);
        supportedFormats.add(a6.a_2.CODABAR);
        supportedFormats.add(a6.a_2.CODE_39);
        supportedFormats.add(a6.a_2.CODE_93);
        supportedFormats.add(a6.a_2.CODE_128);
        supportedFormats.add(a6.a_2.DATA_MATRIX);
        supportedFormats.add(a6.a_2.EAN_8);
        supportedFormats.add(a6.a_2.EAN_13);
        supportedFormats.add(a6.a_2.ITF);
        supportedFormats.add(a6.a_2.MAXICODE);
        supportedFormats.add(a6.a_2.PDF_417);
        supportedFormats.add(a6.a_2.QR_CODE);
        supportedFormats.add(a6.a_2.RSS_14);
        supportedFormats.add(a6.a_2.RSS_EXPANDED);
        supportedFormats.add(a6.a_2.UPC_A);
        supportedFormats.add(a6.a_2.UPC_E);
        supportedFormats.add(a6.a_2.UPC_EAN_EXTENSION);
    }

}
