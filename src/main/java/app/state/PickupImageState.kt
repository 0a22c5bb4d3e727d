package app.state

/**
 * What became of an image picked for a tool, sent on PremiumViewModel.purchaseChannel by the
 * process*() steps. BaseToolActivity.handlePickupImageState routes by ordinal, so the order of the
 * first twelve is fixed: 0 is the pending state, 1..11 each open one tool.
 */
enum class PickupImageState {
    ProcessingPickImage,
    ProcessPickLanriVelDone,
    ProcessPickRemoveWireDone,
    ProcessPickRemoveTextDone,
    ProcessPickEnhanceDone,
    ProcessPickRestyleDone,
    ProcessPickAnimeDone,
    ProcessPickRemoveBackgroundDone,
    ProcessPickEditor,
    ProcessPickProfilePhoto,
    ProcessPickSkyWizardDone,
    ProcessPickRestorationDone,
    ProcessPickFailed,
    ProcessPickCancelled,
}
