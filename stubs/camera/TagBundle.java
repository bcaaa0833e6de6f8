// Stands in for CameraX's MutableTagBundle.
package camera;

import java.util.HashMap;
import java.util.Map;

public final class TagBundle {
    public final Map<String, Object> tags = new HashMap<>();
}
