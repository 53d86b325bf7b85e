package app.lorroren;

import storage.config.InstallationIdStore;
import storage.config.StorageModuleBase;
import storage.config.StorageSource;

public final class LorroRenModule extends StorageModuleBase {
	public LorroRenModule(InstallationIdStore installationIdStore) {
		// Both constructors use the same "lorroRen" name and differ only in the backing
		// source.
		super("lorroRen", installationIdStore);
	}

	public LorroRenModule(StorageSource storageSource) {
		super("lorroRen", storageSource);
	}
}
