/*
 * Keeps a LayerHolder in step with pending position, size, pivot and density values, and rebuilds
 * its 4x4 transform only on demand. setPosition applies the change to the holder's graphics layer
 * at once and invalidates the view, while setSize only stores the new size and queues the layer
 * through setAttached. setAttached puts the layer on the view's dirty list, or on the postponed
 * list while the view is drawing. updateMatrix recomputes matrixBuffer only when isMatrixDirty is
 * set, and getInverseMatrix caches the inverse beside it. draw consumes the queued state.
 */
package unnamed;

import android.opengl.Matrix;
import android.os.Build;
import android.view.ViewParent;

/**
 * Layer whose 4x4 transform is rebuilt lazily from LayerHolder, and which queues itself on the
 * owning view's dirty-layer lists between a change and the next draw().
 */
public final class RenderLayer implements Layer {
    public final AndroidOwnerView view;
    public final RendererProvider container;
    public Outline barController;
    public LayerHolder state;
    public boolean hasPendingUpdate;
    public ValueProvider3 params;
    public boolean isAttached;
    public boolean isHidden;
    /**
     * Two packed float fractions of the size; while this equals HalfFloatBits.HALF_VALUE_BITS,
     * draw leaves the holder's pivot alone.
     */
    public long pivot;
    public final CanvasDrawScope transformBuffer;
    public DensityScale density;
    public LayoutDirection layoutDirection;
    public final InvalidateRunnable invalidateRunnable;
    /**
     * Created on first use; element 0 set to NaN marks a matrix that could not be inverted.
     */
    public float[] cachedInverse;
    public final float[] matrixBuffer;
    /**
     * Width in the high 32 bits and height in the low 32 bits; the initial value holds the largest
     * int in both halves, so the first real size always differs.
     */
    public long size;
    public int version;
    public Callback2 parameters;
    public boolean isInverseDirty;
    /**
     * updateMatrix recomputes only while this is set, then clears it.
     */
    public boolean isMatrixDirty;
    /**
     * Holds JobFactory.isIdentity's result for the latest matrix, starting true; while it is true
     * the inverse query returns the forward matrix as is.
     */
    public boolean isDirty;

    public RenderLayer(
            LayerHolder state, RendererProvider parent, AndroidOwnerView view,
            Callback2 parameters, ValueProvider3 initializer
    ) {
        // The holder receives this as its callback during each draw.
        this.invalidateRunnable = new InvalidateRunnable(this, 12);
        this.matrixBuffer = MatrixUtils.create();
        this.transformBuffer = new CanvasDrawScope();
        this.state = state;
        this.container = parent;
        this.view = view;
        this.parameters = parameters;
        this.params = initializer;
        this.size = 0x7FFFFFFF7FFFFFFFL;
        this.isDirty = true;
        this.pivot = HalfFloatBits.HALF_VALUE_BITS;
        this.density = new DensityScaleImpl(1.0F, 1.0F);
        this.layoutDirection = LayoutDirection.Ltr;
    }

    public final float[] getInverseMatrix() {
        float[] buffer = this.cachedInverse;
        if (buffer == null) {
            buffer = MatrixUtils.create();
            this.cachedInverse = buffer;
        }

        if (!this.isInverseDirty) {
            // A cached inverse is reused; the NaN marker turns into null without trying the
            // inversion again.
            return Float.isNaN(buffer[0]) ? null : buffer;
        }

        this.isInverseDirty = false;
        float[] forward = this.updateMatrix();

        // The forward matrix is returned directly, and the inverse buffer is not touched in this
        // case.
        if (this.isDirty) {
            return forward;
        }

        // invertM returns false for a singular matrix; writing NaN records that result for later
        // cached calls.
        if (!Matrix.invertM(buffer, 0, forward, 0)) {
            buffer[0] = Float.NaN;
            return null;
        }

        return buffer;
    }

