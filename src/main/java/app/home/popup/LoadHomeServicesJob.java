/*
 * Builds the home screen's content and publishes it into the view model's popupStateFlow in one
 * update. It loads the home banners and splits the remote-config service items into TIER1 and
 * TIER2 lists. It turns the "HOME_USECASES_CONFIG" JSON into HomeServiceItem entries, with
 * localized titles and empty-string defaults for missing fields. Banner-ad entries are then
 * filtered out, and the results go into a copy of the current PopupState through a compare-and-set
 * loop. The body has no suspension point, so one invoke runs it to completion.
 */
package app.home.popup;

import aa.ResultKt;

import android.content.Context;

import a2.Logger;

import app.billing.HomeBannerLoader;
import app.billing.RemoteConfigManager;

import d9.LocalizationUtils;

import eq.ServiceItem;
import eq.ServiceTier;

import app.util.IxveLioUtils;

import hk.Intrinsics;
import hk.Unit;

import ik.CollectionsKt;
import ik.EmptyList;

import java.util.ArrayList;
import java.util.List;

import lk.Continuation;

import ln.CoroutineScope;

import mk.CoroutineSingletons;

import nk.SuspendLambda;

import on.MutableStateFlow;

import ixvelio.app.remove.data.HomeService;
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;

import uk.Function2;

public final class LoadHomeServicesJob extends SuspendLambda implements Function2 {
    public final PopupViewModel viewModel;
    public final Context context;

    public LoadHomeServicesJob(PopupViewModel popupViewModel, Context context2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = popupViewModel;
        this.context = context2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies the captured view model and context into a fresh job; the value argument
        // is ignored.
        return new LoadHomeServicesJob(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke runs the fresh job's body straight through and returns Unit, since the body never
        // suspends.
        LoadHomeServicesJob job = (LoadHomeServicesJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        PopupViewModel popupViewModel = this.viewModel;
        // homeServices is only dereferenced, so a null field throws NullPointerException here.
        popupViewModel.homeServices.getClass();
        ArrayList loadHomeBanners = HomeBannerLoader.loadHomeBanners();
        Iterable allServices = (List) RemoteConfigManager.serviceItems.getValue();
        // Each tier list keeps remote-config order; items of any other tier end up in neither
        // list.
        ArrayList tier1 = new ArrayList<>();
        for (Object candidate : allServices) {
            if (((ServiceItem) candidate).tier == ServiceTier.TIER1) {
                tier1.add(candidate);
            }
        }
        Iterable allServicesAgain = (List) RemoteConfigManager.serviceItems.getValue();
        ArrayList tier2 = new ArrayList<>();
        for (Object candidate : allServicesAgain) {
            if (((ServiceItem) candidate).tier == ServiceTier.TIER2) {
                tier2.add(candidate);
            }
        }
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "context");
        // A null config or a null service list leaves serviceItems null, which becomes an empty
        // list in the filter below.
        HomeService homeService = (HomeService) Logger.fromJson("HOME_USECASES_CONFIG", HomeService.class);
        Object emptyList = EmptyList.INSTANCE;
        List<HomeService.ServiceItem> services;
        ArrayList<HomeServiceItem> serviceItems;
        if (homeService != null && (services = homeService.getServices()) != null) {
            // collectionSizeOrDefault presizes the list to the source's size, or to 10 when the
            // source is not a Collection.
            serviceItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(services, 10));
            for (HomeService.ServiceItem serviceItem : services) {
                String id = serviceItem.getId();
                // The title falls back from the localized string to the raw title and then to an
                // empty string; an unresolved titleIdName with a null title therefore gives an
                // empty title.
                String localizedString = LocalizationUtils.getLocalizedString(context2, serviceItem.getTitleIdName());
                String badgeText = "";
                if (localizedString == null) {
                    localizedString = serviceItem.getTitle();
                    if (localizedString == null) {
                        localizedString = "";
                    }
                }
                // A service without use cases gets an empty use-case list rather than null.
                Object items = serviceItem.getItems();
                if (items == null) {
                    items = emptyList;
                }
                Iterable useCases = (Iterable) items;
                ArrayList<HomeServiceUseCaseItem> useCaseItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(useCases, 10));
                for (HomeService.ServiceItem.ServiceUseCaseItem useCase : (Iterable<HomeService.ServiceItem.ServiceUseCaseItem>) useCases) {
                    String useCaseId = useCase.getId();
                    Boolean showTitle = useCase.getShowTitle();
                    // A missing showTitle counts as true, so titles show unless the config turns
                    // them off.
                    boolean shouldShowTitle = showTitle != null ? showTitle.booleanValue() : true;
                    String localizedTitle = LocalizationUtils.getLocalizedString(context2, useCase.getTitleIdName());
                    if (localizedTitle == null) {
                        localizedTitle = useCase.getTitle();
                        if (localizedTitle == null) {
                            localizedTitle = "";
                        }
                    }
                    // Missing image, GIF and deep-link values become empty strings, so
                    // HomeServiceUseCaseItem never receives null for them.
                    String imageUrl = useCase.getImageUrl();
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                    String gifUrl = useCase.getGifUrl();
                    if (gifUrl == null) {
                        gifUrl = "";
                    }
                    String deepLink = useCase.getDeepLink();
                    if (deepLink == null) {
                        deepLink = "";
                    }
                    boolean proIcon = com.android.billingclient.api.b_2.e0(useCase.getProIcon());
                    // gridCol and ratio are taken from the parent service, so every use case in
                    // one service shares them; ratio is passed on even when null.
                    String gridCol = serviceItem.getGridCol();
                    if (gridCol == null) {
                        gridCol = "";
                    }
                    String ratio = serviceItem.getRatio();
                    useCaseItems.add(new HomeServiceUseCaseItem(useCaseId, localizedTitle, shouldShowTitle, imageUrl, gifUrl, proIcon, deepLink, gridCol, ratio));
                }
                // A null badge becomes an empty badge text.
                String badge = serviceItem.getBadge();
                if (badge != null) {
                    badgeText = badge;
                }
                serviceItems.add(new HomeServiceItem(id, localizedString, useCaseItems, badgeText));
            }
        } else {
            serviceItems = null;
        }
        Iterable allItems = (Iterable) (serviceItems != null ? serviceItems : emptyList);
        ArrayList visibleItems = new ArrayList<>();
        for (Object candidate : allItems) {
            HomeServiceItem homeServiceItem = (HomeServiceItem) candidate;
            Intrinsics.checkNotNullParameter(homeServiceItem, "<this>");
            // Banner ad entries are left out while the flag is set
            if (jn.l_2.W(homeServiceItem.getId(), "banner_ads", false)
                    && (!jn.l_2.W(homeServiceItem.getId(), "banner_ads", false) || IxveLioUtils.blockUntilDone())) {
                continue;
            }
            visibleItems.add(candidate);
        }
        MutableStateFlow stateFlow;
        Object current;
        PopupState popupState;
        // The state is re-read and the copy rebuilt until compareAndSet succeeds. If another
        // writer changes popupStateFlow between read and write, the update is retried on its value
        // rather than replacing it.
        do {
            stateFlow = popupViewModel.popupStateFlow;
            current = stateFlow.getValue();
            popupState = (PopupState) current;
        } while (!stateFlow.compareAndSet(current, PopupState.copy$default(popupState, loadHomeBanners, tier1, tier2, visibleItems, false, false, 0L, 0L, null, 496)));
        return Unit.INSTANCE;
    }
}
