/*
 * An RxJava observer at the end of the export. Each row's string form plus a newline is written to
 * the stream in arrival order. Completion or an error flushes and closes the stream.
 */
package app.attendance;

import io.reactivex.rxjava3.core.Observer;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes each exported row as one line of the CSV file and closes it at the end. Failures go to
 * the export's error reporter. Without a stream (the file could not be opened, which was already
 * reported) the rows are skipped.
 **/
public final class CsvFileObserver implements Observer {
    public final FileOutputStream out;
    public final ExportErrorReporter error;

    public CsvFileObserver(FileOutputStream out, ExportErrorReporter error) {
        this.out = out;
        this.error = error;
    }

    @Override
    public void onSubscribe(Object disposable) {
    }

    @Override
    public void onNext(Object row) {
        if (out == null) {
            return;
        }
        try {
            out.write((row + "\n").getBytes());
        } catch (IOException e) {
            // A failed row is reported and writing goes on with the next row, so every failing row
            // gives its own toast.
            error.report(e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        error.report(e.getMessage());
        // An error ends the stream without onComplete being called, so the file is flushed and
        // closed here instead.
        onComplete();
    }

    @Override
    public void onComplete() {
        if (out == null) {
            return;
        }
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            error.report(e.getMessage());
        }
    }
}
