/*
 * Dependency module that registers a provider for LocalStorage. When the provider runs, it
 * resolves a Context. With a context, it builds on first use an encrypted shared-preferences
 * container, using an AES-256-GCM key in the Android keystore and two Tink keysets, and caches it
 * in the static storage field. Without a context it uses the static fallback factory. The project
 * name comes from LocalStorage.pendingProject when set, otherwise from the resolved
 * RunConfiguration, and the result pairs that project with the chosen container.
 */
package storage.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import app.di.ComponentModule;
import app.registry.ComponentRegistrar;
import app.registry.FeatureParams;
import binding.BindingKind;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.allevan.core.content.initialcontent.RunConfiguration;
import androidx.security.crypto.EncryptedSharedPreferences;
import kotlin.jvm.functions.Function2;
import app.container.Container;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Objects;
import javax.crypto.KeyGenerator;
import kotlin.Unit;
import app.locator.ServiceLocator;
import kotlin.reflect.KClass;
import com.allevan.core.localstorage.LocalStorage;

public final class StorageComponent implements ComponentModule {

    /**
     * Cached encrypted container; null until the provider first runs with a non-null context, then
     * reused by every later call that has a context.
     */
    public static StorageContainer storage;
    public static final Companion Companion = new Companion(null);
    /**
     * Container used when no Context can be resolved.
     */
    public static final StorageFactory fallbackContainer = new StorageFactory();

    public StorageComponent() {
    }

    @Override
    public void setResolver(Container container) {
        ComponentModule.ComponentModuleDefaults.setResolver(this, container);
    }

    @Override
    public void register(ComponentRegistrar registrar) {
        KeysetProvider provider = KeysetProvider.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // LocalStorage requests are answered by KeysetProvider.INSTANCE; Unit fills the extra
        // argument slot, as in the resolve calls below.
        registrar.registerProvider(Reflection.getOrCreateKotlinClass(LocalStorage.class), BindingKind.PROVIDER, unit, provider);
    }

    public static final class KeysetProvider extends Lambda implements Function2 {
        public static final KeysetProvider INSTANCE = new KeysetProvider();

        public KeysetProvider() {
            super(2);
        }

        @Override
        public Object invoke(Object o, Object o1) {
            try {
                // The first argument is the container doing the resolving; it is used again below
                // to resolve RunConfiguration.
                Container $this$bindProvider = (Container) o;
                Object[] noArgs = new Object[0];
                Unit unit = Unit.INSTANCE;
                KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
                Object[] contextArgs = Arrays.copyOf(noArgs, 0);
                // The Context is resolved with no feature arguments; a null result sends the call
                // to the fallback container below.
                Context context = (Context) $this$bindProvider.resolve(contextClass, unit, new FeatureParams(contextArgs)).value;
                StorageContainer container = null;
                if (context != null) {
                    // Only the first call that has a context reaches the keystore and Tink setup;
                    // later calls reuse the cached container.
                    if (StorageComponent.storage == null) {
                        context.getApplicationContext();
                        // AES-256-GCM master key in the Android keystore, purposes PURPOSE_ENCRYPT | PURPOSE_DECRYPT
                        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                                .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                        // Each check below rejects a spec other than the one the encrypted
                        // preferences need, with a message naming the wanted value; the builder
                        // above meets all of them.
                        Objects.requireNonNull(spec, "KeyGenParameterSpec was null after build() check");
                        if (spec.getKeySize() != 256) {
                            throw new IllegalArgumentException("invalid key size, want 256 bits got " + spec.getKeySize() + " bits");
                        }
                        if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                            throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.getBlockModes()));
                        }
                        if (spec.getPurposes() != 3) {
                            throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.getPurposes());
                        }
                        if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                            throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.getEncryptionPaddings()));
                        }
                        // Authentication, if enabled, must allow a time window of at least one
                        // second.
                        if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                            throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                        }
                        String keystoreAlias = spec.getKeystoreAlias();
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // The Android keystore is loaded with null because it takes no input
                        // stream.
                        keyStore.load(null);
                        // The key is generated only when the alias is missing; an existing key is
                        // reused, so data encrypted earlier stays readable.
                        if (!keyStore.containsAlias(keystoreAlias)) {
                            try {
                                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                keyGenerator.init(spec);
                                keyGenerator.generateKey();
                            } catch (ProviderException e) {
                                String message = e.getMessage();
                                throw new GeneralSecurityException(message, e);
                            }
                        }
                        // Encrypted shared preferences on top of the master key
                        String masterKeyAlias = spec.getKeystoreAlias();
                        // Names get deterministic SIV encryption, so the same preference name
                        // always maps to the same stored name and can be looked up; values use
                        // randomized GCM.
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
                        EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
                        // Tink's primitives must be registered before the keysets can produce
                        // them.
                        TinkConfig.register();
                        Context applicationContext = context.getApplicationContext();
                        // Both keysets are stored in the same preferences file under separate
                        // entries and wrapped by the keystore master key through the
                        // android-keystore URI.
                        KeysetHandle keyKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(keyScheme.getKeyTemplate())
                                .withSharedPref(applicationContext,
                                "__androidx_security_crypto_encrypted_prefs_key_keyset__", "localStorage")
                                .withMasterKeyUri("android-keystore://" + masterKeyAlias).build().getKeysetHandle();
                        KeysetHandle valueKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(valueScheme.getKeyTemplate())
                                .withSharedPref(applicationContext,
                                "__androidx_security_crypto_encrypted_prefs_value_keyset__", "localStorage")
                                .withMasterKeyUri("android-keystore://" + masterKeyAlias).build().getKeysetHandle();
                        DeterministicAead keyAead = keyKeysetHandle.getPrimitive(DeterministicAead.class);
                        Aead valueAead = valueKeysetHandle.getPrimitive(Aead.class);
                        // Mode 0 keeps the file private to the app; it is the same file that holds
                        // the two keysets.
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("localStorage", 0);
                        // Values are encrypted with the Aead built above, and names with the
                        // DeterministicAead.
                        EncryptedSharedPreferences preferences = new EncryptedSharedPreferences("localStorage", masterKeyAlias, sharedPreferences, valueAead, keyAead);
                        StorageComponent.storage = new StorageFactory(preferences);
                    }
                    container = StorageComponent.storage;
                    // Throws if storage is still null, which the branch above rules out once it
                    // has run.
                    Intrinsics.checkNotNull(container);
                }
                if (container == null) {
                    container = StorageComponent.fallbackContainer;
                }

                // A project set in advance takes priority; otherwise the content of the run
                // configuration supplies it.
                String project = LocalStorage.pendingProject.get();
                if (project == null) {
                    Object[] noRunArgs = new Object[0];
                    KClass runConfigurationClass = Reflection.getOrCreateKotlinClass(RunConfiguration.class);
                    Object[] runArgs = Arrays.copyOf(noRunArgs, 0);
                    // RunConfiguration is resolved through the same container as the Context,
                    // again with no feature arguments.
                    project = ((RunConfiguration) ServiceLocator.unwrap($this$bindProvider.resolve(runConfigurationClass, unit, new FeatureParams(runArgs)))).getContent().getProject();
                }
                return new LocalStorage(project, container);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Empty holder, created once as the static Companion field; the marker parameter is unused.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
