// Stands for androidx.core.content.FileProvider(int resourceId).
package p2;

import androidx.core.content.FileProvider;

public class b_2 extends FileProvider {
    public b_2(int resourceId) {
        super(resourceId);
    }
}
