/*
 * TensorBuffer of FLOAT32 elements, four bytes each; loadArray copies a float array into the
 * buffer only when its shape matches exactly.
 */
package ml.tensor;

import java.nio.Buffer;
import java.util.Arrays;

import org.tensorflow.lite.DataType;

public final class FloatTensorBuffer extends TensorBuffer {
   /**
    * Static, so it is already set when the base constructor calls getTypeSize.
    */
   public static final DataType dataType = DataType.FLOAT32;

   public FloatTensorBuffer(int[] shape) {
      super(shape);
   }

   @Override
   public final int getTypeSize() {
      return dataType.byteSize();
   }

   public final void loadArray(float[] srcArr, int[] shape) {
      if (srcArr.length != TensorBuffer.getFlatSize(shape)) {
         throw new IllegalArgumentException("The size of the array to be loaded does not match the specified shape.");
      }
      this.makeWritable();
      if (!Arrays.equals(shape, this.shape)) {
         throw new IllegalArgumentException();
      }
      this.shape = (int[]) shape.clone();
      ((Buffer) this.buffer).rewind();
      this.buffer.asFloatBuffer().put(srcArr);
   }
}
