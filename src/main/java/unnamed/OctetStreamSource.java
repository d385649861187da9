package unnamed;

import java.io.InputStream;

// An ASN.1 OCTET STRING read as a stream.
public interface OctetStreamSource {
    InputStream openStream();
}
