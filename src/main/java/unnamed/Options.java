package unnamed;

import java.util.List;

// Source of the spans under a parent group (null: the root).
public interface Options {
    List getOptions(Integer parentIndex);
}
