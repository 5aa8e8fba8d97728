// Glide's RecyclableBufferedInputStream (com.bumptech.glide.load.resource.bitmap, served) under the
// renamed name that com/bumptech/glide/load/a_2.java names: the served stream as it is.
package z2;

import java.io.InputStream;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public class PoolBackedInputStream extends RecyclableBufferedInputStream {
    public PoolBackedInputStream(InputStream in, t2.ArrayPool pool) {
        super(in, pool);
    }
}
