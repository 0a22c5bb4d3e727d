/*
 * Rebuilds template, editor-layer and background-removal data objects from an Android Parcel, with
 * one creator instance per target type, picked by classId. createFromParcel reads fields strictly
 * in sequence and calls the nested types' CREATOR objects for embedded objects, while newArray
 * returns a typed array for the same type. Optional values are stored behind a leading int
 * presence marker: 0 means null and nothing follows, and any other value means the value comes
 * next. Because a Parcel carries no field names, each branch must read in exactly the order its
 * object was written.
 */
package app.parcel;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;
import ixvelio.app.remove.melvovan.data.template.Attributes;
import ixvelio.app.remove.melvovan.data.template.Background;
import ixvelio.app.remove.melvovan.data.template.BoundingBox;
import ixvelio.app.remove.melvovan.data.template.Center;
import ixvelio.app.remove.melvovan.data.template.Concept;
import ixvelio.app.remove.melvovan.data.template.Effect;
import ixvelio.app.remove.melvovan.data.template.Font;
import ixvelio.app.remove.melvovan.data.template.Image;
import ixvelio.app.remove.melvovan.data.template.Position;
import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.data.template.Text;
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline;
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow;
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;

// One creator shared by several parcelable types; classId selects the type.
public final class TemplateParcelCreator implements Parcelable.Creator {
    public final int classId;