    public final float[] updateMatrix() {
        if (this.isMatrixDirty) {
            LayerHolder state = this.state;
            long scale = state.scale;
            GraphicsLayer layer = state.layer;

            // an unspecified pivot falls back to the centre of the layer
            if ((scale & 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L) {
                scale = GeometryUtils.center(Bits.toSizeBits(this.size));
            }

            // In this method scaleX and scaleY hold the pivot's x and y, unpacked from the
            // holder's scale field.
            float scaleX = Float.intBitsToFloat((int) (scale >> 32));
            float scaleY = Float.intBitsToFloat((int) (scale & 0xFFFFFFFFL));
            float translationX = layer.getPivotX();
            float worldScaleX = layer.getScaleX();
            float rotationZ = layer.getRotationZ();
            float rotationY = layer.getRotationY();
            float rotationX = layer.getRotationX();
            float worldScaleY = layer.getScaleY();
            float worldScaleZ = layer.getScaleZ();

            // Each rotation angle is converted from degrees to radians (π/180) before sin and cos
            // are taken.
            double cosZ = rotationZ * 0.017453292519943295;
            float sinZ = (float) Math.sin(cosZ);
            float cosZf = (float) Math.cos(cosZ);
            float negSinZ = -sinZ;
            float m01 = worldScaleX * cosZf - 0.0F * sinZ;
            float m10 = 0.0F * cosZf + worldScaleX * sinZ;

            double cosY = rotationY * 0.017453292519943295;
            float sinY = (float) Math.sin(cosY);
            float cosYf = (float) Math.cos(cosY);
            float negSinY = -sinY;
            float s00 = sinZ * sinY;
            float s01 = sinZ * cosYf;
            float s10 = cosZf * sinY;
            float s11 = cosZf * cosYf;
            float m20 = m10 * sinY + translationX * cosYf;
            float m21 = m10 * cosYf + (-translationX) * sinY;

            double cosX = rotationX * 0.017453292519943295;
            float sinX = (float) Math.sin(cosX);
            float cosX2 = (float) Math.cos(cosX);
            float negSinX = -sinX;

            float worldM00 = (s00 * sinX + cosYf * cosX2) * worldScaleY;
            float m00 = sinX * cosZf * worldScaleY;
            float worldM01 = (sinX * s01 + cosX2 * negSinY) * worldScaleY;
            float worldM10 = (cosX2 * s00 + negSinX * cosYf) * worldScaleZ;
            float m11 = cosZf * cosX2 * worldScaleZ;
            float worldM11 = (cosX2 * s01 + negSinX * negSinY) * worldScaleZ;
            float worldM20 = s10 * 1.0F;
            float worldM21 = negSinZ * 1.0F;
            float worldM22 = s11 * 1.0F;

            float[] matrix = this.matrixBuffer;
            // A buffer shorter than 16 is left untouched, but the dirty flag is still cleared and
            // the identity check still runs.
            if (matrix.length >= 16) {
                matrix[0] = worldM00;
                matrix[1] = m00;
                matrix[2] = worldM01;
                matrix[3] = 0.0F;
                matrix[4] = worldM10;
                matrix[5] = m11;
                matrix[6] = worldM11;
                matrix[7] = 0.0F;
                matrix[8] = worldM20;
                matrix[9] = worldM21;
                matrix[10] = worldM22;
                matrix[11] = 0.0F;
                // Elements 12 to 14 are the translation: minus the pivot pushed through the
                // matching linear columns, plus the m20, m01 and m21 terms; x and y add the pivot
                // back so the transform turns about it.
                matrix[12] = (-scaleX) * worldM00 - scaleY * worldM10 + m20 + scaleX;
                matrix[13] = (-scaleX) * m00 - scaleY * m11 + m01 + scaleY;
                matrix[14] = (-scaleX) * worldM01 - scaleY * worldM11 + m21;
                matrix[15] = 1.0F;
            }

            this.isMatrixDirty = false;
            this.isDirty = JobFactory.isIdentity(matrix);
        }

        return this.matrixBuffer;
    }

    /**
     * Only a layer that is not yet queued and not hidden invalidates the view and queues itself,
     * so repeated changes queue it once.
     */
    public final void invalidateParent() {
        if (!this.isAttached && !this.isHidden) {
            this.view.invalidate();
            this.setAttached(true);
        }
    }

    public final void setPosition(long position) {
        AndroidOwnerView parent = this.view;
        // A view that tracks layer changes is told before the holder is touched.
        if (parent.tracksLayerChanges) {
            parent.onLayerChanged(-4.0F);
        }

        LayerHolder state = this.state;
        // The graphics layer is moved only when the position really changes; 0x0000000A00000014
        // unpacks to x 10, y 20 at the holder's current size.
        if (!OffsetUtils.areEqual(state.position, position)) {
            state.position = position;
            long size = state.size;

            int x = (int) (position >> 32);
            int y = (int) (position & 0xFFFFFFFFL);

            state.layer.setPosition(x, y, size);
        }

        // From API 26 the invalidation goes through the parent's onDescendantInvalidated; older
        // levels invalidate the whole view. The layer is not queued here.
        if (Build.VERSION.SDK_INT >= 26) {
            ViewParent viewParent = parent.getParent();
            if (viewParent != null) {
                viewParent.onDescendantInvalidated(parent, parent);
            }
        } else {
            parent.invalidate();
        }
    }

    /**
     * The new size is only stored and the layer queued; the holder receives it in draw.
     */
    public final void setSize(long size) {
        if (!OffsetUtils.areEqual(size, this.size)) {
            AndroidOwnerView parent = this.view;
            if (parent.tracksLayerChanges) {
                parent.onLayerChanged(-4.0F);
            }

            this.size = size;
            this.invalidateParent();
        }
    }

    /**
     * While the view is drawing, new entries go to a postponed list that is created on first need.
     * A detach during drawing only clears the flag and leaves both lists as they are.
     */
    public final void setAttached(boolean attached) {
        if (attached != this.isAttached) {
            this.isAttached = attached;

            AndroidOwnerView parent = this.view;
            ItemList list = parent.dirtyLayers;
            ItemList invalidationList = parent.postponedDirtyLayers;
            boolean hasPendingInvalidations = parent.isDrawingContent;

            if (attached) {
                if (hasPendingInvalidations) {
                    if (invalidationList == null) {
                        invalidationList = new ItemList();
                        parent.postponedDirtyLayers = invalidationList;
                    }

                    invalidationList.add(this);
                } else {
                    list.add(this);
                }
            } else if (!hasPendingInvalidations) {
                list.remove(this);
                invalidationList = parent.postponedDirtyLayers;
                if (invalidationList != null) {
                    invalidationList.remove(this);
                }
            }
        }
    }

    /**
     * Applies the pending pivot and size to the LayerHolder, then records. It runs only while
     * queued and detaches at the end, so the next change queues the layer again.
     */
    public final void draw() {
        if (this.isAttached) {
            // The pivot is recomputed only when a non-marker pivot is set and the pending size
            // differs from the holder's; fractions (0.5, 0.5) with size 200x100 give (100, 50).
            if (this.pivot != HalfFloatBits.HALF_VALUE_BITS && !OffsetUtils.areEqual(this.state.size, this.size)) {
                LayerHolder state = this.state;
                float pivotRatioX = Float.intBitsToFloat((int) (this.pivot >> 32));
                float pivotRatioY = Float.intBitsToFloat(((int) (this.pivot & 0xFFFFFFFFL)));
                float width = (int) (this.size >> 32);
                float height = (int) (this.size & 0xFFFFFFFFL);
                float pivotX = pivotRatioX * width;
                float pivotY = pivotRatioY * height;
                long pivotBits = ((long) Float.floatToRawIntBits(pivotX) << 32)
                        | (Float.floatToRawIntBits(pivotY) & 0xFFFFFFFFL);
                // setPivot is called only when the packed pivot actually changes.
                if (!LongEquality.areEqual(state.scale, pivotBits)) {
                    state.scale = pivotBits;
                    state.layer.setPivot(pivotBits);
                }
            }

            {
                DensityScale density = this.density;
                LayoutDirection direction = this.layoutDirection;
                long size = this.size;
                LayerHolder state = this.state;
                InvalidateRunnable token = this.invalidateRunnable;

                long layerSize = state.size;
                GraphicsLayer layer = state.layer;
                if (!OffsetUtils.areEqual(layerSize, size)) {
                    state.size = size;
                    long position = state.position;
                    layer.setPosition((int) (position >> 32), (int) (position & 0xFFFFFFFFL), size);
                    // When sizeSpec holds the same marker that means an unspecified pivot, the
                    // holder is marked dirty and flushed after the resize.
                    if (state.sizeSpec == 0x7FC000007FC00000L) {
                        state.dirty = true;
                        state.flush();
                    }
                }
                state.density = density;
                state.layoutDirection = direction;
                state.callback = token;
                // Recording uses the density, direction and callback just copied onto the holder.
                layer.record(density, direction, state, state.parameters);
            }
            this.setAttached(false);
        }
    }
}
