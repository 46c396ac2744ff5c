/*
 * Decodes barcodes from camera preview frames with a ZXing MultiFormatReader whose
 * POSSIBLE_FORMATS hint comes from getFormats. In portrait, each frame given to onPreviewFrame is
 * rotated first. buildCropSource then crops it to the viewfinder's framing rect scaled to preview
 * size, and the crop is decoded as is and, failing that, inverted. A result is posted to the main
 * thread; otherwise the next frame is requested. No frame is decoded until setResultHandler has
 * supplied a handler, and setFormats swaps in a new reader.
 */
package app.attendance;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import me.dm7.barcodescanner.core.DisplayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;

public final class BarcodeScannerView extends BaseCameraView
{   public static final ArrayList supportedFormats = new ArrayList();
    public MultiFormatReader reader;
    public List formats;
    public ScanResultHandler resultHandler;

    public BarcodeScannerView(Context context)
    {   super(context);
        EnumMap<DecodeHintType,Object> hints = new EnumMap<DecodeHintType,Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS,getFormats());
        reader = new MultiFormatReader();
        reader.setHints(hints);
    }

    /**
     * Returns null while the viewfinder has no framing rect or is not laid out. It also returns
     * null when the crop does not fit the frame, which the luminance source constructor reports by
     * throwing.
     */
    public final PlanarYUVLuminanceSource buildCropSource(byte[] data, int w, int h)
    { PlanarYUVLuminanceSource ret;
      Rect rect;
        // The scaled rect is computed once under the lock and stored in previewFramingRect, so
        // later frames reuse it without scaling again.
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
                // Each axis is scaled only when the preview is smaller than the view. For example,
                // a left edge of 200 in a 1080-wide view becomes 200*720/1080 = 133 for a 720-wide
                // preview, while a larger preview keeps view coordinates.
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
        try { ret = new PlanarYUVLuminanceSource(data, w, h, rect.left, rect.top, rect.width(), rect.height(), false); }
        catch (Exception ex) { ret = null; }
        return ret;
    }

    /**
     * Returns the list given to setFormats, or the shared default when none was given or it was
     * null.
     */
    public Collection<BarcodeFormat> getFormats()
    {   return formats==null ? supportedFormats : formats;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera pCamera)
    {
        // Without a handler the frame is dropped, and no further one-shot callback is requested
        // here.
        if(resultHandler==null) return;
        try
        {
            Camera.Size s=pCamera.getParameters().getPreviewSize();
            int width=s.width;
            int height=s.height;

            byte[] rotatedData=data;
            if(DisplayUtils.getScreenOrientation(getContext())==Configuration.ORIENTATION_PORTRAIT)
            {
                int rotationCount=getRotationCount();
                // For one or three quarter turns the frame's width and height swap, so the crop
                // and the decoder see the rotated dimensions.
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
                // Only odd counts rotate; for 0 or 2 the data and dimensions are used unchanged.
                if(rotations==1||rotations==3)
                {
                    for(int i=0;i<rotations;i++)
                    {
                        // Pixel (x, y) of a W-wide frame lands at row x, column H-1-y of an H-wide
                        // image, a clockwise quarter turn. For W=4 and H=2, pixel (0, 0) goes to
                        // index 0*2+2-0-1 = 1. Only the first W*H bytes of each copy are written,
                        // and the rest stay zero.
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
            PlanarYUVLuminanceSource img=buildCropSource(rotatedData,width,height);

            Result result=null;
            if(img!=null)
            {
                BinaryBitmap binaryBitmap=new BinaryBitmap(new HybridBinarizer(img));
                // The reader is reset after each attempt, whether or not it succeeded.
                try
                {
                    result=this.reader.decodeWithState(binaryBitmap);
                }
                catch (ReaderException | NullPointerException | ArrayIndexOutOfBoundsException ignored) {
                    result=null;
                }
                finally { this.reader.reset(); }

                // retry on the inverted image
                if(result==null)
                {
                    // A second pass on the inverted luminance can find codes printed light on
                    // dark, and only NotFoundException is swallowed here.
                    InvertedLuminanceSource inverted=new InvertedLuminanceSource(img);
                    BinaryBitmap secondImg=new BinaryBitmap(new HybridBinarizer(inverted));
                    try
                    {
                        result=this.reader.decodeWithState(secondImg);
                    }
                    catch (NotFoundException ignored) {}
                    finally { this.reader.reset(); }
                }
            }
            // On success this method requests no new preview callback. On failure the else branch
            // re-arms the one-shot callback for the next frame.
            if(result!=null)
            {
                final Result fResult=result;
                // Decoding runs in the camera callback, so the result is handed to the main looper
                // inside a ScanResultRunnable that also holds this view.
                new Handler(Looper.getMainLooper()).post(new ScanResultRunnable(this, fResult));
            }
            else pCamera.setOneShotPreviewCallback(this);
        }
        catch (RuntimeException e)
        {
            // A runtime failure is only logged, and the callback is not re-armed on this path.
            Log.e("ZXingScannerView", e.toString(), e);
        }

    }

    /**
     * Hints are fixed once set, so a new reader is built with the new list; passing null restores
     * the default formats.
     */
    public void setFormats(List<BarcodeFormat> pFormats)
    {
        formats=pFormats;
        EnumMap<DecodeHintType,Object> hints=new EnumMap<DecodeHintType,Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS,getFormats());
        reader=new MultiFormatReader();
        reader.setHints(hints);
    }


    public void setResultHandler(ScanResultHandler pResultHandler)
    {
        resultHandler=pResultHandler;
    }

    static {
        supportedFormats.add(BarcodeFormat.AZTEC);
        supportedFormats.add(BarcodeFormat.CODABAR);
        supportedFormats.add(BarcodeFormat.CODE_39);
        supportedFormats.add(BarcodeFormat.CODE_93);
        supportedFormats.add(BarcodeFormat.CODE_128);
        supportedFormats.add(BarcodeFormat.DATA_MATRIX);
        supportedFormats.add(BarcodeFormat.EAN_8);
        supportedFormats.add(BarcodeFormat.EAN_13);
        supportedFormats.add(BarcodeFormat.ITF);
        supportedFormats.add(BarcodeFormat.MAXICODE);
        supportedFormats.add(BarcodeFormat.PDF_417);
        supportedFormats.add(BarcodeFormat.QR_CODE);
        supportedFormats.add(BarcodeFormat.RSS_14);
        supportedFormats.add(BarcodeFormat.RSS_EXPANDED);
        supportedFormats.add(BarcodeFormat.UPC_A);
        supportedFormats.add(BarcodeFormat.UPC_E);
        supportedFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
    }

}
