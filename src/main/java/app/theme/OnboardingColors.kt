package app.theme

import androidx.compose.ui.graphics.Color

// The onboarding survey's option colours (ArrowCardContent): the app's pink for the chosen
// option, a dark grey for the others.
val SelectedColor = Color(0xFFFF1DC0)
val UnselectedColor = Color(0xFF1E1E1E)
