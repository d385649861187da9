/*
 * Builds one selection entry per format in a track group and flags each one by whether its pixel
 * count fits a limit taken from the viewport. The viewport is maxSize when it is set, otherwise
 * the config's maximum video width and height. A first pass fits each format's aspect ratio into
 * the viewport and keeps the smallest area among formats that nearly fill that fitted size. A
 * second pass marks every format whose area is at or below that minimum. All entries go into one
 * immutable list.
 */
package unnamed;

import android.graphics.Point;

public final class AdaptiveTrackFactory implements TrackSelectionFactory {
    public final TrackParameters config;
    public final String id;
    public final int[] trackIndices;
    public final Point maxSize;

    public AdaptiveTrackFactory(TrackParameters config, String id, int[] trackIndices, Point maxSize) {
        this.config = config;
        this.id = id;
        this.trackIndices = trackIndices;
        this.maxSize = maxSize;
    }

    @Override
    public final h43 createTrackSelection(int groupIndex, TrackGroup trackGroup, int[] formatSupport) {
        // This value comes from trackIndices at groupIndex, so groupIndex must be a valid index
        // there. It is passed unchanged to every entry.
        int random = this.trackIndices[groupIndex];
        Point maxSize = this.maxSize;
        int maxWidth = (maxSize != null) ? maxSize.x : this.config.maxVideoWidth;
        int maxHeight = (maxSize != null) ? maxSize.y : this.config.maxVideoHeight;
        boolean allowRotation = config.h;
        ImmutableListBuilder2 builder = AbstractImmutableList.builder();
        int minPixelCount = Integer.MAX_VALUE;
        if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < trackGroup.a; i++) {
                Clock2 clock2 = trackGroup.d[i];
                int width = clock2.width;
                int height = clock2.height;
                // Formats with unknown or non-positive dimensions take no part in choosing the
                // minimum.
                if (width > 0 && height > 0) {
                    int viewportWidth;
                    int viewportHeight;
                    // Swap the viewport axes when the track's orientation differs from it
                    if (allowRotation && (width > height) != (maxWidth > maxHeight)) {
                        viewportWidth = maxHeight;
                        viewportHeight = maxWidth;
                    } else {
                        viewportHeight = maxHeight;
                        viewportWidth = maxWidth;
                    }
                    // Cross-multiplying compares aspect ratios without dividing. widthScaled >=
                    // heightScaled means width/height >= viewportWidth/viewportHeight, so the
                    // fitted size keeps the full viewport width. Example: a 1920x1080 track in a
                    // 1280x720 viewport gives 1382400 on both sides, so the width branch is taken.
                    int widthScaled = width * viewportHeight;
                    int heightScaled = height * viewportWidth;
                    Point scaledSize;

                    if (widthScaled >= heightScaled) {
                        scaledSize = new Point(viewportWidth, Bundler.g(heightScaled, width));
                    } else {
                        scaledSize = new Point(Bundler.g(widthScaled, height), viewportHeight);
                    }

                    int actualArea = clock2.width * height;
                    // The 0.98 factor lets a format count as filling the viewport when each side
                    // is at least 98% of the fitted size. Among those formats, only the smallest
                    // width*height is kept.
                    int threshold = (int) (scaledSize.x * 0.98f);
                    int minArea = (int) (scaledSize.y * 0.98f);
                    if (clock2.width >= threshold && height >= minArea && actualArea < minPixelCount) {
                        minPixelCount = actualArea;
                    }
                }
            }
        }
        for (int i = 0; i < trackGroup.a; i++) {
            boolean withinLimit;
            Clock2 clock2 = trackGroup.d[i];
            int width = clock2.width;
            int height = clock2.height;
            // An area of -1 marks a format with an unknown side. When a minimum exists, such a
            // format is always out of the limit.
            int area = (width == -1 || height == -1) ? -1 : width * height;
            // Example: if the first pass found 921600 (1280x720), a 1920x1080 format (2073600)
            // gets false and a 640x360 format gets true.
            if (minPixelCount == Integer.MAX_VALUE || (area != -1 && area <= minPixelCount)) {
                withinLimit = true;
            } else {
                withinLimit = false;
            }
            builder.add(new ot0(groupIndex, trackGroup, i, config, formatSupport[i], id, random, withinLimit));
        }
        return builder.build();
    }

}
