/*
 * Pushes feature values to a target object through reflection, using its
 * `setMediaState(int,int,int)` and `setMediaInfo(int,int,byte[])` methods. A feature id is read
 * from a public static int field named by class and field name. When the id cannot be found,
 * `setFeature` skips the call and `sendFeature` reports `MISSING`. `sendFeature` passes its
 * outcome through `reportResult`: either the value returned by the invocation or a caught
 * Throwable wrapped in `Failure`. `reportResult` prints `name=value` and maps the result to a
 * `SendResult`.
 */
package unnamed;

import android.os.IInterface;

import com.evvelin.xcertplay.hud.BydCarPlayCallTool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BydFeatureSetter {
   public final Object target;
   public final Method setMediaStateMethod;
   public final Method setMediaInfoMethod;

   public BydFeatureSetter(Object target, Class<?> featureClass) throws NoSuchMethodException {
      super();
      this.target = target;
      // `getMethod` only finds public methods, including inherited ones. If either signature is
      // absent, construction fails with `NoSuchMethodException`.
      this.setMediaStateMethod = featureClass.getMethod("setMediaState", Integer.TYPE, Integer.TYPE, Integer.TYPE);
      this.setMediaInfoMethod = featureClass.getMethod("setMediaInfo", Integer.TYPE, Integer.TYPE, byte[].class);
   }

   public BydFeatureSetter(Method setMediaStateMethod, Object target, Method setMediaInfoMethod) {
      this.setMediaStateMethod = setMediaStateMethod;
      this.target = target;
      this.setMediaInfoMethod = setMediaInfoMethod;
   }

   /**
    * `result` is either the raw return value of an invocation or a `Failure`. A failure prints as
    * `ERR` followed by the described error.
    */
   public static SendResult reportResult(Object result, String name) {
      Throwable error = Results.exceptionOrNull(result);
      String text;
      if (error == null) {
         text = String.valueOf(result);
      } else {
         BydCarPlayCallTool tool = BydCarPlayCallTool.INSTANCE;
         text = "ERR ".concat(BydCarPlayCallTool.describe(error));
      }

      String line = name + "=" + text;
      System.out.println((Object) line);
      // A `Failure` is compared as null, so it can never match. Only a result equal to Integer 0
      // yields `DONE`; any other value gives `REFUSED`.
      if (ObjectEquality.isEqual(result instanceof Failure ? null : result, 0)) {
         return SendResult.DONE;
      }
      return SendResult.REFUSED;
   }

   /**
    * Any Throwable collapses to null: a missing class, a missing field, a non-int field, or an
    * instance field read with a null receiver.
    */
   public static Integer lookupIntField(String className, String fieldName) {
      Object value;
      try {
         value = Class.forName(className).getField(fieldName).getInt((Object) null);
      } catch (Throwable e) {
         value = new Failure(e);
      }

      if (value instanceof Failure) {
         value = null;
      }

      return (Integer) value;
   }

   public void notifyInterface(IInterface iface) throws IllegalAccessException, InvocationTargetException {
      Object[] args = {iface};
      this.setMediaInfoMethod.invoke(this.target, args);
   }

   public void setFeature(int value, String featureName) {
      Integer featureId = lookupIntField("android.hardware.bydauto.BYDAutoFeatureIds", featureName);
      if (featureId != null) {
         try {
            // The device type is fixed at 1007 here, and invocation errors are swallowed, so
            // callers get no signal that the call failed.
            this.setMediaStateMethod.invoke(this.target, 1007, featureId, value);
         } catch (Throwable e) {
            // failures are ignored
         }
      }
   }

   public SendResult sendFeature(String name, FeatureSpec spec, int value) {
      String className = spec.className;
      String fieldName = spec.fieldName;
      Integer featureId = lookupIntField(className, fieldName);
      if (featureId != null) {
         Object result;
         try {
            // Unlike `setFeature`, the device type comes from the spec, and an exception becomes a
            // `Failure` that `reportResult` prints.
            result = this.setMediaStateMethod.invoke(this.target, spec.deviceType, featureId, value);
         } catch (Throwable e) {
            result = new Failure(e);
         }

         return reportResult(result, name);
      }

      // The id lookup failed, so `setMediaState` is never called.
      String line = Logger.concat(name, "=ERR no ", fieldName);
      System.out.println((Object) line);
      return SendResult.MISSING;
   }
}
