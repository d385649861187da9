/*
 * Shared base whose target field holds a different object depending on kind. Kind 2 (the
 * label-and-looper constructor) holds an EventHandlerHolder, kind 1 an ArrayList of match records,
 * and the two-argument constructor stores whatever the caller passes. Each method casts target to
 * the type it needs: EventHandlerHolder for the message and state methods, ArrayList for
 * recordMatch, Class for checkType. Calling a method that does not fit the instance's target
 * therefore throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

public abstract class StateMachineBase {
    public final int kind;
    public Object target;

    /**
     * A null obj fails isInstance and then throws NullPointerException on getClass(). An object of
     * the wrong type is reported to Logger3.error with its class name.
     */
    public void checkType(final EncodedObject obj) {
        final Class clazz = (Class)this.target;
        if (!clazz.isInstance(obj)) {
            Logger3.error("unexpected object: " + obj.getClass().getName());
        }
    }

    public void enqueueMessage(final Message message) {
        final EventHandlerHolder eventHandlerHolder = (EventHandlerHolder)this.target;
        final Object token = EventHandlerHolder.HANDLER_TOKEN;
        // Stores a copy obtained from the holder rather than the given Message, so the deferred
        // list never holds the caller's instance.
        final Message obtain = eventHandlerHolder.obtainMessage();
        obtain.copyFrom(message);
        eventHandlerHolder.deferredMessages.add(obtain);
    }

    public StateMachineBase(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void flushQueue() {
        final EventHandlerHolder eventHandlerHolder = (EventHandlerHolder)this.target;
        if (eventHandlerHolder == null) {
            return;
        }
        final Object token = EventHandlerHolder.HANDLER_TOKEN;
        final HashMap j = eventHandlerHolder.stateMap;
        int n = 0;
        int max = 0;
        // The deepest parent chain decides the size of the state stacks
        for (StateInfo stateInfo : (Collection<StateInfo>) j.values()) {
            int n2 = 0;
            while (stateInfo != null) {
                stateInfo = stateInfo.parent;
                ++n2;
            }
            if (max < n2) {
                max = n2;
            }
        }
        eventHandlerHolder.stateStack = new StateInfo[max];
        eventHandlerHolder.tempStateStack = new StateInfo[max];
        // Fills tempStateStack child first, from the initial state up to the root. Example:
        // initial state C with parent B and root A gives {C, B, A} and tempStateCount 3. If the
        // initial state is missing from stateMap, the count stays 0.
        for (StateInfo stateInfo2 = (StateInfo)eventHandlerHolder.stateMap.get(eventHandlerHolder.initialState); stateInfo2 != null; stateInfo2 = stateInfo2.parent) {
            eventHandlerHolder.tempStateStack[n] = stateInfo2;
            ++n;
        }
        eventHandlerHolder.tempStateCount = n;
        // A top of -1 marks the live state stack as empty before initialize runs.
        eventHandlerHolder.stateStackTop = -1;
        eventHandlerHolder.initialize();
        // The -2 message carrying HANDLER_TOKEN goes to the front of the queue, so it is handled
        // before any message already waiting.
        eventHandlerHolder.sendMessageAtFrontOfQueue(eventHandlerHolder.obtainMessage(-2, (Object)EventHandlerHolder.HANDLER_TOKEN));
    }

    /**
     * Only n is kept; the record's other two fields are null whatever sourceInfo and o are.
     */
    public void recordMatch(final int n, final SourceInfo sourceInfo, final Object o) {
        ((ArrayList)this.target).add(new MatchRecord(n, null, null));
    }

    /**
     * The buffer must hold exactly one object: leftover bytes raise IOException. A
     * ClassCastException while reading is turned into an IOException by DispatchHelper2.
     */
    public EncodedObject decode(final byte[] buf) throws IOException {
        final EncodedObjectReader reader = new EncodedObjectReader(new ByteArrayInputStream(buf), buf.length, false);
        EncodedObject result;
        try {
            result = reader.readObject();
            if (reader.available() != 0) {
                throw new IOException("Extra data detected in stream");
            }
        }
        catch (ClassCastException ex) {
            DispatchHelper2.throwIOException("cannot recognise object in stream");
            return null;
        }
        this.checkType(result);
        return result;
    }

    /**
     * This method and onImplicitConstructed throw by default, so these implicit forms fail unless
     * a subclass overrides them.
     */
    public EncodedObject onImplicitPrimitive(final PrimitiveObject primitive) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }

    public EncodedObject decodeImplicit(final TaggedObject tagged) {
        FrameFlows.validate(tagged);
        final int h = tagged.tagMode;
        EncodedObject result;
        // Tag mode 1 is logged as explicit, and the method returns null instead of a result.
        if (1 == h) {
            Logger3.error("object explicit - implicit expected.");
        }
        else {
            final ObjectConvertible k = tagged.baseObject;
            if (h != 3) {
                if (h != 4) {
                    result = k.toObject();
                    this.checkType(result);
                }
                else {
                    // Mode 4 passes the base object on as constructed or primitive according to
                    // its runtime type. Any other mode except 1 uses the base object directly.
                    final EncodedObject b = k.toObject();
                    if (b instanceof ConstructedObject) {
                        result = this.onImplicitConstructed((ConstructedObject)b);
                    }
                    else {
                        result = this.onImplicitPrimitive((PrimitiveObject)b);
                    }
                }
            }
            else {
                // Mode 3 wraps the base object according to encodingKind: 0 gives a
                // BasicConstructed, 1 a VariantConstructed with 0, and any other value one with 1.
                // Both variants start with cachedLength -1.
                final int l = tagged.encodingKind;
                ConstructedObject constructed;
                if (l == 0) {
                    constructed = new BasicConstructed(k.toObject());
                }
                else if (l == 1) {
                    final VariantConstructed variant = new VariantConstructed(k.toObject(), 0);
                    variant.cachedLength = -1;
                    constructed = variant;
                }
                else {
                    final VariantConstructed variant2 = new VariantConstructed(k.toObject(), 1);
                    variant2.cachedLength = -1;
                    constructed = variant2;
                }
                result = this.onImplicitConstructed(constructed);
            }
            this.checkType(result);
            return result;
        }
        return null;
    }

    public void recordIfEqual(final int n, final Object o, final SourceInfo sourceInfo, final Object o2) {
        // Records n only when o equals SourceSentinel.VALUE, compared through
        // ObjectEquality.areEqual.
        if (!ObjectEquality.areEqual(o, SourceSentinel.VALUE)) {
            return;
        }
        this.recordMatch(n, sourceInfo, null);
    }

    public void sendEvent(final int i) {
        final EventHandlerHolder eventHandlerHolder = (EventHandlerHolder)this.target;
        if (eventHandlerHolder == null) {
            return;
        }
        Message obtain;
        if (eventHandlerHolder == null) {
            obtain = null;
        }
        else {
            // Message.obtain binds the message to the holder as its Handler, with what set to i.
            obtain = Message.obtain((Handler)eventHandlerHolder, i);
        }
        eventHandlerHolder.sendMessage(obtain);
    }

    public void setListener(final CoroutineIntrinsics l) {
        final EventHandlerHolder eventHandlerHolder = (EventHandlerHolder)this.target;
        final Object token = EventHandlerHolder.HANDLER_TOKEN;
        eventHandlerHolder.listener = l;
    }

    public void addTransition(final CoroutineIntrinsics coroutineIntrinsics, final CoroutineIntrinsics coroutineIntrinsics2) {
        final EventHandlerHolder eventHandlerHolder = (EventHandlerHolder)this.target;
        final Object token = EventHandlerHolder.HANDLER_TOKEN;
        eventHandlerHolder.addState(coroutineIntrinsics, coroutineIntrinsics2);
    }

    public EncodedObject onImplicitConstructed(final ConstructedObject constructed) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    /**
     * Depth-first search for o. A node whose children list is null counts as a match and records
     * n, and a SourceLeaf child identical to o records 0 for its node. On the way back each
     * enclosing node records 0, so records run from the deepest node to the root. Example: a root
     * whose single SourceInfo child has null children yields records n, then 0. An unknown child
     * type is logged and ends this level with false, without trying the remaining children.
     */
    public boolean findSource(final int n, final SourceInfo sourceInfo, final Object o) {
        final ArrayList a = sourceInfo.children;
        if (a == null) {
            this.recordMatch(n, sourceInfo, null);
            return true;
        }
        for (int size = a.size(), i = 0; i < size; ++i) {
            final Object value = a.get(i);
            if (value instanceof SourceLeaf) {
                if (value == o) {
                    this.recordMatch(0, sourceInfo, value);
                    return true;
                }
            }
            else {
                if (!(value instanceof SourceInfo)) {
                    Logger3.errorWithValue(value, "Unexpected child source info ");
                    return false;
                }
                if (this.findSource(n, (SourceInfo) value, o)) {
                    this.recordMatch(0, sourceInfo, value);
                    return true;
                }
                continue;
            }
        }
        return false;
    }

    @Override
    public boolean equals(final Object o) {
        // The superclass is Object, so both branches compare by identity.
        switch (this.kind) {
            default: {
                return super.equals(o);
            }
            case 0: {
                return this == o;
            }
        }
    }

    public StateMachineBase(final String label, final Looper looper) {
        this.kind = 2;
        // The holder is fully built before being stored. It gets log records in a Vector with
        // capacity 20 and cursor 0, an empty state map and deferred list, and an owner pointing
        // back here. The BtWrapper and NullMessageHandler states are registered with null as the
        // second argument, which puts them in the map flushQueue later walks.
        final EventHandlerHolder target = new EventHandlerHolder(looper);
        final TransportHelper logRecords = new TransportHelper(7);
        logRecords.entries = new Vector<>();
        logRecords.capacity = 20;
        logRecords.cursor = 0;
        target.logRecords = logRecords;
        target.stateStackTop = -1;
        target.btWrapper = new BtWrapper(target, 4);
        target.nullHandler = new NullMessageHandler();
        target.stateMap = new HashMap<>();
        target.deferredMessages = new ArrayList<>();
        target.owner = this;
        target.addState(target.btWrapper, null);
        target.addState(target.nullHandler, null);
        this.target = target;
    }

    public StateMachineBase() {
        this.kind = 1;
        this.target = new ArrayList<>();
    }
}
