package app.lorroren;

import storage.config.InstallationIdStore;
import com.allevan.core.localstorage.StorageFeature;
import storage.config.ScopeNode;

public final class LorroRenModule extends StorageFeature {
	public LorroRenModule(InstallationIdStore installationIdStore) {
		// Both constructors use the same "lorroRen" name and differ only in the backing
		// source.
		super("lorroRen", installationIdStore);
	}

	public LorroRenModule(ScopeNode storageSource) {
		super("lorroRen", storageSource);
	}
}
