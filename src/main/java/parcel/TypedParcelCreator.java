/*
 * Rebuilds many Parcelable types from a Parcel, picking the type by the integer kind given at
 * construction, so one class can serve as the CREATOR for all of them. createFromParcel reads
 * fields in a fixed order for each kind. Nullable fields are usually preceded by an int flag where
 * 0 means null. Nested objects are rebuilt by calling their own CREATOR on the same parcel, so the
 * parcel's read position flows through every nested read. newArray uses the same kind mapping so
 * that typed arrays match the objects createFromParcel returns.
 */
package parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;
import ixvelio.app.remove.data.SaveImageResult;
import ixvelio.app.remove.norvitra.data.ClothItem;
import ixvelio.app.remove.norvitra.data.NorviTraEditorConfig;
import ixvelio.app.remove.norvitra.data.NorviTraHomeConfig;
import ixvelio.app.remove.norvitra.data.PassportTemplate;
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo;
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData;
import ixvelio.app.remove.norvitra.screen.save.SaveResult;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;
import ixvelio.app.remove.melvovan.data.MelvoVanHomeConfig;
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory;
import ixvelio.app.remove.melvovan.data.MelvoVanResizeCustomSize;
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape;
import ixvelio.app.remove.melvovan.data.editor.stock.SearchPhotoResult;
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem;
import ixvelio.app.remove.melvovan.data.editor.stock.Urls;
import ixvelio.app.remove.melvovan.data.editor.stock.User;
import ixvelio.app.remove.melvovan.data.template.AspectRatio;
import ixvelio.app.remove.melvovan.data.template.Attributes;
import ixvelio.app.remove.melvovan.data.template.Background;
import ixvelio.app.remove.melvovan.data.template.Image;
import ixvelio.app.remove.melvovan.data.template.Position;
import ixvelio.app.remove.melvovan.data.template.Template;

/** A {@link Parcelable.Creator} for other {@link Parcelable} classes, selected by {@code kind}. */
public final class TypedParcelCreator implements Parcelable.Creator {
  /**
   * Chooses the branch in both createFromParcel and newArray; it is final, so one instance always
   * produces the same type. Any value without its own case, including 6, falls to the Background
   * default in both methods.
   */
  public final int kind;

  public TypedParcelCreator(int kind) {
    this.kind = kind;
  }

  /**
   * Expects the layout size, then an int array of keys, then a boolean array of values. Returns a
   * ParcelableSparseBooleanArray so the result can be written back to a parcel.
   */
  private static SparseBooleanArray readSparseBooleanArrayFromParcel(Parcel parcel) {
    int size = parcel.readInt();
    SparseBooleanArray array = new ParcelableSparseBooleanArray(size);
    int[] keys = new int[size];
    boolean[] values = new boolean[size];
    // readIntArray and readBooleanArray fill arrays that already exist, and Parcel throws if the
    // stored length differs from size. Both arrays are therefore allocated with the count read
    // just before. Keys must be read before values, in the order they were written.
    parcel.readIntArray(keys);
    parcel.readBooleanArray(values);
    // Pairs keys[i] with values[i]. For example, keys {3, 7} and values {true, false} give 3→true
    // and 7→false, and a size of 0 gives an empty array.
    for (int i = 0; i < size; i++) {
      array.put(keys[i], values[i]);
    }
    return array;
  }

  /**
   * Same layout as the boolean reader, but values are ints and are read with a second
   * readIntArray, which also needs its length to match size.
   */
  private static SparseIntArray readSparseIntArrayFromParcel(Parcel parcel) {
    int size = parcel.readInt();
    SparseIntArray array = new ParcelableSparseIntArray(size);
    int[] keys = new int[size];
    int[] values = new int[size];
    parcel.readIntArray(keys);
    parcel.readIntArray(values);
    for (int i = 0; i < size; i++) {
      array.put(keys[i], values[i]);
    }
    return array;
  }

