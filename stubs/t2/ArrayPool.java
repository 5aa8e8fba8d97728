// Glide's byte-array pool (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool, served) under
// the renamed package that com/bumptech/glide/load/a_2.java names: the served interface as it is.
package t2;

public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
