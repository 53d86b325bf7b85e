/*
 * Registers seven component bindings with the registrar. Each is keyed by a Kotlin class and the
 * Unit qualifier, and carries a factory that builds the concrete type from other bindings.
 * ContentManager alone is bound as SINGLETON; every other binding uses PROVIDER. The factories
 * resolve their own dependencies from the container, so several of them rely on bindings
 * registered here, such as ContentStore, RunConfiguration and OtaRepository.
 */
package injection;

import app.content.manager.ContentManager;
import app.content.manager.ContentStore;
import app.di.ComponentModule;
import binding.BindingKind;
import app.container.Container;
import app.registry.ComponentRegistrar;
import archive.ArchiveExtractor;
import com.allevan.core.content.initialcontent.RunConfiguration;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import ota.OtaManager;
import ota.repository.OtaRepository;
import sync.SyncService;

public final class AppModule implements ComponentModule {
    /**
     * Resolver handling is left to the interface's default implementation.
     */
    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        // ArchiveExtractor is built by ZipClientProvider, which resolves an Unzipper and hands it
        // to ZipClientFactory.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ArchiveExtractor.class), BindingKind.PROVIDER, Unit.INSTANCE, new ZipClientProvider(ZipClientFactory.INSTANCE));
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ContentManager.class), BindingKind.SINGLETON, Unit.INSTANCE, ContentServiceFactory.INSTANCE);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(SyncService.class), BindingKind.PROVIDER, Unit.INSTANCE, SyncServiceFactory.INSTANCE);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(ContentStore.class), BindingKind.PROVIDER, Unit.INSTANCE, ContentProviderFactory.INSTANCE);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(RunConfiguration.class), BindingKind.PROVIDER, Unit.INSTANCE, RunConfigLoader.INSTANCE);
        // OtaRepository is produced by ManagerFactory, and OtaManager by ReaderFactory.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(OtaRepository.class), BindingKind.PROVIDER, Unit.INSTANCE, ManagerFactory.INSTANCE);
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(OtaManager.class), BindingKind.PROVIDER, Unit.INSTANCE, ReaderFactory.INSTANCE);
    }
}
