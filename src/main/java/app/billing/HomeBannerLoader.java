/*
 * Turns remote-config banner entries into typed home banners and preloads banner images through
 * Coil. loadHomeBanners reads the HOME_TOP_BANNERS object and maps each entry, in config order, to
 * an image, Lottie or before/after banner chosen by its type string. loadImage sends a request
 * whose source is fetched, but the placeholder decoder returns a black drawable instead of the
 * image.
 */
package app.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import app.billing.RemoteConfigManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kq.BeforeAfterBanner;
import kq.HomeBanner;
import kq.HomeBannerType;
import kq.ImageBanner;
import kq.LottieBanner;
import ixvelio.app.remove.data.HeadlineOptionConfig;
import ixvelio.app.remove.data.HomeBannerItemConfig;
import ixvelio.app.remove.data.HomeBannersConfig;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;
import coil.Coil;

public final class HomeBannerLoader {
    public final Context context;

    public HomeBannerLoader(Context context) {
        this.context = context;
    }

    public final void loadImage(String str) {
        Context context = this.context;
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(str);
        // With memory caching off, the black placeholder result is not stored in the memory cache
        // for this URL.
        builder.memoryCachePolicy(CachePolicy.DISABLED);
        builder.decoderFactory(new PlaceholderFactory());
        ImageRequest request = builder.build();
        // enqueue returns at once; the request's result is not observed here.
        Coil.imageLoader(context).enqueue(request);
    }

    public static ArrayList loadHomeBanners() {
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
        HomeBannersConfig homeBannersConfig = (HomeBannersConfig) RemoteConfigManager.getObject("HOME_TOP_BANNERS", HomeBannersConfig.class);
        
        // A missing config is treated as an empty banner list, so the method then returns an empty
        // list.
        Iterable<HomeBannerItemConfig> banners = (Iterable<HomeBannerItemConfig>) (homeBannersConfig == null ? new HomeBannersConfig(EmptyList.INSTANCE) : homeBannersConfig).getBanners();

        // The initial capacity is the banner count when the iterable is a collection, otherwise
        // 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(banners, 10));
        for (HomeBannerItemConfig homeBannerItemConfig : banners) {
            Intrinsics.checkNotNullParameter(homeBannerItemConfig, "<this>");
            String type = homeBannerItemConfig.getType();
            Intrinsics.checkNotNullParameter(type, "type");
            HomeBannerType bannerType = null;
            // Linear search over the enum entries that compares each entry's value with the config
            // type ignoring case, so a type that differs only in letter case still matches.
            Iterator iterator = HomeBannerType.getEntries().iterator();
            while (iterator.hasNext()) {
                HomeBannerType candidate = (HomeBannerType) iterator.next();
                if (StringsKt.equals(candidate.value, type, true)) {
                    bannerType = candidate;
                    break;
                }
            }
            // Unknown banner types are shown as image banners
            if (bannerType == null) {
                bannerType = HomeBannerType.IMAGE;
            }

            String originalImageUrl;
            String deepLink;
            String imageUrl;
            String lottieUrl;
            Long duration;
            HeadlineOptionConfig headlineOptionConfig;
            HomeBanner banner;
            // Dispatches on the enum ordinal: 0 builds an ImageBanner, 1 a LottieBanner and 2 a
            // BeforeAfterBanner.
            int ordinal = bannerType.ordinal();
            if (ordinal == 0) {
                imageUrl = homeBannerItemConfig.getImageUrl();
                duration = homeBannerItemConfig.getDuration();
                deepLink = homeBannerItemConfig.getDeepLink();
                headlineOptionConfig = homeBannerItemConfig.getHeadlineOptionConfig();
                // A missing image URL or deep link becomes an empty string and a missing duration
                // becomes 300; a headline config is converted only when present, otherwise null is
                // passed.
                banner = new ImageBanner(imageUrl == null ? "" : imageUrl,
                        duration != null ? duration.longValue() : 300L,
                        deepLink == null ? "" : deepLink,
                        headlineOptionConfig != null ? com.bumptech.glide.d_2.w1(headlineOptionConfig) : null);
            } else if (ordinal == 1) {
                lottieUrl = homeBannerItemConfig.getLottieUrl();
                deepLink = homeBannerItemConfig.getDeepLink();
                headlineOptionConfig = homeBannerItemConfig.getHeadlineOptionConfig();
                // Lottie banners take no duration; a missing Lottie URL or deep link becomes an
                // empty string.
                banner = new LottieBanner(lottieUrl == null ? "" : lottieUrl,
                        deepLink != null ? deepLink : "",
                        headlineOptionConfig != null ? com.bumptech.glide.d_2.w1(headlineOptionConfig) : null);
            } else if (ordinal == 2) {
                originalImageUrl = homeBannerItemConfig.getOriginalImageUrl();
                String processingImageUrl = homeBannerItemConfig.getProcessingImageUrl();
                String resultImageUrl = homeBannerItemConfig.getResultImageUrl();
                deepLink = homeBannerItemConfig.getDeepLink();
                headlineOptionConfig = homeBannerItemConfig.getHeadlineOptionConfig();
                // Only the original URL and the deep link get empty-string defaults; the
                // processing and result URLs are passed on as they are, possibly null.
                banner = new BeforeAfterBanner(originalImageUrl == null ? "" : originalImageUrl,
                        processingImageUrl, resultImageUrl,
                        deepLink == null ? "" : deepLink,
                        headlineOptionConfig != null ? com.bumptech.glide.d_2.w1(headlineOptionConfig) : null);
            } else {
                // Reached only for an enum entry beyond the three ordinals handled above.
                throw new NoWhenBranchMatchedException();
            }

            arrayList.add(banner);
        }
        return arrayList;
    }
}
