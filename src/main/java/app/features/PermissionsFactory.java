package app.features;

import webview.WebViewModel;

import permissions.PermissionManager;

import collection.util.j_2;

public final class PermissionsFactory extends j_2 implements te.l_2 {
    public static final PermissionsFactory INSTANCE = new PermissionsFactory();

    public PermissionsFactory() {
        // Arity 1 and this signature describe the WebViewModel constructor that takes a
        // PermissionManager.
        super(1, WebViewModel.class, "<init>", "<init>(Lcom/allevan/core/permissions/PermissionManager;)V", 0);
    }

    @Override
    public Object j(Object permissionManager) {
        PermissionManager manager = (PermissionManager) permissionManager;
        return new WebViewModel(manager);
    }
}
