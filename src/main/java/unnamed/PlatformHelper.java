/*
 * Static forwarders to Android platform calls, plus a converter from the app's
 * ColorSpaceDescriptor to android.graphics.ColorSpace. The converter tests the descriptor for
 * equality against each KnownColorSpaces constant in turn and returns the matching named platform
 * space. On API 34 and later it also checks BT2020_HLG and BT2020_PQ. An unmatched
 * RgbColorSpaceDescriptor is rebuilt as a custom ColorSpace.Rgb, and any other unmatched
 * descriptor falls back to sRGB.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorSpace;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillId;

public abstract class PlatformHelper {

    /**
     * There is no SDK check here; Context.startForegroundService exists from API 26, so callers
     * must already be on that level.
     */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static final ColorSpace toColorSpace(ColorSpaceDescriptor descriptor) {
        ColorSpace colorSpaceOf;
        // The first equal constant wins. Each named branch returns the shared platform instance
        // from ColorSpace.get rather than building a new space.
        if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.SRGB)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.SRGB);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.ACES)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.ACES);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.ACESCG)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.ACESCG);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.ADOBE_RGB)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.BT2020)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.BT2020);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.BT709)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.BT709);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.CIE_LAB)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.CIE_LAB);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.CIE_XYZ)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.DCI_P3)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.DCI_P3);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.DISPLAY_P3)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.EXTENDED_SRGB)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.LINEAR_EXTENDED_SRGB)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.LINEAR_SRGB)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.NTSC_1953)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.NTSC_1953);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.PRO_PHOTO_RGB)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
        } else if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.SMPTE_C)) {
            colorSpaceOf = ColorSpace.get(ColorSpace.Named.SMPTE_C);
        } else {
            // HLG and PQ named spaces only exist from API 34 on.
            if (Build.VERSION.SDK_INT >= 34) {
                if (ObjectEquality.areEqual(descriptor, KnownColorSpaces.BT2020_HLG)) {
                    colorSpaceOf = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
                } else {
                    colorSpaceOf = ObjectEquality.areEqual(descriptor, KnownColorSpaces.BT2020_PQ) ? ColorSpace.get(ColorSpace.Named.BT2020_PQ) : null;
                }
                if (colorSpaceOf != null) {
                    return colorSpaceOf;
                }
            }
            // For an RGB descriptor, the name, primaries and white point carry over directly. Only
            // the transfer form differs between the two branches below.
            if (descriptor instanceof RgbColorSpaceDescriptor) {
                String str = descriptor.name;
                RgbColorSpaceDescriptor rgbColorSpace = (RgbColorSpaceDescriptor) descriptor;
                float[] whitePoint = rgbColorSpace.whitePoint.toFloatArray();
                TransferParams params = rgbColorSpace.transferParameters;
                // When the descriptor has parametric transfer coefficients, they map one to one
                // onto the platform TransferParameters: a to f plus gamma.
                ColorSpace.Rgb.TransferParameters transferParameters = params != null ? new ColorSpace.Rgb.TransferParameters(params.coefficientA, params.coefficientB, params.coefficientC, params.coefficientD, params.coefficientE, params.coefficientF, params.gamma) : null;
                if (transferParameters != null) {
                    float[] primaries = rgbColorSpace.primaries;
                    ColorSpaceSupport.checkRgbSupport();
                    colorSpaceOf = new ColorSpace.Rgb(str, primaries, whitePoint, transferParameters);
                } else {
                    float[] primaries = rgbColorSpace.primaries;
                    ColorSpaceSupport.checkRgbSupport();
                    // Without coefficients, the descriptor's own OETF and EOTF functions are
                    // wrapped as operators. They are passed together with its minValue and
                    // maxValue range.
                    TransferFunction oetf = rgbColorSpace.oetf;
                    TransferOperator oetfOperator = new TransferOperator(0, oetf);
                    TransferFunction eotf = rgbColorSpace.eotf;
                    colorSpaceOf = new ColorSpace.Rgb(str, primaries, whitePoint, oetfOperator, new TransferOperator(1, eotf), rgbColorSpace.minValue, rgbColorSpace.maxValue);
                }
            } else {
                // Descriptors that are neither a known constant nor RGB are approximated as sRGB
                // rather than rejected.
                colorSpaceOf = ColorSpace.get(ColorSpace.Named.SRGB);
            }
        }
        return colorSpaceOf;
    }

    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        // Forwards to ViewConfiguration.getScaledHorizontalScrollFactor, which exists from API 26.
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getHorizontalScrollFactorCompat(ViewConfiguration viewConfiguration) {
        // Same forwarding as getHorizontalScrollFactor.
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        // Forwards to ViewConfiguration.getScaledVerticalScrollFactor, which exists from API 26.
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    public static float getVerticalScrollFactorCompat(ViewConfiguration viewConfiguration) {
        // Same forwarding as getVerticalScrollFactor.
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    public static AutofillId getAutofillId(View view) {
        // View.getAutofillId exists from API 26.
        return view.getAutofillId();
    }
}
