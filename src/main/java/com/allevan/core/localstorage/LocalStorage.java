package com.allevan.core.localstorage;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.net.Uri;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import storage.config.InstallationIdStore;
import storage.config.StorageContainer;
import storage.config.StorageKey;

/**
 * The app's local storage for one project: the key-value container (encrypted shared preferences,
 * or memory when there is no Context; see storage.config.StorageComponent, which binds it) and the
 * scope tree over it. getStorage() is the root of that tree; the named scopes (StorageFeature
 * subclasses such as CoreStorage, LorroRenModule or PermissionsFeature) are built on it, and their
 * properties (LocalStorageProperty) read and write the container.
 * <p>
 * The value providers also build one for the scope of the key they read and hand it to their
 * transform; there the name is the scope's name ("project" for the root).
 */
public final class LocalStorage {

    /**
     * The project whose storage the next LocalStorage binding opens; when null the binding takes
     * the project of the run configuration. Set once (compareAndSet) when content is persisted.
     */
    public static final AtomicReference<String> pendingProject = new AtomicReference<>(null);

    private final String name;

    private final StorageContainer container;

    private InstallationIdStore storage;

    public LocalStorage(String name, StorageContainer container) {
        this.name = name;
        this.container = container;
    }

    /**
     * The project (or scope) name.
     */
    public String getName() {
        return name;
    }

    public StorageContainer getContainer() {
        return container;
    }

    /**
     * The root scope ("@") over the container, built once per LocalStorage.
     */
    public synchronized InstallationIdStore getStorage() {
        if (storage == null) {
            storage = new InstallationIdStore(container);
        }
        return storage;
    }

    /**
     * The root scope under the name the attendee service reads its credentials from
     * (preferences.credentials(), util.credentials).
     */
    public InstallationIdStore getPreferences() {
        return getStorage();
    }

    /**
     * A placeholder in a URL: a stored property's whole key in braces, e.g. "{@.installationId}".
     */
    private static final Pattern URL_PLACEHOLDER = Pattern.compile("\\{([^{}/?#]+)\\}");

    /**
     * Expands a configured URL (the web view's, the registration page's) with values of this
     * storage: each placeholder is replaced by the value stored under that key (the text of a
     * stored JSON string, else the raw value), URL-encoded. A placeholder with nothing stored stays
     * as it is, so the callers' URL check can refuse the result.
     */
    public String resolveUrl(String url) {
        Matcher matcher = URL_PLACEHOLDER.matcher(url);
        StringBuffer resolved = new StringBuffer();
        while (matcher.find()) {
            String path = matcher.group(1);
            String[] keys = path.split("\\.");
            String scope = keys.length > 1 ? keys[keys.length - 2] : "@";
            String raw = container.get(new StorageKey(scope, path));
            String value = raw == null ? matcher.group() : Uri.encode(storedText(raw));
            matcher.appendReplacement(resolved, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(resolved);
        return resolved.toString();
    }

    /**
     * Values are kept JSON-encoded (a string property as a JSON string); anything else is used as
     * stored.
     */
    private static String storedText(String raw) {
        try {
            JsonElement element = Json.Default.parseToJsonElement(raw);
            if (element instanceof JsonPrimitive) {
                return ((JsonPrimitive) element).getContent();
            }
        } catch (RuntimeException notJson) {
            // not JSON: the raw value
        }
        return raw;
    }

    @Override
    public String toString() {
        return "LocalStorage(" + name + ")";
    }
}