    public TemplateParcelCreator(int classId) {
        this.classId = classId;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.classId) {
            case 0:
                // Each of the four floats costs one int marker, plus the float itself when
                // present; a marker of 0 yields null and skips the float read.
                return new BoundingBox(parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()));
            case 1:
                // Both center floats are required, so no markers come before them.
                return new Center(parcel.readFloat(), parcel.readFloat());
            case 2:
                String conceptFirstString = parcel.readString();
                // Image and Text are optional and are rebuilt by their own creators, which keep
                // reading from the same parcel position.
                Image conceptImage = parcel.readInt() == 0 ? null : Image.CREATOR.createFromParcel(parcel);
                Text conceptText = parcel.readInt() == 0 ? null : Text.CREATOR.createFromParcel(parcel);
                String conceptSecondString = parcel.readString();
                // Optional Booleans take two ints: a presence marker, then the value, where
                // nonzero means true. Example: 1,0 gives FALSE, 1,7 gives TRUE, and a lone 0 gives
                // null.
                Boolean conceptFirstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // Position has no presence marker here, so a Concept always has one read for it.
                Position conceptPosition = Position.CREATOR.createFromParcel(parcel);
                Boolean conceptSecondFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean conceptThirdFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                ArrayList effects = null;
                // The effect list is optional: marker 0 leaves it null, which differs from a
                // present list whose count is 0 and gives an empty list. A negative count makes
                // the ArrayList constructor throw IllegalArgumentException.
                if (parcel.readInt() != 0) {
                    int effectCount = parcel.readInt();
                    effects = new ArrayList(effectCount);
                    // One Effect is read per pass until the index reaches the count.
                    for (int effectIndex = 0; effectIndex != effectCount; effectIndex++) {
                        effects.add(Effect.CREATOR.createFromParcel(parcel));
                    }
                }
                // Java evaluates constructor arguments left to right, so the two trailing Booleans
                // and the final string are read in argument order, after the effects.
                return new Concept(conceptFirstString, conceptImage, conceptText, conceptSecondString, conceptFirstFlag, conceptPosition, conceptSecondFlag, conceptThirdFlag, effects, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString());
            case 3:
                // The attributes after the name are optional and are read through
                // Attributes.CREATOR only when their marker is nonzero.
                return new Effect(parcel.readString(), parcel.readInt() == 0 ? null : Attributes.CREATOR.createFromParcel(parcel));
            case 4:
                return new Font(parcel.readString(), parcel.readString());
            case 5:
                return new Image(parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat());
            case 6:
                // Reads a float, a required Center, another float, then two optional Booleans, in
                // that order.
                return new Position(parcel.readFloat(), Center.CREATOR.createFromParcel(parcel), parcel.readFloat(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            case 7:
                String templateFirstString = parcel.readString();
                String templateSecondString = parcel.readString();
                String templateThirdString = parcel.readString();
                Boolean templateFirstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String templateFourthString = parcel.readString();
                String templateFifthString = parcel.readString();
                Boolean templateSecondFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // The aspect ratio is required, while the background is optional.
                AspectRatio aspectRatio = AspectRatio.CREATOR.createFromParcel(parcel);
                Background background = parcel.readInt() == 0 ? null : Background.CREATOR.createFromParcel(parcel);
                // Unlike the effect list, the concept list has no presence marker, so a Template
                // always gets a non-null list, which is empty when the count is 0.
                int conceptCount = parcel.readInt();
                ArrayList concepts = new ArrayList(conceptCount);
                for (int conceptIndex = 0; conceptIndex != conceptCount; conceptIndex++) {
                    concepts.add(Concept.CREATOR.createFromParcel(parcel));
                }
                // The last field is an optional long, read after all the concepts.
                return new Template(templateFirstString, templateSecondString, templateThirdString, templateFirstFlag, templateFourthString, templateFifthString, templateSecondFlag, aspectRatio, background, concepts, parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            case 8:
                // The leading float is required; the font, the three floats and the Boolean are
                // optional, and the trailing string is read last in the constructor call.
                float textFloat = parcel.readFloat();
                Font font = parcel.readInt() == 0 ? null : Font.CREATOR.createFromParcel(parcel);
                String textFirstString = parcel.readString();
                Float textFirstOptionalFloat = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                String textSecondString = parcel.readString();
                String textThirdString = parcel.readString();
                Float textSecondOptionalFloat = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                Float textThirdOptionalFloat = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                Boolean textFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                return new Text(textFloat, font, textFirstString, textFirstOptionalFloat, textSecondString, textThirdString, textSecondOptionalFloat, textThirdOptionalFloat, textFlag, parcel.readString());
            case 9:
                // Five floats come before three ints, and all of them are required.
                return new LayerTransformInfo(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 10:
                String itemFirstString = parcel.readString();
                // readParcelable uses the given loader to resolve the written class and returns
                // null if null was written, so these Uris may be null.
                Uri uri = (Uri) parcel.readParcelable(EditorMenuBackgroundItem.class.getClassLoader());
                String itemSecondString = parcel.readString();
                int itemInt = parcel.readInt();
                // The transform, shadow and outline are read without presence markers, unlike the
                // optional fields of the template types.
                LayerTransformInfo transformInfo = LayerTransformInfo.CREATOR.createFromParcel(parcel);
                boolean itemFirstFlag = parcel.readInt() != 0;
                boolean itemSecondFlag = parcel.readInt() != 0;
                LayerShadow shadow = LayerShadow.CREATOR.createFromParcel(parcel);
                LayerOutline outline = LayerOutline.CREATOR.createFromParcel(parcel);
                String itemThirdString = parcel.readString();
                return new EditorMenuBackgroundItem(itemFirstString, uri, itemSecondString, itemInt, transformInfo, itemFirstFlag, itemSecondFlag, shadow, outline, itemThirdString);
            case 11:
                return new LayerOutline(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            case 12:
                // Same shape as the outline, plus two trailing floats.
                return new LayerShadow(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat());
            case 13:
                Uri firstUri = (Uri) parcel.readParcelable(MelvoVanRemoveBackgroundItem.class.getClassLoader());
                Uri secondUri = (Uri) parcel.readParcelable(MelvoVanRemoveBackgroundItem.class.getClassLoader());
                ArrayList values = null;
                // Optional list of boxed ints, read as a marker, a count, then each int; marker 0
                // leaves it null.
                if (parcel.readInt() != 0) {
                    int valueCount = parcel.readInt();
                    ArrayList valueList = new ArrayList(valueCount);
                    for (int valueIndex = 0; valueIndex != valueCount; valueIndex++) {
                        valueList.add(Integer.valueOf(parcel.readInt()));
                    }
                    values = valueList;
                }
                return new MelvoVanRemoveBackgroundItem(firstUri, secondUri, values, parcel.readString());
            default:
                // Any classId other than 0 through 13 lands here, so an unknown id rebuilds
                // RemovedImageData rather than failing: five Uris, a string, then two Rects.
                return new RemovedImageData((Uri) parcel.readParcelable(RemovedImageData.class.getClassLoader()), (Uri) parcel.readParcelable(RemovedImageData.class.getClassLoader()), (Uri) parcel.readParcelable(RemovedImageData.class.getClassLoader()), (Uri) parcel.readParcelable(RemovedImageData.class.getClassLoader()), (Uri) parcel.readParcelable(RemovedImageData.class.getClassLoader()), parcel.readString(), (Rect) parcel.readParcelable(RemovedImageData.class.getClassLoader()), (Rect) parcel.readParcelable(RemovedImageData.class.getClassLoader()));
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Mirrors the createFromParcel mapping, including the default, so the array type matches
        // the objects this creator builds.
        switch (this.classId) {
            case 0:
                return new BoundingBox[size];
            case 1:
                return new Center[size];
            case 2:
                return new Concept[size];
            case 3:
                return new Effect[size];
            case 4:
                return new Font[size];
            case 5:
                return new Image[size];
            case 6:
                return new Position[size];
            case 7:
                return new Template[size];
            case 8:
                return new Text[size];
            case 9:
                return new LayerTransformInfo[size];
            case 10:
                return new EditorMenuBackgroundItem[size];
            case 11:
                return new LayerOutline[size];
            case 12:
                return new LayerShadow[size];
            case 13:
                return new MelvoVanRemoveBackgroundItem[size];
            default:
                return new RemovedImageData[size];
        }
    }
}
