/*
 * Factory that ignores the requested class and always returns a new ResettableBuffer.
 */
package unnamed;

public final class ViewModelFactory implements ViewModelProviderFactory {
    @Override
    public final CancellableRegistry create(Class clazz) {
        return new ResettableBuffer();
    }
}
