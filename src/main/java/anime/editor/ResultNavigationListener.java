/*
 * Previous and next buttons for the result list: caseId 0 steps back one result and any other id
 * steps forward, by finding the current result in the state's list and writing its neighbour back
 * as currentResult. Nothing wraps around; at either end, with no current result, or when it is not
 * in the list, the click does nothing.
 */
package anime.editor;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResultNavigationListener implements View.OnClickListener {
    public final int caseId;
    public final AnimeImageResultFragment fragment;

    public ResultNavigationListener(AnimeImageResultFragment animeImageResultFragment, int i) {
        this.caseId = i;
        this.fragment = animeImageResultFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        AnimeImageResultFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                int initialIndex = AnimeImageResultFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Read through the fragment's lazy view-model holder on each click; both cases act
                // on the same state flow.
                MutableStateFlow stateFlow = ((AnimeEditorViewModel) fragment.viewModelLazy.getValue()).state;
                AnimeMediaResult animeMediaResult = ((AnimeResultUiModel) stateFlow.getValue()).currentResult;
                if (animeMediaResult != null) {
                    List list = ((AnimeResultUiModel) stateFlow.getValue()).results;
                    // indexOf matches by equals, so with two equal results the first one's
                    // position is used.
                    int indexOf = list.indexOf(animeMediaResult);
                    if (indexOf != -1) {
                        int previousIndex = indexOf - 1;
                        // Example: with the current result at index 0, previousIndex is -1 and the
                        // click is ignored.
                        if (previousIndex >= 0) {
                            AnimeMediaResult previousResult = (AnimeMediaResult) list.get(previousIndex);
                            // The neighbour was picked from an earlier read; this loop only
                            // retries the write, rereading the latest state each time so fields
                            // changed elsewhere in between are kept. Mask 8189 replaces only
                            // currentResult.
                            while (true) {
                                Object value = stateFlow.getValue();
                                AnimeResultUiModel updated = AnimeResultUiModel.copy$default((AnimeResultUiModel) value, null, previousResult, null, null, null, false, false, null, false, false, false, null, null, 8189);
                                if (stateFlow.compareAndSet(value, updated)) {
                                    return;
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                int initialIndex = AnimeImageResultFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MutableStateFlow stateFlow = ((AnimeEditorViewModel) fragment.viewModelLazy.getValue()).state;
                AnimeMediaResult animeMediaResult = ((AnimeResultUiModel) stateFlow.getValue()).currentResult;
                if (animeMediaResult != null) {
                    List list = ((AnimeResultUiModel) stateFlow.getValue()).results;
                    int indexOf = list.indexOf(animeMediaResult);
                    if (indexOf != -1) {
                        int nextIndex = indexOf + 1;
                        // Example: in a list of three with the current result at index 2,
                        // nextIndex is 3, above size - 1 = 2, so nothing changes.
                        if (nextIndex <= list.size() - 1) {
                            AnimeMediaResult nextResult = (AnimeMediaResult) list.get(nextIndex);
                            while (true) {
                                Object value = stateFlow.getValue();
                                AnimeResultUiModel updated = AnimeResultUiModel.copy$default((AnimeResultUiModel) value, null, nextResult, null, null, null, false, false, null, false, false, false, null, null, 8189);
                                if (stateFlow.compareAndSet(value, updated)) {
                                    return;
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
