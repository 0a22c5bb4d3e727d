/*
 * Immutable walkthrough page entry: paths to a before and after image and the string resource id
 * for its title, with value-based equals, hashCode and toString.
 */
package app.onboarding;



import kotlin.jvm.internal.Intrinsics;

public final /* data */ class WalkthroughData {
    public final String beforeImagePath;
    public final String afterImagePath;
    public final int titleResId;

    public WalkthroughData(String beforeImagePath, String afterImagePath, int titleResId) {
        this.beforeImagePath = beforeImagePath;
        this.afterImagePath = afterImagePath;
        this.titleResId = titleResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalkthroughData)) {
            return false;
        }
        WalkthroughData walkthroughData = (WalkthroughData) obj;
        // Intrinsics.areEqual compares the two paths null-safely, while titleResId is compared by
        // value.
        return Intrinsics.areEqual(this.beforeImagePath, walkthroughData.beforeImagePath) && Intrinsics.areEqual(this.afterImagePath, walkthroughData.afterImagePath) && this.titleResId == walkthroughData.titleResId;
    }

    @Override
    public final int hashCode() {
        // beforeImagePath.hashCode() is called directly, so beforeImagePath must be non-null for
        // hashing to succeed.
        return Integer.hashCode(this.titleResId) + e8.s_2.d(this.afterImagePath, this.beforeImagePath.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("WalkthroughData(beforeImagePath=");
        sb2.append(this.beforeImagePath);
        sb2.append(", afterImagePath=");
        sb2.append(this.afterImagePath);
        // toString labels titleResId as title and prints the raw resource id, not the resolved
        // text.
        sb2.append(", title=");
        return sb2.append(this.titleResId).append(")").toString();
    }
}
