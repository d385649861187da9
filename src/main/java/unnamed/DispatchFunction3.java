/*
 * One function object does five different jobs, chosen by variant, with three untyped slots and an
 * int value whose meaning depends on the variant. Variants 0 and the default place an array of
 * children: one axis comes from precomputed positions and the other from an alignment bias.
 * Variant 1 records, for each listener read during a derived-state calculation, the lowest
 * relative depth at which it was read. Variants 2 and 3 save a changed audio channel to
 * preferences, refresh a label and reapply settings while a session exists. Variant 4 keeps a text
 * cursor in view by updating a horizontal scroller and drawing the child shifted by its offset.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;

public final class DispatchFunction3 implements UnaryFunction {
	/**
	 * Values 0 to 4 have their own branches in invoke; any other value, such as the 5 set by the
	 * row constructor, runs the default placement branch.
	 */
	public final int variant;
	public final Object first;
	public final Object second;
	public final Object third;
	/**
	 * This is the container's cross-axis size for placement, the base depth for variant 1, the
	 * previous channel for variants 2 and 3, and the size handed to the scroller for variant 4.
	 */
	public final int value;

	public DispatchFunction3(Object first, Object second, Object third, int value, int variant) {
		this.variant = variant;
		this.first = first;
		this.second = second;
		this.third = third;
		this.value = value;
	}

	@Override
	public final Object invoke(Object arg) {
		Unit unit = Unit.INSTANCE;
		Object third = this.third;
		int value = this.value;
		Object second = this.second;
		Object first = this.first;
		switch (this.variant) {
			case 0:
				Placeable[] children = (Placeable[]) first;
				LayoutScope scope = (LayoutContext) second;
				int[] positions = (int[]) third;
				PlacementScope host = (PlacementScope) arg;
				int length = children.length;
				int index = 0;
				int slot = 0;
				while (index < length) {
					Placeable child = children[index];
					int nextSlot = slot + 1;
					// Throws NullPointerException on a null array element before anything is
					// drawn.
					child.getClass();
					LayoutDirection layoutDirection = scope.getLayoutDirection();
					// Free space split in half, e.g. value 100 and child.h 40 give half 30, so Rtl
					// offsets the child by 60.
					float half = (value - child.h) / 2.0f;
					// Start bias: no offset left-to-right, whole free space right-to-left
					float bias = -1.0f;
					if (layoutDirection != LayoutDirection.Ltr) {
						bias = -1.0f * -1.0f;
					}
					// Index and slot advance together, so positions needs at least as many entries
					// as children.
					PlacementScope.drawOffset(host, child, Math.round((1.0f + bias) * half), positions[slot]);
					index++;
					slot = nextSlot;
				}
				return unit;
			case 1:
				DerivedSnapshotState derivedState = (DerivedSnapshotState) first;
				wu1 depth = (wu1) second;
				ObjectIntTable readLevels = (ObjectIntTable) third;
				// A derived state that reads itself is reported through Checks.fail instead of
				// being recorded.
				if (arg == derivedState) {
					Checks.fail("A derived state calculation cannot read itself");
					return null;
				} else if (arg instanceof Listener) {
					// The smallest level per listener is kept. For example, depth.a 5 and value 2
					// give 3; a stored 4 becomes 3, and an absent key compares against
					// Integer.MAX_VALUE, so 3 is stored.
					int relative = depth.a - value;
					int found = readLevels.indexOf(arg);
					int current;
					if (found >= 0) {
						current = readLevels.values[found];
					} else {
						current = Integer.MAX_VALUE;
					}
					readLevels.set(Math.min(relative, current), arg);
				}
				return unit;
			case 2:
				DiPlayActivity activity = (DiPlayActivity) first;
				TextView label = (BaselineTextView) second;
				SettingsPageBuilder mediaLabel = (SettingsPageBuilder) third;
				Integer channel = (Integer) arg;
				int channelValue = channel;
				// Nothing is written when the chosen channel equals the channel captured at
				// construction.
				if (channelValue != value) {
					IntBounds span = AirplaySettings.channelRange;
					SharedPreferences.Editor edit = activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit();
					IntBounds range = AirplaySettings.channelRange;
					int min = range.first;
					Integer accepted = null;
					// A channel outside channelRange is saved as 0. If the range were 1 to 8,
					// choosing 9 would store 0.
					if (channelValue <= range.last && min <= channelValue) {
						accepted = channel;
					}
					edit.putInt("media_audio_channel", accepted != null ? accepted.intValue() : 0).apply();
					// The label text comes from the formatter, given the requested channel.
					label.setText((CharSequence) mediaLabel.invoke(channel));
					// Settings are rebuilt from preferences after apply, so they already include
					// the value just written.
					if (CarPlaySession.INSTANCE.hasSession()) {
						activity.applySettings(AirplaySettings.fromPreferences(activity));
					}
				}
				return unit;
			case 3:
				DiPlayActivity activity2 = (DiPlayActivity) first;
				TextView label2 = (BaselineTextView) second;
				SettingsCallback navigationLabel = (SettingsCallback) third;
				Integer channel2 = (Integer) arg;
				int channelValue2 = channel2;
				if (channelValue2 != value) {
					IntBounds span2 = AirplaySettings.channelRange;
					SharedPreferences.Editor edit2 = activity2.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit();
					IntBounds range2 = AirplaySettings.channelRange;
					int min2 = range2.first;
					Integer accepted2 = null;
					if (channelValue2 <= range2.last && min2 <= channelValue2) {
						accepted2 = channel2;
					}
					// Same flow as variant 2, but under the navigation key and with a
					// SettingsCallback formatter.
					edit2.putInt("navigation_audio_channel", accepted2 != null ? accepted2.intValue() : 0).apply();
					label2.setText((CharSequence) navigationLabel.a(channel2));
					if (CarPlaySession.INSTANCE.hasSession()) {
						activity2.applySettings(AirplaySettings.fromPreferences(activity2));
					}
				}
				return unit;
			case 4:
				HorizontalScrollLayout scrollLayout = (HorizontalScrollLayout) first;
				LayoutScope scope2 = (LayoutContext) second;
				Placeable child2 = (Placeable) third;
				PlacementScope host2 = (PlacementScope) arg;
				int cursorOffset = scrollLayout.cursorOffset;
				ScrollPosition scroller = scrollLayout.scroller;
				DisplayText text = scrollLayout.text;
				// Without a layout holder, a null layout is passed on to the cursor geometry.
				Anchor holder = (Anchor) scrollLayout.layoutSource.provide();
				PendingState textLayout;
				if (holder != null) {
					textLayout = holder.layout;
				} else {
					textLayout = null;
				}
				// The cursor rectangle is mirrored for right-to-left layouts and measured against
				// the child's h.
				TextBounds cursorBounds = CursorGeometry.cursorRect(host2, cursorOffset, text, textLayout, scope2.getLayoutDirection() == LayoutDirection.Rtl, child2.h);
				scroller.update(Axis.Horizontal, cursorBounds, value, child2.h);
				// A positive scroll offset moves the child left, keeping the cursor rectangle
				// inside the visible width.
				PlacementScope.drawOffsetRtl(host2, child2, Math.round(-scroller.offset.floatValue()), 0);
				return unit;
			default:
				Placeable[] children3 = (Placeable[]) first;
				RowPlacement rowPlacement = (RowPlacement) second;
				int[] positions3 = (int[]) third;
				PlacementScope host3 = (PlacementScope) arg;
				int length3 = children3.length;
				int index3 = 0;
				int slot3 = 0;
				while (index3 < length3) {
					Placeable child3 = children3[index3];
					child3.getClass();
					// Bias runs from -1 (top) to 1 (bottom), e.g. bias 0, value 50, child.i 20
					// give offset 15.
					AxisBias alignment = rowPlacement.alignment;
					float half3 = (value - child3.i) / 2.0f;
					int offset = Math.round((alignment.bias + 1.0f) * half3);
					PlacementScope.drawOffset(host3, child3, positions3[slot3], offset);
					index3++;
					slot3++;
				}
				return unit;
		}
	}

	/**
	 * Selects variant 0; size becomes value, the width that children are centred or end-aligned
	 * within.
	 */
	public DispatchFunction3(Placeable[] children, PlacementOwner owner, int size, LayoutContext context, int[] positions) {
		this.variant = 0;
		this.first = children;
		this.value = size;
		this.second = context;
		this.third = positions;
	}

	/**
	 * The caller picks the variant; invoke casts formatter to SettingsPageBuilder for variant 2
	 * and to SettingsCallback for variant 3.
	 */
	public DispatchFunction3(DiPlayActivity activity, int current, BaselineTextView label, Object formatter, int variant) {
		this.variant = variant;
		this.first = activity;
		this.value = current;
		this.second = label;
		this.third = formatter;
	}

	/**
	 * Variant 5 has no case label, so it runs the default branch, which aligns each child
	 * vertically within size.
	 */
	public DispatchFunction3(Placeable[] children, RowPlacement rowPlacement, int size, int[] positions) {
		this.variant = 5;
		this.first = children;
		this.second = rowPlacement;
		this.value = size;
		this.third = positions;
	}
}
