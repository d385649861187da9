/*
 * Chooses the ValueConverter to hold for an ItemKey, reusing the current one where it fits and
 * otherwise creating a ValueState for dynamic keys or a ResultState for fixed ones. The output
 * cell is built once from the provider given to the constructor, and subclasses supply
 * createResponse.
 */
package unnamed;

public abstract class ValueStateMapper {
    public final ValueCell output;

    public ValueStateMapper(ValueProvider3 provider) {
        this.output = new ValueCell(provider);
    }

    public ValueConverter getOutput() {
        return this.output;
    }

    public final ValueConverter resolveState(ItemKey key, ValueConverter current) {
        ValueConverter target = null;

        // A ValueState is kept only for a dynamic key, and its mutable state is updated in place
        // with the key's effective value.
        if (current instanceof ValueState) {
            if (key.isDynamic) {
                ValueState state = (ValueState) current;
                state.mutableState.setValue(key.effectiveValue());
                target = current;
            }
        } else if (current instanceof ResultState) {
            boolean matchesPrevious = false;
            // A ResultState is kept only for a non-dynamic key that has a value or is explicitly
            // null and whose effective value equals the stored one; any other case builds a new
            // converter.
            if (key.explicitNull || key.value != null) {
                if ((!key.isDynamic)) {
                    Object newValue = key.effectiveValue();
                    ResultState rs = (ResultState) current;
                    if (ObjectEquality.areEqual(newValue, rs.value)) {
                        matchesPrevious = true;
                    }
                }
            }
            if (matchesPrevious) {
                target = current;
            }
        } else if (current instanceof ItemDelegate) {
            // An ItemDelegate is never reused; getClass throws NullPointerException on a null key.
            key.getClass();
        }

        if (target == null) {
            if (key.isDynamic) {
                Object value = key.value;
                StateObject owner = (StateObject) key.policy;
                // The new MutableState starts from key.value, not effectiveValue, and uses
                // key.policy when set or VehicleDisplayHelper.policyFifteen otherwise.
                MutableState state = new MutableState(value, owner != null ? owner : VehicleDisplayHelper.policyFifteen);
                target = new ValueState(state);
            } else {
                Object computed = key.effectiveValue();
                target = new ResultState(computed);
            }
        }
        return target;
    }

    public abstract ItemKey createResponse(Object input);
}
