/*
 * Handles the result of an activity started to pick an image and routes the chosen URI to one tool
 * view-model action picked by kind: 0 save, 1 share, 2 upload, 3 import, 4 open, 5 download, and
 * any other value delete. On result code -1, Activity.RESULT_OK, the intent's data URI is
 * forwarded; on any other code the view model's syncPurchases runs instead. Kinds other than 0
 * also copy the ARG_IS_SAMPLE_IMAGE extra into the owner's isSampleImage flag before forwarding.
 */
package app.lanrevan;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerResultCallback implements ActivityResultCallback {

    public final BaseToolActivity owner;
    /**
     * Fixed at construction, so one instance always routes to the same view-model action.
     */
    public final int kind;

    public ImagePickerResultCallback(BaseToolActivity baseToolActivity, int kind) {
        this.kind = kind;
        this.owner = baseToolActivity;
    }

    @Override
    public final void onActivityResult(Object value) {
        int kind = this.kind;
        BaseToolActivity owner = this.owner;
        // Cases are matched by value, not by order; a kind of 6 or -1 both land in the default
        // branch and reach deleteUri.
        switch (kind) {
            default: {
                ActivityResult result = (ActivityResult) value;

                // These checks throw if the owner or result is null, before any state changes.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Any non-OK code, such as a cancelled pick, triggers syncPurchases and nothing is
                // forwarded.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // The flag is written only when an intent came back; a missing extra sets
                        // it to false, while a missing intent leaves the previous value untouched.
                        owner.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    Uri uri = intent != null ? intent.getData() : null;
                    // An OK result without an intent or without a data URI does nothing further,
                    // and syncPurchases is not called in that case.
                    if (uri != null) {
                        owner.getToolViewModel().deleteUri(uri);
                    }
                } else {
                    owner.getToolViewModel().syncPurchases();
                }
                return;
            }
            // Same flow as the default branch, but the URI goes to downloadUri.
            case 5: {
                ActivityResult result = (ActivityResult) value;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        owner.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    Uri uri = intent != null ? intent.getData() : null;
                    if (uri != null) {
                        owner.getToolViewModel().downloadUri(uri);
                    }
                } else {
                    owner.getToolViewModel().syncPurchases();
                }
                return;
            }
            // Same flow as the default branch, but the URI goes to openUri.
            case 4: {
                ActivityResult result = (ActivityResult) value;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        owner.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    Uri uri = intent != null ? intent.getData() : null;
                    if (uri != null) {
                        owner.getToolViewModel().openUri(uri);
                    }
                } else {
                    owner.getToolViewModel().syncPurchases();
                }
                return;
            }
            // Same flow as the default branch, but the URI goes to importUri.
            case 3: {
                ActivityResult result = (ActivityResult) value;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        owner.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    Uri uri = intent != null ? intent.getData() : null;
                    if (uri != null) {
                        owner.getToolViewModel().importUri(uri);
                    }
                } else {
                    owner.getToolViewModel().syncPurchases();
                }
                return;
            }
            // Same flow as the default branch, but the URI goes to uploadUri.
            case 2: {
                ActivityResult result = (ActivityResult) value;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        owner.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    Uri uri = intent != null ? intent.getData() : null;
                    if (uri != null) {
                        owner.getToolViewModel().uploadUri(uri);
                    }
                } else {
                    owner.getToolViewModel().syncPurchases();
                }
                return;
            }
            // Same flow as the default branch, but the URI goes to shareUri.
            case 1: {
                ActivityResult result = (ActivityResult) value;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        owner.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    Uri uri = intent != null ? intent.getData() : null;
                    if (uri != null) {
                        owner.getToolViewModel().shareUri(uri);
                    }
                } else {
                    owner.getToolViewModel().syncPurchases();
                }
                return;
            }
            // Unlike every other kind, this branch never reads ARG_IS_SAMPLE_IMAGE, so
            // isSampleImage keeps whatever value it had before the save.
            case 0: {
                ActivityResult result = (ActivityResult) value;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    // Example: an OK result whose intent has null data leaves the view model
                    // untouched, and syncPurchases is not called either.
                    Uri uri = intent != null ? intent.getData() : null;
                    if (uri != null) {
                        owner.getToolViewModel().saveUri(uri);
                    }
                } else {
                    owner.getToolViewModel().syncPurchases();
                }
                return;
            }
        }
    }
}
