/*
 * Adds one to the per-tool save count named by an action string, then persists the updated
 * counter. Nothing is persisted when IxveLioUtils.blockUntilDone() is true or the view model has
 * no counter.
 */
package app.lanrevan

import app.util.IxveLioUtils
import app.util.persistSavingCounter
import ixvelio.app.remove.data.SaveCounter

internal suspend fun IncrementSaveCounter(viewModel: PremiumViewModel, actionString: String) {
    if (IxveLioUtils.blockUntilDone()) return
    val temp = viewModel.saveCounter ?: return
    // melvoVan is nullable, so a missing value counts as 0 before incrementing: null becomes 1.
    val oldCounter = temp.melvoVan ?: 0
    // At most one field changes. For example, "restyle" with restyle = 3 gives restyle = 4. An
    // unrecognised action string copies every value unchanged, and that copy is still persisted.
    // "passport_maker" maps to norviTra and "snap_bg" maps to melvoVan.
    val tempCounter = temp.copy(
        removeObject = if (actionString == "remove_object") temp.removeObject + 1 else temp.removeObject,
        enhanceImage = if (actionString == "enhance_image") temp.enhanceImage + 1 else temp.enhanceImage,
        restyle = if (actionString == "restyle") temp.restyle + 1 else temp.restyle,
        anime = if (actionString == "anime") temp.anime + 1 else temp.anime,
        removeBackground = if (actionString == "remove_background") temp.removeBackground + 1 else temp.removeBackground,
        skyWizard = if (actionString == "sky_wizard") temp.skyWizard + 1 else temp.skyWizard,
        restoration = if (actionString == "restoration") temp.restoration + 1 else temp.restoration,
        norviTra = if (actionString == "passport_maker") temp.norviTra + 1 else temp.norviTra,
        editor = if (actionString == "editor") temp.editor + 1 else temp.editor,
        melvoVan = if (actionString == "snap_bg") oldCounter + 1 else temp.melvoVan
    )
    // copy builds a new instance, so the counter held by the view model is not changed here.
    persistSavingCounter(tempCounter)
}
