/*
 * Runs a TensorFlow Lite image classifier stored in the app's assets. The constructor loads the
 * model only when a lazily computed flag is true. loadModel maps the asset, builds an Interpreter
 * that uses the NNAPI delegate on API 28 and later when it can be created, and runs one inference
 * on a blank image. classify scales a bitmap to 384 by 384 pixels, lays out its red, green and
 * blue values as floats, runs the interpreter and compares the second output score with a
 * threshold.
 */
package app.lanrivel;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;

import kotlin.Lazy;
import ml.tensor.FloatTensorBuffer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import timber.log.Timber;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.InterpreterApi;
import org.tensorflow.lite.nnapi.NnApiDelegate;

public final class TextClassifier {

   /**
    * Stays null until loadModel succeeds; until then classify returns TRUE without running
    * anything.
    */
   public Interpreter interpreter;

   /**
    * Side length in pixels of the square image fed to the model.
    */
   public final int inputSize = 384;

   public final Lazy isModelEnabled$delegate;

   public final Context context;

   public TextClassifier(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      // The flag is computed once, on the first getValue, by the initializer returned from
      // TutorialFlagAction.Companion.getLowApiCheck.
      this.isModelEnabled$delegate = LazyKt.lazy(TutorialFlagAction.Companion.getLowApiCheck());
      if ((Boolean)this.isModelEnabled$delegate.getValue()) {
         String modelPath = "text-cls_mobilenetv2_384_fp32_compose_input-fp16_tf.tflite";

         try {
            this.loadModel(modelPath);
         } catch (Exception e) {
            Timber.Forest.e(e);
         }
      }

   }

   public final void loadModel(String modelPath) {
      MappedByteBuffer modelBuffer;
      try {
         AssetFileDescriptor descriptor = this.context.getAssets().openFd(modelPath);
         Intrinsics.checkNotNullExpressionValue(descriptor, "openFd(...)");
         FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor());
         FileChannel channel = inputStream.getChannel();
         FileChannel.MapMode mapMode = FileChannel.MapMode.READ_ONLY;
         // The descriptor can cover a slice of a larger file, so only the region from its start
         // offset over its declared length is mapped.
         long startOffset = descriptor.getStartOffset();
         long declaredLength = descriptor.getDeclaredLength();
         modelBuffer = channel.map(mapMode, startOffset, declaredLength);
      } catch (IOException e) {
         e.printStackTrace();
         modelBuffer = null;
      }

      if (modelBuffer == null) {
         // An IOException above ends up as this RuntimeException, which the constructor catches
         // and logs.
         throw new RuntimeException("Error reading model file");
      } else {
         Interpreter.Options options = new Interpreter.Options();
         if (Build.VERSION.SDK_INT >= 28) {
            try {
               NnApiDelegate.Options delegateOptions = new NnApiDelegate.Options();
               delegateOptions.setUseNnapiCpu(true);
               NnApiDelegate delegate = new NnApiDelegate(delegateOptions);
               options.addDelegate(delegate);
               System.out.println("[LOG] Use NNAPI delegate");
            } catch (Exception e) {
               System.out.println("[LOG] Use NNAPI delegate failed");
            }
         }

         this.interpreter = new Interpreter(modelBuffer, options);
         Bitmap blankBitmap = Bitmap.createBitmap(this.inputSize, this.inputSize, Bitmap.Config.ARGB_8888);
         Intrinsics.checkNotNullExpressionValue(blankBitmap, "createBitmap(...)");
         // Runs a first inference on a blank image; the result is ignored
         this.classify(blankBitmap, 0.5F);
      }
   }

   /**
    * Returns null when the flag is off, TRUE when no interpreter was loaded, and otherwise whether
    * the model's second score is above the threshold.
    */
   public final Boolean classify(Bitmap inputBitmap, float threshold) {
      Intrinsics.checkNotNullParameter(inputBitmap, "inputBitmap");
      if (!(Boolean)this.isModelEnabled$delegate.getValue()) {
         return null;
      }

      InterpreterApi interpreter = this.interpreter;
      if (interpreter == null) {
         return Boolean.TRUE;
      }

      int size = this.inputSize;
      Bitmap scaledBitmap = Bitmap.createScaledBitmap(inputBitmap, size, size, true);
      Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");
      // The copy is in ARGB_8888, so getPixels yields packed ARGB ints whose shifts below pick out
      // each channel.
      Bitmap bitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int pixelCount = width * height;
      int[] pixels = new int[pixelCount];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

      // Red, green and blue are stored as three consecutive planes
      float[] input = new float[width * 3 * height];
      for (int row = 0; row < height; row++) {
         for (int column = 0; column < width; column++) {
            int index = row * width + column;
            int pixel = pixels[index];
            // Channel values stay in the range 0 to 255 without scaling. For the pixel 0xFF336699,
            // the loop stores 51, 102 and 153; at 384 by 384 pixels, index 0 puts them at
            // positions 0, 147456 and 294912.
            input[index] = pixel >> 16 & 0xff;
            input[index + pixelCount] = pixel >> 8 & 0xff;
            input[pixelCount * 2 + index] = pixel & 0xff;
         }
      }

      Object[] inputs = new Object[1];
      // The shape holds 1 x 384 x 384 x 3 = 442368 floats, which matches the length of input.
      FloatTensorBuffer tensorBuffer = new FloatTensorBuffer(new int[]{1, size, size, 3});
      tensorBuffer.loadArray(input, tensorBuffer.shape);
      inputs[0] = tensorBuffer.buffer;
      Intrinsics.checkNotNullExpressionValue(inputs[0], "getBuffer(...)");
      HashMap outputs = new HashMap<>();
      outputs.put(0, new float[][]{new float[2]});
      interpreter.runForMultipleInputsOutputs(inputs, outputs);
      float[][] output = (float[][])outputs.get(0);
      Intrinsics.checkNotNull(output);
      // Strict comparison: with threshold 0.5, a score of 0.7 gives true and exactly 0.5 gives
      // false.
      return output[0][1] > threshold;
   }
}
