package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;
import androidx.appcompat.content.res.AppCompatResources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resource step (build/prepare.py): the libraries' res, filtered for Debian's aapt, load from
 * the one resource APK, their R classes keep every field that library code reads, and the ids that
 * the code holds as numbers keep their values.
 * The app's own Application is not in the build yet, so a plain one hosts this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void libraryColorStateListInflatesThroughTheLStarIndex() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        // AppCompat inflates the selector itself, reading R.styleable.ColorStateListItem_android_lStar,
        // which the build puts back after dropping the API-31 attribute from the res.
        ColorStateList colors = AppCompatResources.getColorStateList(context,
                androidx.appcompat.R.color.abc_tint_default);
        assertNotNull(colors);
        assertEquals(4, androidx.core.R.styleable.ColorStateListItem_lStar);
    }

    @Test
    public void navigationActionIdsKeepTheValuesTheDirectionsClassesHold() {
        // The NavDirections classes hash and print these ids as literals.
        assertEquals(2131363074, R.id.to_crop);
        assertEquals(2131363075, R.id.to_edit_background);
        assertEquals(2131363076, R.id.to_editor);
        assertEquals(2131363077, R.id.to_result);
    }
}
