/*
 * Holds a work request's id, spec and tag set; the tag set is stored as passed, so later changes
 * by the caller show through.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public abstract class WorkRequestBase {
   public final LinkedHashSet tags;
   public final UUID id;
   public final WorkSpec2 spec;

   public WorkRequestBase(UUID id, WorkSpec2 spec, LinkedHashSet tags) {
      this.id = id;
      this.spec = spec;
      this.tags = tags;
   }
}
