/*
 * Static helper with no state; the private constructor keeps it from being instantiated.
 */
package app.attendance;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Turns the export's joined text into CSV lines.
 **/
public final class CsvUtil {
    private CsvUtil() {
    }

    /**
     * Each element holds rows ending in rowSep, their fields joined with fieldSep. Returns one
     * string per non-empty row, fields joined with fieldSep, e.g. ["a,1:b,2:"] gives ["a,1", "b,2"].
     */
    public static List<String> splitRows(String fieldSep, String rowSep, List<String> lines) {
        List<String> rows = new ArrayList<>();
        for (String line : lines) {
            // Pattern.quote makes each separator literal, so characters such as '|' or '.' are not
            // read as regex syntax.
            for (String row : line.split(Pattern.quote(rowSep))) {
                if (!row.isEmpty()) {
                    // The -1 limit keeps trailing empty fields, so "a,," stays "a,," instead of
                    // losing its empty fields.
                    rows.add(String.join(fieldSep, row.split(Pattern.quote(fieldSep), -1)));
                }
            }
        }
        return rows;
    }
}
