/*
 * Parses binary route-guidance records, each a run of length-prefixed tagged entries, and keeps
 * the latest guidance state. Type 20994 records store `Maneuver` objects by id in `entries`. Type
 * 20993 status records select the current id and update distance, text and times, or end guidance
 * through `reset`. `findEntry` only returns the current maneuver while clock-based freshness gates
 * pass. `buildEvent` and `buildEventV2` turn that maneuver into output. The `GuidanceMode` that
 * `parseRecord` returns tells the caller whether to show guidance, clear it, or do nothing.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RouteGuidanceParser {
   /**
    * Set when a status record carries a state or a maneuver id. `findEntry` returns nothing until
    * it is set, and `reset` clears it.
    */
   public boolean pendingChange;
   /**
    * -1 means no maneuver has been selected yet.
    */
   public int currentId;
   public final ValueProvider3 clock;
   public int distanceRemaining;
   public String currentText;
   public Long startTimeA;
   public Long startTimeB;
   public Long distanceLeft;
   public final long staleTimeout;
   /**
    * Clock reading taken when a tag-13 entry first arrived too short to hold an id. Once
    * `hideDelay` has passed since then, `findEntry` hides output.
    */
   public Long cooldownStart;
   public final long hideDelay;
   public Long lastFixTime;
   public final boolean autoClear;
   /**
    * Clock reading taken when auto clear first saw a guidance-off state. Output is hidden once
    * 5000000000 clock units have passed.
    */
   public Long lastSeenTime;
   public boolean wasOff;
   /**
    * Maneuvers by id from 20994 records. A later record with the same id replaces the stored
    * value.
    */
   public final LinkedHashMap<Integer, Maneuver> entries;

   // flag 2 shortens the stale timeout, flag 4 the hide delay, flag 8 disables auto clear
   public RouteGuidanceParser(int flags) {
      NanoClock source = NanoClock.INSTANCE;
      long staleTimeout = (flags & 2) != 0 ? 30000000000L : 120000000000L;
      long hideDelay = (flags & 4) != 0 ? 3000000000L : 8000000000L;
      boolean autoClear = (flags & 8) == 0;
      this.clock = source;
      this.staleTimeout = staleTimeout;
      this.hideDelay = hideDelay;
      this.autoClear = autoClear;
      this.entries = new LinkedHashMap<>();
      this.currentId = -1;
      this.currentText = "";
   }

   /**
    * Big-endian unsigned 16-bit read. Bytes 0x52 0x01 give 20993. The caller must keep `offset +
    * 1` in range.
    */
   public static int readUint16(byte[] data, int offset) {
      int high = (data[offset] & 0xff) << 8;
      return data[offset + 1] & 0xff | high;
   }

   /**
    * Bytes are masked as longs, so a leading byte of 0x80 or above still gives a positive result
    * up to 4294967295.
    */
   public static long readUint32(byte[] data, int offset) {
      long high = (data[offset] & 0xffL) << 24 | (data[offset + 1] & 0xffL) << 16 | (data[offset + 2] & 0xffL) << 8;
      return data[offset + 3] & 0xffL | high;
   }

   // Reads up to length bytes, stopping at the first zero byte, and trims the result.
   public static String readString(byte[] data, int offset, int length) {
      int end;
      for (end = offset; end < offset + length && data[end] != 0; end++) {}
      // Decoded as UTF-8. Passing `offset + length` beyond the array throws once the scan reaches
      // it without finding a zero byte.
      return StringUtils.trim(new String(data, offset, end - offset, Charsets.UTF_8)).toString();
   }

   // Records are sequences of entries: 2-byte length (header included), 2-byte tag, value.
   public final GuidanceMode parseRecord(byte[] data, int recordType) {
      // This first pass validates the whole buffer: every entry needs a length of at least 4 that
      // fits in the remaining bytes, and the walk must end exactly at `data.length`. For example,
      // a 10-byte buffer holding entries of 4 and 6 bytes passes, but two trailing bytes leave the
      // walk at 8 and give `NONE`. Passing this check is what keeps the later loops in bounds and
      // guarantees they terminate.
      int position = 0;

      while (position + 4 <= data.length) {
         int length = readUint16(data, position);
         if (length < 4 || length > data.length - position) {
            break;
         }

         position += length;
      }

      if (position != data.length) {
         return GuidanceMode.NONE;
      } else if (recordType == 20993) {
         if (this.autoClear) {
            boolean off = false;
            int length;
            // Only the last tag-1 entry decides the outcome. A zero first byte means guidance is
            // off.
            for (int offset = 0; offset < data.length; offset += length) {
               length = readUint16(data, offset);
               int tag = readUint16(data, offset + 2);
               int valueOffset = offset + 4;
               if (tag == 1 && length - 4 >= 1) {
                  off = data[valueOffset] == 0;
               }
            }

            // While guidance is off, the first off time is kept and the method returns before
            // touching any other state. After 5000000000 clock units, `findEntry` stops returning
            // the maneuver.
            if (off) {
               if (!this.wasOff && this.lastSeenTime == null) {
                  this.lastSeenTime = (Long) this.clock.provide();
               }

               return GuidanceMode.NONE;
            }

            this.lastSeenTime = null;
            this.wasOff = false;
         }

         // Marks the guidance data as fresh for the `staleTimeout` check in `findEntry`.
         this.lastFixTime = (Long) this.clock.provide();
         boolean hasManeuverTag = false;
         Integer state = null;
         Integer maneuverId = null;
         Integer distance = null;
         int length;
         for (int offset = 0; offset < data.length; offset += length) {
            length = readUint16(data, offset);
            int tag = readUint16(data, offset + 2);
            int valueOffset = offset + 4;
            int valueLength = length - 4;
            if (tag == 1 && valueLength >= 1) {
               state = data[valueOffset] & 0xff;
            } else if (tag == 3) {
               this.currentText = readString(data, valueOffset, valueLength);
            } else if (tag == 5 && valueLength >= 8) {
               // The 8-byte value is read as two big-endian halves (`offset + 8` equals
               // `valueOffset + 4`). Tag 5 drops zero and negative values; tag 6 below keeps zero.
               long value = readUint32(data, valueOffset) << 32 | readUint32(data, offset + 8);
               Long boxed = value;
               if (value <= 0L) {
                  boxed = null;
               }
               this.startTimeA = boxed;
            } else if (tag == 6 && valueLength >= 8) {
               long value = readUint32(data, valueOffset) << 32 | readUint32(data, offset + 8);
               Long boxed = value;
               if (value < 0L) {
                  boxed = null;
               }
               this.startTimeB = boxed;
            } else if (tag == 7 && valueLength >= 4) {
               this.distanceLeft = readUint32(data, valueOffset);
            } else if (tag == 10 && valueLength >= 4) {
               long value = readUint32(data, valueOffset);
               // The value is clamped to `Integer.MAX_VALUE` so the int cast cannot wrap. For
               // example, 4294967295 becomes 2147483647.
               if (value > 2147483647L) {
                  value = 2147483647L;
               }
               distance = (int) value;
            } else if (tag == 13) {
               if (valueLength >= 2) {
                  maneuverId = readUint16(data, valueOffset);
               }
               // A tag 13 whose value is under 2 bytes still counts, and leads to the cooldown
               // path below with no id.
               hasManeuverTag = true;
            }
         }

         // A state of 0 or 2 ends guidance. Any other state, or no state at all, continues the
         // update.
         if ((state == null || state != 0) && (state == null || state != 2)) {
            if (hasManeuverTag && maneuverId == null) {
               if (this.cooldownStart == null) {
                  this.cooldownStart = (Long) this.clock.provide();
               }

               return GuidanceMode.NONE;
            }

            if (maneuverId != null) {
               this.cooldownStart = null;
            }

            if (state != null) {
               this.pendingChange = true;
            }

            if (maneuverId != null) {
               this.currentId = maneuverId;
               this.pendingChange = true;
            }

            if (distance != null) {
               int value = distance;
               this.distanceRemaining = value < 0 ? 0 : value;
            }

            // `GUIDANCE` requires that a 20994 record has already stored a maneuver under
            // `currentId` and that the freshness gates pass.
            if (this.buildEvent() != null) {
               return GuidanceMode.GUIDANCE;
            }

            return GuidanceMode.NONE;
         }

         // `CLEAR` is returned only when a change was pending, so repeated end states after a
         // reset give `NONE`.
         if (this.reset()) {
            return GuidanceMode.CLEAR;
         }

         return GuidanceMode.NONE;
      } else if (recordType != 20994) {
         return GuidanceMode.NONE;
      } else {
         String afterRoad = "";
         int drivingSide = 0;
         Integer id = null;
         Integer type = null;
         int length;
         for (int offset = 0; offset < data.length; offset += length) {
            length = readUint16(data, offset);
            int tag = readUint16(data, offset + 2);
            int valueOffset = offset + 4;
            int valueLength = length - 4;
            if (tag == 1 && valueLength >= 2) {
               id = readUint16(data, valueOffset);
            } else if (tag == 3 && valueLength >= 1) {
               type = data[valueOffset] & 0xff;
            } else if (tag == 4) {
               afterRoad = readString(data, valueOffset, valueLength);
            } else if (tag == 8 && valueLength >= 1) {
               drivingSide = data[valueOffset] & 0xff;
            }
         }

         // Both an id and a type are needed. A missing driving side defaults to 0, and a missing
         // road name defaults to empty.
         if (id != null && type != null) {
            Maneuver maneuver = new Maneuver(type, drivingSide, afterRoad);
            this.entries.put(id, maneuver);
         }

         if (this.buildEvent() != null) {
            return GuidanceMode.GUIDANCE;
         }

         return GuidanceMode.NONE;
      }
   }

   // Returns the current maneuver while the guidance data is still fresh.
   public final Maneuver findEntry() {
      if (this.pendingChange && this.currentId >= 0) {
         Long fixTime = this.lastFixTime;
         if (fixTime != null) {
            long fixTimeValue = fixTime;
            ValueProvider3 clock = this.clock;
            // Three gates apply in order: time since the last fix must be under `staleTimeout`,
            // time since `cooldownStart` under `hideDelay`, and time since guidance-off under
            // 5000000000. With flags 0, a fix 100000000000 units old still passes and one
            // 130000000000 old fails.
            if (((Number) clock.provide()).longValue() - fixTimeValue < this.staleTimeout) {
               Long cooldown = this.cooldownStart;
               if (cooldown == null || ((Number) clock.provide()).longValue() - cooldown < this.hideDelay) {
                  Long seen = this.lastSeenTime;
                  if (seen == null || ((Number) clock.provide()).longValue() - seen < 5000000000L) {
                     Integer id = this.currentId;
                     return this.entries.get(id);
                  }
               }
            }
         }
      }

      return null;
   }

   /**
    * Returns the previous `pendingChange`, so callers can tell whether there was anything to
    * clear.
    */
   public final boolean reset() {
      boolean changed = this.pendingChange;
      this.pendingChange = false;
      this.currentId = -1;
      this.distanceRemaining = 0;
      this.currentText = "";
      this.startTimeA = null;
      this.startTimeB = null;
      this.distanceLeft = null;
      this.cooldownStart = null;
      this.lastFixTime = null;
      this.lastSeenTime = null;
      this.wasOff = false;
      this.entries.clear();
      return changed;
   }

   public final RouteEvent buildEvent() {
      Maneuver maneuver = this.findEntry();
      if (maneuver == null) {
         return null;
      }

      int type = maneuver.type;
      boolean mirrored = maneuver.drivingSide == 1;
      int maneuverCode = 13;
      // Only types 28 to 37 are mapped by this branch; 38 to 46 keep code 13. Type 30 gives 27, or
      // 37 when the driving side is 1.
      if (28 <= type && type < 47) {
         if (type - 27 <= 10) {
            maneuverCode = mirrored ? type + 7 : type - 3;
         }
      } else {
         switch (type) {
         case 1:
         case 20:
            maneuverCode = 1;
            break;
         case 2:
         case 21:
            maneuverCode = 2;
            break;
         case 3:
         case 5:
         case 8:
         case 9:
         case 11:
         case 51:
            maneuverCode = 11;
            break;
         case 4:
         case 18:
         case 19:
         case 26:
            // For these types, driving side 1 selects code 10 instead of 9.
            maneuverCode = mirrored ? 10 : 9;
            break;
         case 6:
            // Type 6 keeps the default code 13.
            break;
         case 7:
            maneuverCode = 24;
            break;
         case 10:
         case 12:
         case 24:
         case 25:
         case 27:
            maneuverCode = 48;
            break;
         case 13:
         case 22:
         case 49:
         case 52:
            maneuverCode = 3;
            break;
         case 14:
         case 23:
         case 50:
         case 53:
            maneuverCode = 4;
            break;
         case 47:
            maneuverCode = 7;
            break;
         case 48:
            maneuverCode = 8;
            break;
         default:
            maneuverCode = 0;
            break;
         }
      }

      int distance = this.distanceRemaining;
      int category = 1;
      // The category follows from the code. Codes 1 and 7 keep 1, code 4 gives 5, and any code not
      // listed, such as 13, 24, 48 or 25 to 44, gives 99.
      switch (maneuverCode) {
      case 0:
         category = 0;
         break;
      case 1:
      case 7:
         break;
      case 2:
      case 8:
         category = 2;
         break;
      case 3:
         category = 3;
         break;
      case 4:
         category = 5;
         break;
      case 9:
         category = 7;
         break;
      case 10:
         category = 8;
         break;
      case 11:
         category = 11;
         break;
      default:
         category = 99;
         break;
      }

      String afterRoad = maneuver.afterRoad;
      // An empty road name from the maneuver falls back to the text from the last status record.
      String text = afterRoad.length() == 0 ? this.currentText : afterRoad;
      Long startTime = this.startTimeA;
      return new RouteEvent(distance, category, maneuverCode, text, startTime);
   }

   public final RouteInfo buildEventV2() {
      Maneuver maneuver = this.findEntry();
      if (maneuver == null) {
         return null;
      }

      String afterRoad = maneuver.afterRoad;
      // Unlike `buildEvent`, this passes the raw type and driving side through unmapped, and adds
      // `startTimeB` and `distanceLeft`.
      return new RouteInfo(this.distanceRemaining, maneuver.type, maneuver.drivingSide, afterRoad.length() == 0 ? this.currentText : afterRoad, this.startTimeB, this.distanceLeft, this.startTimeA);
   }
}
