package unnamed;

// The owner a scheduler tells when it has work to dispatch.
public interface OwnerHandle {
    void onDispatch(DispatchState state, Object argument);
}
