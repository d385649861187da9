package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * The composer: runs composable bodies against the groups of the last composition. Each group has
 * a key, its remembered slots, its child groups and, for a node group, the node it emitted. A
 * group whose key matches the next old child is reused and its slots are read back; otherwise a
 * new group is inserted (inserting is then true below it) and old groups left unvisited at the end
 * of their parent are removed with their nodes. Nodes go through the applier as they change: down
 * into a node to update it, inserted into its parent once its children are built, removed by range
 * (on the applier: recordValue goes down into a node, endSection back up, insertAt inserts).
 */
public final class BitWriter {
    private static final int ROOT_KEY = 100;
    private static final int INVOCATION_KEY = 200;
    private static final int PROVIDER_KEY = 201;
    private static final int DEFAULTS_KEY = -127;
    private static final int NODE_KEY = 125;

    public final NodeTreeEditor applier;
    public final DispatchOwner owner;
    /** True while the current group is new, so there is nothing to read back. */
    public boolean inserting;
    /** A hash of the keys from the root to the current group. */
    public long compositionKey;

    private final Group root = new Group(ROOT_KEY, null, false);
    private Frame frame;
    private final IdentityHashMap<DispatchState, Group> scopeGroups = new IdentityHashMap<>();
    private final HashSet<DispatchState> invalid = new HashSet<>();

    public BitWriter(NodeTreeEditor applier, DispatchOwner owner) {
        this.applier = applier;
        this.owner = owner;
    }

    private static final class Group {
        final int key;
        final Group parent;
        final boolean isNode;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Object node;
        DispatchState scope;
        Locals locals;
        // Nodes directly under this group in the enclosing node (1 for a node group).
        int nodeCount;

        Group(int key, Group parent, boolean isNode) {
            this.key = key;
            this.parent = parent;
            this.isNode = isNode;
        }
    }

    /** Where the composer is inside one group. */
    private static final class Frame {
        final Group group;
        final Frame up;
        int childIndex;
        int slotIndex;
        int nodeIndex;
        int nodeStart;
        boolean inserting;
        boolean insertedNode;
        boolean providersInvalid;
        // The nearest restart group must run (its scope was invalidated).
        boolean forced;
        long keyHash;
        Locals locals;

        Frame(Group group, Frame up) {
            this.group = group;
            this.up = up;
        }
    }

    /** The provided locals, a chain from the innermost provider out. */
    private static final class Locals implements ContextHolder, LocalScope {
        final Locals parent;
        final Object key;
        final Object value;

        Locals(Locals parent, Object key, Object value) {
            this.parent = parent;
            this.key = key;
            this.value = value;
        }

        @Override
        public Object readLocal(LocalKey key) {
            for (Locals l = this; l != null; l = l.parent) {
                if (l.key == key) {
                    return l.value;
                }
            }
            return null;
        }
    }

    // ---- running a composition ----

    /** Composes content from the root, reusing the groups of the last composition. */
    public final void composeContent(gg1 content) {
        this.frame = rootFrame();
        startGroup(INVOCATION_KEY, false);
        if (content != null) {
            content.f(this, Integer.valueOf(1));
        }
        endGroup(false);
        endRoot();
    }

    /** Marks the scope to run again at the next recompose(). */
    public final void invalidate(DispatchState scope) {
        synchronized (this.invalid) {
            if (this.scopeGroups.containsKey(scope)) {
                this.invalid.add(scope);
            }
        }
    }

    /** Runs the invalidated scopes again in their groups; false when there were none. */
    public final boolean recompose() {
        synchronized (this.invalid) {
            if (this.invalid.isEmpty()) {
                return false;
            }
        }
        this.frame = rootFrame();
        recomposeChildren();
        endRoot();
        return true;
    }

    /** The restart scope of the nearest restart group, the one a state read belongs to. */
    public final DispatchState currentScope() {
        for (Frame f = this.frame; f != null; f = f.up) {
            if (f.group.scope != null) {
                return f.group.scope;
            }
        }
        return null;
    }

