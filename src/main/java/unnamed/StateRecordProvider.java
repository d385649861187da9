/*
 * Readable state that also exposes its StateObject through getStateRecord.
 */
package unnamed;

public interface StateRecordProvider extends ReadableState {
    StateObject getStateRecord();
}
