/*
 * Holds an APIC picture frame whose MIME type, picture type, description and image bytes are fixed
 * in the constructor. Writing passes only part of that data to the writer, while equality and
 * hashing cover all four fields and compare the image bytes by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class AttachedPictureFrame extends Id3Frame {
  public final String mimeType;
  public final int pictureType;
  public final String description;
  public final byte[] pictureData;

  public AttachedPictureFrame(
      String mimeType, String description, int pictureType, byte[] pictureData) {
    super("APIC");
    this.mimeType = mimeType;
    this.description = description;
    this.pictureType = pictureType;
    this.pictureData = pictureData;
  }

  @Override
  public void writeTo(ByteWriter writer) {
    // Only the image bytes and picture type reach the writer; the MIME type and description are
    // not written.
    writer.setArtwork(pictureData, pictureType);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AttachedPictureFrame that = (AttachedPictureFrame) o;
    // mimeType is dereferenced directly and must be non-null, while description may be null and is
    // compared through Objects.equals.
    return pictureType == that.pictureType
        && mimeType.equals(that.mimeType)
        && Objects.equals(description, that.description)
        && Arrays.equals(pictureData, that.pictureData);
  }

  @Override
  public int hashCode() {
    int hash = 17;
    hash = 31 * hash + pictureType;
    hash = 31 * hash + mimeType.hashCode();
    hash = 31 * hash + (this.description != null ? this.description.hashCode() : 0);
    hash = 31 * hash + Arrays.hashCode(this.pictureData);
    return hash;
  }

  @Override
  public String toString() {
    return id + ": mimeType=" + mimeType + ", description=" + description;
  }
}
