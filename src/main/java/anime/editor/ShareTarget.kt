package anime.editor

/** Where a result is shared: any app (the system chooser), Facebook, Instagram or TikTok. */
enum class ShareTarget(val packageName: String?) {
    ALL(null),
    FB("com.facebook.katana"),
    INSTA("com.instagram.android"),
    TIKTOK("com.zhiliaoapp.musically"),
}
