/*
 * Loads one JSON configuration model per content folder, with the model type, the folder and the
 * destination all chosen by the runtime type of the holder given to the constructor. Each
 * constructor fixes a folder, which getName returns, and resolveFile turns an unarchived or merged
 * root into the config file through the ContentLoader defaults. loadConfig decodes that file with
 * the Json instance from the app container and publishes the result through the holder's value.
 * loadMergedConfig decodes the same file and writes it back re-encoded at the matching place in
 * the merged tree. The event data processor is the exception: it receives data directories instead
 * of a config file, and its suspension marker is passed straight back to the caller.
 */
package content.config;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.location.recipe.LocationConfiguration;
import com.allevan.core.recipe.CoreConfiguration;
import com.allevan.lorroren.links.LinksConfiguration;
import com.allevan.lorroren.rootview.RootViewConfiguration;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.maps.recipe.MapsConfiguration;
import com.allevan.pelvalia.registration.model.RegistrationConfiguration;

import app.di.bindings.EventDataProcessor;
import app.links2.LinksConfigurationHolder;
import app.registration.RegistrationState;
import app.rootlayout.RootViewConfigurationHolder;
import content.loader.ContentLoader;
import app.container.Container;
import app.registry.FeatureParams;
import app.locator.ServiceLocator;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import app.maps2.AppContainer;
import files.ContentFiles;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Reflection;
import location.module.LocationConfigurationHolder;
import org.jetbrains.annotations.NotNull;
import recipe.CoreConfigurationHolder;
import recipe.maps.MapsConfigurationHolder;
import serialization.JsonSerializable;
import widget.collection.WidgetCollectionConfigurationHolder;

import java.io.File;
import java.util.Arrays;

/**
 * A reusable ConfigRecipe that reads a Configuration Model from its relative folder inside the
 * unarchived content, either putting it into its holder or writing it back as a json string
 * into the merged content.
 */