  /**
   * Every branch consumes fields in exactly the order the matching writer produced them. A field
   * read out of order shifts every later read and corrupts the rest of the object, as well as any
   * outer object sharing this parcel.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (kind) {
      case 0:
        // Kinds 0, 4, 5, 7 and 8 delegate entirely to the library type's own CREATOR, so their
        // layout is defined by that library.
        return BadgeState.State.CREATOR.createFromParcel(parcel);
      case 1:
        return readSparseBooleanArrayFromParcel(parcel);
      case 2:
        return readSparseIntArrayFromParcel(parcel);
      case 3:
        // validateObjectHeader reads the safe-parcel header and returns the end position of this
        // object. The loop below then reads fields until that position.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < validateObjectHeader) {
          int readHeader = SafeParcelReader.readHeader(parcel);
          // Only field id 2 holds the message bundle, and every other field is skipped by its
          // header length. If field 2 never appears, RemoteMessage is built with a null bundle. If
          // it appears twice, the last one wins.
          if (SafeParcelReader.getFieldId(readHeader) != 2) {
            SafeParcelReader.skipUnknownField(parcel, readHeader);
          } else {
            bundle = SafeParcelReader.createBundle(parcel, readHeader);
          }
        }
        // Checks that the read position landed exactly on the computed end, so a malformed length
        // is caught here instead of leaking into later reads.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new RemoteMessage(bundle);

      case 4:
        return Counter.CREATOR.createFromParcel(parcel);
      case 5:
        return Trace.CREATOR.createFromParcel(parcel);
      case 7:
        return PerfSession.CREATOR.createFromParcel(parcel);
      case 8:
        return Timer.CREATOR.createFromParcel(parcel);
      case 9:
        // Throws if parcel is null; each app-type branch repeats this check before reading.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String thumbnailId = parcel.readString();
        float textSize = parcel.readFloat();
        int textColor = parcel.readInt();
        Integer backgroundShape = null;
        // Each optional Integer is a presence flag followed by the value only when the flag is
        // non-zero. For example, ints 1, 5, 0 give backgroundShape 5 and textAlign null, and
        // textAlign's value int is never read.
        if (parcel.readInt() != 0) {
          backgroundShape = parcel.readInt();
        }
        Integer textAlign = null;
        if (parcel.readInt() != 0) {
          textAlign = parcel.readInt();
        }
        Integer rotation = null;
        if (parcel.readInt() != 0) {
          rotation = parcel.readInt();
        }
        Integer backgroundColor = null;
        if (parcel.readInt() != 0) {
          backgroundColor = parcel.readInt();
        }
        Integer fontId = null;
        if (parcel.readInt() != 0) {
          fontId = parcel.readInt();
        }
    
        return new TextStyleBuilder(
            thumbnailId,
            textSize,
            textColor,
            backgroundShape,
            textAlign,
            rotation,
            backgroundColor,
            fontId
        );

      case 10:
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Both Uris are read with the class loader of SaveImageResult, and either may come back
        // null if a null Parcelable was written.
        Uri filePathUri = (Uri) parcel.readParcelable(
            SaveImageResult.class.getClassLoader());
        Uri metaPathUri = (Uri) parcel.readParcelable(
            SaveImageResult.class.getClassLoader());
    
        return new SaveImageResult(filePathUri, metaPathUri);

      case 11:
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Java evaluates the arguments left to right, so the first string read is the first
        // constructor parameter.
        return new ClothItem(parcel.readString(), parcel.readString());

      case 12: // NorviTraEditorConfig
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    
        int hint = parcel.readInt();
        Boolean showBroadCameraLayoutWhenInsertPhoto = null;
    
        // A nullable Boolean takes two ints: a presence flag, then the value, where any non-zero
        // value is true. Flag 1 and value 0 give false, and flag 0 gives null without reading a
        // second int.
        if (parcel.readInt() != 0) {
          showBroadCameraLayoutWhenInsertPhoto = parcel.readInt() != 0;
        }
    
        return new ixvelio.app.remove.norvitra.data.NorviTraEditorConfig(hint, showBroadCameraLayoutWhenInsertPhoto);
      case 13: // NorviTraHomeConfig
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Boolean showCreateByPose = null;
        if (parcel.readInt() != 0) {
          showCreateByPose = parcel.readInt() != 0;
        }
    
        Boolean recognizeByFaceFront = null;
        if (parcel.readInt() != 0) {
          recognizeByFaceFront = parcel.readInt() != 0;
        }
    
        return new NorviTraHomeConfig(showCreateByPose, recognizeByFaceFront);
     case 14: // PassportTemplate
      Intrinsics.checkNotNullParameter(parcel, "parcel");

      // All thirteen fields are read inline as constructor arguments, so the argument order here
      // is the wire order and must match the writer.
      return new PassportTemplate(
          parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt(),
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readString()
      );
          
        case 15: // NorviTraLayerTransformInfo
      Intrinsics.checkNotNullParameter(parcel, "parcel");

      // Five floats then one int, read in argument order with no presence flags, so none of these
      // fields can be null.
      return new NorviTraLayerTransformInfo(
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readInt()
      );
      case 16: // NorviTraRemovedImageData
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The class loader of NorviTraRemovedImageData is used to resolve the written Uri.
      Uri uri = (Uri) parcel.readParcelable(NorviTraRemovedImageData.class.getClassLoader());
          
      return new NorviTraRemovedImageData(uri);
      case 17: // SaveResult
      Intrinsics.checkNotNullParameter(parcel, "parcel");

      // Each optional SaveImageResult is preceded by a presence flag and rebuilt through
      // SaveImageResult.CREATOR. That nested read advances the same parcel before the next field
      // is read.
      var croppedImage = parcel.readInt() == 0 ? null : SaveImageResult.CREATOR.createFromParcel(parcel);
      // The template has no presence flag and is always read, so the writer must always include
      // it.
      var template = PassportTemplate.CREATOR.createFromParcel(parcel);
      var removedBackgroundImage = parcel.readInt() == 0 ? null : SaveImageResult.CREATOR.createFromParcel(parcel);
      var scaledBackgroundImage = parcel.readInt() == 0 ? null : SaveImageResult.CREATOR.createFromParcel(parcel);
      var printPdf = parcel.readInt() == 0 ? null : SaveImageResult.CREATOR.createFromParcel(parcel);
      var printTemplate = parcel.readInt() == 0 ? null : SaveImageResult.CREATOR.createFromParcel(parcel);

      return new SaveResult(croppedImage, template, removedBackgroundImage, scaledBackgroundImage, printPdf, printTemplate);
      case 18: // HomeServiceUseCaseItem
      Intrinsics.checkNotNullParameter(parcel, "parcel");

      return new HomeServiceUseCaseItem(
          parcel.readString(),
          parcel.readString(),
          parcel.readInt() != 0,
          parcel.readString(),
          parcel.readString(),
          parcel.readInt() != 0,
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
      );
      case 19: // MelvoVanHomeConfig
      Intrinsics.checkNotNullParameter(parcel, "parcel");

      // Each optional Integer here uses a presence flag followed by the value. The ternary reads
      // the second int only when the flag is non-zero.
      var fontID = parcel.readInt() == 0 ? null : parcel.readInt();
      var itemSize = parcel.readInt() == 0 ? null : parcel.readInt();
      var subFolderId = parcel.readInt() == 0 ? null : parcel.readInt();
      // Optional Boolean read as a flag, then an int where non-zero means true; for example, flags
      // 1, 1 give true.
      var isUseVipTemplate = parcel.readInt() == 0 ? null : (parcel.readInt() != 0);
      var sourceId = parcel.readInt() == 0 ? null : parcel.readInt();
      var textColor1 = parcel.readInt() == 0 ? null : parcel.readInt();
      var rotation1 = parcel.readInt() == 0 ? null : parcel.readInt();
      // The campaign string carries its own null marker inside readString, so it has no separate
      // presence flag.
      var campaign = parcel.readString();
      var showSmartSearchInUseRecommendCarousel = parcel.readInt() == 0 ? null : (parcel.readInt() != 0);

      return new MelvoVanHomeConfig(
          fontID,
          itemSize,
          subFolderId,
          isUseVipTemplate,
          sourceId,
          textColor1,
          rotation1,
          campaign,
          showSmartSearchInUseRecommendCarousel
      );
      case 20: // MelvoVanHomeTemplateCategory
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      String key = parcel.readString();
      String name = parcel.readString();
      String allow = parcel.readString();
      String eventScreen = parcel.readString();

      ArrayList<Template> list = null;
      // A non-zero flag means a list follows as a count and then that many Template objects. Flag
      // 0 leaves list null, so a null list and an empty list (flag 1, count 0) stay distinct.
      if (parcel.readInt() != 0) {
        int size = parcel.readInt();
        list = new ArrayList<>(size);
        // Loops with != instead of <, so a negative count would not stop at zero.
        for (int i = 0; i != size; i++) {
          list.add(Template.CREATOR.createFromParcel(parcel));
        }
      }

      String itemType = parcel.readString();

      // Optional Float read the same way: a presence flag, then the float only when the flag is
      // non-zero.
      Float ratio = null;
      if (parcel.readInt() != 0) {
        ratio = parcel.readFloat();
      }

      return new MelvoVanHomeTemplateCategory(
          key,
          name,
          allow,
          eventScreen,
          list,
          itemType,
          ratio
      );      
      case 21: // MelvoVanResizeCustomSize
      Intrinsics.checkNotNullParameter(parcel, "parcel");

      int width = parcel.readInt();
      int height = parcel.readInt();
      // createdAt is read as a long, so the writer must use writeLong and not two ints.
      long createdAt = parcel.readLong();

      return new MelvoVanResizeCustomSize(
          width,
          height,
          createdAt
      );
      case 22: // ImageGraphicShape
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        String shapeId = parcel.readString();
        int colorIndex = parcel.readInt();
        String imageId = parcel.readString();
        int folderId = parcel.readInt();

        String title2 = parcel.readString();
        // forYou sits between title2 and backgroundImage, so its flag and value ints must be
        // consumed here to keep the later strings aligned.
        Boolean forYou = null;
        if (parcel.readInt() != 0) {
          forYou = parcel.readInt() != 0;
        }

        String backgroundImage = parcel.readString();
        String imageUrl = parcel.readString();

        return new ImageGraphicShape(
            shapeId,
            colorIndex,
            imageId,
            folderId,
            title2,
            forYou,
            backgroundImage,
            imageUrl
        );
      case 23: // SearchPhotoResult
        Intrinsics.checkNotNullParameter(parcel, "parcel");
       
        // Unlike kind 20, the item list has no presence flag: the count is read directly, and a
        // count of 0 yields an empty list.
        int size = parcel.readInt();
        var items = new ArrayList<StockPhotoItem>(size);

        for (int i = 0; i != size; ++i) {
          items.add(StockPhotoItem.CREATOR.createFromParcel(parcel));
        }

        return new SearchPhotoResult(items);
      case 24: // StockPhotoItem
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        String id = parcel.readString();
        String firstImageUrl = parcel.readString();
        String secondImageUrl = parcel.readString();
        String imageUrl1 = parcel.readString();
        int width1 = parcel.readInt();
        int height1 = parcel.readInt();
        String title = parcel.readString();
        String desc = parcel.readString();
        String mini = parcel.readString();
        String source = parcel.readString();
        // The nested Urls and User are optional and flagged. Each is rebuilt by its own CREATOR,
        // which reads its fields from this same parcel.
        Urls urls = parcel.readInt() == 0 ? null : Urls.CREATOR.createFromParcel(parcel);
        Integer ratio1 = parcel.readInt() == 0 ? null : parcel.readInt();
        Boolean type = parcel.readInt() == 0 ? null : (parcel.readInt() != 0);
        User user = parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel);

        return new StockPhotoItem(
            id,
            firstImageUrl,
            secondImageUrl,
            imageUrl1,
            width1,
            height1,
            title,
            desc,
            mini,
            source,
            urls,
            ratio1,
            type,
            user
        );

          case 25: // Urls
      Intrinsics.checkNotNullParameter(parcel, "parcel");

      // Six strings in order, each of which may be null through readString.
      String full = parcel.readString();
      String raw = parcel.readString();
      String thumb = parcel.readString();
      String small = parcel.readString();
      String small_s3 = parcel.readString();
      String regular = parcel.readString();

      return new Urls(
          full,
          raw,
          thumb,
          small,
          small_s3,
          regular
      );

      case 26: // User
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        // User carries a single string, which may be null.
        String userId = parcel.readString();
  
        return new User(userId);

      case 27: // AspectRatio
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        // Width is read before height, with no presence flags.
        int w = parcel.readInt();
        int h = parcel.readInt();

        return new AspectRatio(w, h);
        case 28: // Attributes
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    
        // nullable Float
        Float widthPercent = parcel.readInt() == 0 ? null : parcel.readFloat();
    
        // nullable String
        String sourceType = parcel.readString();
        
        // nullable Int
        Integer id2 = parcel.readInt() == 0 ? null : parcel.readInt();
    
        // nullable Float
        Float x = parcel.readInt() == 0 ? null : parcel.readFloat();
        // Each of these takes a flag int and then a float only when the flag is non-zero. For
        // example, ints 0 then 1 and 2.5f give x null and y 2.5.
        Float y = parcel.readInt() == 0 ? null : parcel.readFloat();
        Float angle = parcel.readInt() == 0 ? null : parcel.readFloat();
        Float zIndex = parcel.readInt() == 0 ? null : parcel.readFloat();
    
        return new Attributes(
            widthPercent,
            sourceType,
            id2,
            x,
            y,
            angle,
            zIndex
        );
      // This default branch also handles every kind without an explicit case, so any such kind is
      // decoded as a Background.
      default: // Background
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String imageCloudUrl = parcel.readString();
        // Image and Position are optional nested objects with presence flags. The strings around
        // them use readString's own null handling.
        Image image = parcel.readInt() == 0 ? null : Image.CREATOR.createFromParcel(parcel);
        String previewUrl = parcel.readString();
        Position position = parcel.readInt() == 0 ? null : Position.CREATOR.createFromParcel(parcel);
        String imageName = parcel.readString();
        String type2 = parcel.readString();
        return new Background(imageCloudUrl, image, previewUrl, position, imageName, type2);
    }
  }

  /**
   * Maps kind to an array of the matching concrete type, so arrays built while reading typed lists
   * hold the same class createFromParcel returns.
   */
  @Override
  public final Object[] newArray(int size) {
    switch (kind) {
      case 0:
        return new BadgeState.State[size];
      case 1:
        // Kinds 1 and 2 use the Parcelable subclasses that the sparse-array readers create, not
        // the plain SparseBooleanArray and SparseIntArray types.
        return new ParcelableSparseBooleanArray[size];
      case 2:
        return new ParcelableSparseIntArray[size];
      case 3:
        return new RemoteMessage[size];
      case 4:
        return new Counter[size];
      case 5:
        return new Trace[size];
      case 7:
        return new PerfSession[size];
      case 8:
        return new Timer[size];
      case 9:
        return new TextStyleBuilder[size];

      case 10:
        return new SaveImageResult[size];
      case 11:
        return new ClothItem[size];
      case 12:
        return new NorviTraEditorConfig[size];
      case 13:
        return new NorviTraHomeConfig[size];
      case 14:
        return new PassportTemplate[size];
      case 15:
        return new NorviTraLayerTransformInfo[size];
      case 16:
        return new NorviTraRemovedImageData[size];
      case 17:
        return new SaveResult[size];
      case 18:
        return new HomeServiceUseCaseItem[size];
      case 19:
        return new MelvoVanHomeConfig[size];
      case 20:
        return new MelvoVanHomeTemplateCategory[size];
      case 21:
        return new MelvoVanResizeCustomSize[size];
      case 22:
        return new ImageGraphicShape[size];
        case 23:
        return new SearchPhotoResult[size];
      case 24:
        return new StockPhotoItem[size];
      case 25:
        return new Urls[size];
      case 26:
        return new User[size];

      case 27:   // AspectRatio
        return new AspectRatio[size];

      case 28:   // Attributes
        return new Attributes[size];

      // Mirrors the default in createFromParcel, so unmatched kinds produce Background arrays.
      default:    // Background
        return new Background[size];
    }
  }
}
