// Stands in for the car-app library's template model class CarText (used here only as a value type).
package androidx.car.app.model;

public final class CarText {
}
