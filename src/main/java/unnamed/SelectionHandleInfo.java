/*
 * Immutable description of one selection handle: its kind, packed position, anchor and visibility.
 * Equality, hashing and the string form all cover the same four fields, and the position is
 * compared and formatted through PackedOffset rather than as a raw long.
 */
package unnamed;

public final class SelectionHandleInfo {
	public final long position;
	public final HandleKind handle;
	public final HandleAnchor anchor;
	public final boolean visible;

	public SelectionHandleInfo(HandleKind handle, long position, HandleAnchor anchor, boolean visible) {
		this.handle = handle;
		this.position = position;
		this.anchor = anchor;
		this.visible = visible;
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof SelectionHandleInfo) {
				SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
				// Handle and anchor are compared by identity, so they must be singleton-like
				// values such as enum constants.
				if (this.handle == selectionHandleInfo.handle && PackedOffset.areEqual(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible) {
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	@Override // java.lang.Object
	public final int hashCode() {
		// The hash starts from handle times 31, mixes in the position through HashUtil.combine,
		// then folds in anchor and visibility with the same factor.
		return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + HashUtil.combine(this.handle.hashCode() * 31, 31, this.position)) * 31);
	}

	@Override 
	public final String toString() {
		HandleAnchor anchor = this.anchor;
		boolean visible = this.visible;
		StringBuilder sb = new StringBuilder("SelectionHandleInfo(handle=")
				.append(this.handle)
				.append(", position=");

		long position = this.position;
		// The packed long is rendered through PackedOffset.format rather than printed as a plain
		// number.
		String formatted = PackedOffset.format(position);

		sb.append(formatted).append(", anchor=").append(anchor).append(", visible=").append(visible).append(")");

		return sb.toString();
	}
}
