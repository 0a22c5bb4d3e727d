/*
 * Builds the walkthrough screen state from the service key in the SavedStateHandle and starts
 * persisting onboarding progress. The constructor picks a two-page WalkthroughData list for
 * enhance_image, anime or remove_background, falls back to the remove_object pages for anything
 * else, and publishes the list with the service id in uiState. It then launches
 * SaveOnboardingStateCoroutine in viewModelScope, which reads this instance's savedStateHandle.
 */
package app.onboarding;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ixvelio.app.remove.R;
import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlin.collections.CollectionsKt;

public final class WalkthroughViewModel extends PremiumViewModel {
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow uiState;

    public WalkthroughViewModel(Context context, SavedStateHandle savedStateHandle, ApiCallChannel apiCallChannel, BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        this.savedStateHandle = savedStateHandle;
        // This value goes into uiState as read, so an unknown key such as foo keeps service foo
        // while the pages fall back to remove_object.
        String service = (String) savedStateHandle.get("service");
        List list = null;
        if (service == null) {
            service = "remove_object";
        }
        // The key is read again for the switch; both reads default to remove_object when the key
        // is absent.
        String selectedService = (String) this.savedStateHandle.get("service");
        if (selectedService == null) {
            selectedService = "remove_object";
        }
        // Each case label is the String.hashCode of the literal that equals checks inside it; the
        // equals check guards against other strings with the same hash, which leave list null.
        switch (selectedService.hashCode()) {
            case -584346486:
                if (selectedService.equals("enhance_image")) {
                    list = CollectionsKt.listOf(new WalkthroughData[]{new WalkthroughData("onboarding/walkthough_enhance_1_before.webp", "onboarding/walkthough_enhance_1_after.webp", R.string.onboarding_walkthrough_enhance_prompt1), new WalkthroughData("onboarding/walkthough_enhance_2_before.webp", "onboarding/walkthough_enhance_2_after.webp", R.string.onboarding_walkthrough_enhance_prompt2)});
                    break;
                }
                break;
            case 92962932:
                if (selectedService.equals("anime")) {
                    list = CollectionsKt.listOf(new WalkthroughData[]{new WalkthroughData("onboarding/walkthough_anime_1_before.webp", "onboarding/walkthough_anime_1_after.webp", R.string.onboarding_walkthrough_anime_prompt1), new WalkthroughData("onboarding/walkthough_anime_2_before.webp", "onboarding/walkthough_anime_2_after.webp", R.string.onboarding_walkthrough_anime_prompt2)});
                    break;
                }
                break;
            case 112850889:
                if (selectedService.equals("remove_background")) {
                    list = CollectionsKt.listOf(new WalkthroughData[]{new WalkthroughData("onboarding/walkthough_remove_bg_1_before.webp", "onboarding/walkthough_remove_bg_1_after.webp", R.string.onboarding_walkthrough_remove_bg_prompt1), new WalkthroughData("onboarding/walkthough_remove_bg_2_before.webp", "onboarding/walkthough_remove_bg_2_after.webp", R.string.onboarding_walkthrough_remove_bg_prompt2)});
                    break;
                }
                break;
        }
        // A null list here covers remove_object, a missing key and any unmatched value, so every
        // path ends with two pages.
        if (list == null) {
            list = CollectionsKt.listOf(new WalkthroughData[]{new WalkthroughData("onboarding/walkthough_remove_object_1_before.webp", "onboarding/walkthough_remove_object_1_after.webp", R.string.onboarding_walkthrough_remove_objects_prompt1), new WalkthroughData("onboarding/walkthough_remove_object_2_before.webp", "onboarding/walkthough_remove_object_2_after.webp", R.string.onboarding_walkthrough_remove_objects_prompt2)});
        }
        this.uiState = StateFlowKt.MutableStateFlow(new WalkthroughUiState(list, service, false));
        // The launch comes after savedStateHandle and uiState are assigned, since the coroutine
        // reads savedStateHandle from this instance.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveOnboardingStateCoroutine(this, null));
    }
}
