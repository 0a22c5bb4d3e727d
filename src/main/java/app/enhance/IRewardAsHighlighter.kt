package app.enhance

/** What the suggest-enhance popup hands out to run its rewarded ad and act on its result. */
interface IRewardAsHighlighter {
    fun showAdsAndHandleResult()
}
