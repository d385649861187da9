/*
 * Contract for a closeable remote connection: connect, read a response with a timeout, disconnect,
 * and report the remote address.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.UnknownHostException;

public interface Connection3 extends Closeable {
   String getRemoteAddress();

   void connect() throws UnknownHostException, ConnectFailedException;

   void disconnect();

   ConnectionResponse readResponse(long timeout) throws IOException, InterruptedException;
}