public final class ConfigRecipe
        implements
        ContentLoader {

    // ----------
    // region Core
    // ----------

    /**
      * The relative folder
     */
    private final String folder;

    /**
     * Core configuration, decoded as CoreConfiguration from the folder core; the location recipe
     * below uses a subfolder of this one, so the two are separate recipes that share a parent
     * path.
     */
    public ConfigRecipe(
            final ContentRecipeKey key,
            final CoreConfigurationHolder coreConfigurationHolder) {
        // The holder's runtime type later decides which branch of loadConfig and loadMergedConfig
        // runs, and the core branch is tested first, so a holder passed here always lands there.
        holder = coreConfigurationHolder;
        // Also becomes the recipe's name through getName, and it is the folder resolveFile works
        // from.
        folder = "core";
    }

    // ----------
    // endregion Core
    // ----------

    // ----------
    //  region Location
    // ----------


    public ConfigRecipe(
            final ContentRecipeKey key,
            final LocationConfigurationHolder configurationHolder) {
        // A LocationConfigurationHolder reaches the second branch in both load methods, unless it
        // is also a CoreConfigurationHolder, which is tested earlier.
        holder = configurationHolder;
        // Nested under core; resolveFile is what locates the actual config file inside this
        // folder.
        folder = "core/location";
    }

    // ----------
    // endregion Location
    // ----------

    // ----------
    //  region Maps
    // ----------


    public ConfigRecipe(
            final ContentRecipeKey key,
            final MapsConfigurationHolder configurationHolder) {
        // Maps holders are decoded as MapsConfiguration in the third branch of each load method.
        holder = configurationHolder;
        folder = "maps";
    }

    // ----------
    // endregion Maps
    // ----------

    // ----------
    // region Interface Kit Links
    // ----------

    public ConfigRecipe(
            final ContentRecipeKey key,
            final LinksConfigurationHolder linksConfigurationHolder) {
        // Links holders get a LinksConfiguration decoded from the links folder below.
        holder = linksConfigurationHolder;
        folder = "lorroRen/links";
    }

    // ----------
    // endregion Interface Kit Links
    // ----------

    // ----------
    // region Interface Kit Rootview
    // ----------

    public ConfigRecipe(
            final ContentRecipeKey key,
            final RootViewConfigurationHolder rootViewConfigurationHolder) {
        // Root view holders get a RootViewConfiguration decoded from the root view folder below.
        holder = rootViewConfigurationHolder;
        folder = "lorroRen/rootView";
    }

    // ----------
    // endregion Interface Kit Rootview
    // ----------

    // ----------
    // region Event Data Processor
    // ----------
    public ConfigRecipe(
            final ContentRecipeKey key,
            final EventDataProcessor eventDataProcessor) {
        // This holder is never decoded from JSON here; both load methods hand it the content's
        // data directory instead, and neither event branch calls resolveFile.
        holder = eventDataProcessor;
        // Because the event branches skip resolveFile, this folder reaches other code only through
        // getName or the defaults that receive this recipe; it keeps its trailing slash as
        // written.
        folder = "event/";
    }

    // ----------
    // endregion Event Data Processor
    // ----------

    // ----------
    // region Interface Kit Widgets
    // ----------

    public ConfigRecipe(
            final ContentRecipeKey key,
            final WidgetCollectionConfigurationHolder widgetCollectionConfigurationHolder
    ) {
        // Widget collection holders get a WidgetCollectionConfiguration from the widget collection
        // folder below.
        holder = widgetCollectionConfigurationHolder;
        folder = "lorroRen/widgetCollection";
    }

    // ----------
    // endregion Interface Kit Widgets
    // ----------

    // ----------
    // region Registration
    // ----------

    public ConfigRecipe(
            final ContentRecipeKey key,
            final RegistrationState registrationConfigurationHolder) {
        // RegistrationState is the one holder whose value is published through
        // registrationConfigFlow rather than a configuration field.
        holder = registrationConfigurationHolder;
        // Kept with its trailing slash, like the event folder, and returned that way by getName.
        folder = "pelvalia/registration/";
    }

    // ----------
    // endregion Registration
    // ----------

    /**
     * The holder (or event data processor) the loaded content goes to
     */
    private final Object holder;

    /**
     * Hands off to ContentLoader.Defaults.createLoader with this recipe and the archive; the
     * continuation is not passed on, so this method returns the default loader's result directly
     * and never suspends itself.
     */
    @NotNull
    @Override
    public Object loadRecipe(
            @NotNull final File archivedFile,
            @NotNull final Continuation<? super kotlinx.coroutines.flow.Flow<app.content.manager.ContentManager.LoadEvent>> completion) {
        return ContentLoader.Defaults.createLoader(this, archivedFile);
    }

    /**
     * The merged counterpart of loadRecipe: the unarchived and merged roots go unchanged to
     * createMergedLoader, again without using the continuation.
     */
    @NotNull
    @Override
    public Object loadMergedRecipe(
            @NotNull final File unarchivedFile,
            @NotNull final File mongoMergedFile,
            @NotNull final Continuation<? super kotlinx.coroutines.flow.Flow<app.content.manager.ContentManager.LoadEvent>> completion) {
        return ContentLoader.Defaults.createMergedLoader(this, unarchivedFile, mongoMergedFile);
    }

    /**
     * Tests the holder against each supported type in turn and runs only the first match. JSON
     * branches read the file from resolveFile, decode it with the container's Json instance and
     * replace the holder's value; decoding errors are logged and rethrown, so the holder keeps its
     * previous value. No existence check happens here, so a missing file fails inside readText
     * with the stream's I/O exception. Returns Unit, or the suspension marker from the event
     * processor.
     */
    @NotNull
    @Override
    public Object loadConfig(
            @NotNull final File unarchivedFile,
            @NotNull final Continuation<? super Unit> completion) {
        if (holder instanceof CoreConfigurationHolder) {
            // The companion is used only to build the error message in the catch block below.
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            // Reads the whole config file in one piece as UTF-8.
            final String text = FilesKt.readText(resolveFile(unarchivedFile), Charsets.UTF_8);
            // The json decoder is taken from the dependency container
            final Container container = AppContainer.getContainer();
            // An empty array, copied into another empty array, so the container lookup passes zero
            // feature parameters.
            final Object[] parameters = new Object[0];
            // Looks the Json instance up by its Kotlin class, with Unit as the second argument,
            // and unwraps the container entry; the cast throws ClassCastException if the container
            // hands back anything else.
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            // Declared outside the try so it is definitely assigned after it, which works because
            // the catch always rethrows.
            final Object decoded;
            try {
                // The serializer is built from the Json instance's own serializers module, so
                // contextual serializers registered there take part in decoding CoreConfiguration.
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(CoreConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                // Decoding failures are logged, then passed on
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                // Rethrowing after logging stops loadConfig here, so the holder below is only ever
                // updated with a fully decoded model.
                throw e;
            }
            // The serializer was built for CoreConfiguration, so the decoded object has that type.
            final CoreConfiguration configuration = (CoreConfiguration) decoded;

            ((CoreConfigurationHolder) this.holder).configuration.setValue(configuration);

            // Returning Unit directly tells the coroutine machinery the call finished without
            // suspending.
            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof LocationConfigurationHolder) {
            // Same read, lookup and decode sequence as the core branch; only the target type and
            // the holder differ.
            final String text = FilesKt.readText(resolveFile(unarchivedFile), Charsets.UTF_8);
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                // Target type is LocationConfiguration; a decoding failure leaves the location
                // holder's current value in place.
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(LocationConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            final LocationConfiguration configuration = (LocationConfiguration) decoded;

            ((LocationConfigurationHolder) this.holder).configuration.setValue(configuration);

            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof MapsConfigurationHolder) {
            final String text = FilesKt.readText(resolveFile(unarchivedFile), Charsets.UTF_8);
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                // Target type is MapsConfiguration; on success the whole model replaces the maps
                // holder's configuration value.
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(MapsConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            final MapsConfiguration configuration = (MapsConfiguration) decoded;

            ((MapsConfigurationHolder) this.holder).configuration.setValue(configuration);

            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof LinksConfigurationHolder) {
            final String text = FilesKt.readText(resolveFile(unarchivedFile), Charsets.UTF_8);
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                // Target type is LinksConfiguration, decoded with the same container-provided Json
                // instance.
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(LinksConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            final LinksConfiguration configuration = (LinksConfiguration) decoded;

            ((LinksConfigurationHolder) this.holder).configuration.setValue(configuration);

            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof RootViewConfigurationHolder) {
            final String text = FilesKt.readText(resolveFile(unarchivedFile), Charsets.UTF_8);
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                // Target type is RootViewConfiguration, decoded with the same container-provided
                // Json instance.
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(RootViewConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            final RootViewConfiguration configuration = (RootViewConfiguration) decoded;

            ((RootViewConfigurationHolder) this.holder).configuration.setValue(configuration);

            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof EventDataProcessor) {

            // Passes the data directory of the unarchived content, not a config file, together
            // with this call's continuation, so the processor can suspend and later resume the
            // caller.
            final Object result = ((EventDataProcessor) holder)
                    .process(ContentFiles.dataDirectory(unarchivedFile), completion);

            // COROUTINE_SUSPENDED means the processor has suspended; returning the marker makes
            // the caller wait, and the processor's eventual result goes to the continuation rather
            // than through this method.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }

            // A result that did not suspend is dropped and replaced with Unit, matching the
            // method's Unit result type.
            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof WidgetCollectionConfigurationHolder) {

            final String text = FilesKt.readText(resolveFile(unarchivedFile), Charsets.UTF_8);
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                // Target type is WidgetCollectionConfiguration; the holder is updated only after
                // decoding succeeds.
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(WidgetCollectionConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            final WidgetCollectionConfiguration configuration = (WidgetCollectionConfiguration) decoded;

            ((WidgetCollectionConfigurationHolder) this.holder).configuration.setValue(configuration);
            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof RegistrationState) {
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final String text = FilesKt.readText(resolveFile(unarchivedFile), Charsets.UTF_8);
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                // Target type is RegistrationConfiguration, published afterwards through
                // registrationConfigFlow.
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(RegistrationConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            RegistrationConfiguration configuration = (RegistrationConfiguration) decoded;
            ((RegistrationState) this.holder).registrationConfigFlow.setValue(configuration);
            return kotlin.Unit.INSTANCE;
        }

        // Reached only when the holder matches no branch, such as a null holder; nothing is read
        // or set.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Decodes the same config file as loadConfig but, instead of touching any holder, writes the
     * model re-encoded with JsonSerializable.Defaults.toJsonString to the file resolveFile gives
     * for the merged root, so source and target share a relative path. Decoding first means
     * malformed JSON stops the merge rather than being copied across. The event branch checks the
     * data directory and hands both data directories to the processor.
     */
    @NotNull
    @Override
    public Object loadMergedConfig(
            @NotNull final File unarchivedFile,
            @NotNull final File mongoMergedFile,
            @NotNull final Continuation<? super Unit> completion) {
        if (holder instanceof CoreConfigurationHolder) {
            // Only the core and registration branches also require the unarchived root to be a
            // directory; the others check just the config file.
            if (!unarchivedFile.isDirectory()) {
                throw new IllegalArgumentException("Unarchived directory is not a proper directory");
            }

            final File configFile = resolveFile(unarchivedFile);

            // Checked up front so a missing file becomes an IllegalArgumentException with its own
            // message rather than a read error.
            if (!configFile.exists()) {
                throw new IllegalArgumentException("No config file found");
            }

            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final String text = FilesKt.readText(resolveFile(unarchivedFile), Charsets.UTF_8);
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(CoreConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            // The model is kept only to be written out; no holder value changes in this method.
            final CoreConfiguration config = (CoreConfiguration) decoded;

            try {
                // Overwrites any existing file at the merged location; the text written is the
                // re-encoded model, so its formatting follows toJsonString, not the source file.
                FilesKt.writeText(
                        resolveFile(mongoMergedFile),
                        JsonSerializable.Defaults.toJsonString(config),
                        Charsets.UTF_8);
            } catch (final Exception e) {
                throw e;
            }

            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof LocationConfigurationHolder) {
            final File configFile = resolveFile(unarchivedFile);
            // Without this check readText would fail with an I/O exception; here the caller gets
            // an IllegalArgumentException naming the location file.
            if (!configFile.exists()) {
                throw new IllegalArgumentException("Location configuration file doesn't exist");
            }

            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            // Reads from configFile, the same file whose existence was just checked.
            final String text = FilesKt.readText(configFile, Charsets.UTF_8);
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(LocationConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            final LocationConfiguration config = (LocationConfiguration) decoded;

            // Any I/O failure while writing propagates to the caller unchanged.
            FilesKt.writeText(
                    resolveFile(mongoMergedFile),
                    JsonSerializable.Defaults.toJsonString(config),
                    Charsets.UTF_8);

            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof MapsConfigurationHolder) {
            final File configFile = resolveFile(unarchivedFile);
            // Same existence check as the location branch, with a message naming the maps file.
            if (!configFile.exists()) {
                throw new IllegalArgumentException("Maps configuration file doesn't exist");
            }

            final String text = FilesKt.readText(configFile, Charsets.UTF_8);
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(MapsConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            final MapsConfiguration config = (MapsConfiguration) decoded;

            // Writes the re-encoded maps model to the matching path under the merged root.
            FilesKt.writeText(
                    resolveFile(mongoMergedFile),
                    JsonSerializable.Defaults.toJsonString(config),
                    Charsets.UTF_8);

            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof LinksConfigurationHolder) {
            final File configFile = resolveFile(unarchivedFile);
            // A missing links file stops the merge before any decoding or writing happens.
            if (!configFile.exists()) {
                throw new IllegalArgumentException("Links configuration file doesn't exist");
            }

            final String text = FilesKt.readText(configFile, Charsets.UTF_8);
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(LinksConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            final LinksConfiguration config = (LinksConfiguration) decoded;

            FilesKt.writeText(
                    resolveFile(mongoMergedFile),
                    JsonSerializable.Defaults.toJsonString(config),
                    Charsets.UTF_8);

            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof RootViewConfigurationHolder) {
            final File configFile = resolveFile(unarchivedFile);
            // A missing root view file stops the merge before any decoding or writing happens.
            if (!configFile.exists()) {
                throw new IllegalArgumentException("Root view configuration file doesn't exist");
            }

            final String text = FilesKt.readText(configFile, Charsets.UTF_8);
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(RootViewConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            final RootViewConfiguration config = (RootViewConfiguration) decoded;

            FilesKt.writeText(
                    resolveFile(mongoMergedFile),
                    JsonSerializable.Defaults.toJsonString(config),
                    Charsets.UTF_8);

            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof EventDataProcessor) {

            // Only the unarchived data directory must exist; the merged data directory is neither
            // checked nor created here and goes to the processor as is.
            if (!ContentFiles.dataDirectory(unarchivedFile).exists()) {
                throw new IllegalArgumentException("Data folder doesn't exist");
            }

            // processMerged gets the source and merged data directories plus the continuation, and
            // may suspend.
            final Object result = ((EventDataProcessor) holder)
                    .processMerged(ContentFiles.dataDirectory(unarchivedFile), ContentFiles.dataDirectory(mongoMergedFile), completion);

            // Same suspension handling as in loadConfig: the marker goes back so the caller waits
            // for the processor.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }

            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof WidgetCollectionConfigurationHolder) {
            final File configFile = resolveFile(unarchivedFile);
            // A missing widgets file stops the merge before any decoding or writing happens.
            if (!configFile.exists()) {
                throw new IllegalArgumentException("Widgets configuration file doesn't exist");
            }

            final String text = FilesKt.readText(configFile, Charsets.UTF_8);
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(WidgetCollectionConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            final WidgetCollectionConfiguration config = (WidgetCollectionConfiguration) decoded;

            FilesKt.writeText(
                    resolveFile(mongoMergedFile),
                    JsonSerializable.Defaults.toJsonString(config),
                    Charsets.UTF_8);
            return kotlin.Unit.INSTANCE;
        } else if (holder instanceof RegistrationState) {
            // Same directory and file checks as the core branch, both before anything is read.
            if (!unarchivedFile.isDirectory()) {
                throw new IllegalArgumentException("Unarchived directory is not a proper directory");
            }
            final File configFile = resolveFile(unarchivedFile);
            if (!configFile.exists()) {
                throw new IllegalArgumentException("No config file found");
            }
            final JsonSerializable.Companion companion = JsonSerializable.Companion;
            final String text = FilesKt.readText(resolveFile(unarchivedFile), Charsets.UTF_8);
            final Container container = AppContainer.getContainer();
            final Object[] parameters = new Object[0];
            final kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) ServiceLocator.unwrap(container.get(
                    Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class),
                    kotlin.Unit.INSTANCE,
                    new FeatureParams(Arrays.copyOf(parameters, 0))));
            final Object decoded;
            try {
                decoded = json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(RegistrationConfiguration.class)), text);
            } catch (final kotlinx.serialization.SerializationException e) {
                AppContainer.logError(AppContainer.getContainer().getLogger(),
                        "String decoding of " + String.valueOf(companion.getClass()) + " went wrong: "
                                + e.getMessage());
                throw e;
            }
            final RegistrationConfiguration config = (RegistrationConfiguration) decoded;
            // Writes the registration model only to the merged tree; RegistrationState's flow is
            // left unchanged.
            FilesKt.writeText(
                    resolveFile(mongoMergedFile),
                    JsonSerializable.Defaults.toJsonString(config),
                    Charsets.UTF_8);
            return kotlin.Unit.INSTANCE;
        }
        // Reached only when the holder matches no branch, such as a null holder; nothing is
        // written.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Returns the folder fixed by the constructor unchanged, e.g. core/location for a location
     * holder, including any trailing slash.
     */
    @NotNull
    @Override
    public String getName() {
        return folder;
    }

    /**
     * Used for both the unarchived and the merged root, so a model read from one tree lands at the
     * matching path in the other; the lookup itself is left to ContentLoader.Defaults.configFile,
     * which receives this recipe.
     */
    @NotNull
    @Override
    public File resolveFile(@NotNull File file) {
        return ContentLoader.Defaults.configFile(this, file);
    }
}
