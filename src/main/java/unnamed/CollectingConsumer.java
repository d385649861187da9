/*
 * Function1 method reference that adds each argument to its bound receiver and returns Unit: kind
 * 0 casts them to List and String, any other kind to ItemCollector and CollectedItem, so
 * mismatches throw ClassCastException.
 */
package unnamed;

import java.util.List;

public final class CollectingConsumer extends MethodReference implements Function1 {
    public final int kind;

    public CollectingConsumer(int n, Object object, Class clazz, String string, String string2, int n2, int n3) {
        this.kind = n3;
        super(n, n2, clazz, object, string, string2);
    }

    @Override
    public final Object invoke(Object type) {
        switch (this.kind) {
            default: {
                CollectedItem collectedItem = (CollectedItem)type;
                ((ItemCollector)this.receiver).add(collectedItem);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        type = (String)type;
        ((List)this.receiver).add((String)type);
        return Unit.INSTANCE;
    }
}
