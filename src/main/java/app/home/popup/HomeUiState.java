/*
 * Immutable snapshot of the home screen state. It holds four required lists, flags for pro users
 * and limited deals, a countdown start and duration in milliseconds, and an optional LimitedDeal.
 * copy builds a new state, taking each field from either the old state or the arguments according
 * to a bit mask. Callers use it inside compare-and-set loops to replace only chosen fields.
 * equals, hashCode and toString cover all nine fields.
 */
package app.home.popup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeUiState {
    public final List homeBanners;
    public final List homeTier1Services;
    public final List homeTier2Services;
    public final List useCaseServiceItems;
    public final boolean isProUser;
    public final boolean isLimitedDealAvailable;
    public final long startCountdownTimeMillis;
    public final long limitedDealDurationMillis;
    public final LimitedDeal limitedDeal;

    /**
     * The four lists must be non-null, and checkNotNullParameter throws NullPointerException
     * naming the parameter otherwise. The lists are stored as given, so later changes made through
     * the caller's references show up in this state.
     */
    public HomeUiState(List homeBanners, List homeTier1Services, List homeTier2Services, List useCaseServiceItems, boolean isProUser, boolean isLimitedDealAvailable, long startCountdownTimeMillis, long limitedDealDurationMillis, LimitedDeal limitedDeal) {
        Intrinsics.checkNotNullParameter(homeBanners, "homeBanners");
        Intrinsics.checkNotNullParameter(homeTier1Services, "homeTier1Services");
        Intrinsics.checkNotNullParameter(homeTier2Services, "homeTier2Services");
        Intrinsics.checkNotNullParameter(useCaseServiceItems, "useCaseServiceItems");
        this.homeBanners = homeBanners;
        this.homeTier1Services = homeTier1Services;
        this.homeTier2Services = homeTier2Services;
        this.useCaseServiceItems = useCaseServiceItems;
        this.isProUser = isProUser;
        this.isLimitedDealAvailable = isLimitedDealAvailable;
        this.startCountdownTimeMillis = startCountdownTimeMillis;
        this.limitedDealDurationMillis = limitedDealDurationMillis;
        this.limitedDeal = limitedDeal;
    }

    // A set bit in mask keeps the value of homeUiState for the matching field.
    public static HomeUiState copy(HomeUiState homeUiState, ArrayList newHomeBanners, ArrayList newHomeTier1Services, ArrayList newHomeTier2Services, ArrayList newUseCaseServiceItems, boolean newIsProUser, boolean newIsLimitedDealAvailable, long newStartCountdownTimeMillis, long newLimitedDealDurationMillis, LimitedDeal newLimitedDeal, int mask) {
        // Bit values: 1 homeBanners, 2 homeTier1Services, 4 homeTier2Services, 8
        // useCaseServiceItems, 16 isProUser, 32 isLimitedDealAvailable, 64
        // startCountdownTimeMillis, 128 limitedDealDurationMillis, 256 limitedDeal. For example,
        // mask 495 keeps every field except isProUser, and mask 511 copies the state unchanged.
        List finalHomeBanners = (mask & 1) != 0 ? homeUiState.homeBanners : newHomeBanners;
        List finalHomeTier1 = (mask & 2) != 0 ? homeUiState.homeTier1Services : newHomeTier1Services;
        List finalHomeTier2 = (mask & 4) != 0 ? homeUiState.homeTier2Services : newHomeTier2Services;
        List finalUseCase = (mask & 8) != 0 ? homeUiState.useCaseServiceItems : newUseCaseServiceItems;
        boolean finalIsPro = (mask & 16) != 0 ? homeUiState.isProUser : newIsProUser;
        boolean finalLimitedAvailable = (mask & 32) != 0 ? homeUiState.isLimitedDealAvailable : newIsLimitedDealAvailable;
        long finalStartMillis = (mask & 64) != 0 ? homeUiState.startCountdownTimeMillis : newStartCountdownTimeMillis;
        long finalDurationMillis = (mask & 128) != 0 ? homeUiState.limitedDealDurationMillis : newLimitedDealDurationMillis;
        LimitedDeal finalDeal = (mask & 256) != 0 ? homeUiState.limitedDeal : newLimitedDeal;

        // A list whose bit is clear takes the argument, so a null argument with a clear bit fails
        // here. With mask 0, for instance, all four lists must be passed.
        Intrinsics.checkNotNullParameter(finalHomeBanners, "homeBanners");
        Intrinsics.checkNotNullParameter(finalHomeTier1, "homeTier1Services");
        Intrinsics.checkNotNullParameter(finalHomeTier2, "homeTier2Services");
        Intrinsics.checkNotNullParameter(finalUseCase, "useCaseServiceItems");

        return new HomeUiState(
                finalHomeBanners,
                finalHomeTier1,
                finalHomeTier2,
                finalUseCase,
                finalIsPro,
                finalLimitedAvailable,
                finalStartMillis,
                finalDurationMillis,
                finalDeal
        );
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeUiState)) {
            return false;
        }
        HomeUiState other = (HomeUiState) o;
        // Lists are compared with Intrinsics.areEqual, which uses their equals. For standard lists
        // this means element by element, in order.
        return Intrinsics.areEqual(this.homeBanners, other.homeBanners) && Intrinsics.areEqual(homeTier1Services, other.homeTier1Services) &&
                Intrinsics.areEqual(homeTier2Services, other.homeTier2Services) &&
                Intrinsics.areEqual(useCaseServiceItems, other.useCaseServiceItems) && isProUser == other.isProUser &&
                isLimitedDealAvailable == other.isLimitedDealAvailable && startCountdownTimeMillis == other.startCountdownTimeMillis &&
                limitedDealDurationMillis == other.limitedDealDurationMillis && Intrinsics.areEqual(limitedDeal, other.limitedDeal);
    }
    @Override
    public final int hashCode() {
        int hash = 0;
        // Starts from the banners hash times 31, then folds in the other fields in declaration
        // order, each step using factor 31. A null limitedDeal adds 0 at the end.
        int bannersHash = this.homeBanners.hashCode() * 31;
        int tier1Hash = q4.c_2.hashList(this.homeTier1Services, bannersHash, 31);
        int tier2Hash = q4.c_2.hashList(this.homeTier2Services, tier1Hash, 31);
        int useCaseHash = q4.c_2.hashList(this.useCaseServiceItems, tier2Hash, 31);
        int proHash = q4.c_2.g(this.isProUser, useCaseHash, 31);
        int dealAvailableHash = q4.c_2.g(this.isLimitedDealAvailable, proHash, 31);
        int startHash = q4.c_2.f(this.startCountdownTimeMillis, dealAvailableHash, 31);
        int durationHash = q4.c_2.f(this.limitedDealDurationMillis, startHash, 31);
        LimitedDeal limitedDeal = this.limitedDeal;
        if (limitedDeal != null) {
            hash = limitedDeal.hashCode();
        }
        return durationHash + hash;
    }
    @Override
    public final String toString() {
        // Prints every field, including the full contents of all four lists.
        return "HomeUiState(homeBanners=" + this.homeBanners + ", homeTier1Services=" + this.homeTier1Services + ", homeTier2Services=" + this.homeTier2Services + ", useCaseServiceItems=" + this.useCaseServiceItems + ", isProUser=" + this.isProUser + ", isLimitedDealAvailable=" + this.isLimitedDealAvailable + ", startCountdownTimeMillis=" + this.startCountdownTimeMillis + ", limitedDealDurationMillis=" + this.limitedDealDurationMillis + ", limitedDeal=" + this.limitedDeal + ")";
    }
}
