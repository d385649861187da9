package unnamed;

import android.content.res.Resources;

import java.util.List;

/**
 * How a text field's decoration lays out its children, in the order they are composed: the
 * container (when hasContainer) behind the whole field, the text, and the trailing icon (when
 * hasTrailing) at the end. The text stands inset by the padding and the icon after it, both
 * centred vertically; the container takes the field's whole size.
 */
public final class DecorationBoxPolicy extends UnsupportedOperationBase {
    public final ContentPadding padding;
    public final boolean hasContainer;
    public final boolean hasTrailing;

    public DecorationBoxPolicy(ContentPadding padding, boolean hasContainer, boolean hasTrailing) {
        super("Undefined intrinsics block and it is required");
        this.padding = padding;
        this.hasContainer = hasContainer;
        this.hasTrailing = hasTrailing;
    }

    @Override
    public final SceneSettings measure(LayoutContext scope, List measurables, long constraints) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        LayoutDirection direction = scope.getLayoutDirection();
        int start = Math.round(this.padding.start(direction) * density);
        int end = Math.round(this.padding.end(direction) * density);
        // Only fixed padding tells its top and bottom.
        int top = this.padding instanceof FixedPadding ? Math.round(((FixedPadding) this.padding).top * density) : 0;
        int bottom = this.padding instanceof FixedPadding ? Math.round(((FixedPadding) this.padding).bottom * density) : 0;
        int first = this.hasContainer ? 1 : 0;
        int last = this.hasTrailing ? measurables.size() - 1 : measurables.size();
        int maxWidth = PackedConstraints.maxWidth(constraints);
        int maxHeight = PackedConstraints.maxHeight(constraints);
        long loose = PackedConstraints.create(0, maxWidth, 0, maxHeight);

        final Placeable trailing = this.hasTrailing && last >= first ? ((MeasureTarget) measurables.get(last)).measure(loose) : null;
        int trailingWidth = trailing != null ? trailing.h : 0;
        int trailingHeight = trailing != null ? trailing.i : 0;
        int textMaxWidth = maxWidth == PackedConstraints.INFINITY ? maxWidth : Math.max(0, maxWidth - start - end - trailingWidth);
        long textConstraints = PackedConstraints.create(0, textMaxWidth, 0, maxHeight);
        final Placeable[] texts = new Placeable[Math.max(0, last - first)];
        int textWidth = 0;
        int textHeight = 0;
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((MeasureTarget) measurables.get(first + i)).measure(textConstraints);
            textWidth = Math.max(textWidth, texts[i].h);
            textHeight = Math.max(textHeight, texts[i].i);
        }
        final int width = ConstraintMath.constrainWidth(start + textWidth + end + trailingWidth, constraints);
        final int height = ConstraintMath.constrainHeight(Math.max(top + textHeight + bottom, trailingHeight), constraints);
        final Placeable container = this.hasContainer && !measurables.isEmpty()
                ? ((MeasureTarget) measurables.get(0)).measure(PackedConstraints.create(width, width, height, height)) : null;
        final int textStart = start;
        Function1 placement = area -> {
            if (container != null) {
                PlacementScope.drawOffsetRtl((PlacementScope) area, container, 0, 0);
            }
            for (Placeable text : texts) {
                PlacementScope.drawOffsetRtl((PlacementScope) area, text, textStart, (height - text.i) / 2);
            }
            if (trailing != null) {
                PlacementScope.drawOffsetRtl((PlacementScope) area, trailing, width - trailing.h, (height - trailing.i) / 2);
            }
            return Unit.INSTANCE;
        };
        return scope.layout(width, height, MapConstants.EMPTY, placement);
    }
}
