/*
 * Base for typed tensor storage: it checks a shape, keeps a copy and allocates a direct
 * native-order byte buffer of flat element count times the subclass's element size.
 */
package ml.tensor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class TensorBuffer {
   public int flatSize;
   public int[] shape;
   public ByteBuffer buffer;

   public TensorBuffer(int[] shape) {
      // Starting at -1 makes the size check below true at construction, so the buffer is always
      // allocated.
      this.flatSize = -1;
      if (shape.length != 0) {
         for (int dim : shape) {
            if (dim < 0) {
               throw new IllegalArgumentException("Values in TensorBuffer shape should be non-negative.");
            }
         }
      }
      int size = getFlatSize(shape);
      this.shape = (int[]) shape.clone();
      if (this.flatSize != size) {
         this.flatSize = size;
         (this.buffer = ByteBuffer.allocateDirect(getTypeSize() * size)).order(ByteOrder.nativeOrder());
      }
   }

   public static int getFlatSize(int[] shape) {
      if (shape == null) {
         throw new NullPointerException("Shape cannot be null.");
      }
      // An empty shape gives 1, a scalar; any zero dimension gives 0; the int product wraps on
      // overflow.
      int size = 1;
      for (int dim : shape) {
         size *= dim;
      }
      return size;
   }

   // Replaces a read-only buffer with a writable direct copy.
   public final synchronized void makeWritable() {
      // A writable buffer stays as is; a read-only one is replaced by a direct copy of its
      // remaining bytes with the same byte order.
      if (this.buffer.isReadOnly()) {
         ByteBuffer copy = ByteBuffer.allocateDirect(this.buffer.capacity());
         ByteOrder order = this.buffer.order();
         copy.order(order);
         copy.put(this.buffer);
         ((Buffer) copy).rewind();
         this.buffer = copy;
      }
   }

   public abstract int getTypeSize();
}
