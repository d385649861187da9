// Stands in for the car-app library's description of a failed call sent back to the car host.
package androidx.car.app;

import java.io.Serializable;

public final class FailureResponse implements Serializable {
    public final String stackTrace;
    public final String errorType;

    public FailureResponse(Throwable error) {
        this.errorType = error.getClass().getName();
        java.io.StringWriter writer = new java.io.StringWriter();
        error.printStackTrace(new java.io.PrintWriter(writer));
        this.stackTrace = writer.toString();
    }
}
