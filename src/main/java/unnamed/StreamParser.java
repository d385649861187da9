package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Turns the bytes loaded from uri into an object. */
public interface StreamParser {
    /** input reads the loaded data; uri is where it came from after any redirects. */
    Object parse(Uri uri, SourceInputStream input) throws IOException;
}
