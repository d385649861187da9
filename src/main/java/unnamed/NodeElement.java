/*
 * Immutable description of an interaction node. createNode builds an InteractionNode from its six
 * values. updateNode copies them onto an existing node, and only the values that changed trigger
 * resets, attaching, detaching or a refresh of the indication. equals compares the handler by
 * identity, while hashCode uses the handler's own hash.
 */
package unnamed;

final class NodeElement extends StateBinding {

   public final SharedEventChannel primaryKey;
   public final IndicationFactory secondaryKey;
   public final boolean flagFirst;
   public final boolean flagSecond;
   public final String label;
   public final ValueProvider3 handler;

   public NodeElement(SharedEventChannel primaryKey, IndicationFactory secondaryKey, boolean flagFirst, boolean flagSecond, String label, ValueProvider3 handler) {
      this.primaryKey = primaryKey;
      this.secondaryKey = secondaryKey;
      this.flagFirst = flagFirst;
      this.flagSecond = flagSecond;
      this.label = label;
      this.handler = handler;
   }

   @Override
   public final AbstractSubscriber createNode() {
      Object marker = InteractionNode.KEY;
      String label = this.label;
      ValueProvider3 handler = this.handler;
      SharedEventChannel primaryKey = this.primaryKey;
      IndicationFactory secondaryKey = this.secondaryKey;
      boolean flagFirst = this.flagFirst;
      boolean flagSecond = this.flagSecond;
      return new InteractionNode(primaryKey, secondaryKey, flagFirst, flagSecond, label, handler);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (other != null) {
         Class jClass = other.getClass();
         if (NodeElement.class == jClass) {
            NodeElement node = (NodeElement) other;
            if (!ObjectEquality.areEqual(primaryKey, node.primaryKey)) return false;
            if (!ObjectEquality.areEqual(secondaryKey, node.secondaryKey)) return false;
            if (this.flagFirst != node.flagFirst) return false;
            if (this.flagSecond != node.flagSecond) return false;
            if (!ObjectEquality.areEqual(this.label, node.label)) return false;
            if (this.handler != node.handler) return false;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void updateNode(AbstractSubscriber elem) {
      InteractionNode jmodifierLocalIterator = (InteractionNode) elem;
      AnchorNode jread = jmodifierLocalIterator.anchor;
      SharedEventChannel jthread = jmodifierLocalIterator.primaryKey;
      SharedEventChannel jthreadClass = this.primaryKey;
      boolean y = ObjectEquality.areEqual(jthread, jthreadClass);
      // type becomes 1 when a change needs the indication rebuilt. Changes to the primary key,
      // secondary key or flagFirst set it, but flagSecond and label changes do not.
      int type = 0;
      if (!y) {
         // Interactions tied to the old key are dropped before primaryKey and activeKey both move
         // to the new key.
         jmodifierLocalIterator.resetInteractions();
         jmodifierLocalIterator.primaryKey = jthreadClass;
         jmodifierLocalIterator.activeKey = jthreadClass;
         type = 1;
      }
      IndicationFactory jnode = jmodifierLocalIterator.secondaryKey;
      IndicationFactory jnodeClass = this.secondaryKey;
      if (!ObjectEquality.areEqual(jnode, jnodeClass)) {
         jmodifierLocalIterator.secondaryKey = jnodeClass;
         type = 1;
      }
      boolean jevent = jmodifierLocalIterator.flagFirst;
      boolean eventClass = this.flagFirst;
      if (jevent != eventClass) {
         jmodifierLocalIterator.flagFirst = eventClass;
         // onFlagFirstSet runs only on a false-to-true change.
         if (eventClass) {
            jmodifierLocalIterator.onFlagFirstSet();
         }
         type = 1;
      }
      boolean isMessage = jmodifierLocalIterator.flagSecond;
      boolean messageClass = this.flagSecond;
      if (isMessage != messageClass) {
         // Turning flagSecond on attaches to the anchor, and turning it off also resets
         // interactions. In both cases the snapshot is flushed before the new value is stored.
         if (messageClass) {
            jmodifierLocalIterator.attach(jread);
         } else {
            jmodifierLocalIterator.detach(jread);
            jmodifierLocalIterator.resetInteractions();
         }
         AppUtils.flushSnapshot(jmodifierLocalIterator);
         jmodifierLocalIterator.flagSecond = messageClass;
      }
      String jcbRead = jmodifierLocalIterator.label;
      String jcbLabel = this.label;
      if (!ObjectEquality.areEqual(jcbRead, jcbLabel)) {
         jmodifierLocalIterator.label = jcbLabel;
         AppUtils.flushSnapshot(jmodifierLocalIterator);
      }
      // The handler is copied unconditionally because it plays no part in invalidation.
      jmodifierLocalIterator.handler = this.handler;
      boolean wasMissing = jmodifierLocalIterator.keyMissing;
      SharedEventChannel currentKey = jmodifierLocalIterator.primaryKey;
      boolean missing = false;
      int invalidate = 1;
      // keyMissing caches whether primaryKey is null. When that changes, the cache is updated and
      // the refresh decision follows type, except in the case noted below.
      if (wasMissing != (currentKey == null)) {
         if (currentKey == null) {
            missing = true;
         }
         jmodifierLocalIterator.keyMissing = missing;
         // a key that just appeared without an indication value always forces a refresh
         if (missing || jmodifierLocalIterator.indicationValue != null) {
            invalidate = type;
         }
      } else {
         missing = wasMissing;
         invalidate = type;
      }
      // A refresh detaches any indication value and requests a new one. It is skipped only when
      // the key is missing and nothing is attached; for example, a null key with a null
      // indicationValue does nothing.
      if (invalidate != 0) {
         Value2 thread = jmodifierLocalIterator.indicationValue;
         if (thread != null || !missing) {
            if (thread != null) {
               jmodifierLocalIterator.detach(thread);
            }
            jmodifierLocalIterator.indicationValue = null;
            jmodifierLocalIterator.refreshIndication();
         }
      }
      // The anchor's source is reset to activeKey on every update, even when nothing changed.
      jread.setSource(jmodifierLocalIterator.activeKey);
   }

   @Override
   public final int hashCode() {
      SharedEventChannel jthread = this.primaryKey;
      int h = (jthread != null ? jthread.hashCode() : 0) * 31;
      // Mirrors equals field by field, with Logger.hashFlag folding in each boolean. The 961 (31 *
      // 31) step leaves the handler hash to be added last.
      int result = Logger.hashFlag(Logger.hashFlag((h + (this.secondaryKey != null ? secondaryKey.hashCode() : 0)) * 31, 31, this.flagFirst), 31, this.flagSecond);
      int i = (result + (this.label != null ? this.label.hashCode() : 0)) * 961;
      return handler.hashCode() + i;
   }
}
