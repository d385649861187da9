package unnamed;

// The last tyre pressure reading taken from the car.
public final class TyreReading {
}