    private Frame rootFrame() {
        Frame f = new Frame(this.root, null);
        f.locals = this.root.locals != null ? this.root.locals : new Locals(null, null, null);
        this.root.locals = f.locals;
        this.inserting = false;
        this.compositionKey = 0;
        return f;
    }

    private void endRoot() {
        Frame f = this.frame;
        removeRemaining(f);
        this.root.nodeCount = f.nodeIndex;
        this.frame = null;
        this.inserting = false;
    }

    // ---- groups ----

    private void startGroup(int key, boolean isNode) {
        Frame parent = this.frame;
        Group group = parent.group;
        Group found = null;
        if (!parent.inserting) {
            // The old child with this key, at the cursor or later; those before it are gone.
            for (int i = parent.childIndex; i < group.children.size(); i++) {
                Group child = group.children.get(i);
                if (child.key == key && child.isNode == isNode) {
                    while (parent.childIndex < i) {
                        removeGroup(parent, group.children.remove(parent.childIndex));
                        i--;
                    }
                    found = child;
                    break;
                }
            }
        }
        boolean inserted = found == null;
        if (inserted) {
            found = new Group(key, group, isNode);
            group.children.add(parent.childIndex, found);
        }
        parent.childIndex++;
        Frame f = new Frame(found, parent);
        f.inserting = inserted;
        f.providersInvalid = parent.providersInvalid;
        f.forced = parent.forced;
        f.locals = parent.locals;
        f.keyHash = Long.rotateLeft(parent.keyHash, 3) ^ key;
        f.nodeIndex = isNode ? 0 : parent.nodeIndex;
        f.nodeStart = f.nodeIndex;
        found.locals = f.locals;
        enter(f);
    }

    /** Enters an existing child group without running its body (to reach invalid scopes in it). */
    private void enterExisting(Group group) {
        Frame parent = this.frame;
        parent.childIndex++;
        Frame f = new Frame(group, parent);
        f.providersInvalid = parent.providersInvalid;
        f.forced = parent.forced;
        f.locals = group.locals != null ? group.locals : parent.locals;
        f.keyHash = Long.rotateLeft(parent.keyHash, 3) ^ group.key;
        f.nodeIndex = group.isNode ? 0 : parent.nodeIndex;
        f.nodeStart = f.nodeIndex;
        enter(f);
        if (group.isNode) {
            this.applier.recordValue(group.node);
        }
    }

    private void enter(Frame f) {
        this.frame = f;
        this.inserting = f.inserting;
        this.compositionKey = f.keyHash;
    }

    /** Removes the children and slots left unvisited in the frame's group. */
    private void removeRemaining(Frame f) {
        ArrayList<Group> children = f.group.children;
        while (children.size() > f.childIndex) {
            removeGroup(f, children.remove(f.childIndex));
        }
        ArrayList<Object> slots = f.group.slots;
        if (slots.size() > f.slotIndex) {
            slots.subList(f.slotIndex, slots.size()).clear();
        }
    }

    /** Drops a group: its nodes leave the current node and its scopes stop being valid. */
    private void removeGroup(Frame f, Group group) {
        if (group.nodeCount > 0) {
            this.applier.removeRange(f.nodeIndex, group.nodeCount);
        }
        dropScopes(group);
    }

    private void dropScopes(Group group) {
        if (group.scope != null) {
            synchronized (this.invalid) {
                this.scopeGroups.remove(group.scope);
                this.invalid.remove(group.scope);
            }
            if (group.scope.callback != null) {
                group.scope.callback.location = Integer.MIN_VALUE;
            }
        }
        for (Group child : group.children) {
            dropScopes(child);
        }
    }

    /** Ends the current group; isNode ends a node's group, inserting a new node into its parent. */
    public final void endGroup(boolean isNode) {
        Frame f = this.frame;
        Group group = f.group;
        removeRemaining(f);
        Frame parent = f.up;
        if (group.isNode) {
            this.applier.endSection();
            if (f.insertedNode) {
                this.applier.insertAt(parent.nodeIndex, group.node);
            }
            group.nodeCount = 1;
            parent.nodeIndex++;
        } else {
            group.nodeCount = f.nodeIndex - f.nodeStart;
            parent.nodeIndex = f.nodeIndex;
        }
        enter(parent);
    }

