/*
 * Builds one of two in-app messaging objects on each get call, chosen by the index fixed at
 * construction. Index 0 reads the seven providers and constructs a MessageDisplayController. Every
 * other index builds a CampaignMetrics whose event transport is wrapped in a CallbackDispatcher of
 * kind 5. Each call creates new instances, and the controller subscribes to its streams inside its
 * constructor, so each get with index 0 sets up another subscription.
 */
package app.dispatch;

import java.util.concurrent.Executor;

public final class ComponentFactory implements factories.InstanceFactory {
    /**
     * 0 selects the display controller; any other value selects the metrics branch.
     */
    public final int index;
    /**
     * Providers B to H are cast to different types in the two branches; a provider whose value
     * doesn't fit the cast of its branch throws ClassCastException.
     */
    public final providers.InstanceProvider providerB;
    public final providers.InstanceProvider providerC;
    public final providers.InstanceProvider providerD;
    public final providers.InstanceProvider providerE;
    public final providers.InstanceProvider providerF;
    public final providers.InstanceProvider providerG;
    public final providers.InstanceProvider providerH;

    public ComponentFactory(providers.InstanceProvider providerB, providers.InstanceProvider providerC, providers.InstanceProvider providerD, providers.InstanceProvider providerE, providers.InstanceProvider providerF, providers.InstanceProvider providerG, providers.InstanceProvider providerH, int index) {
        this.index = index;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                inapp.InAppStreams schedulers = (inapp.InAppStreams) providerB.get();
                inapp.TriggerSupplier supplier = (inapp.TriggerSupplier) providerC.get();
                inapp.EventSources sources = (inapp.EventSources) providerD.get();
                installations.IdSource store = (installations.IdSource) providerE.get();
                inapp.DisplayDependencies display = (inapp.DisplayDependencies) providerF.get();
                inapp.MessageSettings response = (inapp.MessageSettings) providerG.get();
                Executor impression = (Executor) providerH.get();
                return new MessageDisplayController(schedulers, store, display, response, impression);
        }
        appcore.AppInstance injector = (appcore.AppInstance) providerB.get();
        transport.TransportSource clock = (transport.TransportSource) providerC.get();
        identity.IdentityStore encoder = (identity.IdentityStore) providerD.get();
        installations.IdSource store = (installations.IdSource) providerE.get();
        datacollection.CollectionSettings decoder = (datacollection.CollectionSettings) providerF.get();
        inapp.MessageSettings response = (inapp.MessageSettings) providerG.get();
        Executor provider = (Executor) providerH.get();
        inapp.MessageEncoder override = new inapp.MessageEncoder(3);
        transportimpl.TransportSourceImpl factory = (transportimpl.TransportSourceImpl) clock;
        factory.getClass();
        // Requests a transport named FIREBASE_INAPPMESSAGING that uses proto payload encoding,
        // with the MessageEncoder built just above.
        transportimpl.EventTransport creator = factory.getTransport("FIREBASE_INAPPMESSAGING", new transport.PayloadEncoding("proto"), override);
        // The transport becomes the target of a kind 5 dispatcher, which is passed to the metrics
        // object with the other dependencies.
        return new inapp.CampaignMetrics(new CallbackDispatcher(creator, 5), encoder, injector, store, decoder, response, provider);
    }
}
