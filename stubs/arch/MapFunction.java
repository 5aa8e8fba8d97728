// Stand-in for androidx.arch.core.util.Function under a renamed package: the served interface.
package arch;

import androidx.arch.core.util.Function;

public interface MapFunction extends Function<Object, Object> {
}