    public final void startReplaceGroup(int key) {
        startGroup(key, false);
    }

    public final void startRestartGroup(int key) {
        startGroup(key, false);
        Frame f = this.frame;
        Group group = f.group;
        if (group.scope == null) {
            DispatchState scope = new DispatchState(this.owner);
            scope.callback = new SourceLocation(0);
            group.scope = scope;
            synchronized (this.invalid) {
                this.scopeGroups.put(scope, group);
            }
        }
        boolean wasInvalid;
        synchronized (this.invalid) {
            wasInvalid = this.invalid.remove(group.scope);
        }
        f.forced = wasInvalid;
    }

    /** Ends a restart group; the scope it gives back keeps the block that runs it again. */
    public final DispatchState endRestartGroup() {
        DispatchState scope = this.frame.group.scope;
        endGroup(false);
        return scope;
    }

    /** No key: starts the group of a node, created by record or reused by skipCurrentGroup. */
    public final void startRestartGroup() {
        startGroup(NODE_KEY, true);
    }

    /** Creates the node of a new node group from its factory; its children go into it. */
    public final void record(ValueProvider3 factory) {
        Frame f = this.frame;
        Object node = factory.provide();
        f.group.node = node;
        f.insertedNode = true;
        this.applier.recordValue(node);
    }

    /** Reuses the node of an old node group: updates go to it. */
    public final void skipCurrentGroup() {
        this.applier.recordValue(this.frame.group.node);
    }

    /** Applies block to the current node with value. */
    public final void apply(gg1 block, Object value) {
        this.applier.invokeWithCurrent(block, value);
    }

    public final void startDefaults() {
        startGroup(DEFAULTS_KEY, false);
    }

    public final void endDefaults() {
        endGroup(false);
    }

    /** Whether defaults must be computed again though the group is recomposed (a provider changed). */
    public final boolean getDefaultsInvalid() {
        return this.frame.providersInvalid;
    }

    /** Whether a body whose arguments are unchanged may be skipped. */
    public final boolean getSkipping() {
        Frame f = this.frame;
        return !f.inserting && !f.providersInvalid && !f.forced;
    }

