/*
 * Invokes makePathElements on the given object by reflection and returns its Object[] result. Each
 * argument is passed together with its declared parameter type.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class ReflectivePathElementsMaker implements PathElementsMaker {
  @Override
  public final Object[] invokeMakePathElements(Object obj, List<File> list, File file, List<IOException> list2) {
    return ReflectionHelper.invokeMethod(obj, "makePathElements", Object[].class, List.class, list, File.class, null, List.class, list2);
  }
}
