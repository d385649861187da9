package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** Open connections by id; read and changed under lock. */
public final class ConnectionRegistry {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map connections = new LinkedHashMap();
}
