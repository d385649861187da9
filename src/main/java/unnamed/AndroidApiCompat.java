/*
 * Static bridges to Android platform calls. Nearly every method forwards its argument to a single
 * platform method and returns the result unchanged, and no state is kept between calls. The icon
 * accessors take Object and cast it to Icon, so any other type throws ClassCastException.
 * createTextClassifier is the one method with logic: it picks a widget type from an enum ordinal
 * before opening a classification session.
 */
package unnamed;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.util.List;

public abstract class AndroidApiCompat {
   /**
    * The returned Handler posts messages that are not held back by synchronization barriers on the
    * given looper; createAsyncHandlerFor below makes the same call.
    */
   public static Handler createAsyncHandler(Looper looper) {
      return Handler.createAsync(looper);
   }

   public static Handler createAsyncHandlerFor(Looper looper) {
      return Handler.createAsync(looper);
   }

   public static Bitmap createBitmapFromPicture(Picture picture) {
      return Bitmap.createBitmap(picture);
   }

   /**
    * Ordinal 0 maps to "edittext" and ordinal 1 to "textview". Any other ordinal goes to
    * ErrorReporter.noWhenBranchMatched and returns null.
    */
   public static TextClassifier createTextClassifier(Context context, TextClassifierType type) {
      TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
      int ordinal = type.ordinal();
      String widgetType;
      if (ordinal != 0) {
         if (ordinal != 1) {
            ErrorReporter.noWhenBranchMatched();
            return null;
         }

         widgetType = "textview";
      } else {
         widgetType = "edittext";
      }

      String packageName = context.getPackageName();
      // Each call opens a new classification session tagged with this app's package name and the
      // chosen widget type; nothing is cached between calls.
      return manager.createTextClassificationSession(new TextClassificationContext.Builder(packageName, widgetType).build());
   }

   public static List getBoundingRects(DisplayCutout cutout) {
      return cutout.getBoundingRects();
   }

   public static int getIconResId(Object icon) {
      return ((Icon)icon).getResId();
   }

   public static String getIconResPackage(Object icon) {
      return ((Icon)icon).getResPackage();
   }

   public static int getIconType(Object icon) {
      return ((Icon)icon).getType();
   }

   public static Uri getIconUri(Object icon) {
      return ((Icon)icon).getUri();
   }

   public static void loadNetwork(JobParameters parameters) {
      parameters.getNetwork();
   }

   public static String getProcessName() {
      return Application.getProcessName();
   }

   /**
    * The four safe-inset getters each return one edge of the cutout's safe area, in pixels.
    */
   public static int getSafeInsetBottom(DisplayCutout cutout) {
      return cutout.getSafeInsetBottom();
   }

   public static int getSafeInsetLeft(DisplayCutout cutout) {
      return cutout.getSafeInsetLeft();
   }

   public static int getSafeInsetRight(DisplayCutout cutout) {
      return cutout.getSafeInsetRight();
   }

   public static int getSafeInsetTop(DisplayCutout cutout) {
      return cutout.getSafeInsetTop();
   }
}
