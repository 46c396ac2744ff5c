package a6;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for ZXing's MultiFormatReader under its short name. Decoding is done by
 * com.google.zxing.MultiFormatReader, which is final, so this one holds it.
 **/
public final class g_2 {
    /** The reader set up by d(..); null until then. */
    public MultiFormatReader b;

    /** Sets the hints (null for the defaults: every format) and builds the reader for them. */
    public void d(Map<c_2, ?> hints) {
        Map<DecodeHintType, Object> zxingHints = null;
        if (hints != null) {
            zxingHints = new EnumMap<>(DecodeHintType.class);
            for (Map.Entry<c_2, ?> hint : hints.entrySet()) {
                Object value = hint.getValue();
                if (value instanceof Collection) {
                    ArrayList<Object> values = new ArrayList<>();
                    for (Object item : (Collection<?>) value) {
                        values.add(item instanceof a_2 ? ((a_2) item).toZxing() : item);
                    }
                    value = values;
                }
                zxingHints.put(hint.getKey().toZxing(), value);
            }
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(zxingHints);
        b = reader;
    }

    /** Decodes the image with the current hints; throws h_2 when no code is found. */
    public l_2 c(h3.n_2 image) throws h_2 {
        if (b == null) {
            d(null);
        }
        try {
            return new l_2(b.decodeWithState(image.bitmap));
        } catch (NotFoundException e) {
            throw new h_2(e);
        }
    }

    /** Resets the reader's state between frames. */
    public void b() {
        if (b != null) {
            b.reset();
        }
    }
}
