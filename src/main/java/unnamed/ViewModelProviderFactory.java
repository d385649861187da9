package unnamed;

/** Creates view models by class; each form falls back to the simpler one. */
public interface ViewModelProviderFactory {
    default CancellableRegistry create(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(Class) is not implemented");
    }

    default CancellableRegistry create(Class modelClass, LoaderOptions options) {
        return create(modelClass);
    }

    default CancellableRegistry create(KotlinClassImpl modelClass, LoaderOptions options) {
        return create(modelClass.javaClass, options);
    }
}
