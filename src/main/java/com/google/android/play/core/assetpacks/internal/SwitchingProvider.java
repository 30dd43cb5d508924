/*
 * Builds one of several objects depending on caseId, pulling dependencies from the three stored
 * providers each time get is called. Cases 0 to 3 build AssetPackServiceImpl, AssetPackManager,
 * PackStateProvider and AssetPackDelegate. Any other caseId returns a ListingClient, chosen
 * between two providers by whether LocalTestingConfig finds a local testing directory for the
 * context.
 */
package com.google.android.play.core.assetpacks.internal;

import android.content.Context;

/**
 * Provider that builds a different object depending on its case id.
 */
public final class SwitchingProvider implements Provider {
    public final Provider contextProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int caseId;

    /**
     * Fixes caseId at 2, the PackStateProvider case. Only the first three providers are stored.
     */
    public SwitchingProvider(LazyProvider contextProvider, ProviderWrapper secondProvider, LazyProvider thirdProvider, LazyProvider extraProvider) {
        this.caseId = 2;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Any caseId outside 0 to 3 falls through to the listing-client selection after the switch.
     */
    public SwitchingProvider(Provider contextProvider, LazyProvider secondProvider, LazyProvider thirdProvider, int caseId) {
        this.caseId = caseId;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        Object firstExtra;
        Object secondExtra;
        Object thirdExtra;
        switch (this.caseId) {
            case 0:
                // Cases 0 and the fallback cast contextProvider to ContextHolder, so a provider of
                // another type fails with ClassCastException here.
                Context context = ((ContextHolder) this.contextProvider).getContext();
                secondExtra = this.secondProvider.get();
                thirdExtra = this.thirdProvider.get();
                return new AssetPackServiceImpl(context, (AssetSessionStore) secondExtra, (ExtractionHelper) thirdExtra);
            case 1:
                secondExtra = this.contextProvider.get();
                thirdExtra = this.secondProvider.get();
                firstExtra = this.thirdProvider.get();
                return new AssetPackManager((PackStateProvider) secondExtra, (ExtractorSession) thirdExtra, (ChunkSink) firstExtra);
            case 2:
                LazyProvider lazyExtra;
                firstExtra = this.contextProvider.get();
                // secondProvider is wrapped rather than called, so PackStateProvider gets a lazy
                // handle and the dependency is built only when that handle is first used.
                lazyExtra = new LazyProvider(new ProviderWrapper(this.secondProvider, 10));
                secondExtra = this.thirdProvider.get();
                return new PackStateProvider((AssetPackStore) firstExtra, lazyExtra, (AssetSessionStore) secondExtra);
            case 3:
                Object lazyExtra1 = this.contextProvider.get();
                firstExtra = this.secondProvider.get();
                secondExtra = this.thirdProvider.get();
                return new AssetPackDelegate((PackStateProvider) lazyExtra1, (AssetPackStore) firstExtra, (DownloadRequestHandler) secondExtra);
        }
        Context context1 = ((ContextHolder) this.contextProvider).getContext();
        // Both candidates are wrapped lazily, so only the provider chosen by the directory check
        // below has get invoked.
        LazyProvider lazyProvider1 = new LazyProvider(new ProviderWrapper(this.secondProvider, 10));
        LazyProvider lazyProvider2 = new LazyProvider(new ProviderWrapper(this.thirdProvider, 10));
        // The third provider's client is used when a local testing directory exists
        ListingClient assetPackService = LocalTestingConfig.getLocalTestingDir(context1) == null ? (ListingClient) lazyProvider1.get() : (ListingClient) lazyProvider2.get();
        // Rejects a null client from the chosen provider instead of returning it.
        Preconditions.checkNotNull(assetPackService);
        return assetPackService;
    }
}