    /** Whether the body must run: an argument changed or the group cannot be skipped. */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !getSkipping();
    }

    /**
     * Keeps the rest of the current group as it was, except the invalidated scopes inside it,
     * which run again.
     */
    public final void skipToGroupEnd() {
        recomposeChildren();
    }

    private void recomposeChildren() {
        Frame f = this.frame;
        ArrayList<Group> children = f.group.children;
        while (f.childIndex < children.size()) {
            Group child = children.get(f.childIndex);
            DispatchState scope = child.scope;
            boolean runScope;
            synchronized (this.invalid) {
                runScope = scope != null && this.invalid.contains(scope);
            }
            if (runScope && runBlock(scope)) {
                continue;
            }
            if (runScope || containsInvalid(child)) {
                enterExisting(child);
                recomposeChildren();
                endGroup(child.isNode);
            } else {
                f.childIndex++;
                f.nodeIndex += child.nodeCount;
            }
        }
        f.slotIndex = f.group.slots.size();
    }

    /** Runs a scope's restart block, which starts its group again; false when it has none. */
    private boolean runBlock(DispatchState scope) {
        BinaryFunction resolver = scope.resolver;
        gg1 block = scope.updateBlock;
        Integer changed = Integer.valueOf(1);
        if (block != null) {
            block.f(this, changed);
        } else if (resolver != null) {
            resolver.invoke(this, changed);
        } else {
            synchronized (this.invalid) {
                this.invalid.remove(scope);
            }
            return false;
        }
        return true;
    }

    private boolean containsInvalid(Group group) {
        synchronized (this.invalid) {
            for (DispatchState scope : this.invalid) {
                for (Group g = this.scopeGroups.get(scope); g != null; g = g.parent) {
                    if (g == group) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ---- slots ----

    /** The value remembered in the next slot, or ComposerMarkers.a when there is none yet. */
    public final Object rememberedValue() {
        Frame f = this.frame;
        ArrayList<Object> slots = f.group.slots;
        if (f.slotIndex < slots.size()) {
            return slots.get(f.slotIndex++);
        }
        slots.add(ComposerMarkers.a);
        f.slotIndex++;
        return ComposerMarkers.a;
    }

    /** Stores value in the slot rememberedValue last read. */
    public final void updateRememberedValue(Object value) {
        Frame f = this.frame;
        f.group.slots.set(f.slotIndex - 1, value);
    }

    /** Whether value differs (equals) from the one the next slot holds; stores it if so. */
    public final boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous == ComposerMarkers.a || !ObjectEquality.areEqual(previous, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /** As changed, by identity. */
    public final boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    // ---- provided locals ----

    /** The values provided at the current group. */
    public final ContextHolder currentContext() {
        return this.frame.locals;
    }

    /** The value provided for key here, or its default. */
    public final Object consume(Dispatcher key) {
        return ListUtils.resolveContext(currentContext(), key);
    }

    /** Provides pair.second under the local pair.first to the groups until endProvider. */
    public final void startProvider(ValuePair pair) {
        startGroup(PROVIDER_KEY, false);
        Frame f = this.frame;
        Object previous = rememberedValue();
        if (previous != ComposerMarkers.a && !ObjectEquality.areEqual(previous, pair.second)) {
            f.providersInvalid = true;
        }
        updateRememberedValue(pair.second);
        f.locals = new Locals(f.locals, pair.first, pair.second);
        f.group.locals = f.locals;
    }

    public final void endProvider() {
        endGroup(false);
    }

    /** The groups of the last pass laid out as a slot table, root first (GroupSearch reads it). */
    public final GroupTable table() {
        ArrayList<Group> order = new ArrayList<>();
        ArrayList<Integer> parents = new ArrayList<>();
        addGroups(this.root, -1, order, parents);
        int count = order.size();
        int[] groups = new int[count * 5];
        ArrayList<Object> slots = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Group group = order.get(i);
            int base = i * 5;
            groups[base] = group.key;
            groups[base + 1] = (group.isNode ? GroupTable.NODE_BIT : 0) | (group.nodeCount & 0x3FFFFFF);
            groups[base + 2] = parents.get(i);
            groups[base + 4] = slots.size();
            if (group.isNode) {
                slots.add(group.node);
            }
            slots.addAll(group.slots);
        }
        // A group's size counts itself and its descendants; children come after their parent, so
        // walking backwards finishes each child before it is added to its parent.
        for (int i = count - 1; i >= 0; i--) {
            groups[i * 5 + 3] += 1;
            int parent = parents.get(i);
            if (parent >= 0) {
                groups[parent * 5 + 3] += groups[i * 5 + 3];
            }
        }
        return new GroupTable(groups, count, slots.toArray(), slots.size());
    }

    private static void addGroups(Group group, int parent, ArrayList<Group> order, ArrayList<Integer> parents) {
        int index = order.size();
        order.add(group);
        parents.add(parent);
        for (Group child : group.children) {
            addGroups(child, index, order, parents);
        }
    }

    /**
     * The spans of the composition this one is nested in, outermost first. This composer always
     * composes a root, with no parent composition, so there are none.
     */
    public final List toList() {
        return new ArrayList<>();
    }

    /** The nodes of the composition, in tree order. */
    public final List getNodes() {
        ArrayList<Object> nodes = new ArrayList<>();
        collectNodes(this.root, nodes);
        return nodes;
    }

    private static void collectNodes(Group group, ArrayList<Object> nodes) {
        if (group.node != null) {
            nodes.add(group.node);
        }
        for (Group child : group.children) {
            collectNodes(child, nodes);
        }
    }
}
