/*
 * Immutable survey screen state holding the selected service, which may be null, and a goNext
 * flag, with value-based equals, hashCode and toString.
 */
package app.onboarding;

public final /* data */ class SurveyUiState {
    public final String selectedService;
    public final boolean goNext;

    public SurveyUiState(String str, boolean z2) {
        this.selectedService = str;
        this.goNext = z2;
    }

    /**
     * The mask picks which fields come from the source: bit 1 keeps selectedService, bit 2 keeps
     * goNext, and unset bits take the passed arguments. Example: copy(s, null, false, 1) yields
     * s.selectedService with goNext false; the passed null is ignored.
     */
    public static SurveyUiState copy(SurveyUiState surveyUiState, String str, boolean z2, int i2) {
        String str2 = str;
        if ((i2 & 1) != 0) {
            str2 = surveyUiState.selectedService;
        }
        if ((i2 & 2) != 0) {
            z2 = surveyUiState.goNext;
        }
        return new SurveyUiState(str2, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z2;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyUiState)) {
            return false;
        }
        SurveyUiState surveyUiState = (SurveyUiState) obj;
        String str = surveyUiState.selectedService;
        String str2 = this.selectedService;
        // Two null services compare equal; a null on only one side makes the states unequal.
        if (str2 == null) {
            if (str == null) {
                z2 = true;
            } else {
                z2 = false;
            }
        } else {
            z2 = str2.equals(str);
        }
        if (!z2) {
            return false;
        }
        return this.goNext == surveyUiState.goNext;
    }

    @Override
    public final int hashCode() {
        String str = this.selectedService;
        int hashCode;
        int i2 = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int i6 = hashCode * 31;
        if (this.goNext) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so a null
            // service with goNext true hashes to 0 * 31 + 1231 = 1231.
            i2 = 1231;
        } else {
            i2 = 1237;
        }
        return i6 + i2;
    }

    @Override
    public final String toString() {
        return "UiState(selectedService=" + this.selectedService + ", goNext=" + this.goNext + ")";
    }
}
